/*
 * Drives the saved-bets screens through Robolectric against the app's database. Bets are stored
 * directly with DatabaseHandler or entered in MiApuestaGrid, then read back from the MisApuestas2
 * list adapter, the database, the backup store, an exported file or the ComprobarApuestas2 result
 * views. Inherited helpers (menu, accept, dialogMessage, next, nextStartedActivity, idleUntil,
 * server, tmp) press menu items and dialog buttons, follow started intents and stub network
 * answers. Grids and result lists fill in after setup, so editor() and comprobar() run the looper
 * until the views hold content before a test touches them.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.RankedItem;
import com.pelnelio.droid.sql.Apuesta;
import com.pelnelio.droid.sql.DatabaseBackupHandler;
import com.pelnelio.droid.sql.DatabaseHandler;

/** Saved bets: the list and its menu, the editor, the random combination, checking bets against a draw. */
public class BetsTest extends AppTestBase {
	/**
	 * Application context from the base class; each db() call and each Intent in these tests is
	 * built on it.
	 */
	private final Context ctx = app();

	/**
	 * Clears the system property after each test, so later tests start from Robolectric's default
	 * spinner behaviour.
	 */
	@After public void fakeSpinners() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	@Before public void realSpinners() {
		// spinners fire onItemSelected on a changed selection, as on a device (not on every setSelection)
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	/**
	 * A new handler on each call; the tests rely on every handler, and every activity, seeing the
	 * same stored bets.
	 */
	private DatabaseHandler db() {
		return new DatabaseHandler(ctx);
	}

	/**
	 * Stores a bet without the UI. Numbers and reintegros are pipe-terminated lists such as
	 * "3|7|12|20|33|45|" and "5|", and an empty string means none.
	 */
	private void save(int game, String name, String numbers, String reintegros, String joker) {
		db().addApuesta(new Apuesta(game, name, numbers, reintegros, joker));
	}

	/** "name: numbers - extras" of each row of the list. */
	private static List<String> rows(MisApuestas2 a) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < a.getListAdapter().getCount(); i++) {
			RankedItem r = (RankedItem) a.getListAdapter().getItem(i);
			// children holds the numbers and links the extras, so a bet without extras ends in "-
			// ", as in "DOS: 1 2 3 4 5 6 - ".
			rows.add(r.name + ": " + String.join(" ", r.children) + " - " + String.join(" ", r.links));
		}
		return rows;
	}

	private static void check(MisApuestas2 a, String name) {
		// Sets the selected flag on every row with that name straight on the adapter item; the
		// list's menu actions treat these rows as the checked bets.
		for (int i = 0; i < a.getListAdapter().getCount(); i++)
			if (((RankedItem) a.getListAdapter().getItem(i)).name.equals(name)) ((RankedItem) a.getListAdapter().getItem(i)).selected = true;
	}

	/**
	 * Clicks the cell tagged "number-COLOR-value" inside one table, e.g. "45-BLUE-45" in the main
	 * grid, "5-WHITE-5" in the reintegro table or "4-BLUE-X" for sign X of quiniela row 4; each
	 * click toggles that mark.
	 */
	private static void tap(MiApuestaGrid g, int table, String tag) {
		((TableLayout) g.findViewById(table)).findViewWithTag(tag).performClick();
	}

	private MiApuestaGrid editor(Intent i) {
		MiApuestaGrid g = Robolectric.buildActivity(MiApuestaGrid.class, i).setup().get();
		// Runs the looper until gameId is set and the grid has rows; before that, the tags that
		// tap() looks for do not exist yet.
		idleUntil(() -> g.gameId != 0 && ((TableLayout) g.findViewById(R.id.myTableLayout)).getChildCount() > 0);
		return g;
	}

	@Test public void betSavedInTheEditorShowsInTheList() {
		MiApuestaGrid g = editor(new Intent(ctx, MiApuestaGrid.class));
		// Without extras the editor opens on game 1.
		assertEquals(1, g.gameId);
		// Six main numbers plus one reintegro become "MIA: 3 7 12 20 33 45 - 5" in the list that
		// saving opens.
		for (String n : new String[] {"3", "7", "12", "20", "33", "45"}) tap(g, R.id.myTableLayout, n + "-BLUE-" + n);
		tap(g, R.id.myTableLayoutR, "5-WHITE-5");
		((EditText) g.findViewById(R.id.nombre_apuesta)).setText("MIA");
		g.findViewById(R.id.boton_guardar).performClick();

		MisApuestas2 list = nextStartedActivity(MisApuestas2.class);
		assertEquals(Arrays.asList("MIA: 3 7 12 20 33 45 - 5"), rows(list));
	}

	@Test public void editorRefusesEmptyNameLongNameIsCutOutOfRangeValue() {
		MiApuestaGrid g = editor(new Intent(ctx, MiApuestaGrid.class));
		tap(g, R.id.myTableLayout, "3-BLUE-3");
		// One number is marked but the name is empty, so the save is refused with a toast and
		// nothing is stored.
		g.findViewById(R.id.boton_guardar).performClick();
		assertEquals("El campo nombre de apuesta no puede estar vacio", ShadowToast.getTextOfLatestToast());
		assertTrue(db().getAllApuestas().isEmpty());

		EditText name = g.findViewById(R.id.nombre_apuesta);
		// The field keeps only the first 15 characters: 25 are typed and "UNNOMBREMUYLARG" is
		// kept.
		name.setText("UNNOMBREMUYLARGODEAPUESTA");
		assertEquals("UNNOMBREMUYLARG", name.getText().toString());

		((Spinner) g.findViewById(R.id.juego)).setSelection(5); // Cupon Diario: typed number
		// Spinner position 5 switches the editor to game 10, whose form is rows of EditTexts
		// instead of tappable cells.
		idleUntil(() -> g.gameId == 10);
		TableLayout form = g.findViewById(R.id.myTableLayout);
		((EditText) ((android.widget.TableRow) form.getChildAt(0)).getChildAt(1)).setText("999999");
		// With 999999 in row 1 (index 0), saving shows one toast naming the value and the row,
		// then a second refusing the combination, and stores nothing.
		g.findViewById(R.id.boton_guardar).performClick();
		assertTrue(ShadowToast.showedToast("Valor No Valido:999999 en 1"));
		assertEquals("La combinacion no es valida", ShadowToast.getTextOfLatestToast());
		assertTrue(db().getAllApuestas().isEmpty());
	}

	@Test public void editAndDeleteFromTheMenu() {
		save(1, "UNO", "3|7|12|20|33|45|", "0|", ""); // reintegro 0 is kept by the edit
		save(2, "DOS", "1|2|3|4|5|6|", "", "");
		MisApuestas2 list = Robolectric.buildActivity(MisApuestas2.class).setup().get();

		menu(list, 0, 2); // nothing checked: info dialog
		assertEquals("No has selecionado ninguna apuesta favorita,elige una",
				dialogMessage());
		check(list, "UNO");
		// With UNO checked, the same item starts the editor with UNO's values; tapping 45 unmarks
		// it and tapping 46 marks 46 in its place.
		menu(list, 0, 2);
		MiApuestaGrid g = editor(next(MiApuestaGrid.class));
		assertEquals("UNO", ((EditText) g.findViewById(R.id.nombre_apuesta)).getText().toString());
		tap(g, R.id.myTableLayout, "45-BLUE-45");
		tap(g, R.id.myTableLayout, "46-BLUE-46");
		g.findViewById(R.id.boton_guardar).performClick();

		list = nextStartedActivity(MisApuestas2.class);
		// The edit replaces UNO, which stays first and keeps reintegro 0, and DOS is untouched.
		assertEquals(Arrays.asList("UNO: 3 7 12 20 33 46 - 0", "DOS: 1 2 3 4 5 6 - "), rows(list));
		check(list, "DOS");
		// Item 1 deletes the checked bet from the database and refreshes the open list.
		menu(list, 0, 1);
		assertEquals(Arrays.asList("UNO: 3 7 12 20 33 46 - 0"), rows(list));
		assertEquals(1, db().getAllApuestas().size());
	}

	/**
	 * Row 4 holds "1X" (two marks) and the last field "21" is the pleno. Tapping X on row 4 turns
	 * "1X" into "1", and every other field is saved back unchanged.
	 */
	@Test public void quinielaEditKeepsEachRowAndThePlenoAndUnmarksOneOfTwoMarks() {
		save(13, "QUINI", "1|X|2|1X|1|1|X|2|2|1|X|1|2|1|21|", "", "");
		String key = String.valueOf(db().getAllApuestas().get(0).getID());
		// The juego, key (the row id) and name extras load the stored bet for editing instead of a
		// blank grid.
		MiApuestaGrid g = editor(new Intent(ctx, MiApuestaGrid.class).putExtra("juego", 13L).putExtra("key", key).putExtra("name", "QUINI"));
		tap(g, R.id.myTableLayout, "4-BLUE-X"); // row 4 keeps its 1
		g.findViewById(R.id.boton_guardar).performClick();
		assertEquals("1|X|2|1|1|1|X|2|2|1|X|1|2|1|21|", db().getAllApuestas().get(0).getValores());
	}

	@Test public void quintuplePlusSavesTheTypedNumbers() {
		MiApuestaGrid g = editor(new Intent(ctx, MiApuestaGrid.class));
		((Spinner) g.findViewById(R.id.juego)).setSelection(11); // Quintuple Plus: typed numbers
		// Position 11 selects game 17, a form of six typed fields; their text is saved in row
		// order, not sorted, giving "3|7|1|12|5|9|".
		idleUntil(() -> g.gameId == 17);
		TableLayout form = g.findViewById(R.id.myTableLayout);
		String[] typed = {"3", "7", "1", "12", "5", "9"};
		for (int i = 0; i < typed.length; i++) ((EditText) ((android.widget.TableRow) form.getChildAt(i)).getChildAt(1)).setText(typed[i]);
		((EditText) g.findViewById(R.id.nombre_apuesta)).setText("QP");
		g.findViewById(R.id.boton_guardar).performClick();
		assertEquals("3|7|1|12|5|9|", db().getAllApuestas().get(0).getValores());
	}

	@Test public void backupThenRestoreAfterConfirm() {
		save(1, "UNO", "3|7|12|20|33|45|", "5|", "");
		MisApuestas2 list = Robolectric.buildActivity(MisApuestas2.class).setup().get();
		// Item 3 copies the bets into the backup database, read back here through
		// DatabaseBackupHandler.
		menu(list, 0, 3);
		assertEquals("El backup de apuestas se ha realizado!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("UNO", new DatabaseBackupHandler(ctx).getAllApuestas().get(0).getNombre());

		menu(list, 0, 4); // the picked document comes back as in the import below (request 41)
		accept();
		// After the confirmation, the restore asks for a document with ACTION_OPEN_DOCUMENT and
		// request code 41.
		ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
		assertEquals(41, open.requestCode);
	}

	@Test public void exportThenImportThroughTheDocumentIntents() throws Exception {
		save(1, "UNO", "3|7|12|20|33|45|", "5|", "");
		MisApuestas2 list = Robolectric.buildActivity(MisApuestas2.class).setup().get();
		// This file's URI is returned as the chosen document both for the export and for the
		// import.
		File file = tmp.newFile("export.txt");

		menu(list, 0, 5);
		accept();
		ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
		assertEquals("BackupMisApuestas.txt", create.intent.getStringExtra(Intent.EXTRA_TITLE));
		// Item 5 asks for a new document titled BackupMisApuestas.txt; answering RESULT_OK with
		// the file's URI makes the list write one line per bet.
		shadowOf(list).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The line is game 1, name UNO, then the stored number and reintegro lists, all
		// pipe-separated.
		assertEquals("1|UNO|3|7|12|20|33|45|5|\n", new String(Files.readAllBytes(file.toPath())));

		db().deleteApuestas();
		// With the table emptied, item 6 reads the same file back through request 41, shows "Datos
		// recuperados" and refills the open list.
		menu(list, 0, 6);
		accept();
		ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(41, open.requestCode);
		shadowOf(list).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertEquals("Datos recuperados", dialogMessage());
		assertEquals(Arrays.asList("UNO: 3 7 12 20 33 45 - 5"), rows(list));
	}

	@Test public void generatedCombinationIsSavedAndListed() {
		// juego 2 and seleccion 2 open the generator on a game whose draw gives six numbers,
		// already drawn once by setup.
		GenerarCombinacion2 g = Robolectric.buildActivity(GenerarCombinacion2.class,
				new Intent(ctx, GenerarCombinacion2.class).putExtra("juego", 2L).putExtra("seleccion", 2L)).setup().get();
		assertEquals(6, g.generatedNumbers.size());
		g.findViewById(R.id.Button02).performClick(); // Generar draws again
		// Copy of the second draw, compared later with both the shared text and the saved bet.
		List<Object> drawn = new ArrayList<>(g.generatedNumbers);
		action(g, 0).performClick(); // shares the combination shown
		Intent send = sharedIntent();
		assertEquals("BonoLoto", send.getStringExtra(Intent.EXTRA_SUBJECT));
		StringBuilder shown = new StringBuilder();
		for (Object n : drawn) shown.append(n).append(" ");
		// The shared text is every number followed by a space, in drawn order, under the subject
		// BonoLoto.
		assertEquals(shown.toString(), send.getStringExtra(Intent.EXTRA_TEXT));
		g.findViewById(R.id.Button03).performClick(); // Guardar asks a name
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ask.findViewById(R.id.editText1)).setText("AZAR");
		// The positive button saves the bet under the name typed in the dialog.
		press(ask, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Apuesta Guardada en Favoritas", ShadowToast.getTextOfLatestToast());

		menu(g, 1, 0); // Mis Apuestas
		MisApuestas2 list = nextStartedActivity(MisApuestas2.class);
		RankedItem row = (RankedItem) list.getListAdapter().getItem(0);
		assertEquals("AZAR", row.name);
		// The saved bet carries priority 2, the game it was generated for.
		assertEquals(2, row.priority);
		List<Integer> expected = new ArrayList<>();
		for (Object n : drawn) expected.add(Integer.valueOf(n.toString()));
		expected.sort(null);
		// The list shows the numbers sorted ascending, so the drawn order is sorted before
		// comparing, and double quotes are stripped from the children's text.
		assertEquals(expected.toString(), row.children.toString().replace("\"", ""));
	}

	@Test public void oldBetsInThePreferencesMoveToTheList() {
		// An old entry in the "apuestas" preferences holds a whole bet as one string, with the
		// name second and the reintegro last. Opening the list moves it into the database and
		// empties the preferences.
		ctx.getSharedPreferences("apuestas", Context.MODE_PRIVATE).edit().putString("VIEJA", "1|VIEJA|3|7|12|20|33|45|5").commit();
		MisApuestas2 list = Robolectric.buildActivity(MisApuestas2.class).setup().get();
		assertEquals(Arrays.asList("VIEJA: 3 7 12 20 33 45 - 5"), rows(list));
		assertTrue(ctx.getSharedPreferences("apuestas", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test public void offlineBothScreensShowTheDialog() {
		setInternet(false);
		MisApuestas2 list = Robolectric.buildActivity(MisApuestas2.class).setup().get();
		assertEquals(OFFLINE, dialogMessage());
		// Offline, the list opens only the connection dialog and puts no action in its bar.
		assertNull(action(list, 0)); // no menu offline

		Robolectric.buildActivity(GenerarCombinacion2.class,
				new Intent(ctx, GenerarCombinacion2.class).putExtra("seleccion", 2L)).setup();
		assertEquals(OFFLINE, dialogMessage());
		accept(); // reopens the generator for the same game
		assertEquals(2L, next(GenerarCombinacion2.class).getLongExtra("seleccion", 0));
	}

	private static final String OFFLINE = "No existe conexion de datos.Activela por favor.";

	/**
	 * One game-1 draw shared by both check tests: numbers 3 7 12 22 30 41, complementario 9,
	 * reintegro 5 and joker 1234567.
	 */
	private static final String DRAW = "<Juegos><Juego><IdJuego>1</IdJuego><Fecha>20250420</Fecha><Resultados>"
			+ "<Resultado Orden=\"1\" Valor=\"3\" Significado=\"Numero\"/><Resultado Orden=\"2\" Valor=\"7\" Significado=\"Numero\"/>"
			+ "<Resultado Orden=\"3\" Valor=\"12\" Significado=\"Numero\"/><Resultado Orden=\"4\" Valor=\"22\" Significado=\"Numero\"/>"
			+ "<Resultado Orden=\"5\" Valor=\"30\" Significado=\"Numero\"/><Resultado Orden=\"6\" Valor=\"41\" Significado=\"Numero\"/>"
			+ "<Resultado Orden=\"7\" Valor=\"9\" Significado=\"Complementario\"/><Resultado Orden=\"8\" Valor=\"5\" Significado=\"Reintegro\"/>"
			+ "<Resultado Orden=\"9\" Valor=\"1234567\" Significado=\"Joker\"/></Resultados></Juego></Juegos>";

	private ComprobarApuestas2 comprobar(int game) {
		// Passes the same id as juego and seleccion, and an empty winning combination, so the
		// checker fetches the draw.
		ComprobarApuestas2 c = Robolectric.buildActivity(ComprobarApuestas2.class, new Intent(ctx, ComprobarApuestas2.class)
				.putExtra("juego", (long) game).putExtra("seleccion", (long) game).putExtra("combinacionganadora", "")).setup().get();
		// Stops on result entries or on a message dialog. A ProgressDialog is also an AlertDialog,
		// so it is excluded; otherwise the wait would end while the fetch still runs.
		idleUntil(() -> ((LinearLayout) c.findViewById(R.id.lista_comprobar)).getChildCount() > 0
				|| (ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
		return c;
	}

	private static String entry(ComprobarApuestas2 c, int i) {
		// Text of the i-th TextView in the result list, which holds one view per checked bet.
		return ((TextView) ((LinearLayout) c.findViewById(R.id.lista_comprobar)).getChildAt(i)).getText().toString();
	}

	@Test public void checkMarksTheHitsOfSavedBetsAgainstTheDraw() {
		save(1, "UNO", "3|7|12|20|33|45|", "5|", "");
		save(1, "DOS", "1|2|9|22|40|49|", "8|", "1234567");
		// OTRA belongs to game 2 and is left out of a game-1 check, which is why there are two
		// entries.
		save(2, "OTRA", "3|7|12|22|30|41|", "", "");
		server.put("app-server.example/resultadosloterias/servicio.php?do=resultados", DRAW);

		ComprobarApuestas2 c = comprobar(1);
		// The results POST carries the game id as the juego form field.
		assertEquals("1", server.requests().get(0).form.get("juego"));
		assertEquals(2, ((LinearLayout) c.findViewById(R.id.lista_comprobar)).getChildCount());
		// UNO: 3, 7 and 12 are drawn and shown in brackets, so 3 hits; its reintegro 5 equals the
		// draw's, one extra.
		assertEquals("UNO\n[3] [7] [12] 20 33 45 \nAciertos: 3\nExtras acertados: 1", entry(c, 0));
		// DOS: only 22 hits. 9 is not counted as a hit but is reported as the complementario, and
		// its joker equals the drawn one.
		assertEquals("DOS\n1 2 9 [22] 40 49 \nAciertos: 1\nComplementario: 9\nJoker acertado", entry(c, 1));
	}

	@Test public void checkFallsBackToTheXmlFileAndShowsErrors() {
		save(1, "UNO", "3|7|12|20|33|45|", "5|", "");
		server.put("storage.example/resultados/1.xml", DRAW); // the results POST answers 404
		ComprobarApuestas2 c = comprobar(1);
		// The file holds the same draw, so the result matches the online check.
		assertEquals("UNO\n[3] [7] [12] 20 33 45 \nAciertos: 3\nExtras acertados: 1", entry(c, 0));

		storeConfig("{\"config\":{\"amazon\":\"false\"}}");
		c = comprobar(1);
		// With the config's amazon flag set to "false", the same failed POST ends in the delay
		// message with an empty list, so the file is not used.
		assertEquals("La peticion esta tardando mas de la cuenta.Intentalo mas tarde.Gracias",
				dialogMessage());
		assertEquals(0, ((LinearLayout) c.findViewById(R.id.lista_comprobar)).getChildCount());
	}
}
