package app.callbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request (method 1) that sends no form parameters.
 */
public final class EmptyParamsRequest extends v2.m_2 {
    public EmptyParamsRequest(String url, HowToPlayResponseListener listener, ErrorLogListener err) {
        super(1, url, listener, err);
    }
    @Override
    public Map<String, String> k() {
        return new HashMap<>();
    }
}
