/*
 * Bridges the referrer client's callbacks to a suspended caller: the setup result is logged and
 * the continuation resumed at most once.
 */
package dev.norletor.haki.plugin

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Logs the install referrer, or why it is not available, then ends the connection and resumes its caller. */
class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val continuation: CancellableContinuation<Unit>,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            InstallReferrerDetailsLog("hk_referrer", null, client.installReferrer).log()
            // The connection is ended only after the referrer details have been read.
            client.endConnection()
        } else {
            InstallReferrerFailureLog("hk_referrer_failed $responseCode", null).log()
        }
        // isActive guards against a second resume, which would throw, when a disconnect follows
        // setup or the caller was cancelled.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onInstallReferrerServiceDisconnected() {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
