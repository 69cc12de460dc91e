/*
 * Dialog button handler that opens TableLotoLuck as a new screen for a result with request code 0.
 * The intent carries no extras.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.TableLotoLuck;

public final class LuckActivityLauncher implements DialogInterface.OnClickListener {
    public final TableLotoLuck activity;
    public LuckActivityLauncher(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface d, int w) {
        Intent i = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(i, 0);
    }
}
