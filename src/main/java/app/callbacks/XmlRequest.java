/*
 * GET request (method code 0) with no parameters whose response is parsed by
 * ScannerResponseListener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

public final class XmlRequest extends StringRequest {
    public XmlRequest(String url, ScannerResponseListener listener, ErrorNullCheckListener err) {
        super(0, url, listener, err);
    }
}
