package app.callbacks;

import com.pelnelio.droid.BotesLotoluck;

public final  class BotesResponseHandler implements u2.q_2.b_2 {

	
	public final BotesLotoluck lotoluck;
	
	public BotesResponseHandler(BotesLotoluck lista){
		
		this.lotoluck=lista;
	}
	
    @Override
	public final  void a(Object o){
			String paramString = (String) o;
			lotoluck.loadBotes(paramString);
	    
    }

}
