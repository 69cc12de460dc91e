/*
 * Volley error handler for the bet results request. It logs a readable message and closes the
 * progress dialog, then reads the activity's remote config to choose between the fallback loader
 * and a "try later" message to the user.
 */
package app.callbacks;

import android.util.Log;

import com.pelnelio.droid.ComprobarApuestas2;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnelio.droid.VolleyErrorHelper;

public final class BetCheckErrorListener implements Response.ErrorListener {
    public final ComprobarApuestas2 activity;
    public BetCheckErrorListener(ComprobarApuestas2 activity) { this.activity = activity; }
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("TAG", VolleyErrorHelper.getMessage(error, activity.getBaseContext()));
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        // With no remote config nothing further happens, so the user sees only the dialog closing.
        if (activity.remoteConfig != null) {
            try {
                // A missing "config" object or flag key throws JSONException, which is only
                // printed; no message is shown then.
                JSONObject cfg = (JSONObject) activity.remoteConfig.get("config");
                String amazon = (String) cfg.get("amazon");
                // The flag counts as set only when its trimmed text equals "true", ignoring case.
                if (amazon != null && amazon.trim().equalsIgnoreCase("true")) {
                    activity.loadFromAmazon(String.valueOf(activity.selection));
                } else {
                    activity.showMessage("La peticion esta tardando mas de la cuenta.Intentalo mas tarde.Gracias");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
