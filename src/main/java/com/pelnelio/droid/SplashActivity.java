/*
 * Runs the launch screen. When started with extras, it forwards straight to Estadisticas for the
 * game in the "juego" extra, or to TableLotoLuck when that extra is absent. Otherwise it shows the
 * installed version name and an enter button, and sends a Volley version request. The two static
 * loaders each build a one-shot Volley request whose handlers receive this activity and the status
 * TextView; loadConfig also passes its flag and the ConfigStore instance. Each loader sets a
 * status text before queueing. Coming back to this activity after it has been stopped opens
 * TableLotoLuck again.
 */
package com.pelnelio.droid;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.callbacks.ConfigErrorListener;
import app.callbacks.ConfigRequest;
import app.callbacks.ConfigRequest2;
import app.callbacks.ConfigSuccessListener;
import app.callbacks.SplashErrorHandler;
import app.callbacks.SplashErrorHandler2;
import app.callbacks.SplashResponseHandler;
import app.callbacks.UrlRequest;
import app.callbacks.VersionResponseListener;

import config.ConfigStore;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import androidx.appcompat.app.AppCompatActivity;

public   class SplashActivity extends AppCompatActivity {

	    /**
	     * Endpoint that loadConfig requests when its flag is true; amazonConfigUrl below is the
	     * one it requests when the flag is false.
	     */
	    public final String amazonVersionUrl =
	            "https://s3.eu-west-1.amazonaws.com/lottery-bucket/resultadosloterias/version";
	    public final String amazonConfigUrl =
	    		    "https://s3.eu-west-1.amazonaws.com/lottery-bucket/resultadosloterias/config.json";
	    
	    /**
	     * Fetched by loadFakeConfig through a ConfigRequest whose reply goes to
	     * ConfigSuccessListener or ConfigErrorListener.
	     */
	    public final String fakeConfigUrl =
	    	    "https://lotteryhost.example/resultadosloterias/configFake.json";
	    
        /**
         * Requested by onCreate on the no-extras path, with VersionResponseListener and
         * SplashErrorHandler handling the outcome.
         */
        public final String versionUrl = "https://lotteryhost.example/resultadosloterias/version";
	    public final String defaultVersion = "1";
	    
	    /**
	     * Inline JSON with one "config" object of settings whose values are all quoted strings,
	     * including the numeric and boolean ones, and a "juegosAmazon" array whose entries each
	     * carry a single "idJuego".
	     */
	    public final String configJson =
	    		"{\n" + 
	    		"  \"config\": {\n" + 
	    		"    \"amazon\": \"true\",\n" + 
	    		"    \"timeout\": \"1000\",\n" + 
	    		"    \"sorteoNavidad\": \"20251222\",\n" + 
	    		"    \"sorteoNino\": \"20260106\",\n" + 
	    		"    \"notificacionesPermitidas\": \"10\",\n" + 
	    		"    \"administraciones\": \"true\",\n" + 
	    		"    \"comprobadorSelae\": \"false\",\n" + 
	    		"    \"urlComprobadorSelae\": \"https://rtve.es/components/loteria/navidad/embeber.html\",\n" +
	    		"    \"extraOnce\": \"true\",\n" + 
	    		"    \"extraOnceUrl\": \"https://www.juegosonce.es/resultados-once-dia-del-padre-2023\",\n" +
	    		"    \"extraOnceDiv\": \"escrutinio\",\n" + 
	    		"    \"juegosAmazon\": [\n" + 
	    		"      {\n" + 
	    		"        \"idJuego\": \"1\"\n" + 
	    		"      },\n" + 
	    		"      {\n" + 
	    		"        \"idJuego\": \"2\"\n" + 
	    		"      },\n" + 
	    		"      {\n" + 
	    		"        \"idJuego\": \"3\"\n" + 
	    		"      },\n" + 
	    		"      {\n" + 
	    		"        \"idJuego\": \"9\"\n" + 
	    		"      },\n" + 
	    		"      {\n" + 
	    		"        \"idJuego\": \"10\"\n" + 
	    		"      },\n" + 
	    		"      {\n" + 
	    		"        \"idJuego\": \"11\"\n" + 
	    		"      },\n"+  
	    		"      {\n" + 
	    		"        \"idJuego\": \"12\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"13\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"14\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"16\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"17\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"18\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"22\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"23\"\n" +
	    		"      },\n" +  
	    		"      {\n" + 
	    		"        \"idJuego\": \"27\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"26\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"20\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"35\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"36\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"38\"\n" + 
	    		"      },\n" +
	    		"      {\n" + 
	    		"        \"idJuego\": \"40\"\n" + 
	    		"      }\n" +
	    		"    ]\n" + 
	    		"  }\n" + 
	    		"}";
	    

	    /**
	     * Requests the Amazon version file or the Amazon config file, depending on the flag.
	     */
	    public static void loadConfig(final SplashActivity callback, final boolean amazon, final TextView view) {
	    	String url;
	    	if (amazon){
	    		url=callback.amazonVersionUrl;
	    	}	  else	{
	    		url=callback.amazonConfigUrl;
	    	}  	
	    	// Both handlers get the same flag and ConfigStore that chose the URL, plus the
	    	// TextView they can write status to; each call builds its own new RequestQueue.
	    	ConfigStore store = ConfigStore.getInstance(callback.getBaseContext());
	      	SplashResponseHandler listener = new SplashResponseHandler(callback, view, amazon, store);
	        SplashErrorHandler2 errorListener = new SplashErrorHandler2(callback, view, amazon, store);
	        final Request request = new UrlRequest(url, listener, errorListener);
	        // The status text carries the flag, so a call with true shows "cargando aws...true".
	        view.setText("cargando aws..." + amazon);	
	        RequestQueue queue = Volley.newRequestQueue(callback);
	        // DefaultRetryPolicy(2500, 0, ...) means a 2500 ms timeout and zero retries, so one
	        // slow or failed attempt goes straight to the error handler.
	        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(request);
	    }
	    
    
/**
 * Same one-shot pattern as loadConfig, but its handlers take only the activity and the TextView,
 * with no flag or store.
 */
public static void loadFakeConfig(final SplashActivity callback, final TextView view) {
	    	String url;
	    	url=callback.fakeConfigUrl;
	      	ConfigSuccessListener listener = new ConfigSuccessListener(callback, view);
	        ConfigErrorListener errorListener = new ConfigErrorListener(callback, view);
	        final Request request = new ConfigRequest(url, listener, errorListener);
	        view.setText("Cargando configuracion....");	
	        RequestQueue queue = Volley.newRequestQueue(callback);
	        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(request);
	    }
	

private final static String TAG = "SplashActivity";

/**
 * The extras decide the path: with any extras no layout is set and another screen is started at
 * once; without extras the splash layout and version request run.
 */
@Override
public final void onCreate(Bundle icicle) {
     super.onCreate(icicle);
     Log.i(TAG, "onCreate");
     TextView view= null;
     
	   Bundle extras = getIntent().getExtras();
	   if (extras != null) {
		    Log.i(TAG, "extras ! null");
		 
			Log.e(TAG, "Dumping Intent start");
			// Writes every extra as [key=value] to the error log before routing.
			for (String key : extras.keySet()) {
				Log.e(TAG, "[" + key + "=" + extras.get(key) + "]");
			}
			String juegoSeleccionado= (String) extras.getString("juego");
			Log.i(TAG, "seleccion:"+juegoSeleccionado);
			Log.i(TAG, "Redirigimos a .Estadisticas juego:"+juegoSeleccionado);
			Bundle data = new Bundle();
			
			// The game id is parsed as a long and stored twice, for example juego "12" gives
			// seleccion=12 and N12=12. A non-numeric value makes Long.parseLong throw
			// NumberFormatException, which is not caught here.
			if (juegoSeleccionado != null) {
				data.putLong("seleccion", Long.parseLong(juegoSeleccionado));
			    data.putLong("N"+juegoSeleccionado, Long.parseLong(juegoSeleccionado));
			    Intent closeMain =
			            new Intent(getBaseContext(), Estadisticas.class);
			        closeMain.putExtras(data);
			        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
			        // Estadisticas in the task instead of stacking another copy on top.
			        closeMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        startActivityForResult(closeMain, 0);
			} else {
				
					 // Extras without a "juego" entry open the main screen with no data.
					 Intent closeMain =
					            new Intent(getBaseContext(), TableLotoLuck.class);
					        startActivityForResult(closeMain, 0);
				
			}

		
		
	      
	   }else{
	      Log.i(TAG, "extras == null");  
			setContentView(R.layout.activity_splash);  
			
		    try {
		    
    			// view is assigned before getPackageInfo, so it already points at the version
    			// label if the package lookup throws, and the request code below still has a
    			// target.
    			view= (TextView) findViewById(R.id.version);
		  	    PackageManager  manager = getBaseContext().getPackageManager();
		        
		        String versionName = manager.getPackageInfo(getBaseContext().getPackageName(), 0).versionName;
	
		        view = (TextView) findViewById(R.id.version);
		        view.setTypeface( Typeface.createFromAsset(getAssets(),  getString(R.string.fuente)), Typeface.BOLD);
		        view.setText("Version:" + versionName);
		        
		    } catch (PackageManager.NameNotFoundException e) {
		        e.printStackTrace();
		    }  
		    
		    
		    final Button botonEntrar = (Button) findViewById(R.id.boton_entrar);
	        
	        // The button opens TableLotoLuck with no extras or flags, independently of whether the
	        // version request has finished.
	        botonEntrar.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View arg0) {
	            	Intent closeMain =
		                    new Intent(getBaseContext(), TableLotoLuck.class);
		            startActivityForResult(closeMain, 0);
	            }
	        });
		
	      	
			VersionResponseListener listener = new VersionResponseListener(this, view);
			SplashErrorHandler errorListener = new SplashErrorHandler(this, view);
			// Uses a 2000 ms timeout and zero retries; "Cargando....." stays on the label until
			// one of the handlers changes it.
			final Request request = new ConfigRequest2(versionUrl, listener, errorListener);
			view.setText("Cargando.....");	
			RequestQueue queue = Volley.newRequestQueue(this);
			request.setRetryPolicy(new DefaultRetryPolicy(2000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(request);
	        
   }//else
  
}//onCreate



@Override
public final void onStart() {
     super.onStart();
     Log.i(TAG, "onStart");
}

@Override
public final void onRestart() {
     super.onRestart();
     Log.i(TAG, "onRestart");
     // onRestart runs only after onStop, so coming back to the splash from another screen reopens
     // TableLotoLuck instead of leaving the splash visible.
     Intent closeMain =new Intent(getBaseContext(), TableLotoLuck.class);
     startActivityForResult(closeMain, 0);
}

@Override
public final void onPause() {
     super.onPause();
     Log.i(TAG, "onPause");
}

@Override
public final void onStop()  {
     super.onStop();
     Log.i(TAG, "onStop");
}

@Override
public final void onDestroy() {
     super.onDestroy();
     Log.i(TAG, "onDestroy");
}

}
