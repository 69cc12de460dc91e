/*
 * POST request (Volley method code 1) that asks for botes with the action do=getbotes plus the
 * username and password stored in string resources. Only the Context is kept, and it is used to
 * read those resources when the parameters are built.
 */
package app.callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.pelnelio.droid.R;

import java.util.HashMap;
import java.util.Map;

public final class BotesRequest3 extends com.android.volley.toolbox.StringRequest {
    public final Context activity;
    public BotesRequest3(Context act, String url, Response.Listener<String> listener, Response.ErrorListener err) {
        super(1, url, listener, err);
        this.activity = act;
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("do", "getbotes");
        p.put("username", activity.getString(R.string.user_xml_lotoluck_seguro));
        p.put("password", activity.getString(R.string.pwd_xml_lotoluck_seguro));
        return p;
    }
}
