/*
 * Volley success listener that passes each string response body, unchanged, to loadBotes on the
 * BotesLotoluck activity it was built with.
 */
package app.callbacks;

import com.android.volley.Response;
import com.pelnelio.droid.BotesLotoluck;

public final  class BotesResponseHandler implements Response.Listener<String> {

	
	/**
	 * Activity that receives every response; it is set once in the constructor.
	 */
	public final BotesLotoluck lotoluck;
	
	public BotesResponseHandler(BotesLotoluck lista){
		
		this.lotoluck=lista;
	}
	
    @Override
	public final  void onResponse(String o){
			String paramString = o;
			lotoluck.loadBotes(paramString);
	    
    }

}
