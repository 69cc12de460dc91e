/*
 * Volley error listener for the splash screen's two requests, told apart by recheck. When a
 * version check fails, it stores the activity's defaultVersion as "version", starts a
 * configuration load and returns. When a configuration request fails, it stores the activity's
 * configJson as "configuracion" and opens TableLotoLuck. Each branch first shows a long toast that
 * includes the error text.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnelio.droid.SplashActivity;
import com.pelnelio.droid.TableLotoLuck;

import config.ConfigStore;

public final class SplashErrorHandler2 implements com.android.volley.Response.ErrorListener {

	public final SplashActivity activity;
	public final TextView view;
	public final boolean recheck;
	public final ConfigStore prefs;

	public SplashErrorHandler2(SplashActivity activity, TextView textView, boolean
			recheck, ConfigStore prefs){
		this.activity=activity;
		this.view=textView;
	    this.recheck=recheck;
	    this.prefs=prefs;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError paramVolleyError){

        // The view shows the recheck flag, so it reads "...true" or "...false".
        view.setText("error recibido aws..."+recheck);

		if (recheck){
			
			Toast.makeText(activity,"Error al recuperar la version,se establece la version:"
							+ activity.defaultVersion+" por defecto:"+paramVolleyError.toString(),
					Toast.LENGTH_LONG).
					show();
			
			
			// Each putString is followed by save, so the value goes through the ConfigStore before
			// the next step runs.
			prefs.putString("version",activity.defaultVersion);
			prefs.save();
			
			SplashActivity.loadConfig(activity,false,view);
			// That config load opens the main table itself.
			return;
			
		}else{
			
			Toast.makeText(activity,"Error al recuperar la configuracion,se establece por defecto:"+paramVolleyError.toString(),
					Toast.LENGTH_LONG).
					show();
	    
	    
			prefs.putString("configuracion",activity.configJson);
			prefs.save();
		}
		
		// Reached only from the configuration branch, because the version branch returns above.
		Intent localIntent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
	    activity.startActivityForResult(localIntent, 0);
		
	}
}
