/*
 * Logs the registration response body at debug level; the body is not parsed or stored.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;

public final class RegistrationResponseListener implements Response.Listener<String> {
     public RegistrationResponseListener() {

    }
    @Override
    public void onResponse(String result){
        String s = (String) result;
        Log.d("Registro Response", s);
    }
}
