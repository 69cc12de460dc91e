package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.json.JsonConverter;

import com.pelnelio.droid.AdministracionesLotoluck;
import com.pelnelio.droid.Estadisticas;

/**
 * Opens the administrations screen for the first bote and logs the tap to analytics.
 */
public final class StatsClickListener implements View.OnClickListener {
    public final Estadisticas stats;
    public final Bundle args;
    public StatsClickListener(Estadisticas host, Bundle params) {
        this.stats = host;
        this.args = params;
    }

    @Override
    public void onClick(View v) {
        Estadisticas me = this.stats;
        me.analytics.track(this.args);
        Intent intent = new Intent(me.getBaseContext(), AdministracionesLotoluck.class);
        JsonConverter mapPackager = new JsonConverter();
        // Only the first bote is passed, as JSON in "messages", with the selection passed
        // alongside.
        String wrappedAsData= mapPackager.serialize(me.boteList.get(0));
        intent.putExtra("messages",wrappedAsData);
        intent.putExtra("seleccion", me.seleccion);
        me.startActivityForResult(intent, 0);
    }
}
