/*
 * Opens the store page whose address is in the urlmarket string resource. It starts a view intent
 * from the activity held as luck in the response handler it was built with.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnelio.droid.R;

/**
 * Aceptar of the "mensajegoogleplay" dialog: opens the store address (urlmarket), as
 * UpdateClickListener does.
 */
public final class GooglePlayOkListener implements DialogInterface.OnClickListener {
    public final TableLotoLuckResponseHandler handler;
    public GooglePlayOkListener(TableLotoLuckResponseHandler handler) { this.handler = handler; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(handler.luck.getResources().getString(R.string.urlmarket)));
        handler.luck.startActivity(intent);
    }
}
