/*
 * Opens a statistics web page for the game whose id comes in the "seleccion" extra. The page shows
 * in a WebView under a banner ad and an action bar titled with the game's name. The id picks both
 * the page layout settings and the URL resource. A progress dialog is shown before loading, and
 * the WebView client closes it once a page finishes. Links followed in the page stay in the same
 * WebView, and load errors are only logged.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.LotteryUtils;

public class AparicionNumeros extends Activity 
{
	  public AdView adView;
	public long gameId;
	public boolean debugEnabled = false;
	public ProgressDialog loadingDialog;
	private Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);

	    String propertie = getString(R.string.proxy);
		boolean proxy =  Boolean.parseBoolean(propertie);
	    
	    propertie = getString(R.string.log);
		this.debugEnabled =  Boolean.parseBoolean(propertie);
	    
	 
	    Bundle extras_principal = getIntent().getExtras();
	    // The extras must be present, since getLong is called on them without a null check; a
	    // missing key yields 0, which falls to the default cases below.
	    this.gameId=extras_principal.getLong("seleccion");
	    
	    setContentView(R.layout.lwebview);
	    
	    adView = new AdView(this);
        adView.setAdUnitId(this.getResources().getString(R.string.claveadmob_nuevo_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
     
        LinearLayout ll=(LinearLayout)findViewById(R.id.settings);
        ll.addView(adView);
        
        AdRequest adRequest = new AdRequest.Builder()
        .build();
        	adView.loadAd(adRequest);
        
        final TextView errorText=(TextView)findViewById(R.id.texto_error);
        errorText.setVisibility(View.GONE);
        
        ActionBar actionbar = (ActionBar)findViewById(R.id.actionbar_barr);
        Intent intent =      LotteryUtils.newTableIntent(this);
        actionbar.setHomeAction(new ActionBar.HomeAction(AparicionNumeros.this, intent, R.drawable.ic_title_home_default));
        actionbar.setTitle(LotteryUtils.getGameName((int)gameId));
              
          WebView mWebView = (WebView) findViewById(R.id.webview);
          
          
          mWebView.getSettings().setJavaScriptEnabled(true);
          mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); 
          // The dialog is shown before the client is attached and the page is loaded, so
          // onPageFinished always finds it assigned.
          this.loadingDialog = ProgressDialog.show(AparicionNumeros.this, "Resultados Loterias y Apuestas", "Cargando...");
          mWebView.setWebViewClient(new ResultsWebViewClient());    
          DisplayMetrics metrics = new DisplayMetrics();
          getWindowManager().getDefaultDisplay().getMetrics(metrics);
          
          float logicalDensity = getApplicationContext().getResources().getDisplayMetrics().density;
          // games with their own statistics page get narrow columns, the rest a wide viewport
          switch ((int)gameId){
              case 1 :     
              case 2 :     
              case 3 :     
              case 9 :     
              case 14 :     
              case 16 :
               	
                  mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                  mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); 
                  
                  break;
              default:
            	  	// An initial scale of 1 percent with a wide viewport opens the page at the
            	  	// smallest zoom, fitting its full width; the zoom controls enabled below let
            	  	// the user enlarge it.
            	  	mWebView.setInitialScale(1);
                  mWebView.getSettings().setUseWideViewPort(true);
          }     
             
           
          mWebView.getSettings().setBuiltInZoomControls(true);
          mWebView.getSettings().setSupportZoom(true); 
		  
          try {      
        	  	String life = "";
        	  	
        	  	// Ids 1, 2, 3, 9, 14 and 16 each map to their own statistics URL resource, the
        	  	// same ids that get narrow columns above; any other id, for example 5, loads the
        	  	// primitiva page with the wide-viewport settings.
        	  	switch ((int)gameId){
        	    	case 1:
              	    	life=getResources().getString(R.string.estadisticasprimitiva);
              	    	break;
                	case 3:
                		life=getResources().getString(R.string.estadisticasgordo);
                		break;
                		
                	case 2:
                		life=getResources().getString(R.string.estadisticasbonoloto);
                		break;
                		
                	case 14:
                		life=getResources().getString(R.string.estadisticaseuromillones);
                		break;
                		
                	case 9:
                   		life=getResources().getString(R.string.estadisticasnacional);
                   		break; 
                   		
                	case 16:
                   		life=getResources().getString(R.string.estadisticaslototurf);
                   		break;
                	
                	default:
              	    	life=getResources().getString(R.string.estadisticasprimitiva);
                	
        	  	}
		    	mWebView.loadUrl(life);
	        } catch ( Exception e ) {
	            if ( debugEnabled == true ) {
	               Log.d("AparicionNumeros","la url no se puede abrir:" + e.getMessage(),e);
	            }
	            errorText.setText("El contenido no ha podido ser mostrado");
	        }
    	
    	Bundle extras = new  Bundle();
		extras.putLong("juego",this.gameId);
		extras.putString("fecha", null);
		extras.putLong("seleccion", gameId);
	        
		
    }	
    
    /**
     * Keeps navigation inside this WebView and closes the loading dialog when a page completes.
     */
    public final class ResultsWebViewClient extends WebViewClient {

        @Override   
        public boolean shouldOverrideUrlLoading(WebView view, String surl) {
            super.shouldOverrideUrlLoading(view, surl);
        	if ( debugEnabled == true ) {
         	   Log.d("AparicionNumeros","surl:" + surl);
             }
            view.loadUrl(surl);
            return true;
        }
        
        // Receive reported errors. 
        @Override 
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

    			if ( debugEnabled == true ) {
    			   Log.d("AparicionNumeros","errorCode:" + errorCode);
    		   	}
    			if ( debugEnabled == true ) {
    			   Log.d("AparicionNumeros","description:" + description);
    			}
    			if ( debugEnabled == true ) {
    			   Log.d("AparicionNumeros","failingUrl:" + failingUrl);
    			}
        }

        
           
        @Override   
        public void onPageFinished(WebView view, String url) {
        	// Unlike the other log calls in this class, this one is not gated by debugEnabled.
        	Log.i("AparicionNumeros", "Finished loading URL: " +url);
        	
            // onPageFinished can run more than once, for instance after a followed link, so the
            // isShowing check stops a later call from dismissing a dialog that is already closed.
            if (loadingDialog.isShowing()) {
            	loadingDialog.dismiss(); // dismiss loading dialog
    		}            
            
        } 
    }    
}
