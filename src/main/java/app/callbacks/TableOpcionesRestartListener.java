/*
 * Dialog button listener that, whichever button is pressed, starts a new TableOpciones from the
 * current TableOpciones activity with request code 0, building the intent from that activity's
 * base context.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnelio.droid.TableOpciones;

public final  class TableOpcionesRestartListener implements  DialogInterface.OnClickListener {

		public final TableOpciones opciones;
	
		public TableOpcionesRestartListener(TableOpciones opciones) {
			this.opciones=opciones;
		}
	
	
		@Override
		public  final void onClick(DialogInterface paramDialogInterface,int paramInt){
			Context localApplicationContext = opciones.getBaseContext();
			Intent  localIntent = new Intent(localApplicationContext,  TableOpciones.class);
			opciones.startActivityForResult(localIntent, 0);
		}
	}
