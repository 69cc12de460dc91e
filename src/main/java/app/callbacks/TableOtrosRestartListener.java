/*
 * Dialog button listener that, whichever button is pressed, starts a new TableOtros from the
 * current TableOtros activity with request code 0, building the intent from that activity's base
 * context.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.TableOtros;

public final  class TableOtrosRestartListener implements DialogInterface.OnClickListener {

		public final TableOtros otros;
	
		public TableOtrosRestartListener(TableOtros otros) {
			this.otros=otros;
		}
	
	
		@Override
		public  final void onClick(DialogInterface paramDialogInterface,int paramInt){
			Context localApplicationContext = otros.getBaseContext();
			Intent  localIntent = new Intent(localApplicationContext,  TableOtros.class);
			otros.startActivityForResult(localIntent, 0);
		}
	}
