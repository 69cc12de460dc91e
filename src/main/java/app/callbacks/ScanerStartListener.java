package app.callbacks;

import android.content.DialogInterface;

import com.pelnelio.droid.Scaner;

/**
 * Aceptar on "Deseas Volver a Escanear el Boleto?": starts the scan again, keeping the choice made
 * before (check or share).
 */
public final class ScanerStartListener implements DialogInterface.OnClickListener {
    public final Scaner activity;
    public ScanerStartListener(Scaner activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface d, int w) {
        // pendingFlag is left untouched, so a rescan repeats the earlier choice of check or share.
        activity.startActivityForResult(activity.result_checker.createScanIntent(), Scaner.REQUEST_CODE);
    }
}
