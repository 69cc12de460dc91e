/*
 * POST request to the fixed draws text file URL, sending the username and password from string
 * resources as form parameters. Its text response goes to ScanResponseListener, and errors are
 * only logged.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.pelnelio.droid.R;
import com.pelnelio.droid.Scaner;

import java.util.HashMap;
import java.util.Map;

public final class ScanRequest extends StringRequest {
    public final Scaner activity;
    public ScanRequest(Scaner activity, ScanResponseListener listener, ErrorResponseLogListener err) {
        super(1, "https://www.draws.example/LN/SorteosLN.txt", listener, err);
        this.activity = activity;
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("username", activity.getString(R.string.user_xml_lotoluck_seguro));
        p.put("password", activity.getString(R.string.pwd_xml_lotoluck_seguro));
        return p;
    }
}
