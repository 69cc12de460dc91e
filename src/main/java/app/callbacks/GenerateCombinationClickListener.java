/*
 * Dialog button handler that relaunches GenerarCombinacion2 for the current game. selection is
 * read when the button is pressed and passed as a long extra under "seleccion", and the screen is
 * started for a result with request code 0.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelnelio.droid.GenerarCombinacion2;

public final class GenerateCombinationClickListener implements DialogInterface.OnClickListener {
    public final GenerarCombinacion2 activity;
    public GenerateCombinationClickListener(GenerarCombinacion2 activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface d, int w) {
        Bundle b = new Bundle();
        b.putLong("seleccion", activity.selection);
        Intent i = new Intent(activity.getBaseContext(), GenerarCombinacion2.class);
        i.putExtras(b);
        activity.startActivityForResult(i, 0);
    }
}
