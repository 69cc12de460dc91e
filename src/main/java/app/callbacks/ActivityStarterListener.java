package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.CompruebaDecimo;
import com.pelnelio.droid.TableLotoLuck;

/**
 * Aceptar on CompruebaDecimo's messages. Result 0 (no data connection) goes back to the main
 * table; any other result (-1 for an error, 1 for the check's answer) stays on the form.
 */
public final class ActivityStarterListener implements DialogInterface.OnClickListener {
    public final CompruebaDecimo activity;
    public final int result;
    public ActivityStarterListener(CompruebaDecimo activity, int result) { this.activity = activity; this.result = result; }
    @Override
    public void onClick(DialogInterface d, int w) {
        // Only result 0 (no connection) leaves the form. Results -1 and 1 just close the dialog
        // and keep what the user typed.
        if (result == 0) {
            Intent i = new Intent(activity.getBaseContext(), TableLotoLuck.class);
            activity.startActivityForResult(i, 0);
        }
    }
}
