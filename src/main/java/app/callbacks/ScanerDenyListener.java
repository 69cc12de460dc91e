package app.callbacks;

import android.content.DialogInterface;

import com.pelnelio.droid.Scaner;

/**
 * "Comparte Tu Decimo": scans the barcode and shows it in ResultadoScan, which offers sharing.
 */
public final class ScanerDenyListener implements DialogInterface.OnClickListener {
    public final Scaner activity;
    public ScanerDenyListener(Scaner activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface d, int w) {
        // false sends the scan to ResultadoScan for sharing. ScanerStartListener keeps whichever
        // value was set last.
        activity.pendingFlag = false;
        activity.startActivityForResult(activity.result_checker.createScanIntent(), Scaner.REQUEST_CODE);
    }
}
