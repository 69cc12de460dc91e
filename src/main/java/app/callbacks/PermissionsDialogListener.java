/*
 * After a toast, sends the user from TableLotoLuck to this app's system settings details page,
 * then closes TableLotoLuck.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.pelnelio.droid.TableLotoLuck;

public final class PermissionsDialogListener implements DialogInterface.OnClickListener {
    public final TableLotoLuck luck;
    public PermissionsDialogListener(TableLotoLuck activity) {
        this.luck = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        TableLotoLuck activity = this.luck;
        Toast toast = Toast.makeText(
                activity,
                "Pantalla permisos",
                Toast.LENGTH_LONG);
        toast.show();
        // Open the app's system settings screen
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK starts the settings screen in its own task, separate from this app's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI built from this app's package name selects which app's details page
        // opens.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        // The activity finishes right after starting settings, so coming back from settings does
        // not resume this screen.
        activity.finish();
    }
}
