package app.callbacks;

/**
 * Request with method code 0; a failure clears emergency mode through the error listener.
 */
public final class FlagRequest extends v2.m_2 {
    public FlagRequest(String url, FlagResponseListener listener, ClearFlagErrorListener err) {
        super(0, url, listener, err);
    }
}
