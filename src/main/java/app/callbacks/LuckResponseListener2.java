package app.callbacks;

import android.util.Log;

import com.pelnelio.droid.TableLotoLuck;

/**
 * Logs the botes response and passes it to TableLotoLuck.loadBotes.
 */
public final class LuckResponseListener2 implements u2.q_2.b_2 {
    public final TableLotoLuck activity;
    public LuckResponseListener2(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void a(Object resp) {
        String xml = (String) resp;
        Log.d("Response", xml);
        TableLotoLuck.loadBotes(activity, xml);
    }
}
