/*
 * Checks a décimo number, serie and fracción against a chosen draw date by queuing a Volley
 * request. onCreate fills the inputs from intent extras and reads the Christmas and Children's
 * draw dates from the stored configuration, or derives them from the current year. It also wires
 * the date picker, scan and search buttons, and an intent carrying deltiron with a parsable fecha
 * queries at once. queryDecimo checks the number, picks the draw type code, stores the query in
 * public fields and queues a ComprobacionRequest built with this activity. The year, month and day
 * fields are date state shared by the picker callbacks, the label and the search.
 */
package com.pelnelio.droid;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.activity.DeferredActionRunnable;
import app.activity.DelayedTaskRunnable;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ActivityStarterListener;
import app.callbacks.ComprobacionRequest;
import app.callbacks.ComprobacionResponseHandler;
import app.callbacks.ConnectionChecker;
import app.callbacks.ErrorDialogListener;
import app.callbacks.TopMarginInsetsListener;

import config.ConfigStore;

/*
 * Comprueba si ha sido agraciado el jugador con alguna de las modalidades de los decimos
 */
public class CompruebaDecimo extends AppCompatActivity implements
		OnDateSetListener {
	/**
	 * Replaced on each queryDecimo call; no method in this class dismisses it.
	 */
	public ProgressDialog progressDialog;
	public EditText decimoInput;
	public EditText serieInput;
	public EditText fraccionInput;
	public ConnectionChecker connectionChecker;
	public FrameLayout adContainer;
	public final static int errorNone = 0;
	/**
	 * Draw dates in yyyyMMdd form, set in onCreate and compared with the searched date in
	 * queryDecimo to choose the draw type code.
	 */
	public String christmasDraw = "";
	public String childrenDraw = "";
	public JSONObject configJson;
	public AdView adView;
	/**
	 * Shows a connection error dialog, with the code appended, for a message whose Bundle holds a
	 * negative error int; zero, a positive value or a missing key (read as 0 by getInt) shows
	 * nothing.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String message;
			Bundle data = msg.getData();
			Integer error;
			error = data.getInt("error");
			if (error < 0) {
				message = "Se ha producido un error de Conexion de Datos."
						+ (int) error;
				showMessage(-1, message);
			}
		}

	};

	public Typeface typeface;

	/**
	 * Ticket values read from the extras when onCreate handles a deltiron intent; the contents
	 * extra supplies the number.
	 */
	public String decimoText;
	public String fraccionText;
	public String serieText;

	/**
	 * Last query as written by queryDecimo: fraccionNumber holds the zero-padded décimo number,
	 * decimoValue the draw date, sorteoValue the draw type code, and serieValue and fraccionValue
	 * the raw inputs.
	 */
	public String fraccionNumber = "";
	public String decimoValue = "";
	public String sorteoValue = "";
	public String serieValue = "";
	public String fraccionValue = "";
	public DatePickerDialog datePickerDialog;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Selected draw date with a zero-based month, as Calendar gives it; the search adds 1 to the
	 * month when building yyyyMMdd.
	 */
	public int year;
	public int month;
	public int day;
	public TextView dateDisplay;
	public String dateText;

	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateSetListener, year, month, day);
		}
		return null;
	}

	public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			CompruebaDecimo.this.year = year;
			CompruebaDecimo.this.month = monthOfYear;
			CompruebaDecimo.this.day = dayOfMonth;
			updateDateLabel();

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maincompruebadecimo);
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		if (actionBar != null) {
			Window window = getWindow();
			View decorView = window.getDecorView();
			// The listener is put on the decor view and insets are requested at once, so it runs
			// without waiting for the next inset change.
			TopMarginInsetsListener insetListener = new TopMarginInsetsListener(actionBar, 1);
			ViewCompat.setOnApplyWindowInsetsListener(decorView, insetListener);
			ViewCompat.requestApplyInsets(decorView);

		}

		// Home goes to TableLotoLuck; CLEAR_TOP finishes the activities above it when it is
		// already in the task.
		Intent navigateToTop = new Intent(CompruebaDecimo.this, TableLotoLuck.class);
		navigateToTop.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new ActionBar.IntentAction(this, navigateToTop,
				R.drawable.ic_title_home_default));
		actionBar.setTitle("Comprueba tu decimo");

		// Read without a null check, so the launching intent must carry extras.
		Bundle extras = getIntent().getExtras();

		String decimo = extras.getString("decimo");
		String serie = extras.getString("serie");
		String fraccion = extras.getString("fraccion");
		if (decimo == null) {
			decimo = "";
		}
		if (serie == null) {
			serie = "";
		}
		if (fraccion == null) {
			fraccion = "";
		}

		adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		// A preloaded banner keyed by this class's simple name is first detached from any former
		// parent, since a view can have only one, then placed full width. With none ready, a
		// DeferredActionRunnable is posted to the container.
		adView = AdPreloader.getInstance().takeBanner(this.getClass().getSimpleName(), this);
		if (adView != null) {
			if (adView.getParent() != null) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			adContainer.removeAllViews();
			adContainer.addView(adView, adParams);
		} else {
			adContainer.post(new DeferredActionRunnable(this, 3));
		}
		getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
		ConfigStore configStore = ConfigStore.getInstance(this.getBaseContext());
		String savedConfig = configStore.getString("configuracion");
		// A missing or malformed config object, sorteoNavidad or sorteoNino lands in the catch.
		// For current year Y, the dates then become Y followed by 1222 and Y+1 followed by 0106,
		// both in yyyyMMdd form.
		try {
			configJson = new JSONObject(savedConfig);
			christmasDraw = (String) ((JSONObject) configJson.get("config")).get(
					"sorteoNavidad");
			childrenDraw = (String) ((JSONObject) configJson.get("config")).get(
					"sorteoNino");
		} catch (JSONException e) {
			int currentYear = Calendar.getInstance().get(Calendar.YEAR);
			christmasDraw = (String.valueOf(currentYear) + "1222");
			childrenDraw = (String.valueOf(currentYear+1) + "0106");
		}
		Context context = getApplicationContext();

		connectionChecker = new ConnectionChecker(context);
		// With no connection, only the dialog appears and the rest of setup is skipped; its button
		// is handled by ActivityStarterListener with result 0.
		if (!connectionChecker.isConnected()) {
			String message = "No existe conexion de datos.Activela por favor.";
			showMessage(0, message);
			return;
		}

		decimoInput = (EditText) findViewById(R.id.texto_buscar);
		decimoInput.setText(decimo);
		serieInput = (EditText) findViewById(R.id.texto_serie);
		serieInput.setText(serie);
		fraccionInput = (EditText) findViewById(R.id.texto_fraccion);
		fraccionInput.setText(fraccion);
		dateDisplay = (TextView) findViewById(R.id.dateDisplay);
		dateDisplay.setTypeface(typeface);
		dateDisplay.setTextColor(Color.BLACK);
		dateDisplay.setTextSize(18);
		Button pickDate = (Button) findViewById(R.id.pickDate);
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Seeded with today's date; it reports to this activity's onDateSet, not to
		// dateSetListener.
		datePickerDialog = new DatePickerDialog(this, this, year, month, day);
		pickDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				datePickerDialog.show();
			}
		});

		updateDateLabel();

		// An optional fecha in dd/MM/yyyy overrides today, e.g. 06/01 of year Y gives day 6 and
		// month index 0; a value that fails to parse keeps today's date.
		dateText = extras.getString("fecha");
		if (dateText == null) {
			dateText = "";
		} else {
			DateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");

			try {
				Date d = fmt.parse(dateText.trim());
				Calendar c = Calendar.getInstance();
				c.setTime(d);
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DAY_OF_MONTH);
				String.format("%02d", month + 1);
				String.format("%02d", day);
				this.year = year;
				this.month = month;
				this.day = day;
				dateDisplay = (TextView) findViewById(R.id.dateDisplay);
				dateDisplay.setTypeface(typeface);
				dateDisplay.setTextColor(Color.BLACK);
				dateDisplay.setTextSize(18);
				updateDateLabel();
			} catch (Exception ex) {
				// Dateparseexception
			}
		}

		Button searchButton = (Button) findViewById(R.id.boton_buscar);
		String fuente = getString(R.string.fuente);
		typeface = Typeface.createFromAsset(getAssets(), fuente);
		TextView tituloCabecera = (TextView) findViewById(R.id.titulo);
		tituloCabecera.setTypeface(typeface);
		tituloCabecera.setTextSize(18);
		tituloCabecera.setTextColor(Color.BLACK);
		tituloCabecera.setText(getString(R.string.servicioofrecido));

		final ImageButton button = (ImageButton) findViewById(R.id.scan);
		button.setTag("boleto");
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), Scaner.class);
				startActivityForResult(intent, 0);
			}
		});
		// deltiron marks a pre-filled ticket. With a parsable fecha, the query runs first and the
		// date and inputs are filled afterwards. Without fecha, nothing is queried and the inputs
		// keep the earlier prefill.
		if (extras.getString("deltiron") != null) {
				decimoText = "";
				fraccionText = "";
				serieText = "";
				decimoText = extras.getString("contents");

				fraccionText = extras.getString("fraccion");
				serieText = extras.getString("serie");

				dateText = extras.getString("fecha");
				if (dateText == null) {
					dateText = "";
				} else {
					DateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");

					try {
						Date d = fmt.parse(dateText.trim());
						Calendar c = Calendar.getInstance();
						c.setTime(d);
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH);
						int day = c.get(Calendar.DAY_OF_MONTH);
						// Same yyyyMMdd form as christmasDraw and childrenDraw, e.g. year Y, month
						// index 11, day 22 gives Y1222.
						String fechaSorteo = year
								+ String.format("%02d", month + 1)
								+ String.format("%02d", day);
						try {
							this.queryDecimo(fechaSorteo, decimoText,
									serieText, fraccionText);

							this.year = year;
							this.month = month;
							this.day = day;

							dateDisplay = (TextView) findViewById(R.id.dateDisplay);
							dateDisplay.setTypeface(typeface);
							dateDisplay.setTextColor(Color.BLACK);
							dateDisplay.setTextSize(18);

							updateDateLabel();

							decimoInput = (EditText) findViewById(R.id.texto_buscar);
							decimoInput.setText(decimoText);
							serieInput = (EditText) findViewById(R.id.texto_serie);
							serieInput.setText(serieText);
							fraccionInput = (EditText) findViewById(R.id.texto_fraccion);
							fraccionInput.setText(fraccionText);
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (ParseException ex) {

						// Dateparseexception

						ex.printStackTrace();

					}

				}

			
		}

		// Checks décimo, fracción and serie in that order, showing a toast for the first blank
		// one; a non-numeric décimo is caught later in queryDecimo.
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (decimoInput.getText().toString().trim().length() == 0) {
					Toast.makeText(getBaseContext(),
							"El decimo no es valido", Toast.LENGTH_LONG).show();
				} else {

					if (fraccionInput.getText().toString().trim().length() == 0) {
						Toast.makeText(getBaseContext(),
								"La fraccion no es valida", Toast.LENGTH_LONG).show();
					} else {

						if (serieInput.getText().toString().trim().length() == 0) {
							Toast.makeText(getBaseContext(),
									"La serie no es valida", Toast.LENGTH_LONG)
									.show();
						} else {
							try {
								// E.g. year Y, month index 0, day 6 formats to Y0106, which
								// matches the childrenDraw fallback.
								String fechaSorteo = year + String.format("%02d", month + 1) + String.format("%02d", day);
								queryDecimo(
										fechaSorteo,
										decimoInput.getText().toString(),
										serieInput.getText().toString(),
										fraccionInput.getText().toString());
							} catch (IOException e) {
								e.printStackTrace();
								String message = "No es posible acceder a la fuente de datos.";
								showMessage(-1, message);
							}
						}
					}
				}
			}
		});

		// The logo opens the URL string resource as a browsable VIEW intent.
		ImageView lotoluck = (ImageView) findViewById(R.id.icon_lotoluck);
		lotoluck.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent browse = new Intent();
				browse.setAction(Intent.ACTION_VIEW);
				browse.addCategory(Intent.CATEGORY_BROWSABLE);
				browse.setData(Uri.parse(getString(R.string.urllotoluck)));
				startActivity(browse);
			}
		});

	}

	/**
	 * Shows day-month-year with a one-based month and no zero padding, e.g. day 6, month index 0,
	 * year Y reads 6-1-Y; dateDisplay must already be bound.
	 */
	public void updateDateLabel() {
		
		dateDisplay.setText(new StringBuilder()
				.append("Fecha Sorteo Seleccionada:").append(String.valueOf(day))
				.append("-").append((month + 1)).append("-").append(String.valueOf(year))
				.append(" ")
				);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!connectionChecker.isConnected()) {
			String message = "No existe conexion de datos.Activela por favor.";
			showMessage(0, message);
		}
		FrameLayout adContainer = findViewById(R.id.ad_view_container);
		if (adContainer != null) {
			adContainer.post(new DelayedTaskRunnable(this, 3));
		}
		AdPreloader.getInstance().preloadInterstitial(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Only the décimo must parse as an int; serie and fraccion are stored as given. An empty or
	 * non-numeric décimo shows a toast and returns before any dialog or request exists.
	 */
	public void queryDecimo(String fechaSorteo, String decimo, String serie,
			String fraccion) throws IOException {
		int numeroDecimo;
		try {
			numeroDecimo = Integer.parseInt(decimo == null ? "" : decimo.trim());
		} catch (NumberFormatException e) {
			Toast.makeText(getBaseContext(),
					"El decimo no es valido", Toast.LENGTH_LONG).show();
			return;
		}
		progressDialog = new ProgressDialog(CompruebaDecimo.this,
				R.style.AlertDialogStyle);
		progressDialog.setTitle("Resultados Loterias y Apuestas");
		progressDialog.setMessage("Consultando Decimo");
		progressDialog.setIcon(R.drawable.icon);
		progressDialog.show();

		// draw type code: Christmas draw, Children's draw or any other draw
		String modalidadDecimo = "9";

		// Only the searched date is trimmed; the config dates are compared as stored, and a date
		// matching neither keeps code 9.
		if (fechaSorteo.trim().equals(christmasDraw)) {
			modalidadDecimo = "26";
		} else {
			if (fechaSorteo.trim().equals(childrenDraw)) {
				modalidadDecimo = "25";
			}
		}

		// Pads the number to five digits, e.g. "42" becomes "00042"; non-numeric input was
		// rejected above before the progress dialog was shown.
		String fraccion2 = String.format("%05d", numeroDecimo);

		RequestQueue requestQueue = Volley.newRequestQueue(CompruebaDecimo.this);
		// The request below is built with only this activity and the two listeners, so the query
		// travels in these fields, which are set before it is queued.
		fraccionNumber = fraccion2;
		decimoValue = fechaSorteo;
		sorteoValue = modalidadDecimo;
		serieValue = serie;
		fraccionValue = fraccion;
		ComprobacionRequest arrayRequest = null;
		ComprobacionResponseHandler responseHandler = new ComprobacionResponseHandler(
				CompruebaDecimo.this);
		ErrorDialogListener errorHandler = new ErrorDialogListener(
				CompruebaDecimo.this);
		arrayRequest = new ComprobacionRequest(CompruebaDecimo.this, responseHandler,
				errorHandler);
		requestQueue.add(arrayRequest);
	}

	/**
	 * The Aceptar button runs ActivityStarterListener with result; callers here pass -1 for data
	 * errors and 0 for a missing connection.
	 */
	public void showMessage(int result, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				CompruebaDecimo.this);

		builder.setTitle("Mensaje");
		builder.setIcon(R.drawable.icon);
		builder.setMessage(message);
		builder.setPositiveButton("Aceptar", new ActivityStarterListener(CompruebaDecimo.this, result));
		builder.show();
	}

	/**
	 * Receives datePickerDialog picks: writes the label in updateDateLabel's format, then stores
	 * the date that the search reads.
	 */
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {
		dateDisplay.setText(new StringBuilder()
				.append("Fecha Sorteo Seleccionada:").append(String.valueOf(selectedDay))
				.append("-").append((selectedMonth + 1)).append("-").append(String.valueOf(selectedYear))
				.append(" ")
				);
		this.year = selectedYear;
		this.month = selectedMonth;
		this.day = selectedDay;
	}

	@Override
	public void onDestroy() {
		if (adContainer != null) {
			adContainer.removeAllViews();
		}
		super.onDestroy();
	}
}
