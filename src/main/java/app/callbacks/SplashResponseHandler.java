/*
 * Volley success listener for the splash screen's two requests. With recheck true, the body is a
 * version string. If it differs from the stored "version", the new value is saved and
 * loadFakeConfig runs instead of navigation; if it matches, TableLotoLuck opens. With recheck
 * false, the body is saved as "configuracion" and TableLotoLuck opens.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.pelnelio.droid.SplashActivity;
import com.pelnelio.droid.TableLotoLuck;

import config.ConfigStore;

public final class SplashResponseHandler  implements com.android.volley.Response.Listener<String>{

	public final SplashActivity activity;
	public final TextView view;
	public final boolean recheck;
	public final ConfigStore prefs;

	public SplashResponseHandler(SplashActivity activity,TextView textView,boolean
			recheck,ConfigStore prefs){
		this.activity=activity;
		this.view=textView;
		this.recheck=recheck;
		this.prefs=prefs;
	}

	@Override
	public final void onResponse(String o){
		String paramString = (String) o;
		Log.d("Response",paramString);
		
		view.setText("recibido aws..."+recheck);
		Intent localIntent = null;
		
		if (recheck){
			
			// Both sides are trimmed and compared ignoring case, so a stored "2.1 " and a response
			// "2.1" count as equal and nothing is saved.
			if (!prefs.getString("version").trim().equalsIgnoreCase(paramString.trim())){
				prefs.putString("version",paramString);
				prefs.save();
				// Returning here means startActivityForResult is never reached with the still-null
				// intent.
				SplashActivity.loadFakeConfig(activity,view);		    
				return;
			}else{
				localIntent = new Intent(activity.getBaseContext(),  TableLotoLuck.class);
			}
		}else{
			prefs.putString("configuracion",paramString);
			prefs.save();
			localIntent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
		}
		
		activity.startActivityForResult(localIntent, 0);
        
		
    }

}
