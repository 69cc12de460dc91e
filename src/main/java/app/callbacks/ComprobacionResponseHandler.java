/*
 * Handles the prize list that a ComprobacionRequest returns. It closes the progress dialog, scans
 * the array for the checked number and passes the verdict to the activity's showMessage: code 1
 * for an answer, code -1 when the JSON cannot be read.
 */
package app.callbacks;

import com.android.volley.Response;
import com.pelnelio.droid.CompruebaDecimo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes the progress dialog and tells whether the checked decimo is among the draw's prizes.
 */
public final class ComprobacionResponseHandler implements Response.Listener<JSONArray> {
    public final CompruebaDecimo activity;
    public ComprobacionResponseHandler(CompruebaDecimo activity) { this.activity = activity; }
    @Override
    public void onResponse(JSONArray premios) {
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        String premio = null;
        try {
            // Stops at the first object whose "decimo" equals fraccionNumber as exact text, so
            // "00123" does not match "123". An empty array leaves premio null, which is reported
            // as no prize.
            for (int i = 0; i < premios.length() && premio == null; i++) {
                JSONObject p = premios.getJSONObject(i);
                if (p.getString("decimo").equals(activity.fraccionNumber)) premio = p.getString("premio");
            }
        } catch (JSONException e) {
            // A missing "decimo" or "premio" key, or an entry that is not an object, throws and
            // lands here. It is reported as a data source error, not as no prize.
            activity.showMessage(-1, "No es posible acceder a la fuente de datos.");
            return;
        }
        if (premio == null) {
            activity.showMessage(1, "El decimo " + activity.fraccionNumber + " no tiene premio en este sorteo.");
        } else {
            activity.showMessage(1, "Enhorabuena! El decimo " + activity.fraccionNumber + " tiene un premio de "
                    + premio + " euros al decimo.");
        }
    }
}
