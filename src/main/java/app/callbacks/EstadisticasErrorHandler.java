package app.callbacks;

import android.util.Log;
import android.view.View;

import com.pelnelio.droid.Estadisticas;

import org.json.JSONException;
import org.json.JSONObject;

import util.BoteParser;

public final  class EstadisticasErrorHandler implements u2.q_2.a_2 {


    public final String retryParam;
    public final Estadisticas estadisticas;


    public EstadisticasErrorHandler(Estadisticas src,String requestUrl,String retryParam, String tag) {
        this.estadisticas=src;
        this.retryParam=retryParam;
    }

    @Override
    public final void a(u2.u_2 paramVolleyError) {

        String msg =BoteParser.errorMessage(estadisticas.getBaseContext(),paramVolleyError);
        Log.d("TAG", msg);

        if (estadisticas.containerLayout!=null) {
            estadisticas.containerLayout.setVisibility(View.GONE);
        }


        JSONObject config = estadisticas.configJson;

        if (config!=null){
            try {


                JSONObject configuracion = (JSONObject) config.get("config");
                String amazon = (String) configuracion.get("amazon");


                if (amazon != null && amazon.trim().equalsIgnoreCase("true")) {


                    estadisticas.loadXmlDraws(retryParam);

                } else {

                    estadisticas.showError(1, "La peticion esta tardando mas de la cuenta.Intentalo mas tarde.Gracias");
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
