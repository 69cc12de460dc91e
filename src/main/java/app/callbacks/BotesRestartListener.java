/*
 * Dialog button listener that, whichever button is pressed, starts the TableLotoLuck activity from
 * the BotesLotoluck activity with request code 0. The only constructor fixes mode at 0, so the
 * first branch is the one taken, and both branches build the same intent.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.BotesLotoluck;
import com.pelnelio.droid.TableLotoLuck;

public final  class BotesRestartListener  implements
DialogInterface.OnClickListener {
	public final BotesLotoluck lotoluck;
	public final int mode;
	
	
	public BotesRestartListener(BotesLotoluck lotoluck) {
		this.lotoluck=lotoluck;
		this.mode=0;
	}
	
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface,int paramInt) {
		if (mode==0){
			// The intent is built from the activity's base context, and request code 0 sends any
			// result back to the BotesLotoluck activity.
			Context localApplicationContext = lotoluck.getBaseContext();
			Intent  localIntent = new Intent(localApplicationContext, TableLotoLuck.class);
			
			lotoluck.startActivityForResult(localIntent, 0);
		}else{
			Context localApplicationContext = lotoluck.getBaseContext();
			Intent  localIntent = new Intent(localApplicationContext, TableLotoLuck.class);
			
			
			
			lotoluck.startActivityForResult(localIntent, 0);
		}
	}
}
