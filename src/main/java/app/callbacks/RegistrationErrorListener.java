/*
 * Logs a failed registration request at debug level with the error's text; nothing else happens.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationErrorListener implements Response.ErrorListener {
     public RegistrationErrorListener() {}
    @Override
    public void onErrorResponse(VolleyError error){
        Log.d("Registro Error.Response", error.toString());
    }
}
