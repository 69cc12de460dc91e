/*
 * An Activity that shows help text chosen by the "pantalla" extra, with a banner ad below it and
 * an action bar with home and menu actions. Both the action menu and the quick-action popup open
 * the same diagnostic dialog through showHelpDialog. That dialog shows the device's Android ID and
 * the stored "regId", and lets the user email them or reset the notification preferences. The
 * reset button writes through the prefs field, which onCreate assigns, so the dialog can only be
 * used after onCreate has run.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.TopMarginInsetsListener;

import ui.ActionEntry;

import menu.ActionItem;
import menu.ActionMenu;

/*
* Purpose of this class: show the HELP SCREEN
*
* Two important classes here are ActionMenu y QuickActionPopup that show menu.
* 
*/


public class Ayuda extends Activity {

	/**
	 * Private "com.pelnelio.droid" preferences, assigned in onCreate. The reset button in the
	 * dialog writes "juegoreg" through this field.
	 */
	public SharedPreferences prefs;
	/**
	 * Holds a single "Ayuda Notificaciones" item, and its listener only acts when the selected
	 * value is 0.
	 */
	public ActionMenu menu;
	public AdView adView;
	
	
	/**
	 * Request code passed to startActivityForResult when the reset button opens TableOpciones.
	 */
	public static final int REQUEST_CODE = 0;
	
	/**
	 * Builds a fresh Dialog on every call, so no view state carries over between openings. Called
	 * from both the menu listener and the popup listener.
	 */
	public final void showHelpDialog() {
		// definimos nuestro diálogo y le decimos que utilice su layout
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.maindialogayuda);

		// le ponemos titulo
		String acercade = this.getResources().getString(R.string.acercade0);
		dialog.setTitle(acercade);

		// hacemos el dialogo sea de tipo cancelable
		dialog.setCancelable(true);

		TextView text = (TextView) dialog.findViewById(R.id.TextView01);
		// Declared final so the email button's listener can read it later. The text is fixed when
		// the dialog is built, so it shows the values as they were at that moment.
		final StringBuffer info = new StringBuffer();
		info.append("Id de dispositivo:");
		final String deviceAndroidId = Settings.Secure.getString(
				getBaseContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		info.append(deviceAndroidId);
		info.append("\nId de registro:");
		// Returns null when no id was ever stored. StringBuffer.append then writes the literal
		// "null", giving a line such as "Id de registro:null".
		final String regId = getSharedPreferences("com.pelnelio.droid", MODE_PRIVATE).getString("regId", null);
		info.append(regId);
		info.append("\n");
		text.setText(info.toString());
		// informamos a través del ImageView el icono para nuestro dialogo
		ImageView image = (ImageView) dialog.findViewById(R.id.ImageView01);
		image.setImageResource(R.drawable.icon);
		Button btnEnviarDatos = (Button) dialog.findViewById(R.id.Button02);
		btnEnviarDatos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Send as Email
				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				// The "message/rfc822" MIME type makes mainly email clients answer the send
				// intent.
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "contacto@sorteoapps.example" });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Datos Comprobacion Notificaciones sorteoapps");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						info.toString());
				// createChooser makes the app picker appear on every send, even if a default app
				// exists.
				final Intent chooserIntent = Intent.createChooser(emailIntent,
						"Enviar datos a sorteoapps para comprobacion."
								+ "Elige un Cliente de Email");
				startActivity(chooserIntent);
			}
		});
		
		Button btnResetServicio = (Button) dialog.findViewById(R.id.Button03);
		btnResetServicio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears "authentication" in the "com.pelnelio.droid" preferences. Blanking it with an
				// empty string keeps the key present.
				final SharedPreferences prefs = getBaseContext()
						.getSharedPreferences("com.pelnelio.droid",
								Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putString("authentication", "");
				editor.commit();

				// Ayuda.this.prefs is set in onCreate to the same "com.pelnelio.droid" file, so this
				// second editor writes "juegoreg" to the same preferences.
				final SharedPreferences settings = Ayuda.this.prefs;
				final SharedPreferences.Editor ed = settings.edit();
				// Blanks "juegoreg" with an empty string, in the same way "authentication" is
				// blanked above, rather than removing the key.
				ed.putString("juegoreg", "");
				ed.commit();

				// Once both keys are cleared, TableOpciones is started for a result. The toast
				// that follows is shown in the context of this Activity.
				final Intent intent = new Intent(getBaseContext(),
						TableOpciones.class);
				Ayuda.this.startActivityForResult(intent,
						REQUEST_CODE);

				Toast.makeText(Ayuda.this,
						"Servicio de Notificaciones Reseteado",
						Toast.LENGTH_LONG).show();
			}
		});
		
		final CheckBox checkVersion = (CheckBox) dialog.findViewById(R.id.chkVersion);
		// The version checkbox and the two separator images are hidden, so the dialog shows only
		// the id text, the icon and the two buttons.
		checkVersion.setVisibility(View.GONE);
		ImageView rayas = (ImageView) dialog.findViewById(R.id.rayas);
		rayas.setVisibility(View.GONE);
		ImageView rayas2 = (ImageView) dialog.findViewById(R.id.rayas2);
		rayas2.setVisibility(View.GONE);
		// ahora que ya tenemos todo listo solo lo mostramos
		dialog.show();
	}
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; the platform rejects window feature requests made after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main_ayuda);
		final QuickActionPopup qaPopup = new QuickActionPopup(Ayuda.this);
		
		final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		if (null != actionBar) {
			// la barra de acciones recibe los insets de la ventana
			final View decorView = getWindow().getDecorView();
			// The decor view forwards window insets to the action bar through
			// TopMarginInsetsListener.
			ViewCompat.setOnApplyWindowInsetsListener(decorView, new TopMarginInsetsListener(actionBar, 4));
		}
		
		this.prefs = getSharedPreferences("com.pelnelio.droid", MODE_PRIVATE);

		Ayuda.this.menu = new ActionMenu(Ayuda.this);
		Drawable icon = Ayuda.this.getResources().getDrawable(
				R.drawable.acercade);
		ActionItem acercade = new ActionItem(1, "Ayuda Notificaciones", icon);
		acercade.enabled = true;
		Ayuda.this.menu.addItem(acercade);
		Ayuda.this.menu.listener = new ActionMenu.ActionMenuListener() {
					@Override
					public void onItemSelected(int which) {
						// The chosen item is marked as selected before the value is checked.
						Ayuda.this.menu.selectItem(which);
						if (which == 0) {
							showHelpDialog();
							// Hides the action bar's progress indicator once the dialog is up.
							actionBar.setProgressBarVisibility(View.GONE);
						}
					}
				};
		
		Intent homeIntent = new Intent(this, TableLotoLuck.class);
		// With CLEAR_TOP, if TableLotoLuck is already in the task, the activities above it are
		// finished instead of a second copy being stacked.
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		actionBar.setHomeAction(new ActionBar.HomeAction(this, homeIntent,R.drawable.ic_title_home_default));
		actionBar.setTitle("Ayuda");
		
		Intent menuIntent = new Intent(this, ActionMenu.class);
		// The menu action is a HomeAction built from an ActionMenu intent and the menu object
		// filled in above.
		actionBar.addAction(new ActionBar.HomeAction(this, menuIntent, menu));
	    /*
         * Create the AdView.
         */

        // Create a banner ad.
		adView = new AdView(this);
		String miClave = this.getResources().getString(
				R.string.claveadmob_nuevo_banner);
		adView.setAdUnitId(miClave);
		// SMART_BANNER makes the ad match the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);

		LinearLayout layout = (LinearLayout) findViewById(R.id.settingsayuda);

		// Add the AdView to it.
		layout.addView(adView);

        // Load an ad.
        final AdRequest testRequest = new AdRequest.Builder().build();
        adView.loadAd(testRequest);
        
        // Loading Font Face
		Typeface tfBold = Typeface.createFromAsset(this.getAssets(), this.getString(R.string.fuente));

		// Loading Text Views
		
		final TextView one = (TextView) findViewById(R.id.introayuda);
		
		one.setTextColor(this.getResources().getColor(R.color.color_letra));
		one.setTypeface(tfBold, Typeface.BOLD);


		final ActionEntry acercaDe = new ActionEntry();
		 
		acercaDe.title = "Ayuda Notificaciones";
		acercaDe.icon = this.getResources().getDrawable(R.drawable.acercade);

		// The popup gets one entry that mirrors the menu item, and its listener below runs the
		// same dialog logic for value 0.
		qaPopup.addAction(acercaDe);

        qaPopup.listener = new QuickActionPopup.OnActionSelectedListener() {  
		@Override  
		public void onActionSelected(int which)  
		{  
			if (which == 0) {
				showHelpDialog();
				actionBar.setProgressBarVisibility(View.GONE);
			}
		}  
};

		final Intent mIntent = getIntent();
		final Bundle extras = mIntent.getExtras();
		// getExtras is used without a null check, so the launching intent must carry extras. A
		// missing "pantalla" key reads as -1.
		final long pantalla = extras.getLong("pantalla", -1l);
		final StringBuffer help = new StringBuffer();
		// Only a value of 1 fills the text, with the five help strings ayuda1 to ayuda5, each
		// followed by a newline. Any other value, including the default -1, leaves the buffer
		// empty.
		if (pantalla != -1l && pantalla == 1l) {
			help.append(this.getResources().getString(R.string.ayuda1));
			help.append("\n");
			help.append(this.getResources().getString(R.string.ayuda2));
			help.append("\n");
			help.append(this.getResources().getString(R.string.ayuda3));
			help.append("\n");
			help.append(this.getResources().getString(R.string.ayuda4));
			help.append("\n");
			help.append(this.getResources().getString(R.string.ayuda5));
			help.append("\n");
		}
		// This is set even when the buffer is empty, so any layout text in introayuda is replaced
		// with nothing.
		one.setText(help);		

	}
}
