/*
 * Opens MapaAdministracionesLotoluck with the nearby results serialized to JSON by Gson in the
 * "messages" extra, using request code 0.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.pelnelio.droid.AdministracionesLotoluckCercanas;
import com.pelnelio.droid.MapaAdministracionesLotoluck;

public final class MapButtonClickListener implements View.OnClickListener {
    public final AdministracionesLotoluckCercanas cercanas;

    public MapButtonClickListener(AdministracionesLotoluckCercanas cercanas) {
        this.cercanas = cercanas;
    }
    @Override
    public void onClick(View view) {
        AdministracionesLotoluckCercanas me = this.cercanas;
        Intent amap = new Intent(me.getBaseContext(), MapaAdministracionesLotoluck.class);
        // The receiving screen has to parse this string back into a type matching results; a null
        // results list becomes the JSON text null.
        String wrappedAsData= new Gson().toJson(me.results);
        amap.putExtra("messages",wrappedAsData);
        me.startActivityForResult(amap, 0);
    }
}
