/*
 * Runs a screen for checking lottery tickets, with two buttons: one shows a dialog about scanning
 * a décimo's barcode and passes its choices to listener classes, the other starts CompruebaDecimo.
 * Results come back through onActivityResult. When scanningTicket is set, the barcode text is
 * split into fields by ticketType, and a Volley ScanRequest is sent while a progress dialog shows.
 * Otherwise the result is taken as a camera photo, which is found, shrunk to at most 800 pixels
 * and handed to ResultadoScan. The public fields carry this state between the click handlers, the
 * result handler and the listeners that receive this activity.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;

import androidx.core.view.ViewCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.zxing.integration.android.IntentIntegrator;

import app.callbacks.ScanerConfirmListener;
import app.callbacks.ScanerDenyListener;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.ScanerStartListener;
import app.callbacks.ScanResponseListener;
import app.callbacks.ErrorResponseLogListener;
import app.callbacks.ScanRequest;

public class Scaner extends Activity implements OnClickListener
{
	/**
	 * Holds the extras for the current step. It starts as the launching intent's extras and is
	 * replaced with a new Bundle before each scan result or outgoing intent.
	 */
	public Bundle resultExtras;
	/**
	 * Selects how a scanned code is split: "LOTERIA", "ONCE", or anything else, which leaves the
	 * fields unset. This class only ever sets it to "".
	 */
	public String ticketType;

	/**
	 * onActivityResult ignores results whose request code differs from this; the calls to
	 * startActivityForResult here pass the same value 0 as a literal.
	 */
	public static final int REQUEST_CODE = 0;
	public ProgressDialog progressDialog;

	public IntentIntegrator result_checker;
	public AdView adView;
	public View lastClickedView;

	/**
	 * Chooses the branch in onActivityResult: true means a barcode scan result, false means a
	 * camera photo. Only the scan button sets it here, always to true.
	 */
	public boolean scanningTicket;
	public boolean pendingFlag;
	public boolean photoTaken = true;

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		// The no-title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scaner);

		final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		if(actionBar != null)
		{
			final View decorView = getWindow().getDecorView();
			TopMarginInsetsListener insetsListener = new TopMarginInsetsListener(actionBar, 0);
			// The listener receives the decor view's insets and is given the action bar, so the
			// bar can be moved clear of the status bar; requestApplyInsets makes the first pass
			// happen at once.
			ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
			ViewCompat.requestApplyInsets(decorView);
		}

		// Go to home
		Intent goToMainActivityIntent = new Intent(Scaner.this, TableLotoLuck.class);
		// CLEAR_TOP makes the home button return to an existing TableLotoLuck and close the
		// activities above it, rather than stacking a new copy.
		goToMainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		ActionBar.HomeAction goToMainActivityAction = new ActionBar.HomeAction(Scaner.this, goToMainActivityIntent, R.drawable.ic_title_home_default);
		actionBar.setHomeAction(goToMainActivityAction);
		actionBar.setTitle("Escanea tus Resguardos y d\u00e9cimos");
		// end Go to home

		resultExtras = getIntent().getExtras();
		ticketType = "";

		// ///////////////////////////////// CARGAMOS LA PUBLICIDAD ////////

		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout layout = (LinearLayout) findViewById(R.id.settingsayuda);
		// The banner is added to the help layout at run time, so that layout must exist in
		// R.layout.scaner.
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// FIN CODIGO PARA CARGA DE LA PUBLICIDAD ////////////////////

		result_checker = new IntentIntegrator(Scaner.this);

		// SETT DE FUENTES
		// CARGAMOS LA FUENTE QUE USAREMOS DENTRO DE LOS TEXTVIEW
		Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

		final TextView textosettings = (TextView) findViewById(R.id.introayuda);
		textosettings.setTextColor(getResources().getColor(R.color.color_letra));
		textosettings.setTypeface(tf, Typeface.BOLD);

		final TextView textoIconBoletos = (TextView) findViewById(R.id.icon_text_boletos);
		textoIconBoletos.setTextColor(getResources().getColor(R.color.color_letra));
		textoIconBoletos.setTypeface(tf, Typeface.BOLD);
		textoIconBoletos.setText(getResources().getString(R.string.scanerloteria));

		final TextView textoComprobarBoleto = (TextView) findViewById(R.id.icon_text_comprobar);
		textoComprobarBoleto.setTextColor(getResources().getColor(R.color.color_letra));
		textoComprobarBoleto.setTypeface(tf, Typeface.BOLD);
		textoComprobarBoleto.setText(getResources().getString(R.string.comprobarboleto));

		ImageButton imgScan = (ImageButton) findViewById(R.id.scan);
		imgScan.setTag("boleto");
		imgScan.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View view)
			{

				// Marks the next activity result as a barcode scan, not a photo.
				scanningTicket = true;

				ImageView imgComprobarDecimos = new ImageView(getBaseContext());
				ImageView img = new ImageView(imgComprobarDecimos.getContext());
				img.setImageDrawable(imgComprobarDecimos.getResources().getDrawable(R.drawable.imagen_scan_decimo));

				AlertDialog.Builder dlg = new AlertDialog.Builder(Scaner.this);
				dlg.setTitle("Lee el codigo de barras del DECIMO de Loteria con el movil");
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				// The dialog body is a layout showing one full-size image, filled with the décimo
				// sample drawable.
				View layout = inflater.inflate(R.layout.custom_fullimage_dialog, (ViewGroup) findViewById(R.id.layout_root));
				ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
				image.setImageDrawable(img.getDrawable());

				dlg.setView(layout);

				// Clears any earlier ticket type, so a new scan does not reuse the last split
				// rule.
				ticketType = "";

				dlg.setPositiveButton("Comprueba Tu Decimo", new ScanerConfirmListener(Scaner.this));
				dlg.setNegativeButton("Comparte Tu Decimo", new ScanerDenyListener(Scaner.this));

				dlg.create();
				dlg.show();

			}
		});

		ImageButton comprobarboleto = (ImageButton) findViewById(R.id.comprobaronline);
		comprobarboleto.setTag("comprobar");
		comprobarboleto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public final void onClick(View view)
			{
				Intent intent = new Intent(getBaseContext(), CompruebaDecimo.class);
				// A fresh empty Bundle is sent, so CompruebaDecimo gets no fields from an earlier
				// scan.
				resultExtras = new Bundle();
				intent.putExtras(resultExtras);
				startActivityForResult(intent, 0);

			}
		});

		// Text Ayuda

		StringBuffer sb_ayuda = new StringBuffer();
		// ayuda introducida para el usuario
		sb_ayuda.append(getResources().getString(R.string.introayudascaner));
		textosettings.setText(sb_ayuda);

		adView.loadAd(adRequest);

	}

	/**
	 * Builds "brand/product/device" from Build and returns true only when it exactly matches an
	 * entry in the fixed list. For example "samsung/GT-I9000/GT-I9100" matches, while the same
	 * device reporting another product string does not.
	 */
	public static boolean isSamsungDevice()
	{
		boolean valida_dispositivo = false;
		String BRAND = Build.BRAND;
		String PRODUCT = Build.PRODUCT;
		String DEVICE = Build.DEVICE;
		Log.d("Photo", BRAND + "/" + PRODUCT + "/" + DEVICE);

		java.util.List<String> buildList = new ArrayList<String>();
		buildList.add("samsung/GT-I9000/GT-I9000");
		buildList.add("samsung/GT-I9000/GT-I9001");
		buildList.add("samsung/GT-I9000/GT-I9100");
		buildList.add("samsung/GT-I9000/GT-I9300");
		buildList.add("samsung/GT-I9000/GT-I9103");
		buildList.add("samsung/GT-I9000/GT-I9300");

		String valida = BRAND + "/" + PRODUCT + "/" + DEVICE;

		if(buildList.contains(valida)) valida_dispositivo = true;
		else valida_dispositivo = false;

		return valida_dispositivo;

	}

	/** Handles the results of the barcode scanner and of the camera. */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		Bitmap bitmap = null;
		String filenameDest = null;

		// Only RESULT_OK is handled; any other result code leaves the switch and the method does
		// nothing.
		switch(resultCode)
		{
			case RESULT_OK:
			{
				if(requestCode != REQUEST_CODE)
				{
					return;
				}
				// With scanningTicket set, the intent is read as a barcode reader's reply, with
				// the code in "SCAN_RESULT" and its symbology in "SCAN_RESULT_FORMAT".
				if(resultCode == RESULT_OK && scanningTicket)
				{
					Collection<String> formats = IntentIntegrator.ONE_D_CODE_TYPES;
					if(requestCode == REQUEST_CODE && resultCode == RESULT_OK)
					{

						String contents = intent.getStringExtra("SCAN_RESULT");
						String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
						byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
						int intentOrientation = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
						String errorCorrectionLevel = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
					}

					String contents00 = intent.getStringExtra("SCAN_RESULT");
					String format00 = intent.getStringExtra("SCAN_RESULT_FORMAT");

					Log.w("Scaner", "************************");
					Log.w("Scaner", "contents:" + contents00);
					Log.w("Scaner", "format:" + format00);

					Log.w("Scaner", "boleto:" + ticketType);
					Log.w("Scaner", "sorteo:");

					resultExtras = new Bundle();

					// Only CODE_128 and PDF_417 codes go on; every other format gets the rescan
					// prompt.
					if(format00.trim().equals("CODE_128") || format00.trim().equals("PDF_417"))
					{
						// If ticketType is neither LOTERIA nor ONCE, resultExtras stays empty, but
						// the check request is still sent, and its reply reads the code as a
						// décimo's. A décimo's code has at least 15 characters.
						if (!ticketType.trim().equals("ONCE") && contents00.length() < 15) {
							showMessage("Formato de codigo de barras de boleto No valido.Deseas Volver a Escanear el Boleto?");
							return;
						}
						// Fields are taken from the end of the code. For a 20-character code,
						// contents is characters 11 to 15, serie is 7 to 9 and fraccion is 5 to 6.
						if (ticketType.trim().equals("LOTERIA")) {
							resultExtras.putString(
									"contents",
									contents00.substring(
											contents00.length() - 9,
											contents00.length() - 4));
							resultExtras.putString("serie",
									contents00.substring(
											contents00.length() - 13,
											contents00.length() - 10));
							resultExtras.putString("fraccion",
									contents00.substring(
											contents00.length() - 15,
											contents00.length() - 13));
							// The sorteo is characters 1 to 3 with leading zeros removed, so "012"
							// gives "12". An all-zero "000" gives an empty string.
							String sorteo = contents00.substring(1, 4)
									.replaceFirst("^0*", "");
							resultExtras.putString("sorteo", sorteo);
						} else if (ticketType.trim().equals("ONCE")) {
							resultExtras.putString(
									"contents",
									contents00.substring(
											contents00.length() - 8,
											contents00.length() - 3));
							resultExtras.putString("serie",
									contents00.substring(
											contents00.length() - 3,
											contents00.length()));
							resultExtras.putString("fraccion", "");
						}

						RequestQueue taskCallback = Volley.newRequestQueue(this);

						// This dialog is kept in a field, so the response listener, which is given
						// this activity, can reach it.
						progressDialog = ProgressDialog.show(this, null, "Comprobando Decimo");
						// The listener gets the full raw code as well, so the reply can be matched
						// to what was scanned.
						taskCallback.add(new ScanRequest(this, new ScanResponseListener(this, contents00),
								new ErrorResponseLogListener()));
						return;
					}
					else
					{
						showMessage("Formato de codigo de barras de boleto No valido.Deseas Volver a Escanear el Boleto?");
						return;

					}

				}
				else if((resultCode == RESULT_CANCELED && scanningTicket))
				{
					Log.w("Scaner", "RESULT_CANCELED");
					showMessage("Resultado de escaneo de boleto No valido.Deseas Volver a Escanear el Boleto?");
					return;
				}
				else if((resultCode == RESULT_CANCELED && !scanningTicket))
				{
					finish();
					return;
				}
				else if(resultCode == RESULT_OK && !scanningTicket)
				{

					// a picture was taken: it is either a file at a known path
					// or it comes in the extras of the result
					filenameDest = Environment.getExternalStorageDirectory() + File.separator + "pp.jpg";
					// Whatever the photo's source, it ends up at this fixed path, which is later
					// passed on to ResultadoScan.
					File fileDest = new File(filenameDest);
					// With no returned intent, the camera is taken to have written a file, which
					// is then moved to the fixed path.
					if(intent == null)
					{
						String fileSrc = null;
						try
						{
							// On the listed devices the photo is read from a fixed temp.jpg.
							// Elsewhere the newest MediaStore image, by descending _ID, is taken
							// as the photo.
							if(isSamsungDevice()) fileSrc = Environment.getExternalStorageDirectory() + File.separator + "temp.jpg";
							else
							{
								String[] projection =
								{ MediaStore.Images.ImageColumns.DATA };
								Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns._ID + " DESC");
								int column_data = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
								cursor.moveToFirst();
								fileSrc = cursor.getString(column_data);
							}
							File fileSrctemp = new File(fileSrc);
							// renameTo moves the file rather than copying it, and its boolean
							// result is not checked. If the move fails, decodeFile can return null
							// and no resizing happens.
							fileSrctemp.renameTo(fileDest);
							bitmap = BitmapFactory.decodeFile(filenameDest);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

					}
					else
					{
						Bundle extras = intent.getExtras();
						// With a returned intent, the bitmap comes from the "data" extra, and no
						// file is written unless it is over 800 pixels.
						if(extras != null) bitmap = extras.getParcelable("data");
					}

					// pictures larger than 800 pixels are scaled down and saved again
					if(bitmap != null)
					{
						try
						{
							// The longer side is scaled to 800 and the ratio is kept. For example,
							// 1600x1200 gives a factor of 0.5 and 800x600, while 1000x2000 gives
							// 0.4 and 400x800.
							if((bitmap.getWidth() > 800) || (bitmap.getHeight() > 800))
							{
								double factor = 1;
								int newWidth = 0;
								int newHeight = 0;
								Bitmap scaledPhoto = null;
								if(bitmap.getWidth() > bitmap.getHeight())
								{
									factor = 800.0 / bitmap.getWidth();
									newWidth = 800;
									newHeight = (int) (bitmap.getHeight() * factor);
								}
								else
								{
									factor = 800.0 / bitmap.getHeight();
									newWidth = (int) (bitmap.getWidth() * factor);
									newHeight = 800;
								}

								scaledPhoto = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
								if(scaledPhoto != null)
								{
									// The smaller image overwrites the file at the fixed path as
									// JPEG at quality 90.
									FileOutputStream fTemp = new FileOutputStream(filenameDest);
									scaledPhoto.compress(Bitmap.CompressFormat.JPEG, 90, fTemp);
								}
							}
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}

					}
					Intent resultIntent;
					resultIntent = new Intent(getBaseContext(), ResultadoScan.class);
					// contents and format are empty here, so ResultadoScan gets only the file path
					// as real data.
					resultExtras = new Bundle();
					resultExtras.putString("contents", "");
					resultExtras.putString("format", "");
					resultExtras.putString("file", filenameDest);
					Log.w("Scaner", "filenameDest:" + filenameDest);
					resultIntent.putExtras(resultExtras);
					startActivityForResult(resultIntent, 0);
					return;

				}

				// Only reached when no branch above applied.
				showMessage("Resultado de escaneo de boleto no valido.Deseas Volver a Escanear el Boleto?");
				return;

			}
		}

	}

	/**
	 * Shows a message with one "Aceptar" button, whose action is left to ScanerStartListener,
	 * which is given this activity.
	 */
	public final void showMessage(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Mensaje");
		builder.setIcon(R.drawable.icon);
		builder.setMessage(message)
				.setPositiveButton("Aceptar", new ScanerStartListener(Scaner.this));
		builder.show();
	}

	@Override
	public void onClick(View v)
	{

		// Only stores the clicked view; the two image buttons use their own listeners.
		lastClickedView = v;
	}

	@Override
	public final void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		// Only a saved true is copied back. A saved false leaves the field at its current value,
		// which starts as true.
		if(savedInstanceState.getBoolean("photo_taken"))
		{
			photoTaken = true;

		}
	}

	@Override
	public final void onSaveInstanceState(final Bundle outState)
	{
		// The only state saved across recreation; the scan fields are not stored.
		outState.putBoolean("photo_taken", photoTaken);

	}

}
