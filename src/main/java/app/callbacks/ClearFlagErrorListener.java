/*
 * Error handler for the flag request that turns off the activity's emergencyMode on any Volley
 * error. A failed check therefore counts as the flag being off.
 */
package app.callbacks;

import com.pelnelio.droid.TableLotoLuck;

public final class ClearFlagErrorListener implements com.android.volley.Response.ErrorListener {
    public final TableLotoLuck activity;
    public ClearFlagErrorListener(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { activity.emergencyMode = false; }
}
