/*
 * Dialog button handler that calls finishAffinity. This closes the table activity and every
 * activity below it in the same task.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.pelnelio.droid.TableLotoLuck;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final TableLotoLuck activity;
    public ExitClickListener(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
