/*
 * Exercises the décimo scanning flow with Robolectric and native graphics. Real barcodes are drawn
 * and decoded with ZXing, then handed to Scaner as the CaptureActivity result. Scaner looks up the
 * draw date in the stubbed draws file; the button pressed in its scan dialog decides whether it
 * goes on to CompruebaDecimo, which asks the stubbed prize service, or to ResultadoScan, whose
 * buttons lead to checking and to ComparteBoleto. Other tests open CompruebaDecimo,
 * ComparteBoleto, ComprobadorNavidad and ResultadoScanner directly with extras, and the stub
 * server's recorded requests are checked for method, form fields and path.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.ResultsAdapter;
import stubserver.StubServer;

/** Scanning a décimo, its result screen, checking it online, sharing it, the Christmas checker, the receipt QR. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTestBase {
	/** Draw 045 of 2023, fracción 01, serie 005, number 12345. */
	private static final String DECIMO = "00453010050123450000";
	/**
	 * Path of the draws list. Each line is draw;year;date, so draw 045 of 2023 in DECIMO finds
	 * "45;2023;03/06/2023".
	 */
	private static final String DRAWS = "www.draws.example/LN/SorteosLN.txt";

	/** Plays the camera: a barcode image made with ZXing, decoded with ZXing, returned as CaptureActivity returns it. */
	private static Intent capture(String text, BarcodeFormat format) throws Exception {
		// Encodes at 400×160, then turns the matrix into opaque black or white ARGB pixels, row by
		// row.
		BitMatrix m = new MultiFormatWriter().encode(text, format, 400, 160);
		int[] px = new int[m.getWidth() * m.getHeight()];
		for (int y = 0; y < m.getHeight(); y++)
			for (int x = 0; x < m.getWidth(); x++) px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
		// Decoding the drawn image back yields a Result that carries the format as well as the
		// text, which Scaner receives through CaptureManager's result intent.
		Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(m.getWidth(), m.getHeight(), px))), Map.of(DecodeHintType.TRY_HARDER, true));
		return CaptureManager.resultIntent(new BarcodeResult(r, null), null);
	}

	/** Taps the scan tile and one button of its dialog; returns the capture intent started with the code Scaner takes. */
	private static Intent scanWith(Scaner s, int button) {
		s.findViewById(R.id.scan).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Lee el codigo de barras del DECIMO de Loteria con el movil", shadowOf(d).getTitle().toString());
		// In these tests the positive button leads to the online check and the negative one to the
		// ResultadoScan screen.
		press(d, button);
		return capturing(s);
	}

	private static Intent capturing(Activity a) {
		// The next started-for-result intent must be the capture screen under Scaner's request
		// code; the same intent is then answered with receiveResult.
		ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(Scaner.REQUEST_CODE, scan.requestCode);
		return scan.intent;
	}

	/** Waits for the next message dialog (not a progress dialog) and returns its text. */
	private String message() {
		// Polls the looper, because the message appears only after background work ends.
		idleUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && !(d instanceof ProgressDialog);
		});
		return dialogMessage();
	}

	/**
	 * Opens the checker with an extras Bundle that has no keys.
	 */
	private static CompruebaDecimo form() {
		return Robolectric.buildActivity(CompruebaDecimo.class, new Intent(app(),
				CompruebaDecimo.class).putExtras(new Bundle())).setup().get();
	}

	private String search(CompruebaDecimo c, String number, String serie, String fraccion) {
		((EditText) c.findViewById(R.id.texto_buscar)).setText(number);
		((EditText) c.findViewById(R.id.texto_serie)).setText(serie);
		((EditText) c.findViewById(R.id.texto_fraccion)).setText(fraccion);
		// The three fields are filled first, so the search reads them when the button is pressed.
		c.findViewById(R.id.boton_buscar).performClick();
		return message();
	}

	/**
	 * The most recent request, since one flow can make several.
	 */
	private StubServer.Request lastRequest() {
		List<StubServer.Request> r = server.requests();
		return r.get(r.size() - 1);
	}

	@Test
	public void scannedDecimoIsCheckedOnline() throws Exception {
		// Draw 045 of 2023 matches the second line, so the date is 03/06/2023 and the prize file
		// is named with 20230603.
		server.put(DRAWS, "12;2023;11/02/2023\n45;2023;03/06/2023\n");
		server.put("www.draws.example/LN/premios_9_20230603.json", "[{\"decimo\":\"12345\",\"premio\":\"60\"}]");
		Scaner s = Robolectric.buildActivity(Scaner.class).setup().get();
		shadowOf(s).receiveResult(scanWith(s, AlertDialog.BUTTON_POSITIVE), Activity.RESULT_OK, capture(DECIMO, BarcodeFormat.CODE_128));
		// A progress dialog is shown while the lookup runs; the test waits until it closes.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		idleUntil(() -> !s.progressDialog.isShowing());
		// The first request made is a POST.
		assertEquals("POST", server.requests().get(0).method);

		CompruebaDecimo c = nextStartedActivity(CompruebaDecimo.class);
		// The form is prefilled from the code with the padded serie "005" and fracción "01" and
		// the date 3-6-2023, and the prize entry for 12345 gives the congratulation.
		assertEquals("Enhorabuena! El decimo 12345 tiene un premio de 60 euros al decimo.", message());
		assertEquals("12345", text(c, R.id.texto_buscar));
		assertEquals("005", text(c, R.id.texto_serie));
		assertEquals("01", text(c, R.id.texto_fraccion));
		assertTrue(text(c, R.id.dateDisplay).contains("3-6-2023"));
		// The same padded values are sent as form fields.
		Map<String, String> form = lastRequest().form;
		assertEquals("12345", form.get("decimo"));
		assertEquals("005", form.get("serie"));
		assertEquals("01", form.get("fraccion"));
	}

	@Test
	public void otherFormatAsksToScanAgain() throws Exception {
		Scaner s = Robolectric.buildActivity(Scaner.class).setup().get();
		shadowOf(s).receiveResult(scanWith(s, AlertDialog.BUTTON_NEGATIVE), Activity.RESULT_OK,
				capture("A=1234;P=7", BarcodeFormat.QR_CODE));
		// A QR code is refused, and accepting the message starts a new capture.
		assertTrue(message().startsWith("Formato de codigo de barras de boleto No valido"));
		accept();
		capturing(s);

		shadowOf(s).receiveResult(scanWith(s, AlertDialog.BUTTON_POSITIVE), Activity.RESULT_OK,
				capture("12345678", BarcodeFormat.CODE_128)); // too short for a décimo's fields
		assertTrue(message().startsWith("Formato de codigo de barras de boleto No valido"));
		// Neither bad code reaches the network.
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void sharedScanShowsDrawnDecimoWithItsButtons() throws Exception {
		server.put(DRAWS, "45;2023;03/06/2023\n");
		Scaner s = Robolectric.buildActivity(Scaner.class).setup().get();
		// The negative button with a PDF_417 code of the same décimo leads to ResultadoScan.
		shadowOf(s).receiveResult(scanWith(s, AlertDialog.BUTTON_NEGATIVE), Activity.RESULT_OK, capture(DECIMO, BarcodeFormat.PDF_417));
		idleUntil(() -> !s.progressDialog.isShowing());
		ResultadoScan r = nextStartedActivity(ResultadoScan.class);

		assertEquals("El numero escaneado es:12345", text(r, R.id.introayuda));
		Bitmap shown = ((BitmapDrawable) ((ImageView) r.findViewById(R.id.scan_image)).getDrawable()).getBitmap();
		// The image view shows something other than the default decimo drawable.
		assertFalse(shown.sameAs(BitmapFactory.decodeResource(r.getResources(), R.drawable.decimo)));

		r.findViewById(R.id.home_btn_comprobar).performClick();
		// The check button passes serie and fracción without leading zeros ("5", "1") and the date
		// as "03/06/2023", unlike the padded form fields of the online check.
		Bundle check = next().getExtras();
		assertEquals("12345", check.getString("decimo"));
		assertEquals("5", check.getString("serie"));
		assertEquals("1", check.getString("fraccion"));
		assertEquals("03/06/2023", check.getString("fecha"));
		r.findViewById(R.id.home_btn_numeros).performClick();
		// The numbers button opens ComparteBoleto, marked as a LOTERIA ticket.
		Intent share = next();
		assertEquals(ComparteBoleto.class.getName(), share.getComponent().getClassName());
		assertEquals("LOTERIA", share.getStringExtra("boleto"));
	}

	@Test
	public void notADecimoGoesBackToScaner() {
		// Five digits alone are not a décimo code, and the message's OK returns to Scaner.
		Intent i = new Intent(app(), ResultadoScan.class).putExtra("contents", "12345");
		Robolectric.buildActivity(ResultadoScan.class, i).setup();
		assertEquals("El codigo de barras escaneado no es de un Decimo de Loteria Nacional", message());
		accept();
		assertEquals(Scaner.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void checkByNumberAndDrawType() {
		// The config sets the sorteoNavidad and sorteoNino dates that the picked date is matched
		// against.
		storeConfig("{\"config\":{\"sorteoNavidad\":\"20231222\",\"sorteoNino\":\"20240106\"}}");
		server.put("www.draws.example/LN/premios_26_20231222.json", "[{\"decimo\":\"00042\",\"premio\":\"20000\"}]");
		CompruebaDecimo c = form();
		// Months are zero-based as in DatePickerDialog, so 11 is December: 22/12/2023 equals
		// sorteoNavidad and is sent as sorteo 26 with fecha 20231222.
		c.onDateSet(null, 2023, 11, 22);
		// 42 is padded to five digits, 00042, which matches the stubbed prize entry.
		assertEquals("Enhorabuena! El decimo 00042 tiene un premio de 20000 euros al decimo.", search(c, "42", "7", "3"));
		Map<String, String> form = lastRequest().form;
		assertEquals("26", form.get("sorteo"));
		assertEquals("20231222", form.get("fecha"));
		accept();
		// 00043 is not in the prize list, so it has no prize.
		assertEquals("El decimo 00043 no tiene premio en este sorteo.", search(c, "43", "7", "3"));
		accept();

		c.onDateSet(null, 2024, 0, 6);
		// 6 January 2024, the sorteoNino date, asks for premios_25_20240106.json, which has no
		// stub; the error shows and the progress dialog is closed.
		assertEquals("No es posible acceder a la fuente de datos.", search(c, "42", "7", "3"));
		assertEquals("www.draws.example/LN/premios_25_20240106.json", lastRequest().hostAndPath);
		assertFalse(c.progressDialog.isShowing());
	}

	@Test
	public void emptyNumberIsRefused() {
		CompruebaDecimo c = form();
		// With no number a toast refuses the search before any request.
		c.findViewById(R.id.boton_buscar).performClick();
		assertEquals("El decimo no es valido", ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void lotoluckLinkRescanAndBanner() {
		CompruebaDecimo c = form();
		// The ad banner is the first child of the ad container.
		assertTrue(c.adContainer.getChildAt(0) instanceof AdView);
		c.findViewById(R.id.icon_lotoluck).performClick();
		Intent web = next();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The LotoLuck icon opens the urllotoluck string as a VIEW intent, and the scan tile
		// returns to Scaner.
		assertEquals(Uri.parse(c.getString(R.string.urllotoluck)), web.getData());
		c.findViewById(R.id.scan).performClick();
		assertEquals(Scaner.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void offlineAsksToConnect() {
		// Offline, the form shows the connection dialog, and accepting it opens TableLotoLuck.
		setInternet(false);
		form();
		assertEquals("No existe conexion de datos.Activela por favor.", message());
		accept();
		assertEquals(TableLotoLuck.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void shareWritesTheImageAndOpensTheChooser() {
		// Extras in the form ResultadoScan passes them; pressing the ticket button writes an image
		// file and shares it.
		Intent i = new Intent(app(), ComparteBoleto.class).putExtra("contents", "12345")
				.putExtra("format", "CODE_128").putExtra("boleto", "LOTERIA").putExtra("serie", "5")
				.putExtra("fraccion", "1").putExtra("fecha", "03/06/2023");
		ComparteBoleto b = Robolectric.buildActivity(ComparteBoleto.class, i).setup().get();
		b.findViewById(R.id.home_btn_boleto).performClick();
		Intent send = sharedIntent();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The text ends with the fecha extra, and the stream extra points to a non-empty file.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("loteria Nacional del Dia 03/06/2023"));
		File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(png.length() > 0);
	}

	@Test
	public void christmasCheckerOpensItsPage() {
		String url = "https://www.loteriasyapuestas.example/es/resultados";
		Intent i = new Intent(app(), ComprobadorNavidad.class).putExtra("enlace", url);
		ComprobadorNavidad n = Robolectric.buildActivity(ComprobadorNavidad.class, i).setup().get();
		WebView web = n.findViewById(R.id.web);
		// The enlace extra is loaded as given, with JavaScript enabled.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void receiptQrShowsHitsPerBet() {
		// Product 7's draw: numbers 05 10 33 44 20, then E1 03 and E2 11.
		server.put("storage.example/resultados/7.xml", "<Juegos><Juego><Resultados>"
				+ "<Resultado Orden=\"1\" Valor=\"05\" Significado=\"Numero\"/><Resultado Orden=\"2\" Valor=\"10\" Significado=\"Numero\"/>"
				+ "<Resultado Orden=\"3\" Valor=\"33\" Significado=\"Numero\"/><Resultado Orden=\"4\" Valor=\"44\" Significado=\"Numero\"/>"
				+ "<Resultado Orden=\"5\" Valor=\"20\" Significado=\"Numero\"/><Resultado Orden=\"6\" Valor=\"03\" Significado=\"E1\"/>"
				+ "<Resultado Orden=\"7\" Valor=\"11\" Significado=\"E2\"/></Resultados></Juego></Juegos>");
		// P=7 selects 7.xml, and ".1=" holds bet 1: numbers 05 10 15 20 25 and, after the colon,
		// 03 09.
		Intent i = new Intent(app(), ResultadoScanner.class)
				.putExtra("qrScaneado", "A=1234;P=7;S=2025031;W=0;.1=0510152025:0309;J=NO");
		ResultadoScanner r = Robolectric.buildActivity(ResultadoScanner.class, i).setup().get();
		idleUntil(() -> text(r, R.id.textResultado).length() > 0);
		// 05, 10 and 20 are drawn, giving 3 hits, and those three are the ones bolded in bet 1's
		// subtitle.
		assertEquals("Aciertos:\npronosticos:3\n", text(r, R.id.textResultado));
		ListView bets = r.findViewById(R.id.listaPronosticos);
		assertEquals("Apuesta 1", bets.getAdapter().getItem(0));
		assertEquals("<b>05</b> <b>10</b> 15 <b>20</b> 25 ", ((ResultsAdapter) bets.getAdapter()).subtitles[0]);
		assertNotNull(((ListView) r.findViewById(R.id.listaResultados)).getAdapter());

		// product 3: each bet counts its own signs
		server.put("storage.example/resultados/3.xml", "<Juegos><Juego><Resultados>"
				+ "<Resultado Orden=\"1\" Valor=\"1\" Significado=\"Numero\"/><Resultado Orden=\"2\" Valor=\"X\" Significado=\"Numero\"/>"
				+ "</Resultados></Juego></Juegos>");
		// Against signs 1 and X, bet 1 (1,X,2) matches both, 2 hits, while bet 2 (2,2,2) matches
		// none.
		i.putExtra("qrScaneado", "A=1234;P=3;S=2025031;.1=1,X,2.2=2,2,2");
		ResultadoScanner q = Robolectric.buildActivity(ResultadoScanner.class, i).setup().get();
		idleUntil(() -> text(q, R.id.textResultado).length() > 0);
		assertEquals("Aciertos:\npronosticos:2\npronosticos:0\n", text(q, R.id.textResultado));
	}
}
