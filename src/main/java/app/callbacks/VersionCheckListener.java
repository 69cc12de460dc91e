/*
 * Checkbox handler that stores the inverse of the box's state as the boolean cambioVersion in the
 * private preferences file com.pelnelio.droid, then closes the dialog, so any toggle ends the
 * dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelnelio.droid.TableLotoLuck;

public final class VersionCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final TableLotoLuck activity;
	public final CheckBox checkBox;
	public final Dialog dialog;
	
	public VersionCheckListener(TableLotoLuck activity, CheckBox checkBox, Dialog dialog) {
		super();
		this.activity = activity;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences preferences = activity.getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		
		// State is read from the stored checkBox, not isChecked: checked writes false, unchecked
		// writes true.
		if(checkBox.isChecked()) {
			editor.putBoolean("cambioVersion", false);
		} else {
			editor.putBoolean("cambioVersion", true);
		}
		
		// commit writes synchronously, so the value is stored before the dialog closes.
		editor.commit();
		dialog.dismiss();
	}
}
