/*
 * Dialog button handler that reopens ComprobarApuestas2 for the game currently selected. It passes
 * activity.selection as a long extra under "seleccion" and starts the screen for a result with
 * request code 0.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelnelio.droid.ComprobarApuestas2;

public final class BetCheckClickListener implements DialogInterface.OnClickListener {
    public final ComprobarApuestas2 activity;
    public BetCheckClickListener(ComprobarApuestas2 activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface d, int w) {
        Bundle b = new Bundle();
        // selection is read when the button is pressed, not when the listener is built.
        b.putLong("seleccion", activity.selection);
        Intent i = new Intent(activity.getBaseContext(), ComprobarApuestas2.class);
        i.putExtras(b);
        activity.startActivityForResult(i, 0);
    }
}
