/*
 * Dialog button handler on the scan result screen. The constructor sets which to 0, so a click
 * takes the second branch and opens Scaner for a result with request code 0.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.ResultadoScan;
import com.pelnelio.droid.Scaner;

public final class ScanResultClickListener implements DialogInterface.OnClickListener {
    public final ResultadoScan activity;
    public final int which;
    public ScanResultClickListener(ResultadoScan activity) { this.activity = activity; this.which = 0; }
    @Override
    public void onClick(DialogInterface d, int w) {
        Intent i = null;
        if (which == -1) {
            Intent i2 = new Intent(activity.getBaseContext(), ResultadoScan.class);
            activity.startActivityForResult(i2, 0);
        } else if (which == 0) {
            i = new Intent(activity.getBaseContext(), Scaner.class);
            activity.startActivityForResult(i, 0);
        }
    }
}
