/*
 * Click handler for an update dialog: it closes the dialog, opens the urlmarket string resource
 * with an ACTION_VIEW intent, and shows the descargarultimaversion text as a long toast.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelnelio.droid.R;
import com.pelnelio.droid.TableLotoLuck;

public final class UpdateClickListener implements View.OnClickListener {
	public final TableLotoLuck activity;
	public final Dialog dialog;
	
	public UpdateClickListener(TableLotoLuck activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The target address comes from resources, so changing the store link needs no code
		// change.
		intent.setData(Uri.parse(activity.getResources().getString(R.string.urlmarket)));
		activity.startActivity(intent);
		Toast.makeText(activity, activity.getResources().getString(R.string.descargarultimaversion), Toast.LENGTH_LONG).show();
	}
}
