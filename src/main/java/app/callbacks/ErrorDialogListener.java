package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnelio.droid.CompruebaDecimo;

/**
 * The prize check failed: closes the progress dialog and tells the user.
 */
public final class ErrorDialogListener implements Response.ErrorListener {
    public final CompruebaDecimo activity;
    public ErrorDialogListener(CompruebaDecimo activity) { this.activity = activity; }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        // Result -1 keeps the user on the form (see ActivityStarterListener).
        activity.showMessage(-1, "No es posible acceder a la fuente de datos.");
    }
}
