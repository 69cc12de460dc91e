/*
 * An Activity that shows a lottery ticket image and shares it together with a user-edited message.
 * When the "contents" and "format" extras are both empty, the ticket is a manually entered one and
 * its image comes from the "file" URI. Otherwise the scanned number is drawn onto a ticket bitmap
 * by addNumberToBitmap, and for LOTERIA the fraction and series are added by addTextToBitmap. The
 * share button rebuilds that image, writes it to a file in external storage, and passes the file
 * and message to shareTicket. shareTicket opens a chooser with the first Google account name in
 * the subject and body.
 */
package com.pelnelio.droid;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ComparteBoleto extends Activity {

	public static final int RESULT_CODE = 0;

	public AdView adView;

	public Bundle extras;

	public String gameType;

	/**
	 * Empty contents together with an empty format marks a manual entry; otherwise the values came
	 * from a barcode scan.
	 */
	public String contents = ""; // Número decodificado de código de barras
	public String format = "";	//Formato de número decodificado de código de barras

	public static void shareTicket(final ComparteBoleto comparteBoleto, final File f, final String message) {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		final AccountManager am = AccountManager.get(comparteBoleto.getBaseContext());
		final List<String> googleAccountNames = new ArrayList<String>();

		final Account[] accounts = am.getAccounts();

		String accountName = "";
		for (final Account account : accounts) {
			final String name = account.name;
			final String type = account.type;
			if (type.equals("com.google")) {
				accountName = account.name;
				break;
			} else {
				Log.d("ComparteBoleto", "accountInfo: " + name + ":" + type);
			}
		}

		shareIntent.putExtra(Intent.EXTRA_SUBJECT, accountName
				+ " a traves de Resultados Loterias y Apuestas te envia un numero compartido");
		shareIntent.putExtra(Intent.EXTRA_TEXT, accountName
				+ " a traves de Resultados Loterias y Apuestas te envia un numero compartido.\n" + message);
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		comparteBoleto.startActivity(Intent.createChooser(shareIntent, "Selecciona una opcion para compartir el numero"));
	}

	
	/**
	 * Returns a mutable copy of gResBitmap with gText drawn in black at a fixed pixel position.
	 * tipo 1 draws the series and tipo 2 the fraction; any other tipo returns the copy without
	 * text. Any exception, for example a null gResBitmap left by an earlier step, makes it return
	 * null. Each call allocates a new bitmap.
	 */
	public static Bitmap addTextToBitmap(final Context gContext, final Bitmap gResBitmap, final String gText, final int tipo) {
		try {
			final Resources resources = gContext.getResources();
			final float scale = resources.getDisplayMetrics().density;
			Bitmap.Config bitmapConfig = gResBitmap.getConfig();
			// set default bitmap config if none
			if (bitmapConfig == null) {
				// A null config, possible for some bitmaps, falls back to ARGB_8888 so the copy
				// below can be made.
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}
			// resource bitmaps are imutable,
			// so we need to convert it to mutable one
			final Bitmap rBitmap = gResBitmap.copy(bitmapConfig, true);
			final Canvas canvas = new Canvas(rBitmap);
			// new antialised Paint
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// text color - black
			paint.setColor(Color.rgb(0, 0, 0));
			// text size in pixels
			paint.setTextSize((float) 25);
			// text shadow
			paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

			final Rect bounds = new Rect();
			paint.getTextBounds(gText, 0, gText.length(), bounds);
			final int x = (rBitmap.getWidth() - bounds.width()) / 6;
			final int y = (rBitmap.getHeight() + bounds.height()) / 5;
			if (tipo == 1) {
				canvas.drawText(gText, 380, 80, paint); // Lotería Nº serie
			} else if (tipo == 2) {
				canvas.drawText(gText, 380, 155, paint); // Lotería Nº fracción
			}
			return rBitmap;
		} catch (final Exception e) {
			return null;
		}
	}
	
	/**
	 * Always decodes the R.drawable.decimo resource, whatever tipo is, and draws gText on a
	 * mutable copy in 50 px black text. tipo picks a fixed position for each of 9, 10, 11 and 12;
	 * any other value returns the copy without text. Any exception, such as a null gText, returns
	 * null.
	 */
	public static Bitmap addNumberToBitmap(final int tipo, final Context gContext, final String gText) {
		/*
		 * 9 Lotería 10 ONCE
		 */
		try {
			final Resources resources = gContext.getResources();
			final float scale = resources.getDisplayMetrics().density;
			Bitmap decimo = BitmapFactory.decodeResource(resources, R.drawable.decimo);

			Bitmap.Config bitmapConfig = decimo.getConfig();
			// set default bitmap config if none
			if (bitmapConfig == null) {
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}
			// resource bitmaps are imutable,
			// so we need to convert it to mutable one
			final Bitmap rBitmap = decimo.copy(bitmapConfig, true);

			final Canvas canvas = new Canvas(rBitmap);
			// new antialised Paint
			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// text color - black
			paint.setColor(Color.rgb(0, 0, 0));
			// text size in pixels
			paint.setTextSize((float) 50);
			// text shadow
			paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

			final Rect bounds = new Rect();
			paint.getTextBounds(gText, 0, gText.length(), bounds);
			final int x = (rBitmap.getWidth() - bounds.width()) / 6;
			final int y = (rBitmap.getHeight() + bounds.height()) / 5;
			
			// For example, tipo 9 with "12345" draws the text with its baseline starting at pixel
			// (200, 75) of the copied image.
			if (tipo == 9) {
				canvas.drawText(gText, 200, 75, paint); // Lotería
			} else if (tipo == 10) {
				canvas.drawText(gText, 260, 50, paint); // ONCE
			} else if (tipo == 11) {
				canvas.drawText(gText, 250, 65, paint);
			} else if (tipo == 12) {
				canvas.drawText(gText, 250, 55, paint);
			}
			return rBitmap;
		} catch (final Exception e) {
			return null;
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.comparteboleto);
		final QuickActionPopup qaPopup = new QuickActionPopup(ComparteBoleto.this);
		
		final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		
		final Intent homeIntent = new Intent(this, TableLotoLuck.class);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		actionBar.setHomeAction(new ActionBar.HomeAction(this, homeIntent,R.drawable.ic_title_home_default));
		actionBar.setTitle("Compartir");

		/*
         * Create the AdView.
         */

        // Create a banner ad.
        this.adView = new AdView(this);
		final String miClave = this.getResources().getString(
				R.string.claveadmob_nuevo_banner);
        this.adView.setAdUnitId(miClave);
		this.adView.setAdSize(AdSize.SMART_BANNER);

		final LinearLayout layout = (LinearLayout) findViewById(R.id.settings);

		// Add the AdView to it.
		layout.addView(this.adView);

        // Load an ad.
        final AdRequest testRequest = new AdRequest.Builder().build();
        this.adView.loadAd(testRequest);

		// Handle the received data
		
		this.extras = getIntent().getExtras();
		if (this.extras != null) {
			this.contents = this.extras.getString("contents");
			if (this.contents != null) {
				this.contents.trim();
			}
			this.format = this.extras.getString("format");
			if (this.format != null) {
				this.format.trim();
			}
		}

		// These keys, like "serie" and "fraccion" used just below, must be present; a missing one
		// gives null and the replaceFirst calls below would throw.
		final String file = this.extras.getString("file");
		this.gameType = this.extras.getString("boleto");
		final String serie = this.extras.getString("serie");
		final String fecha = this.extras.getString("fecha");
		final String fraccion = this.extras.getString("fraccion");
		// Se quitan los ceros por la izquierda.
		final String serieLotoCeros = serie.replaceFirst("^0+(?!$)", "");
		final String fraccionLotoCeros = fraccion.replaceFirst("^0+(?!$)", "");
		
		final ImageView view = (ImageView) findViewById(R.id.scan_image);
		// Manual entry: the image is read straight from the "file" URI.
		if (this.contents.trim().length() == 0 && this.format.trim().length() == 0) {
			// Se han metido número por teclado
			final Uri uri = Uri.parse(file);
			view.setImageURI(uri);
		} else {
			// Se ha incluido el scanner
			Bitmap bitmap = null;
			// The game type is compared after trimming and is case-sensitive. A type other than
			// ONCE or LOTERIA leaves bitmap null, and setImageBitmap(null) then clears the view.
			if (this.gameType.trim().equals("ONCE")) {
				view.setImageResource(R.drawable.cabecera_once_diario3);
				// The header resource set above is replaced straight away by the bitmap passed to
				// setImageBitmap.
				bitmap = addNumberToBitmap(10, this, this.contents);
			} else if (this.gameType.trim().equals("LOTERIA")) {
				view.setImageResource(R.drawable.decimotipo2);
				bitmap = addNumberToBitmap(9, this, this.contents);
				// Se añade fracción
				bitmap = addTextToBitmap(this, bitmap, fraccionLotoCeros, 2);
				
				bitmap = addTextToBitmap(this, bitmap, serieLotoCeros, 1);
			}
			view.setImageBitmap(bitmap);
		}

		// Loading Font Face
		final Typeface tfBold = Typeface.createFromAsset(this.getAssets(), this.getString(R.string.fuente));

		// Loading Text Views
		final TextView one = (TextView) findViewById(R.id.introayuda);
		one.setTextColor(this.getResources().getColor(R.color.color_letra));
		one.setTypeface(tfBold, Typeface.BOLD);
		one.setText(new StringBuffer().append("El Numero escaneado es:").append(this.contents));

		final TextView icon = (TextView) findViewById(R.id.icon_text_boletos);
		icon.setTextColor(this.getResources().getColor(R.color.color_letra));
		icon.setTypeface(tfBold, Typeface.BOLD);
		icon.setText("Compartir");

		final TextView dinero = (TextView) findViewById(R.id.texto_dinero);
		dinero.setTextColor(this.getResources().getColor(R.color.color_letra));
		dinero.setTypeface(tfBold, Typeface.BOLD);
		// The label text is used exactly as written.
		dinero.setText("Texto que acompaara al numero:");

		final EditText dineroInfo = (EditText) findViewById(R.id.dinero);
		// The editable message starts as a template that includes the draw date from the "fecha"
		// extra.
		dineroInfo.setText("Juegas la cantidad de ***  en el decimo indicado para el sorteo de loteria Nacional del Dia " + fecha);

		final ImageButton btn = (ImageButton) findViewById(R.id.home_btn_boleto);
		btn.setTag("boleto");
		btn.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final EditText dineroInfo = (EditText) findViewById(R.id.dinero);
				final String textoCompleto = dineroInfo.getText().toString().trim();
				// A message made only of spaces counts as empty, and sharing stops here.
				if (textoCompleto.length() == 0) {
					Toast.makeText(getBaseContext(), "El texto que acompaa al boleto no puede estar vacio",
							Toast.LENGTH_LONG).show();
					return;
				}
				final ImageView view = (ImageView) findViewById(R.id.scan_image);
				Bitmap bitmap = null;
				File f = null;
				// The image is rebuilt at click time rather than read from a saved field, using
				// the same test as onCreate to tell manual entry from a scan.
				if (ComparteBoleto.this.contents.trim().length() == 0 
						&& ComparteBoleto.this.format.trim().length() == 0) {
					// Se han metido número por teclado.
					final String file = ComparteBoleto.this.extras.getString("file");
					final Uri uri = Uri.parse(file);
					view.setImageURI(uri);
					// gameType is cleared in the manual branch, so later clicks take this same
					// branch again because contents and format stay empty.
					ComparteBoleto.this.gameType = "";
					// The cast assumes that setImageURI produced a BitmapDrawable. Any other
					// drawable type throws here.
					final BitmapDrawable bd = (BitmapDrawable) view.getDrawable();
					bitmap = bd.getBitmap();
					try {
						final File root = Environment.getExternalStorageDirectory();
						// Any older copy is deleted first so a new image replaces it. If the write
						// fails, the user is told and nothing is shared.
						f = new File(root, "BoletoCompartido.jpg");
						if (f.exists()) {
							f.delete();
						}
						final FileOutputStream out = new FileOutputStream(f);
						// The bitmap is written as PNG. PNG is lossless, so the quality value of
						// 90 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
						out.flush();
						out.close();
					} catch (final Exception e) {
						Toast.makeText(getBaseContext(), "No se pudo guardar la imagen del boleto",
								Toast.LENGTH_LONG).show();
						return;
					}
				} else {
					// Se ha incluido el scanner
					if (ComparteBoleto.this.gameType.trim().equals("ONCE")) {
						view.setImageResource(R.drawable.cabecera_once_diario3);
						bitmap = addNumberToBitmap(10, getBaseContext(), ComparteBoleto.this.contents);
					} else if (ComparteBoleto.this.gameType.trim().equals("LOTERIA")) {
						view.setImageResource(R.drawable.decimotipo2);
						bitmap = addNumberToBitmap(9, getBaseContext(), ComparteBoleto.this.contents);
						bitmap = addTextToBitmap(getBaseContext(), bitmap, fraccionLotoCeros, 2);
						bitmap = addTextToBitmap(getBaseContext(), bitmap, serieLotoCeros, 1);
					}
					view.setImageBitmap(bitmap);

					try {
						final File root = Environment.getExternalStorageDirectory();
						// There is no delete before this write. FileOutputStream truncates an
						// existing boleto.jpg, so the new image still replaces the old one.
						f = new File(root, "boleto.jpg");
						final FileOutputStream out = new FileOutputStream(f);
						bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
						out.flush();
						out.close();
					} catch (final Exception e) {
						e.printStackTrace();
						Toast.makeText(getBaseContext(), "No se pudo guardar la imagen del boleto",
								Toast.LENGTH_LONG).show();
						return;
					}
				}
				// The untrimmed message is shared, even though the emptiness check above used the
				// trimmed text.
				shareTicket(ComparteBoleto.this, f, dineroInfo.getText().toString());

			}
		});

		// Sends the same ad request again after the load started earlier in onCreate.
		this.adView.loadAd(testRequest);
	}

}
