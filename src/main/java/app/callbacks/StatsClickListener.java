/*
 * Click handler for the statistics screen's administrations link. It logs a SELECT_CONTENT
 * analytics event with the bundle given at construction, then opens AdministracionesLotoluck with
 * the first boteList entry as Gson JSON and the selected game.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import com.pelnelio.droid.AdministracionesLotoluck;
import com.pelnelio.droid.Estadisticas;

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
        me.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this.args);
        Intent intent = new Intent(me.getBaseContext(), AdministracionesLotoluck.class);
        Gson mapPackager = new Gson();
        // Throws if boteList is empty. Only element 0 is sent, together with any administrations
        // list attached to it.
        String wrappedAsData= mapPackager.toJson(me.boteList.get(0));
        intent.putExtra("messages",wrappedAsData);
        intent.putExtra("seleccion", me.selectedGame);
        me.startActivityForResult(intent, 0);
    }
}
