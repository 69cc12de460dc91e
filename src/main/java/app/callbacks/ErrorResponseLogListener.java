/*
 * Logs the Volley error's toString at debug level under "Error.Response". The caller gets no other
 * notice of the failure.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseLogListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
