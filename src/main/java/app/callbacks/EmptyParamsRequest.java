/*
 * POST request (method code 1) whose form body has no parameters. Its response goes to the
 * how-to-play listener, and errors are only logged.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class EmptyParamsRequest extends StringRequest {
    public EmptyParamsRequest(String url, HowToPlayResponseListener listener, ErrorLogListener err) {
        super(1, url, listener, err);
    }
    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
