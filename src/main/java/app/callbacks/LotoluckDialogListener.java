/*
 * Dialog button handler that opens TableLotoLuck from an AdministracionesLotoluck screen with
 * request code 0.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.AdministracionesLotoluck;
import com.pelnelio.droid.TableLotoLuck;

public final class LotoluckDialogListener implements DialogInterface.OnClickListener {
    public final AdministracionesLotoluck activity;

    public final int target;

    public LotoluckDialogListener(AdministracionesLotoluck activity) {
        this.activity = activity;
        this.target = 0;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        final AdministracionesLotoluck activity = this.activity;
        int xxx = this.target;
        // target is always 0 from the only constructor, and both branches of the conditional build
        // the same TableLotoLuck intent, so the result never varies.
        Intent xintent = xxx != 0 ? new Intent(activity.getBaseContext(), TableLotoLuck.class) : new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(xintent, 0);
    }
}
