/*
 * POST request for a game's results whose form parameters are built from the activity's state when
 * Volley calls getParams. It sends credentials from string resources, the selected game as "juego"
 * and the action "resultados".
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.pelnelio.droid.ComprobarApuestas2;
import com.pelnelio.droid.R;

import java.util.HashMap;
import java.util.Map;

public final class BetResultsRequest extends StringRequest {
    public final ComprobarApuestas2 activity;
    public BetResultsRequest(ComprobarApuestas2 activity, String url, BetCheckResponseListener listener, BetCheckErrorListener err) {
        super(Method.POST, url, listener, err);
        this.activity = activity;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("username", activity.getString(R.string.user_xml_lotoluck_seguro));
        p.put("password", activity.getString(R.string.pwd_xml_lotoluck_seguro));
        p.put("juego", String.valueOf(activity.selection));
        // A null or whitespace-only fecha is left out, so the server gets no date parameter.
        if (activity.fecha != null && activity.fecha.trim().length() > 0)
            p.put("fecha", activity.fecha);
        p.put("do", "resultados");
        return p;
    }
}
