/*
 * Handles the JSON array answer for the statistics screen. It flattens each entry's "repartidoEn"
 * shops into AdministracionItem rows and attaches the list to the first element of the host's
 * boteList. It then builds the administrations table, one header row plus one row per shop, while
 * keeping the table hidden. The list given to the constructor is the one that gets filled and
 * attached, so the caller and boteList share it. A bold blue link is shown when at least one shop
 * was parsed and hidden otherwise, and it gets a click listener carrying an analytics bundle built
 * here; an interstitial preload is requested last.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Response;

import com.pelnelio.droid.AdPreloader;
import com.pelnelio.droid.Estadisticas;
import com.pelnelio.droid.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatsResponseListener implements Response.Listener<JSONArray> {
    public final Estadisticas stats;
    /**
     * This is the caller's list itself, filled in place and never cleared, so one list reused
     * across responses keeps every earlier row too.
     */
    public final List<AdministracionItem> rows;

    public StatsResponseListener(Estadisticas stats, ArrayList<AdministracionItem> as) {
        this.stats = stats;
        this.rows = as;
    }
    @Override
    public void onResponse(JSONArray response) {

        JSONArray rsp= (JSONArray) response;
        List<AdministracionItem> lAdmins= this.rows;
        // The raw array is printed and every parsed field is logged at error level, so complete
        // responses end up in the log.
        System.out.println(rsp);
        Log.e("Estadisticas", "Repartido en");
        // One try wraps both loops, so the first JSONException ends all parsing. Shops already
        // added are kept, and the shop being built is dropped because it is added only after all
        // its fields are read. Example: if the second shop of entry 1 lacks "telefono", all of
        // entry 0 and the first shop of entry 1 are kept, and nothing after that is read.
        try {
            for(int k=0;k<rsp.length();k++) {
                // Each entry must hold a "repartidoEn" array of shop objects; an empty array adds
                // no rows for that entry, and a missing one throws.
                JSONObject rspk = rsp.getJSONObject(k);
                // sacamos los repartidores
                JSONArray ja_data = rspk.getJSONArray("repartidoEn");


                int len = ja_data.length();
                for (int i = 0; i < len; i++) {
                    AdministracionItem item = new AdministracionItem();

                    // Use the JSONArray's getJSONObject() method to get each item in turn.
                    String nombreComercial = ja_data.getJSONObject(i).getString("nombreComercial");
                    Log.e("Estadisticas", "nombreComercial: " + nombreComercial);
                    item.nombre =nombreComercial;
                    // Each field is read with getString, which throws JSONException when the key
                    // is missing.
                    String direccion=ja_data.getJSONObject(i).getString("direccion");
                    Log.e("Estadisticas", "direccion: " + direccion);
                    item.direccion =direccion;
                    String poblacion=ja_data.getJSONObject(i).getString("poblacion");
                    Log.e("Estadisticas", "poblacion: " + poblacion);
                    item.poblacion =poblacion;
                    String provincia=ja_data.getJSONObject(i).getString("provincia");
                    Log.e("Estadisticas", "provincia: " + provincia);
                    item.provincia =provincia;
                    String telefono=ja_data.getJSONObject(i).getString("telefono");
                    Log.e("Estadisticas", "telefono: " + telefono);
                    item.telefono =telefono;
                    String codigoPostal=ja_data.getJSONObject(i).getString("codigoPostal");
                    Log.e("Estadisticas", "codigoPostal: " + codigoPostal);
                    item.codigoPostal =codigoPostal;
                    String categoria;
                    // The category is the entry's "categoria", or its "decimo" when categoria is
                    // absent; the shop keeps its nombreComercial.
                    try {
                        categoria = rspk.getString("categoria");
                        Log.e("Estadisticas", "categoria: " + categoria);
                    }catch (JSONException exc2){
                        // This fallback sits outside the inner try, so an entry with neither key
                        // throws to the outer catch and stops parsing like any other missing
                        // field.
                        categoria = rspk.getString("decimo");
                        Log.e("Estadisticas", "categoria: " + categoria);
                    }
                    item.category=categoria;
                    lAdmins.add(item);
                }
            }

        }
        catch (JSONException e) {
            // Only the message is logged; execution goes on to build the table from whatever was
            // parsed.
            Log.e("Estadisticas", "Json parsing error: " + e.getMessage());

        }
        // boteList must hold at least one element or get(0) throws; the list set here is the same
        // object as rows.
        this.stats.boteList.get(0).administrations=lAdmins;

        Estadisticas me = this.stats;
        // The font is loaded from the asset path named by the string resource fuente and is reused
        // for every cell.
        Typeface myTypeface = Typeface.createFromAsset(me.getAssets(), me.getString(R.string.fuente));
        TableLayout myTableLayout = (TableLayout) me.findViewById(R.id.myTableLayoutAdmin);
        // Column 0, the shop name, stretches to take any spare width.
        myTableLayout.setColumnStretchable(0, true);
        // The table is set GONE and this method never makes it visible, so the rows below are
        // built while it is hidden.
        myTableLayout.setVisibility(View.GONE);
        TextView badge = (TextView) me.findViewById(R.id.link_admin);
        badge.setTypeface(myTypeface);
        badge.setTypeface(myTypeface, Typeface.BOLD);
        badge.setTextColor(Color.BLUE);
        // administrations was just set to a list, so this choice depends only on the parsed count:
        // one or more shops show the link, and zero hides it.
        if(me.boteList.get(0).administrations!=null){
            if(me.boteList.get(0).administrations.size()>0) badge.setVisibility(android.view.View.VISIBLE);
            else badge.setVisibility(android.view.View.GONE);
            myTableLayout.setVisibility(android.view.View.GONE);
        }

        {
            /**
             * Create the header TableRow
             */
            TableRow tableRow = new TableRow(stats);
            // A header row is added on every response, so a layout that receives a second response
            // also gets a second header. Only the header row gets the row_border background.
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setBackgroundResource(R.drawable.row_border);


            /**
             * Create a TextView to house the administration header
             */
            TextView labelAdministracion = new TextView(stats);
            labelAdministracion.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelAdministracion.setTypeface(myTypeface, Typeface.BOLD);
            labelAdministracion.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labelAdministracion.setText("NÂº Adm.");
            labelAdministracion.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labelAdministracion);

            /**
             * Create a TextView to house the town header
             */
            TextView labelpoblacion = new TextView(stats);
            labelpoblacion.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelpoblacion.setTypeface(myTypeface, Typeface.BOLD);
            labelpoblacion.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labelpoblacion.setText("Poblacion");
            labelpoblacion.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labelpoblacion);

            /**
             * Create a TextView to house the province header
             */
            TextView labelprovincia = new TextView(stats);
            labelprovincia.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelprovincia.setTypeface(myTypeface, Typeface.BOLD);
            labelprovincia.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labelprovincia.setText("Provincia");
            labelprovincia.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labelprovincia);

            /**
             * Create a TextView to house the address header
             */
            TextView labeldireccion = new TextView(stats);
            labeldireccion.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labeldireccion.setTypeface(myTypeface, Typeface.BOLD);
            labeldireccion.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labeldireccion.setText("Direccion");
            labeldireccion.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */


            tableRow.addView(labeldireccion);


            /**
             * Create a TextView to house the postal code header
             */
            TextView labeltelefono = new TextView(stats);
            labeltelefono.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labeltelefono.setTypeface(myTypeface, Typeface.BOLD);
            labeltelefono.setTextColor(stats.getResources().getColor(R.color.color_letra));
            // This column is headed Cod.Postal and filled from codigoPostal, whatever the variable
            // is called.
            labeltelefono.setText("Cod.Postal");
            labeltelefono.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labeltelefono);

            /**
             * Add the TableRow to the TableLayout
             */
            myTableLayout.addView(tableRow);

        }/** end headers */
        // One row per parsed shop, with five cells in header order: nombre, poblacion, provincia,
        // direccion and codigoPostal. With no shops, only the header is added.
        for (int i = 0; i < stats.boteList.get(0).administrations.size(); i++) {
            TableRow tableRow = new TableRow(stats);
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            /**
             * Create a TextView to house the administration name
             */
            TextView labelAdministracion = new TextView(stats);
            labelAdministracion.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            // Leading and trailing whitespace is trimmed, so multi-word values keep their spaces;
            // a null field throws here.
            labelAdministracion.setText(stats.boteList.get(0).administrations.get(i).nombre.trim());
            labelAdministracion.setTypeface(myTypeface, Typeface.BOLD);
            labelAdministracion.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labelAdministracion.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labelAdministracion);
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


            /**
             * Create a TextView to house the name of the town
             */
            TextView labelpoblacion = new TextView(stats);
            labelpoblacion.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            // A throw in any cell skips everything after it, including the link's click listener
            // and the ad preload.
            labelpoblacion.setText( stats.boteList.get(0).administrations.get(i).poblacion.trim());
            labelpoblacion.setTypeface(myTypeface, Typeface.BOLD);
            labelpoblacion.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labelpoblacion.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */
            tableRow.addView(labelpoblacion);
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


            /**
             * Create a TextView to house the name of the province
             */
            TextView labelprovincia = new TextView(stats);
            labelprovincia.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelprovincia.setText( stats.boteList.get(0).administrations.get(i).provincia.trim());
            labelprovincia.setTypeface(myTypeface, Typeface.BOLD);
            labelprovincia.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labelprovincia.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labelprovincia);
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            /**
             * Create a TextView to house the address
             */
            TextView labeldireccion = new TextView(stats);
            labeldireccion.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labeldireccion.setText( stats.boteList.get(0).administrations.get(i).direccion.trim());
            labeldireccion.setTypeface(myTypeface, Typeface.BOLD);
            labeldireccion.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labeldireccion.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labeldireccion);
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


            /**
             * Create a TextView to house the postal code
             */
            TextView labeltelefono = new TextView(stats);
            labeltelefono.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            // All whitespace is removed, not only at the ends: " 28 001 " becomes "28001".
            labeltelefono.setText( stats.boteList.get(0).administrations.get(i).codigoPostal.replaceAll("\\s", "" ));
            labeltelefono.setTypeface(myTypeface, Typeface.BOLD);
            labeltelefono.setTextColor(stats.getResources().getColor(R.color.color_letra));
            labeltelefono.setGravity(Gravity.LEFT);

            /**
             * Add the TextView to the new TableRow
             */

            tableRow.addView(labeltelefono);

            /**
             * Add the TableRow to the TableLayout
             */
            myTableLayout.addView(tableRow);
        }

        // The keys item_id, item_name and content_type are the string values of
        // FirebaseAnalytics.Param ITEM_ID, ITEM_NAME and CONTENT_TYPE, and content_type holds
        // selectedGame as text. StatsClickListener logs the bundle only when the link is clicked.
        Bundle params = new Bundle();
        params.putString("item_id", "consulta");
        params.putString("item_name", "VendidoEn");
        params.putString("content_type", String.valueOf(stats.selectedGame));
        // Attached only after the table is built, and it replaces any listener set by an earlier
        // response.
        badge.setOnClickListener(new StatsClickListener(stats,params));
        // Runs last, so it is still reached after a parse error but not after a throw while
        // building the table.
        AdPreloader.getInstance().preloadInterstitial(me);
        return;
    }
}
