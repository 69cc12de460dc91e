/*
 * Volley success callback that logs the raw response body at debug level and passes it unchanged
 * to the owning activity's loadBotes.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.pelnelio.droid.BotesLotoluck;

public final class BotesResponseListener implements Response.Listener<String>{
	public final BotesLotoluck activity;
	
	public BotesResponseListener(BotesLotoluck botesLotoluck) {
		activity = botesLotoluck;
	}

	@Override
	public void onResponse(String response) {
		Log.d("Response",response);
		activity.loadBotes(response);
	}

}
