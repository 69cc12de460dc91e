/*
 * Volley GET request (method 0) for the given URL, wired to the config success and error
 * listeners.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

public final class ConfigRequest extends StringRequest {
    public ConfigRequest(String url, ConfigSuccessListener listener, ConfigErrorListener errorListener){
        super(0,url,listener,errorListener);
    }
}
