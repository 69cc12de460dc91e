/*
 * Error handler that returns at once when the error carries no network response, timeouts
 * included. Otherwise it reads the HTTP status code, and no other state changes.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class ErrorNullCheckListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) {
            if (error.getClass().equals(TimeoutError.class)) { }
            return;
        }
        int status = error.networkResponse.statusCode;
    }
}
