/*
 * When the dialog button is pressed, saves the configured string under the preference key
 * "isFirstRunNoticias".
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FirstRunSaveListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;
    public final String value;
    public FirstRunSaveListener(SharedPreferences prefs, String value) {
        this.prefs = prefs;
        this.value = value;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // commit() writes synchronously on the calling thread, and its boolean result is
            // ignored; any exception is printed and swallowed.
            this.prefs.edit().putString("isFirstRunNoticias", this.value).commit();
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }
}
