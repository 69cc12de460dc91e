/*
 * Shows a list of lottery jackpots, keeps a plain-text summary of them for sharing, and manages a
 * banner and an interstitial ad around the screen's life. onCreate sets up the bar, font and ads,
 * then reads a stored JSON config to choose between two network requests for the jackpot data. The
 * response ends in loadBotes, which parses and sorts the jackpots, appends each one to the shared
 * content buffer and installs BotesAdapter to draw the rows. The back key, the home action and
 * onPause work together through homeRequested and the preloaded interstitial, so that leaving the
 * screen can first show an ad.
 */
package com.pelnelio.droid;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.callbacks.BotesRequest3;
import app.callbacks.BotesResponseHandler;
import app.callbacks.BotesResponseListener;
import app.callbacks.BotesRestartListener;
import app.callbacks.ConnectionChecker;
import app.callbacks.JackpotRequest;
import app.callbacks.LogErrorListener;
import app.callbacks.NetworkErrorListener2;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;
import app.dispatch.DispatchRunnable;
import config.ConfigStore;
import app.lottery.Jackpot;
import parsing.BoteParser;

import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BotesLotoluck extends ListActivity {

	/**
	 * Built in onCreate before the early return for no connection, and queried again in every
	 * onResume, so it is set before onResume can use it.
	 */
	public ConnectionChecker network;

	/**
	 * Read from the "log" string resource; it gates only the Log.d calls, while the Log.i calls in
	 * onKeyDown and onPause always run.
	 */
	public boolean debugLog=false;
	/**
	 * Set only by the home action just before it routes into onKeyDown; onPause reads it so that
	 * finishing started there does not try to show a second interstitial.
	 */
	public boolean homeRequested = false;

	/**
	 * Raw list of Jackpot objects, null until loadBotes parses a response; the adapter reads its
	 * size and items, so it is attached only after a parse succeeds.
	 */
	public ArrayList botes;
	
	/**
	 * Static, so every instance shares it; it is reloaded from the asset named by the "fuente"
	 * resource on each onCreate, and getView applies it to every row.
	 */
	public static Typeface tf;
	
	
	public ActionBar actionBar;
	
	/**
	 * content starts with one header line and gains a block per jackpot in loadBotes; the share
	 * action and the menu read both buffers at tap time, not when they are built.
	 */
	public StringBuffer subject;
	public StringBuffer content;
	/**
	 * Only one of these is used, picked by the production_mode resource, and only on the request
	 * path that takes a URL.
	 */
	public String productionUrl="";
	public String devUrl="";
	
	/**
	 * The banner view comes from AdPreloader and is placed inside adContainer; both stay null when
	 * onCreate returns early for no connection.
	 */
	public AdView adView;
	public FrameLayout adContainer;

	private static final int MENU_SHARE = Menu.FIRST;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		
		// --- MARK:
        // forzamos el layout
		
	 	actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
        // The top-margin listener shifts the action bar by the system insets; requestApplyInsets
        // makes insets be dispatched now, instead of waiting for the next change.
        if (actionBar != null) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(),

                    new TopMarginInsetsListener(actionBar, 1));
            ViewCompat.requestApplyInsets(getWindow().getDecorView());
        }
        
       
        //listener de insets para la vista de ajustes
        View root = findViewById(R.id.settingsbotes);
        if (root != null) {
            // A view keeps a single listener of this kind, so when the settings root exists, this
            // registration is the one that stays on the decor view.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(),
                    new WindowInsetsListener(root,0));
            ViewCompat.requestApplyInsets(getWindow().getDecorView());
        }
          
		
		
		    actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		    actionBar.setHomeAction(new ActionBar.HomeAction(this, null,R.drawable.ic_title_home_default) {

			@Override
			public void performAction(View view) {

				// The flag is set before onKeyDown so that onPause, which will then see
				// isFinishing, skips its own interstitial; passing a null event is fine because
				// the back branch never reads it.
				homeRequested = true;
				onKeyDown(KeyEvent.KEYCODE_BACK, null);

			}

		    });
	   
		    actionBar.setTitle("Botes en juego");

		    subject = new StringBuffer();
		    subject.append("Botes en juego");
		    
			content = new StringBuffer();
		    content.append("Botes en juego" + "\n");
	
		    
		    Context context = getApplicationContext();
		    
			network = new ConnectionChecker(context);
			
			
			// Loaded before the connection check, so the font is ready even when onCreate returns
			// early.
			tf = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));
			
			

			Boolean.parseBoolean(getString(R.string.proxy));
			
			debugLog = Boolean.parseBoolean(getString(R.string.log));

       // Without a connection onCreate stops here: no request is sent and the share action is
       // never added. The no-connection dialog comes from onResume, which always follows.
       if (!network.isConnected()) {
				

				return;
			} else {
				
				// ==========================================
				// ===== ORDEN ROBUSTO DEL BANNER =====
				// ==========================================
				adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
				
				// The banner is looked up by this class's simple name; when AdPreloader has one
				// ready it is reused, otherwise a DispatchRunnable is posted to the container's
				// message queue.
				if (adContainer != null) {
				// Intenta obtener el banner de la memoria
				adView = AdPreloader.getInstance().takeBanner(this.getClass().getSimpleName(), this);
				
				// A view may have only one parent, and addView throws IllegalStateException
				// otherwise, so the banner is first removed from any container it was left in.
				if (adView != null) {
				// 1. Si hay banner, lo limpiamos con seguridad
				if (adView.getParent() != null) {
				((ViewGroup) adView.getParent()).removeView(adView);
				}
				
				FrameLayout.LayoutParams ahoralayout = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
				);
				
				// Limpiamos por si los hijos del contenedor se superponen
				adContainer.removeAllViews();
				// PEGAMOS EL BANNER REAL EN LA CORTINA
				adContainer.addView(adView, ahoralayout);
				
				} else {
				// Si no hay banner, lanzamos la precarga de rescate
				adContainer.post(new DispatchRunnable(3, this, adContainer));
				}
				}
				// ==========================================
				// ===== FIN ORDEN ROBUSTO DEL BANNER =====
				// ==========================================


			}


         // ====== Configuracion JSON ================

                	final boolean production = Boolean.parseBoolean (getResources().getString(R.string.production_mode));
       
         getSharedPreferences("com.pelnelio.droid", MODE_PRIVATE);


    
        productionUrl=(getResources().getString(R.string.urlJuegosDevNuevaDominio));
        devUrl=(getResources().getString(R.string.url_lotoluck_botes_dev));
        
  

         StringBuilder uri = new StringBuilder();
		    
		    // The URL is built here but is read only by the BotesRequest3 branch further down.
		    uri.append(production?productionUrl:devUrl);

            
         // The "configuracion" entry holds JSON shaped like
         // {"config":{"amazon":"true","timeout":"2000"}}; only the "amazon" value decides the
         // request path below.
         ConfigStore sharedConfig = ConfigStore.getInstance(getBaseContext());
         String preferencias=sharedConfig.getString("configuracion");    
    
        if(debugLog){Log.d("BotesLotoluck","preferencias:"+preferencias);}
           
        JSONObject json=null;
         try {
			// When the stored text is not valid JSON, the catch uses the default config and writes
			// it back, so a later launch parses it without error.
			json=new JSONObject(preferencias);
		} catch (JSONException e) {
			e.printStackTrace();
			
			try {
				json=new JSONObject("{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");
				
				ConfigStore.getInstance(getBaseContext());
				
				sharedConfig.putString("configuracion", "{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");

				// save persists the default just put in, so the fallback runs only while the
				// stored value stays unparseable.
				sharedConfig.save();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
		}
       
        String amazon="";

		try {
			
			if (json != null){
				// A missing "config" or "amazon" key makes get throw JSONException, which is
				// caught; amazon then stays "", parseBoolean gives false, and the URL request is
				// used.
				amazon=(String) ((JSONObject) json.get("config")).get("amazon");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
        

	    // parseBoolean is true only for "true" in any case: "TRUE" selects JackpotRequest, while
	    // "yes" or "" select BotesRequest3.
	    if(Boolean.parseBoolean(amazon))
	    {

           JackpotRequest request = new JackpotRequest(new BotesResponseHandler(this), new NetworkErrorListener2());
           // Each onCreate makes its own Volley queue; the jackpot response goes to
           // BotesResponseHandler and errors go to NetworkErrorListener2.
           RequestQueue queue = Volley.newRequestQueue(this);
	        // 2500 ms initial timeout with 0 retries means a single attempt; the backoff
	        // multiplier only matters when retries happen.
	        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        queue.add(request);
		}else{

		String url = uri.toString();

		RequestQueue queue = Volley.newRequestQueue(this);
		// The request is given this activity, the chosen URL, a response listener bound to this
		// activity, and an error listener that is not tied to it.
		BotesRequest3 botesRequest3 = new BotesRequest3(this, url, new BotesResponseListener(this), new LogErrorListener());
		queue.add(botesRequest3);
		                                         
		}


		// The share text is put in at tap time, once the jackpots have been added to content.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");			
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
		shareIntent.putExtra(Intent.EXTRA_TEXT, content.toString()); 
		Intent chooserIntent = Intent.createChooser(shareIntent, "Selecciona una opcion para compartir los resultados"); 
		
        
		// The action is built with the chooser intent, and the overridden performAction refreshes
		// EXTRA_TEXT on shareIntent before delegating to the base action.
		ActionBar.HomeAction actionShare=new ActionBar.HomeAction(this,chooserIntent,R.drawable.ic_title_share_default) {
			@Override
			public void performAction(View view) {
				shareIntent.putExtra(Intent.EXTRA_TEXT, content.toString());
				super.performAction(view);
			}
		};
        
		// This action is added only on the connected path, because the offline branch returns
		// earlier.
		actionBar.addAction(actionShare);


	}
	
	
	/**
	 * Used for both the parse-failure notice and the no-connection notice; the single "Aceptar"
	 * button is handled by BotesRestartListener, which is given this activity.
	 */
	public void showMessage(String text){
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	  
    	builder.setTitle("Mensaje");	  
    
    	builder.setIcon(R.drawable.icon);  
    	  
    	builder.setMessage(text);
    	  
    	builder.setPositiveButton("Aceptar", new BotesRestartListener(this) );  
    	
    	builder.show();
    

	}
	/**
	 * Takes raw response text and either fills botes, content and the list, or shows a message and
	 * leaves all three as they were.
	 */
	public void loadBotes(String result){
		try{
			
			if(debugLog){Log.d("BotesLotoluck","AndroidNews:A parsearBotes");}
            // Any exception from parsing or sorting goes to the catch below, so a bad response
            // ends in a dialog and not a crash.
            botes=BoteParser.parseBotes(result);

            // Sorting needs mutually comparable elements, and the order comes from Jackpot's
            // natural ordering; a ClassCastException here is also caught below.
            Collections.sort(botes); 
			
            if(debugLog){Log.d("BotesLotoluck","AndroidNews:botes.size():" + botes.size());}
			if(debugLog){Log.d("BotesLotoluck","AndroidNews:loadFeed");}

		}catch(Exception e){
			
			e.printStackTrace();
			
			showMessage("Se estan actualizando los datos en este momento.Vuelve a intentarlo pasados unos pocos minutos.");
			// Returning here means no adapter is set, so the list shows no rows from this
			// response.
			return;
		}
		// Each jackpot adds a block such as "Bonoloto\nFecha:12/03\nUn acertante podria
		// ganar:1.000.000 €\n\n" to content, which the share actions then send.
		for(int i=0;i<botes.size();i++){
			if(debugLog){Log.d("BotesLotoluck","bote["+i+"]:"+((Jackpot) botes.get(i)).gameName);}
			content.append(((Jackpot) botes.get(i)).gameName).append("\n");
			content.append("Fecha:").append(((Jackpot) botes.get(i)).dateText).append("\n");
			// A null or blank amount adds no amount line; only the blank separator line at the end
			// of the loop is written for it.
			if(((Jackpot) botes.get(i)).amount!=null && ((Jackpot) botes.get(i)).amount.trim().length()!=0){
	            // The checks use the trimmed amount, but the text appended is the amount as
	            // stored, so spacing around "No hay Bote" is kept.
	            if(((Jackpot) botes.get(i)).amount.trim().equalsIgnoreCase("No hay Bote")){
	            	content.append(((Jackpot) botes.get(i)).amount);
	            }else if(((Jackpot) botes.get(i)).amount.trim().equalsIgnoreCase("0,00")){
	            	// An amount of exactly "0,00" is shown as "No Hay Bote" and not as a zero
	            	// prize.
	            	content.append("No Hay Bote");
	            }else{
                    // Any other amount, e.g. "3.500.000", becomes "Un acertante podria
                    // ganar:3.500.000 €".
                    content.append("Un acertante podria ganar:");
                    content.append(((Jackpot) botes.get(i)).amount);
                    content.append(" €");
	            }
	            content.append("\n");
			}else{
				content.append("");
				
			}			
			content.append("\n");
			
		}

		// A new adapter is made on every successful load, and it decodes all of its icon bitmaps
		// again.
		setListAdapter(new BotesAdapter(this));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles both the hardware back key and the home action, which calls in here with a null
		// event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("BotesLotoluck", "BotesLotoluck: ¡onKeyDown interceptado con éxito en Android 17!");

			// An ad counts as ready only when AdPreloader's interstitialAd field is non-null.
			boolean isAdLoaded = AdPreloader.getInstance().interstitialAd != null;



			if (isAdLoaded) {
				AdPreloader.getInstance().showInterstitial(this, new AdPreloader.AdClosedListener() {
					@Override
					public void onAdClosed() {


						// The qualified super call runs from inside the listener, so the back
						// handling, and with it finishing, waits until the ad is closed.
						BotesLotoluck.super.onBackPressed();
					}
				});
			} else {

				super.onBackPressed();
			}
			// True is returned in both cases, so the framework does not also run its own handling
			// of this key event.
			return true;
		}

        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the options menu be shown; no items are added in this method.
		super.onCreateOptionsMenu(menu);
		
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		super.onMenuItemSelected(featureId, item);
		
		// For MENU_SHARE a new send intent is built from the buffers' current text; false is
		// returned on every path.
		switch (item.getItemId()) {
		case MENU_SHARE:{
			String subject=this.subject.toString();
			String body=content.toString();
			Intent mailIntent=new Intent(android.content.Intent.ACTION_SEND);
			mailIntent.setType("text/plain");			
			mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			mailIntent.putExtra(Intent.EXTRA_TEXT, body);
			Intent chooserIntent = Intent.createChooser(mailIntent, "Selecciona una opcion para compartir los botes a sortear"); 
			startActivity(chooserIntent);
			 return false;
		}}// end switch
		return false;
	  }
	

   
	@Override
	public void onDestroy() {
		if(debugLog){Log.d("BotesLotoluck","onDestroy");}
		
		// --- LIMPIEZA DEL BOTÓN BANNER (onDestroy) ---
		FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		// Emptying the container detaches the banner, so it is no longer held by this activity's
		// view tree when the activity is destroyed.
		if (adContainer != null) {
			adContainer.removeAllViews();
		}
		// ---------------------------------------------
		
		
		super.onDestroy();
		
	}
	
	@Override
	public void onResume() {
		// Runs after every onCreate and on each return to the screen, which is why the offline
		// dialog appears here and not in onCreate.
		super.onResume();

		if(debugLog){Log.d("BotesLotoluck","onResume");}
		
		// Shows the no-connection dialog on every resume while offline.
		if(!network.isConnected()){
			
         	
			showMessage("No existe conexion de datos.Activela por favor.");
			
		}
		
		super.onResume();
		
	
		// --- REFRESCO FORZOSO DEL BANNER (onResume) ---
		FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		if (adContainer != null) {
			// The banner preload is posted to the container's queue, so it runs after the current
			// main-thread work instead of inside onResume.
			adContainer.post(() -> AdPreloader.getInstance().preloadBanner(this, getClass().getSimpleName()));
		}
		
		// An interstitial is preloaded on each resume so that onKeyDown and onPause can find
		// interstitialAd already set.
		AdPreloader.getInstance().preloadInterstitial(this);

	}

	@Override
	public void onPause() {
		
		super.onPause();
		

		
		if(debugLog){Log.d("BotesLotoluck","onPause");}	

		// Only finishing that did not start from the home action gets here, for example a back
		// gesture; an interstitial is shown only if one is already loaded.
		if (isFinishing() && !homeRequested) {
			Log.i("AdMobDebug", "BotesLotoluck: Gesto de retroceso detectado en Android 17. Forzando Intersticial.");

			if ((AdPreloader.getInstance().interstitialAd != null)) {
				AdPreloader.getInstance().showInterstitial(this, new AdPreloader.AdClosedListener() {
					@Override
					public void onAdClosed() {


						if(debugLog){Log.d("BotesLotoluck","onAdClosed");}
					}
				});
			}
		}
			
	}
	
	/**
	 * The row adapter for botes; it decodes every icon once when built, and getView only picks
	 * among the decoded bitmaps.
	 */
	public final class BotesAdapter extends BaseAdapter {
		public final LayoutInflater inflater;

		public final Bitmap bonolotoIcon;
		public final Bitmap primitivaIcon;
		public final Bitmap elGordoIcon;
		public final Bitmap euromillonesIcon;
		public final Bitmap eurodreamsIcon;
		public final Bitmap quintupleIcon;
		public final Bitmap lototurfIcon;
		public final Bitmap quinielaIcon;
		public final Bitmap quinigolIcon;
		public final Bitmap nacionalIcon;
		
		public final Bitmap lotto649Icon;
		
		public final Bitmap onceDiarioIcon;
		public final Bitmap onceCuponazoIcon;
		public final Bitmap onceFindeIcon;
		
		public final Bitmap loto739Icon;
		
		public final Bitmap super10Icon;
		
		public final Bitmap trioIcon;
		
		public final Bitmap super11Icon;
		
		
		public final Bitmap blancoIcon;
		
		public final Bitmap onceIcon;
		
		public final Bitmap eurojackpotIcon;


		public final Bitmap quini9Icon;

		public final Bitmap quinibasketIcon;

		public final Bitmap super13Icon;

		public final Bitmap quinifutsalIcon;

		public final Bitmap quinihandballIcon;



		/**
		 * Each decodeResource call makes its own Bitmap, so fields that name the same drawable
		 * still hold separate copies in memory.
		 */
		public BotesAdapter(BotesLotoluck context) {			
			inflater = LayoutInflater.from(context);		
			bonolotoIcon = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_bnl);
			
			primitivaIcon = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_primi);
			
			elGordoIcon = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_gordo);	
			
			euromillonesIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_eurom);	
			
			eurodreamsIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_edms);		
			quintupleIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_qplus);

			lototurfIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_lototurf);
			
			quinielaIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_quini);		
			
			quinigolIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_qngol);		
			
			nacionalIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.old_result_nacional);	
		
			
			lotto649Icon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_649);
			
			onceDiarioIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_once_diario);
			
			onceCuponazoIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_once_cuponazo);
			
			onceFindeIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_once_finde);
			

			loto739Icon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_739);

			super10Icon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_super10);

			trioIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_trio);


			super11Icon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_super11);

			
			blancoIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_blanco);


			onceIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_once);


			eurojackpotIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_eurojackpot);


			quini9Icon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_eurojackpot);
			quinibasketIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_eurojackpot);
			super13Icon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_eurojackpot);
			quinifutsalIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_eurojackpot);
			quinihandballIcon=BitmapFactory.decodeResource(context.getResources(),
					R.drawable.tit_eurojackpot);
		
		}
		/**
		 * botes must be non-null; loadBotes sets this adapter only after a parse succeeds, so that
		 * holds.
		 */
		public int getCount() {//don't change this
			return botes.size();
		}

			/**
			 * Returns the position as an Integer, not the Jackpot, so callers must index botes
			 * themselves.
			 */
			public Object getItem(int position) {//don't change this
			return position;		
		}
        public long getItemId(int position) {//don't change this
            return position;
        }        
        /**
         * Rows are recycled: a new view is inflated and its children are cached in a ViewHolder
         * only when convertView is null, and later calls reuse them through the tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;         
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            if (convertView == null) {
                // Inflating with a null parent skips the parent's layout params, and the root's
                // own layout attributes are not applied.
                convertView = inflater.inflate(R.layout.list_item_icon_text, null);
                // Creates a ViewHolder and store references to the children views
                // we want to bind data to.
                holder = new ViewHolder();
                holder.amountView = (TextView) convertView.findViewById(R.id.importe); 
   
                // The second setTypeface call, with BOLD, is the one that takes effect; the same
                // pair is repeated for the date and title views.
                holder.amountView.setTypeface(tf);
                holder.amountView.setTypeface(tf, Typeface.BOLD);
                holder.amountView.setTextColor(getResources().getColor(R.color.color_letra));
                
                holder.dateView = (TextView) convertView.findViewById(R.id.fecha); 
                
                holder.dateView.setTypeface(tf);
                holder.dateView.setTypeface(tf, Typeface.BOLD);
                holder.dateView.setTextColor(getResources().getColor(R.color.color_letra));	
                
                holder.titleView = (TextView) convertView.findViewById(R.id.titulo_bote); 
                
                holder.titleView.setTypeface(tf);
                holder.titleView.setTypeface(tf, Typeface.BOLD);
                holder.titleView.setTextColor(getResources().getColor(R.color.color_letra));
                
                //icon
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.tableView=(TableLayout)convertView.findViewById(R.id.tabla_bote);

                
                // The holder is stored as the view's tag, and the else branch below reads it back
                // with getTag.
                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextView
                // and the ImageView.
                holder = (ViewHolder) convertView.getTag(); 

            }
            
            if(debugLog){Log.d("BotesLotoluck","Botes:getJuego():"+((Jackpot) botes.get(position)).gameName);}
            // The amount is shown as stored plus a trailing space; the "0,00" mapping used for the
            // share text is not applied here.
            holder.amountView.setText(((Jackpot) botes.get(position)).amount + " " );
            holder.dateView.setText("Fecha:"+((Jackpot) botes.get(position)).dateText);
            
            // Aplicamos tamaño de fuente unificado a 20sp para todos los juegos
            holder.amountView.setTextSize(20);

            // Icono y fondo segun el nombre del juego
            if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("bonoloto")){
    			// The name checks run in order on the lower-cased name, and the first match wins;
    			// e.g. "Quintuple Plus" reaches its own branch before "quiniela" is tested.
    			holder.iconView.setImageBitmap(bonolotoIcon);
    			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_bonoloto);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("primitiva")){
    			holder.iconView.setImageBitmap(primitivaIcon);
    			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_primi);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("el gordo")){
    		holder.iconView.setImageBitmap(elGordoIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_gordo);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("euromillones")){
    		holder.iconView.setImageBitmap(euromillonesIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_eurom);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("eurodreams")){
    		holder.iconView.setImageBitmap(eurodreamsIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_eurom);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("lototurf")){
    		holder.iconView.setImageBitmap(lototurfIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_lototurf);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quintuple plus")){
    		holder.iconView.setImageBitmap(quintupleIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_quintuple);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quiniela")){
    		holder.iconView.setImageBitmap(quinielaIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_quiniela);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quinigol")){
    		holder.iconView.setImageBitmap(quinigolIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_quinigol);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("loteria nacional")) {
    		holder.iconView.setImageBitmap(nacionalIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_nacional);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("lotto6-49")){
    		holder.iconView.setImageBitmap(lotto649Icon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_649);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("loteria nacional")||
    			((Jackpot) botes.get(position)).gameName.toLowerCase().contains("navidad")||
    			((Jackpot) botes.get(position)).gameName.toLowerCase().contains("ni\u00f1o")) {
    		holder.iconView.setImageBitmap(nacionalIcon);
    		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_nacional);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quini9")){
    		// These branches from here down set only the icon, so the row background keeps
    		// whatever it had before.
    		holder.iconView.setImageBitmap(quini9Icon);
    		
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quinibasket")){
    		holder.iconView.setImageBitmap(quinibasketIcon);
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("super13")){
    		holder.iconView.setImageBitmap(super13Icon);
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quinifutsal")){
    		holder.iconView.setImageBitmap(quinifutsalIcon);
            }else if(((Jackpot) botes.get(position)).gameName.toLowerCase().contains("quinihandball")){
    		holder.iconView.setImageBitmap(quinihandballIcon);
            }else{
            	holder.tableView.setBackgroundResource(R.drawable.tema_fondo_blanco);
            }
            
            // The id checks run after the name checks and override them; a null gameId throws
            // inside the try, which keeps the look chosen by name.
            try{

                // Icono y fondo segun el identificador del juego
                if(((Jackpot) botes.get(position)).gameId.trim().equals("2")){
        			// The id is trimmed before comparing, so " 2 " and "2" both pick the bonoloto
        			// icon and background.
        			holder.iconView.setImageBitmap(bonolotoIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_bonoloto);
        		
                }else if(((Jackpot) botes.get(position)).gameId.trim().equals("1")){
        			holder.iconView.setImageBitmap(primitivaIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_primi);
        		
                }else if(((Jackpot) botes.get(position)).gameId.trim().equals("3")){
        		holder.iconView.setImageBitmap(elGordoIcon);
        		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_gordo);
        		
                }else if(((Jackpot) botes.get(position)).gameId.trim().equals("14")){
        		holder.iconView.setImageBitmap(euromillonesIcon);
        		holder.tableView.setBackgroundResource(R.drawable.tema_fondo_eurom);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("38")){
        			holder.iconView.setImageBitmap(eurodreamsIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_edms);

        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("16")){
        			holder.iconView.setImageBitmap(lototurfIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_lototurf);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("17")){
        			holder.iconView.setImageBitmap(quintupleIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_quintuple);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("13")){
        			holder.iconView.setImageBitmap(quinielaIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_quiniela);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("18")){
        			holder.iconView.setImageBitmap(quinigolIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_quinigol);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("9")) {
        			holder.iconView.setImageBitmap(nacionalIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_nacional);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("4")){
        			holder.iconView.setImageBitmap(lotto649Icon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_649);
        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("9")){
        			holder.iconView.setImageBitmap(nacionalIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_nacional);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("19")){
        			holder.iconView.setImageBitmap(loto739Icon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_739);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("20")){
        			holder.iconView.setImageBitmap(super10Icon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_super10);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("21")){
        			holder.iconView.setImageBitmap(trioIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_trio);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("22")){
        			holder.iconView.setImageBitmap(super11Icon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_superonce);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("10")){
        			holder.iconView.setImageBitmap(onceDiarioIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_once);

        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("11")){
        			holder.iconView.setImageBitmap(onceCuponazoIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_trio);

        		
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("12")){
        			holder.iconView.setImageBitmap(onceFindeIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_once);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("23")){
        			holder.iconView.setImageBitmap(onceIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_once);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("25")||((Jackpot) botes.get(position)).getGameId().trim().equals("26")){
        			holder.iconView.setImageBitmap(nacionalIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_nacional);
                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("27")||((Jackpot) botes.get(position)).getGameId().trim().equals("28")){
        			holder.iconView.setImageBitmap(eurojackpotIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_eurojackpot);

                }else if(((Jackpot) botes.get(position)).getGameId().trim().equals("29")||
        			((Jackpot) botes.get(position)).getGameId().trim().equals("30")||
        			((Jackpot) botes.get(position)).getGameId().trim().equals("31")||
        			((Jackpot) botes.get(position)).getGameId().trim().equals("32")){
        			// Ids 29 to 32 set only the icon, so the background keeps the one set by the
        			// name checks or by a recycled row.
        			holder.iconView.setImageBitmap(eurojackpotIcon);
                }else{
        			// Any id not listed above gets the blank icon and background, even when the
        			// name checks had matched a game.
        			holder.iconView.setImageBitmap(blancoIcon);
        			holder.tableView.setBackgroundResource(R.drawable.tema_fondo_blanco);
                                	
                }
                
            }catch(Exception e){
            	// The exception is logged only when debugLog is on; otherwise the row is returned
            	// with whatever look it had reached.
            	if(debugLog){Log.d("BotesLotoluck","Botes:exception:" + e);}
            	
            }

            return convertView;
        }
        
        /**
         * Held as each row's tag, so getView finds the row's child views without calling
         * findViewById again.
         */
        public final class ViewHolder {
            public TextView amountView; 
            public TextView dateView; 
            public TextView titleView;
            public ImageView iconView;
            public TableLayout tableView;
        }
	}  

}
