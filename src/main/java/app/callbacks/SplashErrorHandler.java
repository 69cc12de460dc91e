/*
 * Volley error listener for the splash screen. It writes an error text into the given TextView,
 * then calls SplashActivity.loadConfig with true and the same view, so a failed request leads
 * straight into another configuration load.
 */
package app.callbacks;

import android.widget.TextView;

import com.pelnelio.droid.SplashActivity;

public final class SplashErrorHandler implements  com.android.volley.Response.ErrorListener{

	public final SplashActivity activity;
	public final TextView errorView;

	public SplashErrorHandler(SplashActivity activity,TextView textView){
		this.activity=activity;
		this.errorView=textView;
	}

	@Override
	public final  void  onErrorResponse(com.android.volley.VolleyError paramVolleyError){


		errorView.setText("Error en respuesta....");	 	
		
		SplashActivity.loadConfig(activity,true,errorView);

	}
}
