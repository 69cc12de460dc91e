package app.callbacks;

import android.util.Log;

import app.network.ResponseCallbacks;

/**
 * Success handler that only logs the registration response text.
 */
public final class RegistrationResponseListener implements ResponseCallbacks.SuccessListener {
     public RegistrationResponseListener() {

    }
    @Override
    public void onSuccess(Object result){
        String s = (String) result;
        Log.d("Registro Response", s);
    }
}
