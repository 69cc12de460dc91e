package logging;

import android.util.Log;

/** Logs an exception under a tag, after the given text. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void logException(Exception e, StringBuilder prefix, String tag) {
        // The caller's builder is changed in place and keeps the exception text afterwards.
        prefix.append(e);
        Log.e(tag, prefix.toString(), e);
    }
}
