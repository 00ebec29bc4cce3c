/*
 * Returns a suspending block that does nothing until a caller runs it in a coroutine scope; when
 * run, it writes the message and the language name as JSON to Timber and the crash log, and logs
 * and records any exception.
 */
package com.example.dr1_draw_sketch.screen.language.adapter

import android.os.Bundle
import com.example.dr1_draw_sketch.data.model.LanguageDto
import crash.CrashReporter
import dev.norletor.haki.Haki
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal object LanguageLogger {
  // Logs the message with its params and reports the exception, if any
  fun logLanguage(message: String, exception: Throwable?, dto: LanguageDto): suspend CoroutineScope.() -> Unit =
    {
        val crash = CrashReporter.getInstance()

        // Params
        val params = Bundle().apply {
            // The language name is the only param, so the JSON carries just this key.
            putString("language_name", dto.nameLocale)
        }

        // Message
        val fullMessage = buildString {
            append(message)
            // The space is added even when no params follow.
            append(" ")
            if (params.size() > 0) {
                append(Haki.gson.toJson(params))
            }
        }

        // Timber log
        Timber.i(fullMessage)
        crash.log(fullMessage)

        exception?.let {
            Timber.e(it)
            CrashReporter.getInstance().recordException(it)
        }
    }
}
