/*
 * Volley success handler for the botes request. It first logs the raw XML at debug level, then
 * passes it with the activity to the static parseBotes, where the parsing and display happen.
 */
package app.callbacks;

import android.util.Log;

import com.pelnelio.droid.TableLotoLuck;

/**
 * Logs the botes response and passes it to TableLotoLuck.parseBotes.
 */
public final class LuckResponseListener2 implements com.android.volley.Response.Listener<String> {
    public final TableLotoLuck activity;
    public LuckResponseListener2(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void onResponse(String resp) {
        String xml = (String) resp;
        Log.d("Response", xml);
        TableLotoLuck.parseBotes(activity, xml);
    }
}
