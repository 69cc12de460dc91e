package app.callbacks;

import com.pelnelio.droid.R;
import com.pelnelio.droid.TableLotoLuck;

import java.util.HashMap;
import java.util.Map;

/**
 * POST (method code 1) of the jackpots form for the main table: do=getbotes with the credentials
 * from string resources. Same shape as BotesRequest3, which BotesLotoluck sends.
 */
public final class BotesRequest extends com.android.volley.toolbox.StringRequest {
    public final TableLotoLuck activity;
    public BotesRequest(TableLotoLuck act, String url, LuckResponseListener2 listener, ErrorResponseLogger2 err) {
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
