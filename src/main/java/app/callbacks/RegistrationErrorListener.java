package app.callbacks;

import android.util.Log;

import app.network.RequestError;
import app.network.ResponseCallbacks;

/**
 * Failure handler that only logs the registration error.
 */
public final class RegistrationErrorListener implements ResponseCallbacks.FailureListener {
     public RegistrationErrorListener() {}
    @Override
    public void onFailure(RequestError error){
        Log.d("Registro Error.Response", error.toString());
    }
}
