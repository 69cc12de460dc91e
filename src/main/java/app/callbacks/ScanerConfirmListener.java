package app.callbacks;

import android.content.DialogInterface;

import com.pelnelio.droid.Scaner;

/**
 * "Comprueba Tu Decimo": scans the barcode and checks the decimo online afterwards.
 */
public final class ScanerConfirmListener implements DialogInterface.OnClickListener {
    public final Scaner activity;
    public ScanerConfirmListener(Scaner activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface d, int w) {
        // true makes the scanned decimo get checked online. ScanerDenyListener sets false to share
        // it instead.
        activity.pendingFlag = true;
        // Scaner.onActivityResult only takes results that come back with its REQUEST_CODE (0), which
        // IntentIntegrator.setRequestCode refuses, so the activity starts the integrator's scan intent.
        activity.startActivityForResult(activity.result_checker.createScanIntent(), Scaner.REQUEST_CODE);
    }
}
