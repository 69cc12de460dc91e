/*
 * Shows a checkable list of lottery games for result notifications. It restores the earlier choice
 * from the "juegoreg" preference. From the single "Guardar" menu action, it saves the new choice
 * and queues a registration request carrying it. Each RankedItem's priority is the game id written
 * to and read back from "juegoreg" as a pipe-separated string. onCreate wires up insets, the menu,
 * the action bar and ads, and onStart, onResume and onPause re-run markSelected so the stored ids
 * keep their checks.
 */
package com.pelnelio.droid;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.android.volley.toolbox.Volley;
import com.pelnelio.droid.notificaciones.NotificationUtils;
import com.pelnelio.droid.widget.ActionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ConnectionChecker;
import app.callbacks.LotteryBetAdapter;
import app.callbacks.ModelListOkListener;
import app.callbacks.RankedItem;
import app.callbacks.RegisterAuxRequest;
import app.callbacks.RegistrationErrorListener;
import app.callbacks.RegistrationResponseListener;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;

import config.ConfigStore;

import menu.ActionItem;
import menu.ActionMenu;

public class ModelListViewActivity extends ListActivity {
	public ConnectionChecker networkChecker;
	/**
	 * Holds the Integer ids gathered at the last save; it is cleared and refilled on each menu
	 * click, so repeated saves don't add ids twice.
	 */
	public ArrayList selectedGames;
	public ActionMenu sideMenu;
	public LotteryBetAdapter gameAdapter;
	public FrameLayout adContainer;
	public HashMap<String, String> registrationParams;
	public static final class AdInitListener implements OnInitializationCompleteListener {
		@Override
		public final void onInitializationComplete(InitializationStatus initializationStatus) {
		}
	}

	public int selectedCount;
	public AdView adView;
	/**
	 * Upper bound on counted checks, read in onCreate from config.notificacionesPermitidas, or 5
	 * when that JSON can't be read.
	 */
	public int   maxNotifications;
	public SharedPreferences prefs;
	public static final int DEFAULT_FLAG = 0;
	/**
	 * Builds a fresh list of 24 games on each call. The first argument is the game id stored in
	 * "juegoreg"; ids are not contiguous, and list order, not id order, sets the row order, e.g.
	 * 999 "Otros" sits before 38.
	 */
	public static ArrayList getGames() {
		ArrayList games = new ArrayList<RankedItem>();
		games.add(new RankedItem(1,"Primitiva"));
		games.add(new RankedItem(2,"BonoLoto"));
		games.add(new RankedItem(3,"El Gordo"));
		games.add(new RankedItem(4,"Lotto 6/49"));
		games.add(new RankedItem(9,"Loteria"));
		games.add(new RankedItem(10,"Cupon Diario"));
		games.add(new RankedItem(11,"Cuponazo"));
		games.add(new RankedItem(12,"Sueldazo"));
		games.add(new RankedItem(13,"Quiniela"));
		games.add(new RankedItem(14,"Euromillones"));
		games.add(new RankedItem(16,"Lototurf"));
		games.add(new RankedItem(17,"Quintuple Plus"));
		games.add(new RankedItem(18,"Quinigol"));
		games.add(new RankedItem(19,"7/39"));
		games.add(new RankedItem(20,"Trio"));
		games.add(new RankedItem(21,"Super 10"));
		games.add(new RankedItem(22,"SuperOnce"));
		games.add(new RankedItem(23,"Extra Once"));
		games.add(new RankedItem(26,"Sorteo Navidad"));
		// Unicode code point 241 is ñ, so this label reads "El Niño" without a non-ASCII literal
		// in the source.
		games.add(new RankedItem(25,"El Ni" + (char) 241 + "o"));
		games.add(new RankedItem(27,"EuroJackpot"));
		games.add(new RankedItem(35,"Triplex"));
		games.add(new RankedItem(999,"Otros"));
		games.add(new RankedItem(38,"Eurodreams"));
		return games;
	}
	/**
	 * Shows a modal message with a single "Aceptar" button whose click goes to
	 * ModelListOkListener.
	 */
	public final void showAlert(String msg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this,R.style.AlertDialogStyle);
		dialog.setTitle("Mensaje");
		dialog.setIcon(R.drawable.icon);
		dialog.setMessage(msg);
		dialog.setPositiveButton("Aceptar", new ModelListOkListener(this));
		dialog.show();
	}
	/**
	 * Checks adapter rows whose priority appears in "juegoreg". It only sets selected to true, so
	 * rows already checked stay checked. Example: "2|14|" yields tokens "2" and "14", checking
	 * BonoLoto and Euromillones. A non-integer token makes Integer.parseInt throw
	 * NumberFormatException, and a null adapter skips every row.
	 */
	public final void markSelected(LotteryBetAdapter adapter) {
		String a = this.prefs.getString("juegoreg", "");

		Log.w("ModelListViewActivity", "checkB:" + a);
		// StringTokenizer skips empty tokens, so the trailing "|" written on save and an empty
		// string produce no bad token.
		StringTokenizer st = new StringTokenizer(a, "|");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			for (int i = 0; i < getGames().size(); ++i) {
				if ((adapter != null)
						&& (((RankedItem) adapter.getItem(i)).priority == Integer.parseInt(item))) {
					Log.w("ModelListViewActivity", "Registro1:Seleccionado:"
							+ ((RankedItem) adapter.getItem(i)).priority);
					((RankedItem) adapter.getItem(i)).selected = true;
				}
			}
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_model);

		ActionBar actionBar = findViewById(R.id.actionbar_barr);
		if (actionBar != null) {
			View decorView = getWindow().getDecorView();
			ViewCompat.setOnApplyWindowInsetsListener(decorView, new TopMarginInsetsListener(actionBar, 0));
			// Forces an insets dispatch now, so the listener runs for the current insets rather
			// than only after the next change.
			ViewCompat.requestApplyInsets(decorView);
		}
		View view = findViewById(R.id.settingsmisapuestas);
		if (view != null) {
			View decorView = getWindow().getDecorView();
			// A view keeps a single insets listener, so when both views exist this one replaces
			// the action-bar listener set just above.
			ViewCompat.setOnApplyWindowInsetsListener(decorView, new WindowInsetsListener(view, 2));
			ViewCompat.requestApplyInsets(decorView);
		}
		// getCallingActivity is null unless this activity was started for a result, in which case
		// the log shows "null".
		String pantallaAnterior = this.getCallingActivity()+"";
		Log.i("ModelListViewActivity","Me encuentro en:"+pantallaAnterior);
		new QuickActionPopup(this);


		Context ctx = getApplicationContext();
		networkChecker = new ConnectionChecker(ctx);
		sideMenu = new ActionMenu(this);
		Drawable guardar = getResources().getDrawable(R.drawable.backup);
		ActionItem guardarItem = new ActionItem(1, "Guardar",
				guardar);
		guardarItem.enabled = true;
		// prefs must be set here, before onStart runs markSelected and before the save listener
		// reads it.
		this.prefs = this.getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
		String prefsFinal = ConfigStore.getInstance(this.getBaseContext()).getString("configuracion");
		JSONObject data = null;

		// Expects configuracion to hold {"config":{"notificacionesPermitidas":"<number>"}}, with
		// the number as a string. Unparsable JSON or a missing key lands in the catch and sets the
		// limit to 5.
		try {
			data= new JSONObject(prefsFinal);
			JSONObject cuotas = (JSONObject) data.get("config");
			String cuotaSuma=(String) cuotas.get("notificacionesPermitidas");
			 maxNotifications= Integer.parseInt(cuotaSuma);


		} catch (JSONException e) {

			maxNotifications=Integer.parseInt("5");

		}

		sideMenu.addItem(guardarItem);
		// gameAdapter and selectedGames are assigned later in onCreate. That works because a menu
		// click is handled only after onCreate has returned.
		sideMenu.listener = new ActionMenu.ActionMenuListener() {
			public void onItemSelected(int position) {
				sideMenu.selectItem(position);
				selectedGames.clear();
				selectedCount=0;
				for (int i = 0; i < getGames().size(); ++i) {
					// Counts selected games toward the notification limit, leaving out ids 23, 25
					// and 26. Those three can still be saved below without counting against
					// maxNotifications.
					if (((RankedItem) gameAdapter.getItem(i)).selected && ((RankedItem) gameAdapter.getItem(i)).priority != 23 && ((RankedItem) gameAdapter.getItem(i)).priority != 25 && ((RankedItem) gameAdapter.getItem(i)).priority != 26)
					{
						selectedCount=selectedCount+1;
					}

				}
				Boolean.parseBoolean(getResources().getString(R.string.production_mode));


			// Example: with a limit of 5, six counted checks show the alert and save nothing. Five
			// counted checks plus El Niño (25) pass and save six ids.
			if(selectedCount>maxNotifications ) {
				showAlert("No se pueden checkear mas de "+maxNotifications+" elementos");} else
					{

				if (position == 0) {
					for (int i = 0; i < getGames().size(); ++i) {
						Log.w("ModelListViewActivity", "Registro1:Seleccionado:"
								+ ((RankedItem) gameAdapter.getItem(i)).priority
								+ ":"
								+ ((RankedItem) gameAdapter.getItem(i)).selected);
						if (((RankedItem) gameAdapter.getItem(i)).selected) {
							selectedGames.add(((RankedItem) gameAdapter
									.getItem(i)).priority);
						}
					}

					{
						// Serialises ids as "id|", e.g. [1, 14] becomes "1|14|". With no checks an
						// empty string is stored, clearing the earlier choice. commit writes
						// synchronously on the UI thread.
						ArrayList datos = selectedGames;
						SharedPreferences.Editor editor = prefs.edit();
						StringBuilder cadena = new StringBuilder();
						if (datos.size() > 0) {
							for (Object dato : datos) {
								cadena.append(dato).append("|");
							}
						}
						editor.putString("juegoreg", cadena.toString());
						editor.commit();

						// The android_id and the "regId" read from the same preferences identify
						// the device; both must be non-null and non-blank, or no request is made
						// and the error toast shows.
						String deviceId = Settings.Secure.getString(
								getBaseContext().getContentResolver(),
								"android_id");
						String registrationId = prefs.getString("regId", null);

						String juego = prefs.getString("juegoreg", "");
						boolean exitoInsercion = false;
						Log.d("C2DM", "Sending registration ID to my application server");
						Log.d("C2DM", "deviceId:" + deviceId);
						Log.d("C2DM", "registrationId:" + registrationId);
						Log.d("C2DM", "juego:" + juego);
						Log.d("C2DM", "antiguo:" + "1");
						if ((deviceId != null)&& (registrationId != null)&& (deviceId.trim().length() != 0)&& (registrationId.trim().length() != 0))
						{
							ModelListViewActivity.this.registrationParams = new HashMap<>();
							ModelListViewActivity.this.registrationParams.put("deviceId", deviceId);
							ModelListViewActivity.this.registrationParams.put("registrationId", registrationId);
							ModelListViewActivity.this.registrationParams.put("juegos", juego);
							ModelListViewActivity.this.registrationParams.put("antiguo", "1");
							// exitoInsercion only means the request was queued with Volley. The
							// server reply goes to RegistrationResponseListener or
							// RegistrationErrorListener, and this code does not wait for it.
							try {
								Volley.newRequestQueue(ModelListViewActivity.this).add(new RegisterAuxRequest(new RegistrationResponseListener(),new RegistrationErrorListener(), registrationParams));
								exitoInsercion=true;
							} catch (Exception localException1) {
								localException1.printStackTrace();
							}
						}
						if (exitoInsercion) {
							Toast.makeText(ModelListViewActivity.this,"Cambios Guardados", Toast.LENGTH_LONG).show();
							Context baseContext = getBaseContext();
							prefs.getString("regId", null);
							// Besides the toast, posts a "Cambios Guardados" notification whose
							// tap opens TableLotoLuck in a fresh task, since NEW_TASK plus
							// CLEAR_TASK drop the existing stack.
							NotificationUtils notificationBuilder = new NotificationUtils(baseContext);
							Intent goIntent = new Intent(
									getApplicationContext(),
									TableLotoLuck.class);
							goIntent.putExtra("message", "Cambios Guardados");
							goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
							Date result=new Date("Sat Dec 01 00:00:00 GMT 2012");
							SimpleDateFormat dt = new SimpleDateFormat(
									"yyyy-MM-dd");
							dt.format(result);
							notificationBuilder.showNotificationMessage("Resultados Loterias",
									"Cambios Guardados", null, goIntent, null);
						} else {
							Toast.makeText(ModelListViewActivity.this,"Se ha producido un error al guardar los cambios", Toast.LENGTH_LONG).show();
						}
					}
					// Re-applies the saved selection after saving. If nothing was selected, an
					// empty selection is saved and sent.
					markSelected(gameAdapter);
				}
					}
			}
		};

		// CLEAR_TOP makes home return to an existing TableLotoLuck, finishing activities above it,
		// instead of stacking a new one.
		Intent mainActivity = new Intent(ModelListViewActivity.this, TableLotoLuck.class);

		mainActivity.addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new ActionBar.HomeAction(this,mainActivity,R.drawable.ic_title_home_default));

		actionBar.setTitle("Notificaciones(BETA)");

		MobileAds.initialize(this, new AdInitListener());
		adContainer = findViewById(R.id.ad_view_container);
		// This AdView is added first. If a preloaded banner is found, removeAllViews below drops
		// it and shows the preloaded one instead.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));
		adContainer.addView(adView);
		adContainer = findViewById(R.id.ad_view_container);
		if (adContainer != null) {
			// Reuses a banner preloaded under this class's simple name. It is detached from any
			// earlier parent first, since a view with a parent can't be added to another group.
			View banner = AdPreloader.getInstance().takeBanner(getClass().getSimpleName(), this);
			if (banner != null) {
				if (banner.getParent() != null) {
					((ViewGroup) banner.getParent()).removeView(banner);
				}
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				
				adContainer.removeAllViews();
				adContainer.addView(banner, params);
			} else {
				adContainer.post(new Runnable() {
					public void run() {
						Display display = getWindowManager().getDefaultDisplay();
						Point outSize = new Point();

						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
							display.getSize(outSize);
						} else {
							outSize.set(display.getWidth(), display.getHeight());
						}

						AdSize adSize;

						float widthPixels = outSize.x;
						float density = getResources().getDisplayMetrics().density;
						// Converts the width to dp and subtracts 20 dp of margin. E.g. 1080 px at
						// density 2.75 gives 392.7 - 20 = 372.7, passed as 372 for an anchored
						// adaptive banner.
						float adWidth = (widthPixels / density) - 20;

						adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
								ModelListViewActivity.this,
								(int) adWidth);

						AdRequest adRequest = new AdRequest.Builder().build();

						adView.setAdSize(adSize);
						adView.loadAd(adRequest);
					}
				});
			}
		}
		selectedGames = new ArrayList();
		ArrayList models = getGames();
		this.gameAdapter = new LotteryBetAdapter(this, models);
		setListAdapter(this.gameAdapter);
		this.prefs.getString("regId", null);
		// Without a connection onCreate stops here. The help and menu actions are never added, and
		// only onStart restores the saved selection.
		if (!this.networkChecker.isConnected()) {
			showAlert("No existe conexion de datos.Activela por favor.");
			return;
		}

		Bundle extras3 = new Bundle();
		extras3.putLong("pantalla",1);
		Context baseCon = getBaseContext();
		Intent goInttent = new Intent(baseCon, Ayuda.class);
		goInttent.putExtras(extras3);
		goInttent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.addAction(new ActionBar.HomeAction(this,goInttent,R.drawable.acercadebarra));
		Intent goSettingsIntent = new Intent(this, ActionMenu.class);
		actionBar.addAction(new ActionBar.HomeAction(this,goSettingsIntent,sideMenu));

		// Same restore as markSelected, done inline; onStart repeats it.
		String a = this.prefs.getString("juegoreg", "");
		Log.w("ModelListViewActivity", "checkB:" + a);
		StringTokenizer st = new StringTokenizer(a, "|");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			for (int i = 0; i < getGames().size(); ++i) {
				if (((RankedItem) this.gameAdapter.getItem(i)).priority == Integer
								.parseInt(item)) {
					Log.w("ModelListViewActivity", "Registro1:Seleccionado:"+ ((RankedItem) this.gameAdapter.getItem(i)).priority);
					((RankedItem) this.gameAdapter.getItem(i)).selected = true;
				}

			}

		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String message = extras.getString("mensaje");
			if ((message != null) && (message.trim().length() != 0)) {
				showAlert(message);
			}
			extras.getString("registration_id");
		}
	}
	public static final class MessageReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			extras.getString("message");
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Without a connection, neither the restore, the ad resume nor the interstitial preload
		// runs.
		if (!this.networkChecker.isConnected()) {
			showAlert("No existe conexion de datos.Activela por favor.");
			return;
		}
		markSelected(this.gameAdapter);
		FrameLayout adContainer = findViewById(R.id.ad_view_container);
		if (adContainer != null) {
			adContainer.post(() -> adView.resume());
		}
		AdPreloader.getInstance().preloadInterstitial(this);
	}

	@Override
	public final void onDestroy() {
		// Empties the ad container before super.onDestroy, so banner views are detached before the
		// activity is torn down.
		FrameLayout adContainer = findViewById(R.id.ad_view_container);
		if (adContainer != null) {
			adContainer.removeAllViews();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		markSelected(this.gameAdapter);
	}

	@Override
	public final void onStart() {
		super.onStart();
		markSelected(this.gameAdapter);
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

}
