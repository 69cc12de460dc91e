package app.callbacks;

import android.util.Log;

/**
 * Logs the network error and takes no other action.
 */
public final class ErrorLogListener implements u2.q_2.a_2 {
    @Override
    public void a(u2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
