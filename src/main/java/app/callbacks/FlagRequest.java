/*
 * GET request (method code 0) with no parameters whose body is read as the emergency flag.
 */
package app.callbacks;

public final class FlagRequest extends com.android.volley.toolbox.StringRequest {
    public FlagRequest(String url, FlagResponseListener listener, ClearFlagErrorListener err) {
        super(0, url, listener, err);
    }
}
