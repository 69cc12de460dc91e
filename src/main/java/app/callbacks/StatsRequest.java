/*
 * GET request for a caller-supplied URL, sending the body to TableLotoLuckResponseHandler and
 * failures to TableErrorListener.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class StatsRequest extends StringRequest{

	public StatsRequest(String url, TableLotoLuckResponseHandler listener,  TableErrorListener errorListenerTotal) {
	    super(Request.Method.GET, url, listener, errorListenerTotal);
	}
}
