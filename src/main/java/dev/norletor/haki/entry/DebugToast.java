/*
 * Shows a long toast with the message, wraps it in a HakiException framed by a bug emoji and the
 * Haki name, and logs that through Timber. Debug builds then rethrow the exception so the failure
 * surfaces, while release builds only log it.
 */
package dev.norletor.haki.entry;

import android.widget.Toast;

import dev.norletor.haki.Haki;
import dev.norletor.haki.exception.HakiException;

import kotlin.text.StringsKt;

import timber.log.Timber;

public abstract class DebugToast {
    public static void showDebugToast(String message) {
        try {
            Toast.makeText(Haki.getContext(), message, Toast.LENGTH_LONG).show();
            HakiException exception = new HakiException(StringsKt.trimIndent("\n                \ud83d\udc1e\n                Haki\n                --\n                "
                    + message + "\n                --\n            "));
            Timber.Forest.e(exception);
            if (Haki.isDebug()) {
                throw exception;
            }
        } catch (Throwable thrown) {
            // This also catches the debug-build rethrow, so both it and any toast failure leave
            // the method unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean enabled;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
