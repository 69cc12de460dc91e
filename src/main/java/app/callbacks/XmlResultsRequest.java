/*
 * GET request for a caller-supplied URL, sending the body to ResultsResponseListener and failures
 * to ErrorMessageListener.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class XmlResultsRequest extends StringRequest {

	public XmlResultsRequest(String method, ResultsResponseListener results, ErrorMessageListener errors) {
		super(Request.Method.GET, method, results, errors);
	}
}
