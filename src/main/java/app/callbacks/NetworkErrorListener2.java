/*
 * Error callback given to JackpotRequest; when no HTTP response arrived it compares the error
 * class with TimeoutError.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class NetworkErrorListener2 implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(VolleyError error) {
	  if (error.networkResponse==null) {
		  error.getClass().equals(TimeoutError.class);
	  }
	}
}
