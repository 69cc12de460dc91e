/*
 * Tests the results screen and the screens it opens, using Robolectric against the per-test stub
 * server from AppTestBase. Each test registers canned answers under host and path (results posts
 * carry their do value as a query), starts an activity from an intent with extras such as
 * seleccion, fecha, flecha or emergencia, and waits with idleUntil for the background loads. It
 * then checks view texts and visibility, the requests the stub recorded and the intents the screen
 * started. Helper methods build the draw XML so that each test states only the results that matter
 * to it.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The results screen: one test per job, against the stub server. */
public class EstadisticasTest extends AppTestBase {
	/**
	 * Results posts are registered under this host and path plus "?do=resultados", and the S3 test
	 * checks that no recorded request starts with it.
	 */
	static final String RESULTS = "app-server.example/resultadosloterias/servicio.php";

	/** One draw: Titular "T", Fecha, previous/next dates, comp_activo; results and prizes as given. */
	static String draw(int game, String fecha, String comp, String results, String prizes) {
		// Previous and next dates are fixed at 20240101 and 20240106, which the arrow test expects
		// back as fecha extras. The enlace holds an HTML link escaped as entities, and its href is
		// the address the jackpot line opens.
		return "<Juegos><Juego><IdJuego>" + game + "</IdJuego><NombreJuego>J</NombreJuego><IdSorteo>9</IdSorteo>"
				+ "<Titular>Sorteo correspondiente al " + fecha + ". Fin</Titular><Fecha>" + fecha + "</Fecha>"
				+ "<sorteo_ant>20240101</sorteo_ant><sorteo_sig>20240106</sorteo_sig><comp_activo>" + comp + "</comp_activo>"
				+ "<once_datos_extra></once_datos_extra><enlace>&lt;a href=&quot;https://info.example/x&quot;&gt;info&lt;/a&gt;</enlace>"
				+ "<Resultados>" + results + "</Resultados><Premios>" + prizes + "</Premios></Juego></Juegos>";
	}

	static String res(String order, String value, String meaning) {
		// Values go into the attributes unescaped, so they must not hold quotes or angle brackets.
		return "<Resultado Orden=\"" + order + "\" Valor=\"" + value + "\" Significado=\"" + meaning + "\"/>";
	}

	/**
	 * A Primitiva draw on 20240104 with six numbers, complementario 12 and reintegro 3.
	 * actionMenuRoutes expects these values back as "05|17|23|31|40|48|" and "12|3|".
	 */
	static final String PRIMITIVA = draw(1, "20240104", "0",
			res("1", "05", "Numero") + res("2", "17", "Numero") + res("3", "23", "Numero") + res("4", "31", "Numero")
					+ res("5", "40", "Numero") + res("6", "48", "Numero") + res("7", "12", "Complementario")
					+ res("8", "3", "Reintegro"),
			"<Premio Categoria=\"1\" ImporteEuros=\"1.234.567,89\" Acertantes=\"1\" AcertantesESP=\"1\" NumeroPremiado=\"\"/>");

	/**
	 * seleccion is put as a long, and fecha is left out when null so that the screen asks for the
	 * latest draw; the first test checks that no fecha form field is then sent.
	 */
	Estadisticas open(long game, String fecha, boolean emergency) {
		Intent i = new Intent(app(), Estadisticas.class);
		i.putExtra("seleccion", game);
		if (fecha != null) i.putExtra("fecha", fecha);
		if (emergency) i.putExtra("emergencia", true);
		// setup() runs create, start and resume, so loading has begun but its results come later
		// on the main looper.
		return Robolectric.buildActivity(Estadisticas.class, i).setup().get();
	}

	Estadisticas shown(long game, String fecha) {
		Estadisticas a = open(game, fecha, false);
		// boteList being set serves as the sign that the load finished; after about 10 s the wait
		// gives up, and the assertions that follow fail instead of hanging.
		idleUntil(() -> a.boteList != null);
		return a;
	}

	/** Every text under v, joined by spaces. */
	static String texts(View v) {
		// Depth-first walk in which each TextView adds its text and one space, which is why the
		// Super Once hour check ends in a trailing space.
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	static String target(Intent i) {
		// For explicit intents this gives the class name relative to the package without its
		// leading dot, e.g. ".Estadisticas" gives "Estadisticas"; implicit ones such as a chooser
		// give their action.
		return i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replaceFirst("^\\.", "");
	}

	void waitForRequest(String hostAndPath) {
		// Matches by prefix, because some requested file names hold a year computed at run time.
		idleUntil(() -> server.requests().stream().anyMatch(r -> r.hostAndPath.startsWith(hostAndPath)));
	}

	@Test
	public void ballGameShowsNumbersAndPrizes() {
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		Estadisticas a = shown(1, null);
		// The first recorded request is the results post, with the game as juego and no fecha for
		// the latest draw.
		assertEquals("1", server.requests().get(0).form.get("juego"));
		assertEquals(null, server.requests().get(0).form.get("fecha"));
		assertEquals("Sorteo del día 20240104", text(a, R.id.fecha));
		// tableres3 holds the main numbers, tableres2 the complementario, and myTableLayout the
		// prize rows.
		String balls = texts(a.findViewById(R.id.tableres3));
		assertTrue(balls, balls.contains("05") && balls.contains("48"));
		assertTrue(texts(a.findViewById(R.id.tableres2)).contains("12"));
		assertTrue(texts(a.findViewById(R.id.myTableLayout)).contains("1.234.567,89"));
		assertEquals(View.GONE, a.findViewById(R.id.llProgressBar).getVisibility());
	}

	@Test
	public void euromillonesShowsElMillonAndLluvia() {
		server.put(RESULTS + "?do=resultados", draw(14, "20240105", "0", res("1", "07", "Numero") + res("2", "3", "E1")
				+ res("3", "ABC12345", "Millon") + "<Resultado Orden=\"4\" Valor=\"\" Significado=\"Lluvia\"><Lluvia Valor=\"XYZ00001\"/></Resultado>", ""));
		Estadisticas a = shown(14, null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.fila_elmillon).getVisibility());
		assertEquals("ABC12345", text(a, R.id.resultados_elmillon));
		assertTrue(texts(a.findViewById(R.id.tablelluviammillones)).contains("XYZ00001"));
		// The E1 value "3" ends up in extraBuffer followed by a separator bar, while the Millon
		// code and the nested Lluvia code fill their own views.
		assertEquals("3|", a.extraBuffer.toString());
	}

	@Test
	public void superOnceShowsTheDayDraws() {
		// Two draws keyed "1" and "2", each with its numbers and hour; the screen gives one row
		// per draw and puts the second draw's numbers and hour in the _2 views.
		String day = "{\"1\":{\"numeros\":[1,2,3,4,5,6,7],\"hora\":\"10:00\"},\"2\":{\"numeros\":[8,9],\"hora\":\"12:00\"}}";
		server.put(RESULTS + "?do=resultados", draw(22, "20240104", "0", res("1", "1", "Numero"), "")
				.replace("<once_datos_extra></once_datos_extra>", "<once_datos_extra>" + day + "</once_datos_extra>"));
		Estadisticas a = shown(22, null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.table_triplex).getVisibility());
		assertEquals(2, ((TableLayout) a.findViewById(R.id.tablenueva_tiplex_super11)).getChildCount());
		assertTrue(texts(a.findViewById(R.id.tablenueva_tiplex_super11_2)).contains("9"));
		assertEquals("Hora del Sorteo:12:00 ", texts(a.findViewById(R.id.tablenueva_tiplex_super11_hora2)));
	}

	@Test
	public void onceGameFillsTheDigitBoxes() {
		// The five-digit number goes one digit per box, and the Serie is shown apart in
		// resultados_comp.
		server.put(RESULTS + "?do=resultados", draw(10, "20240104", "0", res("1", "73915", "Numero") + res("2", "045", "Serie"), ""));
		Estadisticas a = shown(10, "20240104");
		assertEquals("20240104", server.requests().get(0).form.get("fecha"));
		String digits = "";
		for (int id : new int[]{R.id.resultadosOnce1, R.id.resultadosOnce2, R.id.resultadosOnce3, R.id.resultadosOnce4, R.id.resultadosOnce5}) {
			digits += ((TextView) a.findViewById(id)).getText();
		}
		assertEquals("73915", digits);
		assertTrue(text(a, R.id.resultados_comp).contains("Serie:045"));
	}

	@Test
	public void loteriaNacionalShowsPrizesListLinkCapillaAndDecimoChecker() throws Exception {
		// Today's date is used because the draw date picks the list PDF name, the SorteosLN line
		// (62 is the one dated today) and the year in the capilla image name.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String ddmmyyyy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		server.put(RESULTS + "?do=resultados", draw(9, today, "1", res("1", "12345", "Numero") + res("2", "54321", "segundo"),
				"<Premio Categoria=\"1\" ImporteEuros=\"300.000,00\" Acertantes=\"\" AcertantesESP=\"\" NumeroPremiado=\"12345\"/>"));
		server.put("files.example/listas/LN" + today + ".pdf", "%PDF");
		server.put("www.app-server.example/LN/SorteosLN.txt", "61;001;01/01/2000\n\n62;002;" + ddmmyyyy + ";https://img.example/s"); // a blank line is passed over
		// The stub serves files from its data folder by host and path, so this 7x5 bitmap becomes
		// the image; its odd size lets the test recognise it on screen.
		File capilla = new File(tmp.getRoot(), "data/img.example/s62_" + today.substring(0, 4) + "_pc.jpg");
		capilla.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", capilla);
		Estadisticas a = shown(9, null);
		String r = text(a, R.id.resultados);
		assertTrue(r, r.contains("Primer Premio:12345") && r.contains("Segundo Premio:54321"));
		// Waits for the image request first, then for the prize-list link to appear.
		waitForRequest("img.example/s62_");
		idleUntil(() -> a.findViewById(R.id.link_adicional).getVisibility() == View.VISIBLE);
		assertEquals("Lista Completa de Premios", text(a, R.id.link_adicional));
		assertTrue(server.requests().stream().anyMatch(q -> q.hostAndPath.equals("img.example/s62_" + today.substring(0, 4) + "_pc.jpg")));
		ImageView icon = a.findViewById(R.id.icon);
		// Width 7 shows the downloaded bitmap has replaced the icon's default drawable.
		idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 7);
		assertEquals(5, ((BitmapDrawable) icon.getDrawable()).getBitmap().getHeight());
		assertEquals("Comprueba tu Decimo", text(a, R.id.link_videos));
		a.findViewById(R.id.imgyoutube).performClick();
		Intent i = next();
		assertEquals("CompruebaDecimo", target(i));
		assertEquals(9L, i.getLongExtra("seleccion", 0));
		// The listener is called directly with a position, without opening the menu; for this game
		// position 4 opens Scaner, while for Primitiva in actionMenuRoutes it opens
		// AparicionNumeros, so the menu entries depend on the game.
		a.actionMenu.listener.onItemSelected(4);
		assertEquals("Scaner", target(next()));
	}

	@Test
	public void sportsGameShowsMatchTableAndLiveLink() {
		// One Partido result gives one match row, with teams joined by a dash and goals in
		// brackets.
		server.put(RESULTS + "?do=resultados", draw(13, "20240104", "0",
				"<Resultado Orden=\"1\" Valor=\"1\" Significado=\"Partido\" Equipo1=\"Madrid\" Equipo2=\"Betis\" GolesEquipo1=\"2\" GolesEquipo2=\"0\"/>", ""));
		Estadisticas a = shown(13, null);
		TableLayout matches = a.findViewById(R.id.myTableLayoutDep);
		assertEquals(1, matches.getChildCount());
		String row = texts(matches);
		assertTrue(row, row.contains("Madrid-Betis") && row.contains("(2-0)"));
		a.findViewById(R.id.imgenlace).performClick();
		Intent i = next();
		assertEquals("MyWebView", target(i));
		assertEquals(13L, i.getLongExtra("seleccion", 0));
		// The live-results link passes an empty fechaPdf.
		assertEquals("", i.getStringExtra("fechaPdf"));
	}

	@Test
	public void otherSportsGamesKeepTheirMatchRow() {
		// Game 28 is checked apart because its match row must stay visible too.
		server.put(RESULTS + "?do=resultados", draw(28, "20240104", "0",
				"<Resultado Orden=\"1\" Valor=\"x\" Significado=\"Partido\" Equipo1=\"A\" Equipo2=\"B\" GolesEquipo1=\"1\" GolesEquipo2=\"1\"/>", ""));
		Estadisticas a = shown(28, null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.myTableLayoutDepRow).getVisibility());
		assertEquals(1, ((TableLayout) a.findViewById(R.id.myTableLayoutDep)).getChildCount());
	}

	@Test
	public void dateWithoutDrawMovesOnInTheArrowsDirection() {
		// An empty Juegos list means no draw on that date, so the screen restarts itself with the
		// previous Primitiva draw date (20231230 before 20240104) and keeps flecha 1, the left
		// arrow's value.
		server.put(RESULTS + "?do=resultados", "<Juegos></Juegos>");
		Intent start = new Intent(app(), Estadisticas.class)
				.putExtra("seleccion", 1L).putExtra("fecha", "20240104").putExtra("flecha", 1L);
		Robolectric.buildActivity(Estadisticas.class, start).setup();
		// peek leaves the intent queued so that next() can take it.
		idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent i = next();
		assertEquals("Estadisticas", target(i));
		assertEquals("20231230", i.getStringExtra("fecha"));
		assertEquals(1L, i.getLongExtra("flecha", 0));
	}

	@Test
	public void messageDialogRoutesBackToTheGameOrHome() {
		// no POST answer and no S3 file: the POST error falls back to the S3 XML (config.amazon), whose error is shown
		Estadisticas a = open(2, null, false);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The fallback S3 file is named by game alone, with no date.
		assertTrue(server.requests().stream().anyMatch(r -> r.hostAndPath.equals("storage.example/resultados/2.xml")));
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogMessage().startsWith("Parece que esta tardando"));
		// Both buttons are tapped on the same dialog; positive reloads the same game, negative
		// goes to the main table.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent again = next();
		assertEquals("Estadisticas", target(again));
		assertEquals(2L, again.getLongExtra("seleccion", 0));
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("TableLotoLuck", target(next()));
		assertEquals(View.GONE, a.findViewById(R.id.llProgressBar).getVisibility());
	}

	@Test
	public void offlineShowsTheNoConnectionMessage() {
		// The no-connection message is shown during open itself, and no request goes out even
		// after the main looper runs.
		setInternet(false);
		open(1, null, false);
		assertEquals("No existe conexion de datos.Activela por favor.", dialogMessage());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(server.requests().isEmpty());
	}

	@Test
	public void amazonGamesAreReadFromTheS3Xml() {
		// With amazon on and game 1 in juegosAmazon, the draw comes from the S3 file named
		// <fecha>-<game>.xml instead of the results post; the config must be stored before the
		// screen opens.
		storeConfig("{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\",\"juegosAmazon\":[{\"idJuego\":\"1\"}]}}");
		server.put("storage.example/resultados/20240104-1.xml", PRIMITIVA);
		Estadisticas a = shown(1, "20240104");
		assertTrue(server.requests().stream().noneMatch(r -> r.hostAndPath.startsWith(RESULTS)));
		assertTrue(texts(a.findViewById(R.id.tableres3)).contains("31"));
	}

	@Test
	public void emergencyModeWarnsThenLoadsTheSavedXml() {
		server.put("www.lottery-results.example/resultados/xml/1.xml", PRIMITIVA);
		Estadisticas a = open(1, null, true);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogMessage().startsWith("Debido al mantenimiento"));
		// Nothing is requested until the warning is accepted.
		assertTrue(server.requests().isEmpty());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> a.boteList != null);
		assertEquals("resultados", server.requests().get(0).form.get("do"));
		assertTrue(texts(a.findViewById(R.id.tableres3)).contains("23"));
	}

	@Test
	public void arrowsAndIconReopenTheScreen() {
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		Estadisticas a = shown(1, "20240104");
		// Left arrow gives sorteo_ant with flecha 1, right arrow gives sorteo_sig with flecha 2,
		// and the icon reopens the game without fecha, so the latest draw loads.
		a.findViewById(R.id.flecha_izq).performClick();
		Intent prev = next();
		assertEquals("20240101", prev.getStringExtra("fecha"));
		assertEquals(1L, prev.getLongExtra("flecha", 0));
		a.findViewById(R.id.flecha_der).performClick();
		Intent nxt = next();
		assertEquals("20240106", nxt.getStringExtra("fecha"));
		assertEquals(2L, nxt.getLongExtra("flecha", 0));
		a.findViewById(R.id.icon).performClick();
		Intent latest = next();
		assertEquals("Estadisticas", target(latest));
		assertEquals(1L, latest.getLongExtra("seleccion", 0));
		assertEquals(null, latest.getStringExtra("fecha"));
	}

	@Test
	public void shareAndHomeFromTheActionBar() {
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		Estadisticas a = shown(1, null);
		// Two actions: share at index 0 and the menu after it.
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.actionbar_actions)).getChildCount());
		action(a, 0).performClick();
		// The chooser wraps a send intent whose subject is the date header and whose text lists
		// the numbers and the reintegro.
		Intent send = sharedIntent();
		assertEquals("Sorteo del día 20240104", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("05") && text.contains("Reint:3"));
		a.findViewById(R.id.actionbar_home_btn).performClick();
		Intent home = next();
		assertEquals("TableLotoLuck", target(home));
		// Home reaches the main table with CLEAR_TOP set.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void actionMenuRoutes() {
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		Estadisticas a = shown(1, "20240104");
		// Position 0 shows a date picker; onDateSet takes a 0-based month, so (2023, 11, 9) gives
		// 9 December 2023, "20231209".
		a.actionMenu.listener.onItemSelected(0);
		assertTrue(a.datePicker.isShowing());
		a.onDateSet(null, 2023, 11, 9);
		Intent picked = next();
		assertEquals("Estadisticas", target(picked));
		assertEquals("20231209", picked.getStringExtra("fecha"));
		a.actionMenu.listener.onItemSelected(1);
		Intent bets = next();
		assertEquals("ComprobarApuestas2", target(bets));
		// The main numbers go in one bar-joined extra, and the complementario and reintegro go in
		// the other.
		assertEquals("05|17|23|31|40|48|", bets.getStringExtra("combinacionganadora"));
		assertEquals("12|3|", bets.getStringExtra("reintegrosganadora"));
		assertEquals("20240104", bets.getStringExtra("fecha"));
		a.actionMenu.listener.onItemSelected(2);
		assertEquals("GenerarCombinacion2", target(next()));
		a.actionMenu.listener.onItemSelected(3);
		Intent howTo = next();
		assertEquals("ComoJugar", target(howTo));
		assertEquals(1L, howTo.getLongExtra("seleccion", 0));
		a.actionMenu.listener.onItemSelected(4);
		assertEquals("AparicionNumeros", target(next()));
	}

	@Test
	public void jackpotLineFromBotesXml() {
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		// Two bote entries for games 1 and 3; only the one whose IdJuego matches the open game (1)
		// makes the line.
		server.put("files.example/cloud/botes.xml", "<botes><bote><juego>Primitiva</juego><fecha>06/01/2024</fecha>"
				+ "<importe>15.000.000</importe><IdJuego>1</IdJuego></bote><bote><juego>Gordo</juego><fecha>07/01/2024</fecha>"
				+ "<importe>9.000.000</importe><IdJuego>3</IdJuego></bote></botes>");
		Estadisticas a = shown(1, null);
		TextView line = a.findViewById(R.id.texto_adicional);
		idleUntil(() -> line.getText().toString().startsWith("BOTE"));
		// The trim allows for whitespace around the line's text.
		assertEquals("BOTE:15.000.000 \u20ac Fecha:06/01/2024", line.getText().toString().trim());
		line.performClick();
		// Tapping the jackpot line opens the enlace href from the draw XML.
		Intent web = next();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://info.example/x", web.getDataString());
	}

	@Test
	public void jackpotLineFromThePostWhenAmazonIsOff() {
		// With amazon off, jackpots come from a getbotes post that carries a username, and an
		// importe of "NO HAY BOTE" shows the informativo text instead of a BOTE line.
		storeConfig("{\"config\":{\"amazon\":\"false\",\"timeout\":\"2000\"}}");
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		server.put(RESULTS + "?do=getbotes", "<botes><bote><juego>P</juego><fecha>06/01/2024</fecha><importe>NO HAY BOTE</importe><IdJuego>1</IdJuego></bote></botes>");
		Estadisticas a = shown(1, null);
		String none = app().getString(R.string.informativo);
		TextView line = a.findViewById(R.id.texto_adicional);
		idleUntil(() -> line.getText().toString().equals(none));
		assertTrue(server.requests().stream().anyMatch(r -> "getbotes".equals(r.form.get("do")) && "lotoluck".equals(r.form.get("username"))));
		assertEquals(none, line.getText().toString());
	}

	@Test
	public void soldAtOpensTheShopsScreen() {
		server.put(RESULTS + "?do=resultados", PRIMITIVA);
		// The draw list is named with the game code (LAPR for game 1) and the date; the entry
		// dated 2024-01-04 gives sorteo id 777, which names the file listing where prizes were
		// sold.
		server.put("storage.example/ultimosv4_LAPR_20240104.json", "[{\"fecha_sorteo\":\"2024-01-01 09:00:00\",\"id_sorteo\":\"1\"},"
				+ "{\"fecha_sorteo\":\"2024-01-04 09:00:00\",\"id_sorteo\":\"777\"}]");
		server.put("s3.eu-west-1.amazonaws.com/data-bucket.example/repartidoEn_777.json", "[{\"categoria\":\"1\",\"repartidoEn\":"
				+ "[{\"nombreComercial\":\"Admon 5\",\"direccion\":\"Mayor 1\",\"poblacion\":\"Madrid\",\"provincia\":\"Madrid\","
				+ "\"telefono\":\"910000000\",\"codigoPostal\":\"28001\"}]}]");
		Estadisticas a = shown(1, null);
		View badge = a.findViewById(R.id.link_admin);
		idleUntil(() -> badge.getVisibility() == View.VISIBLE);
		badge.performClick();
		Intent i = next();
		assertEquals("AdministracionesLotoluck", target(i));
		assertEquals(1L, i.getLongExtra("seleccion", 0));
		String json = i.getStringExtra("messages");
		// The shops screen gets the entries re-keyed, with nombreComercial as nombre and categoria
		// as category.
		assertTrue(json, json.contains("\"nombre\":\"Admon 5\"") && json.contains("\"category\":\"1\""));
	}

	@Test
	public void pushOpensTheGameThenTheMainTable() {
		// The push screen opens the game's results, and after a pause and resume it moves on to
		// the main table.
		Intent start = new Intent(app(), EstadisticasPush.class).putExtra("seleccion", 3L);
		ActivityController<EstadisticasPush> c = Robolectric.buildActivity(EstadisticasPush.class, start).setup();
		idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent game = next();
		assertEquals("Estadisticas", target(game));
		assertEquals(3L, game.getLongExtra("seleccion", 0));
		c.pause().resume();
		assertEquals("TableLotoLuck", target(next()));
	}

	@Test
	public void comoJugarShowsTheHowToText() {
		// The expected text shows the file's lines joined with nothing between them, after a "Como
		// Jugar" heading line.
		server.put("www.sorteoapps.example/ComoJugar14.txt", "Elige 5 numeros\ny 2 estrellas");
		Intent start = new Intent(app(), ComoJugar.class).putExtra("juego", 14L).putExtra("seleccion", 14L);
		Activity a = Robolectric.buildActivity(ComoJugar.class, start).setup().get();
		TextView text = a.findViewById(R.id.intronotificaciones);
		idleUntil(() -> text.getText().length() > 0);
		assertEquals("Como Jugar\nElige 5 numerosy 2 estrellas", text.getText().toString());
	}

	@Test
	public void webScreensLoadTheirPages() {
		// The stats page is picked by game, bonoloto for game 2; the live page for game 13 is
		// loaded when fechaPdf is empty.
		Intent stats = new Intent(app(), AparicionNumeros.class).putExtra("seleccion", 2L);
		Activity a = Robolectric.buildActivity(AparicionNumeros.class, stats).setup().get();
		assertEquals("https://stats.example/estadisticas/bonoloto.html",
				shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		Intent live = new Intent(app(), MyWebView.class)
				.putExtra("juego", 13L).putExtra("fechaPdf", "").putExtra("seleccion", 13L);
		MyWebView w = Robolectric.buildActivity(MyWebView.class, live).setup().get();
		assertEquals("https://files.example/directo/EnDirecto.html", shadowOf(w.webView).getLastLoadedUrl());
	}

	@Test
	public void calendarDayOpensThatDate() {
		Intent start = new Intent(app(), SimpleCalendarViewActivity.class)
				.putExtra("juego", 1L).putExtra("seleccion", 1L);
		SimpleCalendarViewActivity c = Robolectric.buildActivity(SimpleCalendarViewActivity.class, start).setup().get();
		// Cell 15 of the month grid is built directly from the adapter; its tag is the date it
		// opens, an eight-digit string.
		View day = c.adapter.getView(15, null, c.calendarView).findViewById(R.id.calendar_day_gridcell);
		day.performClick();
		Intent i = next();
		assertEquals("Estadisticas", target(i));
		assertEquals(1L, i.getLongExtra("seleccion", 0));
		assertEquals(day.getTag(), i.getStringExtra("fecha"));
		assertTrue(i.getStringExtra("fecha").matches("\\d{8}"));
	}

	@Test
	public void drawDateRules() {
		// Primitiva (1) draws on Thursday and Saturday; 4 January 2024 is a Thursday
		assertEquals("20231230", Estadisticas.previousDrawDate(1, new GregorianCalendar(2024, 0, 4)));
		// Going forward from Thursday 4 January reaches Saturday 6 January.
		assertEquals("20240106", Estadisticas.nextDrawDate(1, new GregorianCalendar(2024, 0, 4)));
		// Euromillones (14): Tuesday and Friday; El Gordo (3): Sunday
		assertEquals("20240102", Estadisticas.previousDrawDate(14, new GregorianCalendar(2024, 0, 5)));
		// From Thursday 4 January, El Gordo's next Sunday is the 7th.
		assertEquals("20240107", Estadisticas.nextDrawDate(3, new GregorianCalendar(2024, 0, 4)));
		// ONCE (10): Monday to Friday going back, so a Monday goes back to the Friday before
		assertEquals("20240105", Estadisticas.previousDrawDate(10, new GregorianCalendar(2024, 0, 8)));
		// an unknown game: simply the day before / after
		assertEquals("20240103", Estadisticas.previousDrawDate(99, new GregorianCalendar(2024, 0, 4)));
		// An unknown game steps forward by one day as well.
		assertEquals("20240105", Estadisticas.nextDrawDate(99, new GregorianCalendar(2024, 0, 4)));
		// These four-letter codes are the ones used in file names such as
		// ultimosv4_LAPR_<fecha>.json.
		assertEquals("LAPR", Estadisticas.getGameCode(1));
		assertEquals("LNAC", Estadisticas.getGameCode(26));
	}
}
