/*
 * Volley error callback that only logs the error's string form at info level under TableLotoLuck.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TableErrorListener implements Response.ErrorListener {
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		  Log.i("TableLotoLuck", "onErrorResponse:"+error.toString());
	}
}
