/*
 * Opens an Install Referrer client connection from a suspend function, which returns only once the
 * InstallReferrerListener, given both the built client and the continuation, resumes it.
 */
package dev.norletor.haki.plugin

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun startInstallReferrerConnection(application: Application) {
  return suspendCancellableCoroutine { continuation ->
    InstallReferrerClient.newBuilder(application)
      .build()
      .apply { startConnection(InstallReferrerListener(this, continuation)) }
  }
}
