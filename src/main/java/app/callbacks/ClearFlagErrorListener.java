package app.callbacks;

import com.pelnelio.droid.TableLotoLuck;

/**
 * Any failure of the flag request turns emergency mode off.
 */
public final class ClearFlagErrorListener implements u2.q_2.a_2 {
    public final TableLotoLuck activity;
    public ClearFlagErrorListener(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void a(u2.u_2 error) { activity.emergencyMode = false; }
}
