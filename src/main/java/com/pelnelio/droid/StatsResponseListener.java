/*
 * Handles a semicolon-separated text response. It scans the lines for the one whose third field,
 * read as dd/MM/yyyy, equals the yyyyMMdd date given to the constructor. It then stores that
 * line's first field and image base in the Estadisticas screen. On a match, it builds an image URL
 * from these values and the year, and starts a bitmap load into the screen's icon view.
 */
package com.pelnelio.droid;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

/**
 * Escucha y extrae información de decimos desde las respuestas del servidor.
 */
public final class StatsResponseListener implements Response.Listener<String> {
    public final Estadisticas statistics;
    public final String drawDate;
    public final Context context;

    public StatsResponseListener(Estadisticas listener, String date, Context ctx) {
        this.statistics = listener;
        this.drawDate = date;
        this.context = ctx;
    }

    @Override
    public final void onResponse(String o) {
        String response = (String) o;
        Log.d("Response", response);
        String sFecha = "";
        String[] sResultado;
        String sSorteo;
        Estadisticas oE = this.statistics;
        String date = this.drawDate;
        Context ctx = this.context;
        String line ="";
        boolean bEncontrado = false;
        // An empty or blank response skips the scan, which leaves messageText empty, so no image
        // is requested.
        if (response.trim().length() > 0){
            BufferedReader reader;
            try {
                reader = new BufferedReader(
                        new StringReader(response));

                while ((line =reader.readLine()) != null) {
                    sResultado = line.split("\\;");
                    // Lines with fewer than three fields are skipped.
                    if (sResultado.length < 3) {
                        continue;
                    }
                    sFecha	=	sResultado[0];
                    sSorteo	=	sResultado[1];
                    String date_de_sorteo	=	sResultado[2];
                    try {
                        // A line with only three fields throws here and gets an empty label.
                        // labelText keeps the value from the last line read, which is the matching
                        // line when the loop breaks on a match.
                        oE.labelText =  sResultado[3];
                    }catch (Exception I){
                        Log.d("Exception al buscar imagen decimo", I.toString());
                        oE.labelText =  "";
                    }

                    /*Let's now decide which one we are looking for*/
                    Date drawDate;
                    Date paramDrawDate;
                    SimpleDateFormat dateFormat;

                    try{
                        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        drawDate = dateFormat.parse(date_de_sorteo);
                        dateFormat = new SimpleDateFormat("yyyyMMdd");
                        paramDrawDate  = dateFormat.parse(date);
                        // Neither pattern has a time part, so both dates parse to the start of
                        // their day and equal days compare as 0.
                        if (drawDate.compareTo(paramDrawDate) == 0){
                            bEncontrado = true;
                            break;
                        }
                    }catch (Exception S){
                        S.printStackTrace();

                        // An unparsable date on either side ends the whole scan with no match.
                        break;
                    }
                }

            } catch (IOException I) {

                I.printStackTrace();

            }

        }
        oE.messageText     =	 (bEncontrado)?sFecha:"";
        Log.d("Response", "sFechaSorteoLnac:" + oE.messageText);
        Log.d("Response", "sUrlImagenDecimo:" + oE.labelText);

        // A null or blank label falls back to a fixed base address.
        if (oE.labelText == null || oE.labelText.trim().equalsIgnoreCase("") ) {
            //ponemos la URL base de las capillas por defecto
            oE.labelText = "https://www.loteriasyapuestas.es/f/loterias/imagenes/estaticos/capillas/s";
        }

        if( oE.messageText != null  && oE.messageText.trim().length() > 0 ) {
            //Hay fecha de Sorteo vamos a por la imagen
            Log.d("Response", "a por la capilla");
            String extensionCapilla;
            try {
                JSONObject config = (JSONObject) oE.jsonConfig.get("config");
                extensionCapilla = (String) config.get("formatoCapilla");
            } catch (JSONException E) {
                Log.d("Response", "No existe entrada formatoCapilla en cfg");
                // JSONObject.get throws for a missing key, so a missing config object or
                // formatoCapilla entry both fall back to this extension.
                extensionCapilla = "_pc.jpg";
            }
            Estadisticas.BitmapLoadTask bitmapLoadTask = new Estadisticas.BitmapLoadTask((ImageView) oE.findViewById(R.id.icon), ctx);
            // With base B, first field 123 and the default extension, the URL is B + "123_" + the
            // four-digit year from the first four characters of the yyyyMMdd date + "_pc.jpg".
            String urlImagenDecimo = oE.labelText + oE.messageText + "_" + (date.substring(0, 4) ) + extensionCapilla;
            bitmapLoadTask.execute(new String[]{urlImagenDecimo});
        }
    }
}
