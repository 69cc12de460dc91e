/*
 * Sets the activity's emergencyMode from the flag request body. It is true only when the trimmed
 * text equals "1"; null, blank or any other text turns it off.
 */
package app.callbacks;

import com.pelnelio.droid.TableLotoLuck;

public final class FlagResponseListener implements com.android.volley.Response.Listener<String> {
    public final TableLotoLuck activity;
    public FlagResponseListener(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void onResponse(String resp) {
        String flag = (String) resp;
        activity.emergencyMode =
                flag != null
                && flag.trim().length() > 0
                && flag.trim().equalsIgnoreCase("1");
    }
}
