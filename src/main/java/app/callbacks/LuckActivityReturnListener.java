/*
 * Dialog button handler that opens TableLotoLuck from Extraordinarios for a result with request
 * code 0. The constructor fixes which at 0, and both branches build the same intent, so every
 * click does the same thing.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.Extraordinarios;
import com.pelnelio.droid.TableLotoLuck;

public final class LuckActivityReturnListener implements DialogInterface.OnClickListener {
    public final Extraordinarios activity;
    public final int which;
    public LuckActivityReturnListener(Extraordinarios activity) { this.activity = activity; this.which = 0; }
    @Override
    public void onClick(DialogInterface d, int w) {
        Intent i;
        if (which != 0) {
            i = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        } else {
            i = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        }
        activity.startActivityForResult(i, 0);
    }
}
