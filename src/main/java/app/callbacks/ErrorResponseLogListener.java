package app.callbacks;

import android.util.Log;

/**
 * Logs the network error without telling the user.
 */
public final class ErrorResponseLogListener implements u2.q_2.a_2 {
    @Override
    public void a(u2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
