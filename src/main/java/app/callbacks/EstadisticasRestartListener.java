/*
 * Dialog button listener that, whichever button is pressed, starts TableLotoLuck from the
 * Estadisticas activity with request code 0, using the activity's base context for the intent.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.Estadisticas;
import com.pelnelio.droid.TableLotoLuck;

public final  class EstadisticasRestartListener implements DialogInterface.OnClickListener {

    public final Estadisticas estadisticas;

    public EstadisticasRestartListener(Estadisticas estadisticas) {
        this.estadisticas=estadisticas;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {

        Context localApplicationContext = estadisticas.getBaseContext();
        Intent  localIntent = new Intent(localApplicationContext, TableLotoLuck.class);
        // Request code 0 returns any result to the Estadisticas activity's onActivityResult.
        estadisticas.startActivityForResult(localIntent, 0);

    }
}
