/*
 * Opens a new TableLotoLuck from an existing TableLotoLuck with request code 0; the current
 * instance is not finished here.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.TableLotoLuck;

public final class RestartDialogListener implements DialogInterface.OnClickListener {
    public final TableLotoLuck luck;
    public RestartDialogListener(TableLotoLuck luck) {
        this.luck = luck;
    }
    @Override
    public void onClick(final DialogInterface dialog, int which) {
        TableLotoLuck activity = this.luck;
        Intent intent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(intent, 0);
    }
}
