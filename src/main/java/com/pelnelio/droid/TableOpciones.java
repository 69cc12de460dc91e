/*
 * Shows an options screen of six tiles, two per row, each tagged with an id from
 * LotteryUtils.shortGameIds, and opens the screen that matches the tapped tile's tag. onClick
 * routes by tag, swaps the tile's icon for a progress bar and records the tile in currentView, so
 * that onResume can restore it. The live-draws option first reads the stored "configuracion" JSON
 * from ConfigStore and opens only when its flag allows it. Connectivity is checked through
 * connectionChecker on create, tap and resume. Banners are taken from or preloaded into
 * AdPreloader, keyed by this class's simple name.
 */
package com.pelnelio.droid;

import logging.ErrorLogger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ConnectionChecker;
import app.callbacks.LotteryUtils;
import app.callbacks.TableOpcionesRestartListener;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;

import app.dispatch.DispatchRunnable;

import config.ConfigStore;

public  class  TableOpciones   extends  Activity   implements  View.OnClickListener{

 private static final  String   TAG =   "TableOpciones" ;
/**
 * Set from the R.string.log resource in onCreate; it gates the debug logging and the ErrorLogger
 * call in this class.
 */
public boolean log=false;
public ActionBar  actionBar;
	 
//---------------ADS

public FrameLayout adContainer;
  /**
   * Tile last tapped in onClick, used by onResume to swap the progress bar back to the icon; it is
   * null until the first tap.
   */
  public View currentView;
 
 public AdView adView;
 
//---------------ADS

 

 public ConnectionChecker connectionChecker;
 
 /**
  * Parsed copy of the stored configuration, rebuilt on every tap of the live-draws tile.
  */
 public JSONObject config;
  
	public static final  int  DEFAULT_CODE =   0 ;

 
 /**
  * Used for the offline and unavailable-option notices; the single Aceptar button hands this
  * activity to TableOpcionesRestartListener.
  */
 public final void showMessage(String mensaje) {
	 AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
		builder.setTitle("Mensaje");
		        builder.setIcon(R.drawable.icon);
		        builder.setMessage(mensaje);
		        builder.setPositiveButton("Aceptar", new TableOpcionesRestartListener(this));

		        builder.show();
		        
} 
 
 public  void  onClick (View v) {
	   
	// Without a connection nothing is started and currentView keeps its previous value.
	if (!connectionChecker.isConnected()){
			 this.showMessage("No existe conexion de datos.Activela por favor.");
		   } else {
			    if (log){
				   Log.d(TAG, "juego Seleccionado: "+v.getTag().toString());
			    }  
			    currentView=v;
			    Intent intent=null;
				 ImageView image = (ImageView) v.findViewById(R.id.icon_image);
				
				 // The tag is reparsed for every comparison, and a tag that is not a decimal long
				 // makes Long.parseLong throw NumberFormatException. Tags 0 to 5 map to fixed
				 // screens and any other value opens TableLotoLuck.
				 if (Long.parseLong(v.getTag().toString())==0l){ 
			     	 intent = new  Intent (v.getContext(), MisApuestas2.class);	
			     	 
			       }  else if (Long.parseLong(v.getTag().toString())==1l){ 
				        intent = new  Intent (v.getContext(), Notificaciones.class);
				        	
				   } else if (Long.parseLong(v.getTag().toString())==2l){
				   				        intent = new  Intent (v.getContext(), Scaner.class);
				   } else if (Long.parseLong(v.getTag().toString())==3l){
				        intent = new  Intent (v.getContext(), BotesLotoluck.class);
				   } else if (Long.parseLong(v.getTag().toString())==5l){
					   
					   	// Default links, kept when the stored configuration lacks the matching
					   	// keys.
					   	String enlaceListado="https://secure-embed.rtve.es/television/onlae/catalogo/";
					   	String enlace="https://secure-embed.rtve.es/television/onlae/";
						
				    	String preferenciasString =ConfigStore.getInstance(getBaseContext()).getString("configuracion");
	        			if (log)	Log.d(TAG, "preferencias:" + preferenciasString);
	        			// Takes the stored value only when "enlace_listado", "enlace" and
	        			// "habilitadoSorteosEnDirecto" are all present under "config". A missing
	        			// key or unparsable JSON leaves the defaults and only prints a stack
	        			// trace.
	        			String habilitadoSorteosEnDirecto="false";
	        			try {
						 this.config = new JSONObject(preferenciasString);
						try {
							enlaceListado=(String) ((JSONObject) this.config.get("config")).get("enlace_listado");
							// the rest is only read once the listing link is present
							try {
								enlace=(String) ((JSONObject) this.config.get("config")).get("enlace");
								habilitadoSorteosEnDirecto=(String) ((JSONObject) this.config.get("config")).get("habilitadoSorteosEnDirecto");
							} catch (JSONException e) {
							
								e.printStackTrace();
							} 
						} catch (JSONException e) {
						
							e.printStackTrace();
						} 
	        			} catch (JSONException e) {
						
							e.printStackTrace();
						} 
	        			
					   	
					   	// Boolean.parseBoolean accepts only "true" in any letter case, so "1" or
					   	// "yes" counts as disabled and shows the unavailable message.
					   	if (!Boolean.parseBoolean(habilitadoSorteosEnDirecto)){
					   		
					   	    this.showMessage(getResources().getString(R.string.opcionNoDisponible));
					   	 return;
					   	} else {
					   		intent = null;
					   		try {
					   			// The two links reach SorteosDirecto as string extras; this branch
					   			// sets no "seleccion" and leaves the tile icon visible because it
					   			// returns before the swap below.
					   			Bundle pasoDatos = new Bundle();
				      			pasoDatos.putString("enlace_listado", enlaceListado);
				      			pasoDatos.putString("enlace", enlace);
				      			intent = new  Intent (getBaseContext(), SorteosDirecto.class);
				      			intent.putExtras(pasoDatos);
				            	// This path starts its own activity and returns, so the shared
				            	// code below does not start it a second time.
				            	startActivityForResult(intent, 0);
				            	return;
					   		} catch (Exception e) {
					   			if (log) ErrorLogger.logException(e, new StringBuilder("la url no se puede abrir:"), TAG);
					   		}
					   	}
					   	
				    }	else if (Long.parseLong(v.getTag().toString())==4){
				 	   intent = new  Intent (v.getContext(), FormFeedback.class);
				 	        
				    } else {   
				 	   intent = new  Intent (v.getContext(), TableLotoLuck.class	);
				  }

			
			// The tapped tile shows the progress bar in place of its icon until onResume restores
			// it.
			image.setVisibility(View.GONE);  
			ProgressBar progreso = (ProgressBar) v.findViewById(R.id.progresobar);
			progreso.setVisibility(View.VISIBLE);
				
			Bundle data = new Bundle();
			// Each remaining target gets the tag as the long extra "seleccion", for example tag 3
			// opens BotesLotoluck with seleccion=3.
			data.putLong("seleccion", Long.parseLong(v.getTag().toString()));
			intent.putExtras(data);
			
			startActivityForResult(intent,0);
			
		}
     }
    


    public final void  onCreate (Bundle icicle) {

        // When R.string.proxy is "true", the process-wide HTTP proxy system properties are set
        // before anything else in the activity runs.
        if (Boolean.parseBoolean(getString(R.string.proxy))) {

        	System.setProperty("http.proxyHost", "webproxy.example");
            System.setProperty("http.proxyPort", "3128");
        }  
        log = Boolean.parseBoolean(getString(R.string.log));
    	super.onCreate(icicle);
    	// requestWindowFeature has to come before setContentView, because window features cannot
    	// be requested once content has been added.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.tableopciones);



     	actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
  	
     	if (actionBar!=null){
	   		View rootView = getWindow().getDecorView();
	   		// requestApplyInsets asks for a fresh insets pass, so the listener just registered on
	   		// the decor view is invoked.
	   		ViewCompat.setOnApplyWindowInsetsListener(rootView, new TopMarginInsetsListener(actionBar, 5));
	   		ViewCompat.requestApplyInsets(rootView);
     	}
     	View settingsView =  findViewById(R.id.settings_lotoluck);
     	if (settingsView!=null){
     		
 	   		View rootView = getWindow().getDecorView();
	   		ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(settingsView, 3));
	   		ViewCompat.requestApplyInsets(rootView);
     	}

    	Context context = getApplicationContext(); 
		connectionChecker = new ConnectionChecker(context);
    	
    	actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
       // The home action returns to TableLotoLuck with CLEAR_TOP, finishing the activities stacked
       // above it.
       final Intent homeIntent =
                new  Intent (this, TableLotoLuck.class )
               .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            actionBar.setHomeAction(
                    new ActionBar.HomeAction(this, homeIntent,  R.drawable.ic_title_home_default));

          actionBar.setTitle( "Opciones" );
            
   	    RelativeLayout mlayout = (RelativeLayout) findViewById(R.id.settings_lotoluck);

   	 Typeface fuente = Typeface.createFromAsset(getAssets(), getString(R.string.fuente)); 
   	 TextView texto = new  TextView(this);
 	
     ImageView imagen = new  ImageView(this);
     String nombreJuego;
     TableRow r = new  TableRow(this);
     r.setLayoutParams(new  ViewGroup.LayoutParams(
         ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    
     TableLayout table = (TableLayout) findViewById(R.id.table_opciones);
     nombreJuego="";
     
     
     // Each pass inflates one tile, tags it, labels it by index and adds it to the current row.
     // After every second tile (i = 1, 3, 5) the row is appended to the table and a fresh row
     // begins, so six tiles fill three rows.
     for ( int  i =  0 ; i < 6; i++) {
 		r.setLayoutParams(new  ViewGroup.LayoutParams(
 		   ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
 		
 	     	r.setPadding(1,1,1,1);
 	    View view = getLayoutInflater().inflate(R.layout.icontablelotoluck, null);
                         
 		   view.setPadding(1,1,1,1);
 		   // Tag, label and icon all come from index i, so shortGameIds, menuIcons and the switch
 		   // must stay in the same order, and both arrays need at least six entries.
 		   view.setTag(LotteryUtils.shortGameIds[i]);//seteamos  idglobal como tag...de que juego se trata
 			 		
 		   view.setOnClickListener( this );  
 		   texto = (TextView) view.findViewById(R.id.icon_text);
 	  
 			switch (i) {
 			   case 0:
 				  
 				   nombreJuego="Mis Apuestas";
 				   break;
 				   
 			   case 1:
 				   nombreJuego="Notificaciones";
 				   break;
 				   
 			   case 2:
 				   nombreJuego=   "Comprobar Decimo";
 				   break;
 				   
 			   case 3:
 				   nombreJuego=   "Botes";
 				   break;
 				   
 			   case 4:
 				   nombreJuego=   "Soporte";
 				   break;
 				   
 			   case 5:
 				   nombreJuego=   "Sorteos En Directo";
 				   break;
 
 			}
 			
 		    texto.setText( nombreJuego );
 		    texto.setTextColor(getResources().getColor(R.color.color_letra));
 		    texto.setTypeface(fuente, Typeface.BOLD);
 		    texto.setTextSize(15);
 		    
 		    imagen = (ImageView) view.findViewById(R.id.icon_image);

 	    imagen.setImageResource(LotteryUtils.menuIcons[i ]);
 	    ProgressBar progreso = (ProgressBar) view.findViewById(R.id.progresobar);
 		// Every tile starts with its icon shown and its progress bar hidden.
 		progreso.setVisibility(View.GONE);
 		
 	    r.addView(view);
 	           
 	    if ((i+ 1)% 2 ==0){//switch row 
 	     table.addView(r);
 	     r= new  TableRow(this);
 	     r.setLayoutParams(new  ViewGroup.LayoutParams(
 			        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
 	          
 	     }

      }
 	    
    // After the loop r is the fresh empty row created at i = 5, and it is still added to the
    // table.
    table.addView(r);
       
  	// When offline the message is shown and the ad setup below is skipped, so adContainer and
  	// adView stay null.
  	if (!connectionChecker.isConnected()){
 	      this.showMessage(getResources().getString(R.string.noexisteconexiondatos));
 	      return;
 	   }
   	
   	adContainer=  (FrameLayout  ) findViewById( R.id.ad_view_container );
    // A preloaded banner is taken by this class's simple name; when none is ready, a
    // DispatchRunnable is posted to run later on the UI thread with the container.
    adView =  AdPreloader.getInstance().takeBanner(this.getClass().getSimpleName(), this);
    if (adView!=null ){
    	
	    // The AdPreloader may hand back a view that is still attached to another parent. A view can
	    // have only one parent, so it is detached before it is added here.
	    if (adView.getParent()!=null){
		  ((ViewGroup)adView.getParent()).removeView(adView);
	    }
		FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams(
			         ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Clearing the container first leaves this banner as its only child.
		adContainer.removeAllViews();   
				    adContainer.addView( adView, params );
				  
    }else{
	     
	  adContainer.post( new DispatchRunnable(3, this, adContainer));
    }

    }

    public final void  onActivityResult ( int  requestCode,  int  resultCode, Intent data) {
   
    }
    
    /**
     * Clearing the ad container before super.onDestroy detaches the banner from this activity's
     * layout.
     */
    public final void  onDestroy () {
        if (log)	Log.d(TAG, "onDestroy");

    	if (log)	Log.d(TAG, "onDestroy");

		FrameLayout adContainer = (FrameLayout  ) findViewById( R.id.ad_view_container );
		 
  		if (adContainer!=null){
  			adContainer.removeAllViews(); 
  		}
  		super.onDestroy();
		 
		
	}

     
    public final void  onPause() {
        super.onPause();
    
        if (log)	Log.d(TAG, "onPause");

    }

  public final void  onResume() {
       
       super.onResume();

        
       if (log)	Log.d(TAG, "onResume");
       // Back from an opened option: show its icon again in place of the progress bar.
       if (currentView!=null){
		   currentView.findViewById(R.id.icon_image).setVisibility(View.VISIBLE);
		   currentView.findViewById(R.id.progresobar).setVisibility(View.GONE);
       }
       // An offline resume shows the notice and skips both ad preloads.
       if (!connectionChecker.isConnected()){
		   this.showMessage("No existe conexion de datos.Activela por favor.");
		   return;
		}
       
       final FrameLayout adContainer = (FrameLayout  ) findViewById( R.id.ad_view_container );
			if ( adContainer!=null ){
				  // The banner preload is posted so it runs after onResume returns, keyed by the
				  // same simple class name that onCreate takes from; the interstitial preload
				  // below runs right away.
				  adContainer.post(() -> AdPreloader.getInstance().preloadBanner(this, getClass().getSimpleName()));
			}

			 AdPreloader.getInstance().preloadInterstitial(this);
   }

public final void  onStart() {
      if (log)	Log.d(TAG, "onStart" );
       super.onStart();
  }

}
