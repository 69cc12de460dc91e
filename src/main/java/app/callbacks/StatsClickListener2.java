/*
 * Dialog button handler that runs the statistics query for the value given at construction and for
 * the game selected when the button is pressed. It passes the game number as a string and an empty
 * third argument.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.pelnelio.droid.Estadisticas;

public final class StatsClickListener2 implements DialogInterface.OnClickListener {
    public final Estadisticas activity;
    public final String value;
    public StatsClickListener2(Estadisticas activity, String value) { this.activity = activity; this.value = value; }
    @Override
    public void onClick(DialogInterface d, int w) { activity.consultaLanzarGet(value, String.valueOf(activity.selectedGame), ""); }
}
