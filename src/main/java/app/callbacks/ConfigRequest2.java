/*
 * Volley GET string request (method 0) that reports success to a VersionResponseListener and
 * failure to a SplashErrorHandler.
 */
package app.callbacks;

public final class ConfigRequest2 extends com.android.volley.toolbox.StringRequest
{
    public ConfigRequest2(String paramString, VersionResponseListener src, SplashErrorHandler dest)
    {
        super(0, paramString, src, dest);
    }
}
