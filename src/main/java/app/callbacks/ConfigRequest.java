package app.callbacks;

import app.requests.TextRequest;

/**
 * Text request with method code 0 whose results go to the config listeners.
 */
public final class ConfigRequest extends TextRequest {
    public ConfigRequest(String url, ConfigSuccessListener listener, ConfigErrorListener errorListener){
        super(0,url,listener,errorListener);
    }
}
