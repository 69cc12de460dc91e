/*
 * POST request whose form body holds credentials from string resources, the selected game, the
 * operation resultados and, when the activity has a non-blank draw date, the date passed to the
 * constructor.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelnelio.droid.Estadisticas;
import com.pelnelio.droid.R;

import java.util.HashMap;
import java.util.Map;

public final class ResultsRequest extends StringRequest {
    @Override
    public final Map<String, String> getParams() {
        // Volley calls getParams when it builds the body, so the activity's selectedGame and
        // drawDate are read at send time, not at construction.
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", stats.getString(R.string.user_xml_lotoluck_seguro));
        params.put("password", stats.getString(R.string.pwd_xml_lotoluck_seguro));
        params.put("juego", String.valueOf(stats.selectedGame));
        if (stats.drawDate != null && stats.drawDate.trim().length() > 0) {
            params.put("fecha", date);
        }
        params.put("do", "resultados");
        return params;
    }

    public final Estadisticas stats;
    public final String date;


    public ResultsRequest(Estadisticas activity, String method, EstadisticasResponseHandler listener, EstadisticasErrorHandler errorListener, String date) {
        super(Request.Method.POST, method, listener, errorListener);
        stats = activity;
        this.date = date;
    }
}
