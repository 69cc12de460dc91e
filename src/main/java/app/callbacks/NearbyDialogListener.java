/*
 * Dialog button handler that opens TableLotoLuck from an AdministracionesLotoluckCercanas screen
 * with request code 0.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.AdministracionesLotoluckCercanas;
import com.pelnelio.droid.TableLotoLuck;

public final class NearbyDialogListener implements DialogInterface.OnClickListener {
    public final AdministracionesLotoluckCercanas cercanas;

    public final int target;

    public NearbyDialogListener(AdministracionesLotoluckCercanas cercanas) {
        this.cercanas = cercanas;
        this.target = 0;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        final AdministracionesLotoluckCercanas activity = this.cercanas;
        int xxx = this.target;
        // The only constructor sets target to 0, and both branches create an identical
        // TableLotoLuck intent, so the same screen opens on every click.
        Intent xintent = xxx != 0 ? new Intent(activity.getBaseContext(), TableLotoLuck.class) : new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(xintent, 0);
    }
}
