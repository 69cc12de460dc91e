/*
 * Dialog button listener that routes away from the Estadisticas screen. It puts the activity's
 * selected game into a Bundle under "seleccion". It then starts a new Estadisticas when mode is 1,
 * or TableLotoLuck for any other mode, passing that bundle and request code 0.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelnelio.droid.Estadisticas;
import com.pelnelio.droid.TableLotoLuck;

public  final class EstadisticasRouteListener implements
        DialogInterface.OnClickListener {

    public final Estadisticas estadisticas;
    /**
     * A value of 1 reopens Estadisticas; every other value, including 0, goes to TableLotoLuck.
     */
    public final int mode;



    public EstadisticasRouteListener(Estadisticas src,int mode) {
        this.estadisticas=src;
        this.mode=mode;

    }

    @Override
    public  final void onClick(DialogInterface paramDialogInterface,
                                      int paramInt) {

        Bundle params = new Bundle();
        // The selection is read when the button is clicked, not when the listener is built, so
        // later changes to selectedGame are carried along.
        params.putLong("seleccion", estadisticas.selectedGame);

        Intent localIntent=null;

        if (this.mode==1) {
            Context localContext2 = estadisticas.getBaseContext();
            localIntent = new Intent(localContext2, Estadisticas.class);
        }else{
            Context localContext2 = estadisticas.getBaseContext();
            localIntent = new Intent(localContext2, TableLotoLuck.class);
        }

        localIntent.putExtras(params);

        estadisticas.startActivityForResult(localIntent, 0);


    }
}
