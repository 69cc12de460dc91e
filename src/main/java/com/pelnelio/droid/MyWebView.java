/*
 * Shows one screen of web content picked by a numeric selection passed in the launching intent,
 * beneath an adaptive banner ad and an action bar titled from that selection. onCreate reads the
 * extras, sizes and loads the banner, and configures the WebView. It then loads content that
 * depends on the selection: a PDF path wrapped in the url_lista_ln_gdocs prefix, a fixed page, a
 * page fragment fetched off the main thread, or a direct link. PageEventClient closes the progress
 * dialog once a page finishes and keeps link clicks inside the WebView. HtmlFetchTask downloads a
 * page with Jsoup, keeps the elements matching an id and hands that markup back to the WebView.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.pelnelio.droid.widget.ActionBar;

import java.net.MalformedURLException;
import java.net.URL;

import app.callbacks.LotteryUtils;
import app.callbacks.TopMarginInsetsListener;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

@SuppressWarnings("deprecation")
public class MyWebView extends Activity {
	private static final String TAG = "MyWebView";

    public WebView webView;
	public ProgressDialog progressDialog;
	/**
	 * Read from the "seleccion" extra and truncated to int wherever it picks a branch or a title.
	 */
	public long selection=0;
	/**
	 * Placeholder that case 998 renders first; doInBackground overwrites it with the fetched
	 * markup on success.
	 */
	public String html = "Loading...";
	public boolean logEnabled = false;
	Handler mHandler = new Handler();
	public String date,link,pdfDate,divId;
	
	public AdView adView;
	public FrameLayout adContainer;


	@Override
	public final void onCreate(Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Boolean.parseBoolean(this.getString(R.string.proxy));		
		logEnabled = Boolean.parseBoolean(getString(R.string.log));
		
		Bundle extras = getIntent().getExtras();
		selection = extras.getLong("seleccion");
		date = extras.getString("fecha");
		
        setContentView(R.layout.lwebview);
        
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		        // Create an ad.
		        adView = new AdView(this);
		        adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));

		// Set the adaptive ad size to the ad view.
		        BaseAdView adView = this.adView;

		// Determine the screen width (less decorations) to use for the ad width.
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

		int adWidthPixels = displayMetrics.widthPixels;
		// From API 30 the current window bounds replace the full display width, so the banner
		// matches the real window, for example in split screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		    WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
			Rect bounds = windowMetrics.getBounds();

		    adWidthPixels = bounds.width();
		}

		float density = displayMetrics.density;

		// The adaptive size call takes dp, so pixels are divided by density; 1080 px at density
		// 2.625 gives 411 dp.
		int adWidth = (int) (adWidthPixels / density);

		// Determine the ad size to request from the AdMob SDK.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
		  this, adWidth);
				adView.setAdSize(adSize);
		        // Clearing the container first leaves this banner as its only child.
		        adContainer.removeAllViews();
		        adContainer.addView(this.adView);


		        // Extras bundle with the collapsible banner option.
		        Bundle extras_ = new Bundle();
		        extras_.putString("collapsible", "bottom");

		        // Create the banner ad request and load the ad.
		        AdRequest adRequest = new AdRequest.Builder().build();
		        this.adView.loadAd(adRequest);
            TextView txt_error =(TextView)findViewById(R.id.texto_error);
        	txt_error.setVisibility(ActionBar.GONE);
            ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
            if (actionBar != null) {
        		final View rootView = getWindow().getDecorView();
                ViewCompat.setOnApplyWindowInsetsListener(rootView,
                		new TopMarginInsetsListener(actionBar, 3));
                // Requesting insets right away runs the listener now, so the action bar gets its
                // top margin without waiting for the next insets change.
                ViewCompat.requestApplyInsets(rootView);
            }

            actionBar.setHomeAction(new ActionBar.HomeAction( this,
                                                              LotteryUtils.newTableIntent(this),
                                                              R.drawable.ic_title_home_default));
            
            actionBar.setTitle(LotteryUtils.getGameName((int)selection));
        	
    		webView = (WebView) findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true); // enable javascript
            webView.getSettings().setAllowFileAccess(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		    progressDialog =  new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setTitle("Resultados Loterias y Apuestas");
            progressDialog.setMessage("...Cargando");
        progressDialog.setIcon(R.drawable.icon);
        progressDialog.show();
        // The client is set before any load below, so the first finished page can dismiss the
        // dialog shown just above.
        webView.setWebViewClient(new PageEventClient());
		 //Set the initial scale and fit to screen
        
        
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        float dpiFactor = getApplicationContext().getResources().getDisplayMetrics().density;

        // Selection 13 gets a single-column layout; every other selection asks for an initial
        // scale of 1 percent over a wide viewport.
        if((int)selection==13) {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        } else {
        	webView.setInitialScale(1);
        	webView.getSettings().setUseWideViewPort(true);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        
        try{
			switch ((int)selection) {
			case 9:
			case 25:
			case 26:
				    // Cases 9, 25 and 26 build the file name from "fechaPdf": a pdfDate of X gives
				    // url_lista_ln + "X.pdf", which is then appended after "&url=" to the wrapping
				    // prefix.
				    pdfDate = extras.getString("fechaPdf");
			        String url = getResources().getString(R.string.url_lista_ln)+pdfDate+".pdf";
			        String url_gdocs = getResources().getString(R.string.url_lista_ln_gdocs)+"&url="+url;
			        webView.loadUrl(url_gdocs);
		        	break;
			case 13:
					// url_gdocs was declared in the case above; its scope is the whole switch
					// block, so here it is only reassigned.
					url_gdocs = getResources().getString(R.string.url_lista)+"/EnDirecto.html";
			        webView.loadUrl(url_gdocs);
		        	break;
			case 998:
	        	divId = extras.getString("div");
	        	link = extras.getString("enlace");
	        	try {
	        			// The placeholder appears at once, and the task replaces it when the fetch
	        			// completes; if starting either throws, the link is opened through the
	        			// wrapping prefix instead.
	        			webView.loadData(html,"text/html", "utf-8");	
			            new HtmlFetchTask(link,divId).execute();

	        	} catch (Exception e) {
					url_gdocs = getResources().getString(R.string.url_lista_ln_gdocs)+"&url="+link;
		        	webView.loadUrl(url_gdocs);
	        	}
	        	break;
			case 999:
				link = extras.getString("enlace");
				try {
					// Only http and https links load directly; a null or malformed link makes new
					// URL throw, and any other scheme is rejected, so both end in the wrapped
					// fallback.
					URL parsedLink = new URL(link);
					String protocol = parsedLink.getProtocol();
					if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
						throw new MalformedURLException(link);
					}
		        	webView.loadUrl(link);					
				} catch (Exception e) {
					url_gdocs = getResources().getString(R.string.url_lista_ln_gdocs)+"&url="+link;
		        	webView.loadUrl(url_gdocs);
				}
	        	break;
			default:
	        	break;
			}
        	
        }
        catch(Exception e){
        	// Exceptions not handled inside a branch are logged, and the error view gets a
        	// message.
        	Log.d("MyWebView","la url no se puede abrir:"+e.toString());
        	txt_error.setText("El contenido no ha podido ser mostrado");
        }

        
        

		Bundle outState = new Bundle();
		outState.putLong("juego", selection);
		outState.putString("fecha", date);
		outState.putLong("seleccion", selection);

	}
	
    public final class PageEventClient extends WebViewClient {
    	
    	@Override
    	public final void onPageFinished(WebView view, String url) {
    		Log.i(TAG, "Finished loading URL: " +url);
    		// onPageFinished can run several times, for redirects and later navigations, so the
    		// guard dismisses the dialog only while it is still showing.
    		if (progressDialog.isShowing()) {
    			 progressDialog.dismiss();
    			 }	
    		}
    	@Override
    	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    		super.onReceivedError(view, errorCode, description, failingUrl);
    		// Errors are logged only when the log resource parses as true.
    		if (logEnabled) Log.d(TAG,"errorCode:"+errorCode);
    		if (logEnabled) Log.d(TAG,"description:"+description);
    		if (logEnabled) Log.d(TAG,"failingUrl:"+failingUrl);
    	}
    	@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url)  {
    		super.shouldOverrideUrlLoading(view, url);
    		if (logEnabled) Log.d(TAG,"surl:"+url);
    		// Loading the URL in the same view and returning true keeps every followed link inside
    		// this WebView.
    		view.loadUrl(url);
            return true;
    	}
    }

    public final class HtmlFetchTask extends AsyncTask<Void, Void, String> {
      public String url = "", divId = "";

      public HtmlFetchTask(String url_param, String divId_param) {
        url = url_param;
        divId = divId_param;
      }

@Override 
public final String doInBackground(Void... params) { 
    String result;
    try { 
    	Connection http_request = Jsoup.connect(url); 
    	// Set the User-Agent header of the request
    	http_request.header("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:47.0) Gecko/20100101 Firefox/47.0");
    	Document http_document = http_request.get(); 
    	// A null or empty id makes this throw; the catch below then returns "error".
    	Validate.notEmpty(divId);
		// Collects every element whose id equals divId; toString joins their outer HTML, so a page
		// with no match yields an empty string.
		result = Collector.collect(new Evaluator.Id(divId), http_document).toString();
		html = result;
		
    } catch (Exception e) { 
        Log.d("APP", e.toString());
    	// This literal string is what the WebView ends up showing after a failed fetch.
    	result = "error";
    } 
    return result;
} 


 
@Override 
public final void onPostExecute(String html) { 
    
    super.onPostExecute(html); 
    Log.d("APP", "1");
  	// The parameter shadows the outer html field; with a null base URL, relative links and images
  	// in the fragment have no page to resolve against.
  	webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
}
    }
}
