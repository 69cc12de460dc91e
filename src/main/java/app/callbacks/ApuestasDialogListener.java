/*
 * Handles a button press in a MisApuestas2 dialog, using the action code fixed when the listener
 * is built. Code 2 starts a backup restore. Code 3 saves again and code 4 opens a text-file
 * picker; both then call onBackupHandled. Code 1 opens MisApuestas2 again, code 0 does nothing,
 * and any other value, including negatives, opens TableLotoLuck.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.pelnelio.droid.MisApuestas2;
import com.pelnelio.droid.TableLotoLuck;

public final class ApuestasDialogListener implements DialogInterface.OnClickListener {
    public final MisApuestas2 activity;
    public final int action;
    public ApuestasDialogListener(MisApuestas2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(DialogInterface di, int i) {
        MisApuestas2 activity = this.activity;
        int action = this.action;
        if (action==2){
            // Below Android 10 (API 29, Q), the restore goes through the activity's storage
            // helper; from Q on, the system document picker is used instead.
            if (Build.VERSION.SDK_INT< Build.VERSION_CODES.Q){
                MisApuestas2.handleStorageAction(activity, "ABRIR");
            }else{
                Toast toast = Toast.makeText(
                        activity,
                        "Resturando Backup",
                        Toast.LENGTH_LONG);
                toast.show();
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("text/plain");
                // Only text/plain documents are offered. The chosen document comes back to the
                // activity's onActivityResult with request code 41, the same code that action 4
                // uses.
                activity.startActivityForResult(intent, 41);
            }
        }else if (action==1){
            Intent intent = new Intent(activity.getBaseContext(), MisApuestas2.class);
            activity.startActivityForResult(intent, 0);
        }else if (action==3){
            // guardar nuevamente
            activity.savePublicly(activity.findViewById(android.R.id.content).getRootView());
            activity.onBackupHandled();
        }else if (action==4) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            activity.startActivityForResult(intent, 41);
            activity.onBackupHandled();
        }else if (action==0) {
        }else{
            Intent intent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
            activity.startActivityForResult(intent, 0);
        }
    }
}
