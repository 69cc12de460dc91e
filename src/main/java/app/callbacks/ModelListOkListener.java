/*
 * Dialog button listener for ModelListViewActivity that starts TableLotoLuck with request code 0
 * only when mode is nonzero. The only constructor sets mode to 0, so an instance built here starts
 * no activity on click.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.ModelListViewActivity;
import com.pelnelio.droid.TableLotoLuck;

public final class ModelListOkListener implements DialogInterface.OnClickListener {
    public final ModelListViewActivity activity;
    public  final int mode;

    public ModelListOkListener(ModelListViewActivity activity){
        this.activity=activity;
        this.mode=0;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {

        if (mode!=0){
            Context localApplicationContext = activity.getBaseContext();
            Intent  intent = new Intent(localApplicationContext, TableLotoLuck.class);
            activity.startActivityForResult(intent,0);
        }
    }
}
