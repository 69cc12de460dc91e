package app.callbacks;

/**
 * Request with method code 0 and no override of the parameter method.
 */
public final class XmlRequest extends v2.m_2 {
    public XmlRequest(String url, ScannerResponseListener listener, ErrorNullCheckListener err) {
        super(0, url, listener, err);
    }
}
