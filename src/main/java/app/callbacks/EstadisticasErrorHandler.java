/*
 * Volley error listener for the Estadisticas screen. It logs a readable message from
 * VolleyErrorHelper and hides the loading container. It then reads a flag from the activity's
 * stored JSON configuration: "true" requests the draws again through loadXmlDraws with the saved
 * retry parameter, and anything else shows a try-later dialog. With no configuration loaded, only
 * the log and the hidden container happen.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelnelio.droid.Estadisticas;
import com.pelnelio.droid.VolleyErrorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final  class EstadisticasErrorHandler implements Response.ErrorListener {


    public final String retryParam;
    public final Estadisticas estadisticas;


    /**
     * Only the activity and the retry parameter are kept; the URL and tag arguments are not
     * stored.
     */
    public EstadisticasErrorHandler(Estadisticas src,String requestUrl,String retryParam, String tag) {
        this.estadisticas=src;
        this.retryParam=retryParam;
    }

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {

        String msg =VolleyErrorHelper.getMessage(paramVolleyError,estadisticas.getBaseContext());
        Log.d("TAG", msg);

        if (estadisticas.containerLayout!=null) {
            estadisticas.containerLayout.setVisibility(View.GONE);
        }


        JSONObject config = estadisticas.jsonConfig;

        if (config!=null){
            try {


                // A missing "config" object or key throws JSONException, which is printed and
                // skips both the retry and the dialog.
                JSONObject configuracion = (JSONObject) config.get("config");
                String amazon = (String) configuracion.get("amazon");


                // Example: " TRUE " passes after trimming and the case-insensitive compare, so it
                // triggers the retry.
                if (amazon != null && amazon.trim().equalsIgnoreCase("true")) {


                    estadisticas.loadXmlDraws(retryParam);

                } else {

                    estadisticas.showDialog(1, "La peticion esta tardando mas de la cuenta.Intentalo mas tarde.Gracias");
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }

            if (estadisticas.containerLayout!=null) {
                estadisticas.containerLayout.setVisibility(View.GONE);
            }


        }

    }
}
