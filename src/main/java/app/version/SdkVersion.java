/*
 * Reads Build.VERSION.SDK_INT once, through reflection, so this class still loads where Android
 * classes are absent.
 */
package app.version;

public abstract class SdkVersion {

    public static final Integer sdkInt;

    static {
        Integer value = null;

        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            value = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable throwable) {
            // Build.VERSION is not available; the value stays null
        }

        // Null when the lookup failed, gave a non-Integer, or gave zero or less.
        sdkInt = value != null && value > 0 ? value : null;
    }
}
