/*
 * Saves the first-run flag as false when its dialog button is clicked, so onStart in TableLotoLuck
 * stops showing the notice.
 */
package com.pelnelio.droid;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FirstRunListener implements DialogInterface.OnClickListener {

    public final SharedPreferences preferences;

    public FirstRunListener(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    // Remembers that the first-run notice has been accepted.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit() writes the change synchronously, so the flag is stored before the call returns.
        this.preferences.edit().putBoolean("isFirstRun", false).commit();
    }

}
