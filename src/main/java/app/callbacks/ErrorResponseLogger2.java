/*
 * Volley error listener that writes each failure's toString text to the debug log under the tag
 * "Error.Response".
 */
package app.callbacks;

import android.util.Log;

public final class ErrorResponseLogger2 implements com.android.volley.Response.ErrorListener{

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError paramVolleyError) {
		Log.d("Error.Response",paramVolleyError.toString());
		
	}
    

}
