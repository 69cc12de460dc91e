/*
 * Shows the result of a scanned lottery barcode. onCreate reads the scan fields from the launching
 * intent and shows a dialog, then stops, when neither serie nor fraccion is present. Otherwise it
 * shows either an image from the file URI or a ticket bitmap: drawDecimoNumber writes the scanned
 * number onto a decoded drawable, and overlayText adds serie and fraccion to copies of it. Text
 * sizes and positions come from getDensity and getTextScale. Two buttons pack the same fields into
 * a new Bundle and open the check or share screen.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.callbacks.ScanResultClickListener;

/**
 * The Activity-level onClick does nothing; each button gets its own anonymous listener in
 * onCreate.
 */
public class ResultadoScan extends Activity implements View.OnClickListener {
	private ImageButton shareCodeButton;
	private ImageButton checkOnlineButton;
	private ImageView imageView;
	private TextView accountCodeView;
	private TextView accountCodeListView;
	private TextView countAccountCodeTextView;
	/**
	 * contents and format start empty, so the length checks in onCreate work when the extras lack
	 * them or the intent has no extras.
	 */
	public String contents = "";
	public String format = "";
	public String file = "";					
	/**
	 * Replaced with a fresh Bundle on every button click, so values from an earlier click never
	 * carry over.
	 */
	public Bundle savedExtras;
	public String boleto="";
	public String serie="";
	public String fraccion="";
	public AdView adView;
	public String fecha="";

    /**
     * Request code passed to startActivityForResult by both buttons.
     */
    public final static int DEFAULT_CODE = 0;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resscaner);

		com.pelnelio.droid.widget.ActionBar actionBar = (com.pelnelio.droid.widget.ActionBar) findViewById(R.id.actionbar_barr);
		Intent intent = new Intent(ResultadoScan.this,TableLotoLuck.class);
		// With CLEAR_TOP, an existing TableLotoLuck instance is brought forward and the activities
		// above it are finished, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new com.pelnelio.droid.widget.ActionBar.IntentAction(ResultadoScan.this, intent,R.drawable.ic_title_home_default));
		actionBar.setTitle("Resultado Escaneado");		
		
		//ADMOB
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout)findViewById(R.id.settingsayuda);
		// The banner is appended to the settingsayuda layout, so it appears after that layout's
		// existing children.
		layout.addView(adView);


		// Initiate a generic request to load it with an ad.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);


		
		
		
		Bundle extras = getIntent().getExtras();
		if ( extras != null )
		{
			contents = extras.getString("contents");
			if ( contents != null )
				contents.trim();
			else 
				contents = "";
			
			format = extras.getString("format");
			if ( format != null )
				format.trim();
			else
				format = "";

			file = extras.getString("file");
			boleto=extras.getString("boleto");
			serie=extras.getString("serie");
			fraccion=extras.getString("fraccion");
			fecha=extras.getString("fecha");
			// Only fecha gets an empty default; file, boleto, serie and fraccion stay null when
			// their extras are missing.
			if(fecha==null)fecha="";
			
			// A ticket counts as a decimo when at least one of serie or fraccion is present. If
			// only one is present, the other one stays null and is skipped.
			if(serie==null && fraccion==null){
				// The return below leaves the images, labels and buttons unset; only the dialog's
				// Aceptar button, handled by ScanResultClickListener, moves on.
				AlertDialog.Builder builder = new AlertDialog.Builder(ResultadoScan.this);
				builder.setTitle("Mensaje");
				builder.setIcon(R.drawable.icon);
				builder.setMessage("El codigo de barras escaneado no es de un Decimo de Loteria Nacional");
				builder.setPositiveButton("Aceptar", new ScanResultClickListener(ResultadoScan.this));
				builder.show();
				return;
			}else{
				// The lookahead stops at the last character, so leading zeros are stripped but one
				// digit always stays: "007" becomes "7" and "000" becomes "0".
				if(serie!=null)serie=serie.replaceFirst("^0+(?!$)", "");
				if(fraccion!=null)fraccion=fraccion.replaceFirst("^0+(?!$)", "");
			}
		}
		imageView = (ImageView) findViewById(R.id.scan_image);
		// When both contents and format are blank after trimming, the scan gave no code, so the
		// picture comes from the file URI and nothing is drawn.
		if ( contents.trim().length() == 0 && format.trim().length() == 0)  
		{
			file = extras.getString("file");	
			imageView.setImageURI(Uri.parse(file));
		}else{
			Bitmap thumb = null;									
			 // boleto selects the layout: ONCE uses position code 10 with no overlays, and LOTERIA
			 // uses code 9 plus the serie and fraccion overlays. Any other value leaves thumb
			 // null.
			 if(boleto.trim().equals("ONCE")){
				 
				 imageView.setImageResource(R.drawable.cabecera_once_diario3);							 
				 thumb = this.drawDecimoNumber(10,this,contents);
			 }else if(boleto.trim().equals("LOTERIA")){
			 imageView.setImageResource(R.drawable.decimotipo2);		
			 thumb=this.drawDecimoNumber(9,this,contents);
			 // Each overlayText call copies the bitmap it gets, so the serie call draws on the
			 // copy that already has the fraccion text. If one call returns null, the next one
			 // fails inside its try and also returns null.
			 if(fraccion!=null)thumb = this.overlayText(this, thumb, fraccion, 2);
			 
			 if(serie!=null)thumb = this.overlayText(this, thumb, serie, 1);
			 }
			 imageView.setImageBitmap(thumb);
		}
		
		// The font asset path is a string resource, and the same Typeface is applied to all three
		// labels below.
		Typeface tf = Typeface.createFromAsset(this.getAssets(),getString(R.string.fuente));
		
		
		
		
		accountCodeListView = (TextView) findViewById(R.id.introayuda);
		accountCodeListView.setTextColor(Color.BLACK);
		accountCodeListView.setTypeface(tf,Typeface.BOLD);
		// The scanned number is appended directly after the colon.
		accountCodeListView.setText(new StringBuffer().append("El numero escaneado es:").append(contents));
		
		
		
		accountCodeView = (TextView) findViewById(R.id.icon_text_numeros);
		accountCodeView.setTextColor(Color.BLACK);
		accountCodeView.setTypeface(tf,Typeface.BOLD);
		accountCodeView.setText("Comparte tu decimo");
		
		countAccountCodeTextView = (TextView) findViewById(R.id.icon_text_consulta);
		countAccountCodeTextView.setTextColor(Color.BLACK);
		countAccountCodeTextView.setTypeface(tf,Typeface.BOLD);
		countAccountCodeTextView.setText("Comprueba Tu Decimo Online");
		
		
		
		checkOnlineButton = (ImageButton) findViewById(R.id.home_btn_comprobar);
		//indentify buttons
		checkOnlineButton.setTag("comprobar");
		checkOnlineButton.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) 
	         {	        		
	        	    savedExtras = new Bundle();		    		
		    		savedExtras.putString("contents", contents);
		    		// The check screen gets the number twice, under both "contents" and "decimo".
		    		savedExtras.putString("decimo", contents);
		    		savedExtras.putString("format", format);
		    		savedExtras.putString("file", file);
		    		savedExtras.putString("boleto", boleto);
		    		savedExtras.putString("serie", serie);
		    		savedExtras.putString("fraccion", fraccion);
		    		savedExtras.putString("fecha", fecha);
		    		Intent myintent = new Intent(getBaseContext(), CompruebaDecimo.class);
		    		myintent.putExtras(savedExtras);
		    		startActivityForResult( myintent, DEFAULT_CODE );	        	
	         }
	     });				
		
		// With no scanned code there is nothing to check online, so only this button is hidden;
		// the share button stays visible.
		if ( contents.trim().length() == 0 && format.trim().length() == 0 )
		checkOnlineButton.setVisibility(View.GONE);
		
		
		
		shareCodeButton = (ImageButton) findViewById(R.id.home_btn_numeros);
		//indentify buttons
		shareCodeButton.setTag("numeros");
		shareCodeButton.setOnClickListener(new View.OnClickListener() {
	         public void onClick(View v) 
	         {	        		
	        	    savedExtras = new Bundle();		    		
		    		savedExtras.putString("contents", contents);
		    		savedExtras.putString("format", format);
		    		savedExtras.putString("file", file);
		    		savedExtras.putString("boleto", boleto);
		    		savedExtras.putString("serie", serie);
		    		savedExtras.putString("fraccion", fraccion);
		    		savedExtras.putString("fecha", fecha);
		    		Intent myintent = new Intent(getBaseContext(), ComparteBoleto.class);
		    		myintent.putExtras(savedExtras);
		    		startActivityForResult( myintent, DEFAULT_CODE );	        	
	         }
	     });		

	}

	/**
	 * Returns a mutable copy of bmp with text drawn in one of two slots: n_fraccion 1 puts it on
	 * the serie line and 2 on the fraccion line. Any other n_fraccion draws nothing but still
	 * returns the copy. Positions are fixed pixel values chosen by display density. Density 3.0
	 * has its own positions and also draws a "Serie" or "Fraccion" label; every other density,
	 * such as 1.5, 2.0 or 2.625, uses (380, 80) and (380, 155). Any exception, including a null
	 * bmp, yields null.
	 */
	public final Bitmap overlayText(Context context, Bitmap bmp, String text, int n_fraccion) {
		try {
			Resources resources = context.getResources();
			float scale = resources.getDisplayMetrics().density;
			
			Bitmap.Config bitmapConfig =   bmp.getConfig();
			if(bitmapConfig == null) {
				// getConfig can return null for some bitmap formats, and copy needs a concrete
				// config, so ARGB_8888 is used then.
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}
			// resource bitmaps are imutable,
			// so we need to convert it to mutable one
			bmp = bmp.copy(bitmapConfig, true);
			Canvas canvas = new Canvas(bmp);
			// new antialised Paint
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// text color - black
			paint.setColor(Color.rgb(0, 0, 0));
			// text size in pixels
			
			paint.setTextSize((float) (3 * getTextScale()));
			// text shadow
			paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			int x = (bmp.getWidth() - bounds.width())/6;
			
			int y = (bmp.getHeight() + bounds.height())/5;

			if(this.getDensity()<=1.5){
				if (n_fraccion == 1) {canvas.drawText(text, 380f, 80f, paint);}
				if (n_fraccion == 2) {canvas.drawText(text, 380f, 155f, paint);}
				
			}else if(this.getDensity()==2.0){
				if (n_fraccion == 1) {canvas.drawText(text, 380f, 80f, paint);}
				if (n_fraccion == 2) {canvas.drawText(text, 380f, 155f, paint);}				
			}else if(this.getDensity()==3.0){
				if (n_fraccion == 1) {
					canvas.drawText(text, 710f, 110f, paint);
					canvas.drawText("Serie", 650f, 150f, paint);
				}
				if (n_fraccion == 2) {
					canvas.drawText(text, 710f, 225f, paint);
					canvas.drawText("Fraccion", 650f, 270f, paint);
				}
				
			}else{
				if (n_fraccion == 1) {canvas.drawText(text, 380f, 80f, paint);}
				if (n_fraccion == 2) {canvas.drawText(text, 380f, 155f, paint);}
			}


			return bmp;
		} catch (Exception e) {
			return null;
		}
		
	}
	
	/**
	 * Decodes the decimo drawable, makes a mutable copy and draws text at a spot chosen by xdecimo
	 * (9 to 12) and by density. Any other xdecimo draws nothing. The size of 50 set first is
	 * replaced in every density branch. Any exception, such as a decode failure or a non-numeric
	 * size resource read by getTextScale, returns null.
	 */
	public final Bitmap drawDecimoNumber(int xdecimo, Context context, String text) {
		try {
			Resources resources = context.getResources();
			float scale = resources.getDisplayMetrics().density;
			Bitmap bmp;
			bmp = BitmapFactory.decodeResource(resources,R.drawable.decimo);
			Bitmap.Config bitmapConfig =   bmp.getConfig();
			if(bitmapConfig == null) {
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}
			// resource bitmaps are imutable,
			// so we need to convert it to mutable one
			bmp = bmp.copy(bitmapConfig, true);
			Canvas canvas = new Canvas(bmp);
			// new antialised Paint
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// text color - black
			paint.setColor(Color.rgb(0, 0, 0));
			// text size in pixels
			paint.setTextSize((float) 50);
			// text shadow
			paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			int x = (bmp.getWidth() - bounds.width())/6;
			
			int y = (bmp.getHeight() + bounds.height())/5;
			
			
			// The buckets differ from overlayText: this uses density < 2, so 1.75 lands here.
			// Example: density 2.0 with xdecimo 9 sets the size to 3 × getTextScale() and draws at
			// (140, 50).
			if(this.getDensity()<2){
				paint.setTextSize((float) (2 * getTextScale()));
				if(xdecimo == 9){canvas.drawText(text, 160f, 60f, paint);}
				if(xdecimo == 10){canvas.drawText(text, 230f, 40f, paint);}
				if(xdecimo == 11){canvas.drawText(text, 230f, 45f, paint);}
				if(xdecimo == 12){canvas.drawText(text, 200f, 40f, paint);}
			}else if(this.getDensity()==2.0){
				paint.setTextSize((float) (3 * getTextScale()));
				if(xdecimo == 9){canvas.drawText(text, 140f, 50f, paint);}
				if(xdecimo == 10){canvas.drawText(text, 165f, 40f, paint);}
				if(xdecimo == 11){canvas.drawText(text, 155f, 45f, paint);}
				if(xdecimo == 12){canvas.drawText(text, 175f, 40f, paint);}
			}
			else if(this.getDensity()==3.0){
				paint.setTextSize((float) (5 * getTextScale()));
				if(xdecimo == 9){canvas.drawText(text, 420f, 130f, paint);}
				if(xdecimo == 10){canvas.drawText(text, 565f, 90f, paint);}
					if(xdecimo == 11){canvas.drawText(text, 545f, 95f, paint);}
					if(xdecimo == 12){canvas.drawText(text, 545f, 90f, paint);}
			}else{
				paint.setTextSize((float) (2 * getTextScale()));
				if(xdecimo == 9){canvas.drawText(text, 120f, 50f, paint);}
				if(xdecimo == 10){canvas.drawText(text, 165f, 40f, paint);}
				if(xdecimo == 11){canvas.drawText(text, 155f, 45f, paint);}
				if(xdecimo == 12){canvas.drawText(text, 155f, 40f, paint);}
			}
					
			return bmp;
		} catch (Exception e) {
			return null;
		}
		
	}	
	
	/**
	 * Returns the display's logical density, such as 1.0 for mdpi or 2.0 for xhdpi; callers
	 * compare it with exact float equality.
	 */
	public final float getDensity(){
		Resources resources = this.getResources();
		float scale = resources.getDisplayMetrics().density;					
		return scale;
	}
	
	/**
	 * Multiplies the density by an integer read from a per-bucket string resource. Example:
	 * density 2.0 with tamanioletraxdpi "n" gives 2n. Only the exact values 0.75, 1.0, 1.5, 2.0
	 * and 3.0 pick a bucket; 2.625 falls to tamanioletra. Integer.parseInt throws
	 * NumberFormatException if the resource text is not an integer.
	 */
	public final float getTextScale(){
		float scale = this.getDensity();
		float textsize = scale;
		if(scale == (float)0.75)
			textsize = this.getDensity() * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraldpi));// ldpi;
		else if(scale == (float)1.0)
			textsize = this.getDensity() * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletramdpi));//mdpi;
		else if(scale == (float)1.5)
			textsize = this.getDensity() * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletrahdpi));//hdpi;
		else if(scale == (float)2.0)
			textsize = this.getDensity() * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraxdpi));//xhdpi;
		else if(scale == (float)3)
			textsize = this.getDensity() * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraxxdpi));//xxhdpi;
		else
			textsize = this.getDensity() * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletra));
		
		return textsize;
	}

	/**
	 * Present only to satisfy View.OnClickListener; clicks reach the per-button listeners instead.
	 */
	public void onClick(View v ) {
		
	}

}
