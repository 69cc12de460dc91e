package app.callbacks;

public final class ConfigRequest2 extends v2.m_2
{
    public ConfigRequest2(String paramString, VersionResponseListener src, SplashErrorHandler dest)
    {
        super(0, paramString, src, dest);
    }
}
