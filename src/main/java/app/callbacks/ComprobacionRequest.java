package app.callbacks;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.pelnelio.droid.CompruebaDecimo;
import com.pelnelio.droid.R;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a decimo to the prize list of its draw (by draw type and yyyyMMdd date). The answer is a
 * JSON array of prizes, one object per awarded number: {"decimo":"12345","premio":"100000"}.
 */
public final class ComprobacionRequest extends JsonArrayRequest {
    public final CompruebaDecimo activity;
    public ComprobacionRequest(CompruebaDecimo activity, ComprobacionResponseHandler listener, ErrorDialogListener err) {
        // The URL names only the draw type and date. The decimo number itself travels in the form
        // body that getBody builds.
        super(Request.Method.POST, "https://www.draws.example/LN/premios_" + activity.sorteoValue + "_"
                + activity.decimoValue + ".json", null, listener, err);
        this.activity = activity;
    }
    @Override
    public Map<String, String> getParams() {
        // CompruebaDecimo.queryDecimo keeps the number in fraccionNumber and the date in decimoValue.
        Map<String, String> p = new HashMap<>();
        // The credentials come from string resources and are sent with every check.
        p.put("username", activity.getString(R.string.user_xml_lotoluck_seguro));
        p.put("password", activity.getString(R.string.pwd_xml_lotoluck_seguro));
        p.put("decimo", activity.fraccionNumber);
        p.put("fecha", activity.decimoValue);
        p.put("sorteo", activity.sorteoValue);
        p.put("serie", activity.serieValue);
        p.put("fraccion", activity.fraccionValue);
        return p;
    }
    @Override
    public String getBodyContentType() {
        // Matches the form encoding that getBody produces, not the JSON type a JsonArrayRequest
        // would declare.
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
    @Override
    public byte[] getBody() {
        // A JSON request sends its JSON body, so the form is encoded here.
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> e : getParams().entrySet()) form.appendQueryParameter(e.getKey(), e.getValue());
        // getEncodedQuery is null only when nothing was appended, and getParams always puts seven
        // entries.
        return form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
    }
}
