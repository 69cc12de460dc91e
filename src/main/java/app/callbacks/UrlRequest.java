/*
 * Volley GET request (method 0) for the given URL, answered through the splash response and error
 * handlers.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

public final class UrlRequest extends StringRequest {
    public UrlRequest(String url, SplashResponseHandler handler,SplashErrorHandler2 handler2){
        super(0, url, handler,handler2);
    }
}
