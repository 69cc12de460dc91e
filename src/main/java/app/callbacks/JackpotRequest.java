/*
 * GET request for a fixed jackpot XML address, routing the body to BotesResponseHandler and
 * failures to NetworkErrorListener2.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class JackpotRequest extends StringRequest {

	public JackpotRequest(BotesResponseHandler listener, NetworkErrorListener2 errorListener) {
		super(Request.Method.GET, URL, listener, errorListener);
	}

	private final static String URL = "https://storage.example/botes.xml";
}
