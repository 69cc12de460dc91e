/*
 * Lists each saved bet of one game against a winning draw. The draw arrives in intent extras as
 * pipe-separated values, or is fetched. When fetched, onResultsLoaded reads the parsed draws from
 * results and turns the chosen one into the same pipe strings. showBets then tokenises both sides
 * and marks hits by number, or by row for the row-based games, plus extras, complementario and
 * joker. Failures go through showMessage, whose retry button is handled by BetCheckClickListener.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelnelio.droid.sql.Apuesta;
import com.pelnelio.droid.sql.DatabaseHandler;
import com.pelnelio.droid.widget.ActionBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.BetCheckClickListener;
import app.callbacks.BetCheckErrorListener;
import app.callbacks.BetCheckResponseListener;
import app.callbacks.BetResultsRequest;
import app.callbacks.LotteryUtils;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;
import app.lottery.GameResult;
import app.lottery.ResultEntry;
import config.ConfigStore;

/**
 * "Comprobar Mis Apuestas": compares the saved bets of one game with a draw. The draw comes in the
 * extras (combinacionganadora, reintegrosganadora, complementarioganadora, joker: "3|15|22|"), or,
 * when none is passed, from the results POST (the S3 XML when that fails and the config allows it).
 */
public class ComprobarApuestas2 extends Activity {

    /**
     * Game id used both to pick the draw from results and to fetch the saved bets. The values 13,
     * 17 and 18 switch showBets to row-by-row checking.
     */
    public long selection;
    public String fecha = "";
    public boolean debug = false;
    public ProgressDialog progressDialog;
    public JSONObject remoteConfig;
    /**
     * Raw list of parsed draws; onResultsLoaded casts every element to GameResult.
     */
    public List results;

    /**
     * These four hold pipe-separated values and are empty when unknown; showBets reads them as
     * they stand.
     */
    public String combinacion = "";
    public String reintegros = "";
    public String complementario = "";
    public String joker = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comprobarapuestas2);

        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
        ViewCompat.setOnApplyWindowInsetsListener(actionBar, new TopMarginInsetsListener(actionBar, 0));
        View lista = findViewById(R.id.lista_comprobar);
        ViewCompat.setOnApplyWindowInsetsListener(lista, new WindowInsetsListener(lista, 1));
        actionBar.setHomeAction(new ActionBar.HomeAction(this, LotteryUtils.newTableIntent(this), R.drawable.ic_title_home_default));
        actionBar.setTitle("Comprobar Mis Apuestas");

        Bundle extras = getIntent().getExtras();
        if (extras == null) extras = new Bundle();
        // "seleccion" is used when present, otherwise "juego", otherwise 0.
        selection = extras.getLong("seleccion", extras.getLong("juego"));
        // text() turns absent extras into "", so the later trim() and length() calls never meet
        // null.
        fecha = text(extras.getString("fecha"));
        combinacion = text(extras.getString("combinacionganadora"));
        reintegros = text(extras.getString("reintegrosganadora"));
        complementario = text(extras.getString("complementarioganadora"));
        joker = text(extras.getString("joker"));

        // Same stored configuration the other result screens read (see Estadisticas).
        try {
            // An empty or malformed stored value throws here, and the built-in default with
            // timeout 2000 is used instead. That literal is valid JSON, so the inner catch does
            // not fire.
            remoteConfig = new JSONObject(ConfigStore.getInstance(getBaseContext()).getString("configuracion"));
        } catch (JSONException e) {
            try {
                remoteConfig = new JSONObject("{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");
            } catch (JSONException ignored) { }
        }

        // A winning combination passed in skips the network entirely; a whitespace-only value
        // counts as absent.
        if (combinacion.trim().length() > 0) {
            showBets();
        } else {
            progressDialog = ProgressDialog.show(this, "", "Cargando el sorteo...");
            BetResultsRequest request = new BetResultsRequest(this, getString(R.string.urlJuegosDevNuevaDominio),
                    new BetCheckResponseListener(this), new BetCheckErrorListener(this));
            // 2500 ms timeout and zero retries, so a slow server fails once and is reported
            // through the error listener.
            request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.newRequestQueue(this).add(request);
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Fallback: the draw's XML file on S3, parsed the same way. */
    public void loadFromAmazon(String juego) {
        // A blank fecha gives base + juego + ".xml". Otherwise fecha and a dash come first: juego
        // "3" gives base + fecha + "-3.xml".
        String url = getString(R.string.url_amazon) + (fecha.trim().length() > 0 ? fecha + "-" : "") + juego + ".xml";
        StringRequest request = new StringRequest(Request.Method.GET, url, new BetCheckResponseListener(this),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors on this path use the same retry dialog, with the text
                        // VolleyErrorHelper builds from the error.
                        showMessage(VolleyErrorHelper.getMessage(error, getBaseContext()));
                    }
                });
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    /** Builds the winning numbers and extras from the parsed draw, then shows the bets. */
    public void onResultsLoaded() {
        if (progressDialog != null) progressDialog.dismiss();
        GameResult draw = null;
        if (results != null) {
            // Starts with the first draw and switches to any draw whose trimmed gameId equals
            // selection. So the last match wins, and with no match the first draw is still used.
            for (Object o : results) {
                GameResult g = (GameResult) o;
                if (draw == null || String.valueOf(selection).equals(text(g.gameId).trim())) draw = g;
            }
        }
        // A null list, an empty list or a draw without entries ends with a message instead of a
        // blank screen.
        if (draw == null || draw.results == null || draw.results.isEmpty()) {
            showMessage("No hay resultados disponibles para este sorteo.");
            return;
        }
        StringBuilder numeros = new StringBuilder(), extra = new StringBuilder(), comp = new StringBuilder();
        // Reset so that a joker passed in the extras does not carry over to a draw that has none.
        joker = "";
        for (ResultEntry r : draw.results) {
            // Meanings are compared lower-cased and trimmed. "joker", "joquer" and "millon" all
            // set joker, so the last one seen wins. Any meaning not listed falls through to the
            // extras.
            String meaning = text(r.meaning).trim().toLowerCase();
            if (meaning.equals("complementario")) {
                comp.append(r.value).append("|");
            } else if (meaning.equals("joker") || meaning.equals("joquer") || meaning.equals("millon")) {
                joker = r.value;
            } else if (meaning.equals("numero") || meaning.equals("número") || meaning.equals("partido") || meaning.equals("resultado")) {
                numeros.append(r.value).append("|");
            } else {
                extra.append(r.value).append("|");
            }
        }
        combinacion = numeros.toString();
        reintegros = extra.toString();
        complementario = comp.toString();
        // The draw's own date replaces the one passed in, but only when the draw has one.
        if (draw.date != null) fecha = draw.date.trim();
        showBets();
    }

    /** One entry per saved bet of this game: its numbers with the hits in brackets, then the extras hit. */
    public void showBets() {
        ((TextView) findViewById(R.id.combinacion)).setText("Combinación ganadora: " + combinacion.replace("|", " ").trim()
                + (reintegros.length() > 0 ? "\nExtras: " + reintegros.replace("|", " ").trim() : "")
                + (complementario.length() > 0 ? "\nComplementario: " + complementario.replace("|", " ").trim() : "")
                + (joker.length() > 0 ? "\nJoker: " + joker : ""));
        LinearLayout lista = (LinearLayout) findViewById(R.id.lista_comprobar);
        // Cleared first so that calling showBets again does not stack duplicate entries.
        lista.removeAllViews();
        List<String> ganadores = tokens(combinacion), extras = tokens(reintegros), comps = tokens(complementario);
        // Quiniela, Quinigol and Quintuple are checked row by row; the other games by number.
        boolean porFilas = selection == 13 || selection == 18 || selection == 17;
        // Saved bets are looked up by the game id as text.
        List<Apuesta> apuestas = new DatabaseHandler(this).getApuestasByJuego(String.valueOf(selection), "");
        for (Apuesta apuesta : apuestas) {
            StringBuilder linea = new StringBuilder(apuesta.getNombre()).append("\n");
            int aciertos = 0, fila = 0;
            for (String valor : tokens(apuesta.getValores())) {
                boolean acierto;
                if (porFilas) {
                    // Row i is compared with winning token i, with dashes removed; a row past the
                    // last winning token never hits. For example, winner "2-1" becomes "21" and
                    // bet "2-1" becomes "21", a hit. A bet "1/X" becomes "1X", which contains a
                    // winner of "1" or "X".
                    String ganador = fila < ganadores.size() ? ganadores.get(fila).replace("-", "") : null;
                    acierto = ganador != null && ganador.length() > 0 && valor.replace("-", "").replace("/", "").contains(ganador);
                } else {
                    // Number games match anywhere in the combination, after tokens has stripped
                    // leading zeros on both sides.
                    acierto = ganadores.contains(valor);
                }
                // Advances for every token, hit or not, so rows stay aligned with the winning
                // tokens.
                fila++;
                if (acierto) aciertos++;
                linea.append(acierto ? "[" + valor + "]" : valor).append(" ");
            }
            linea.append("\nAciertos: ").append(aciertos);
            int extrasAcertados = 0;
            // Extras are matched regardless of order, and a value repeated in the bet counts once
            // per repetition.
            for (String valor : tokens(apuesta.getReintegros())) {
                if (extras.contains(valor)) extrasAcertados++;
            }
            if (extrasAcertados > 0) linea.append("\nExtras acertados: ").append(extrasAcertados);
            // Each bet number found among the complementarios gets its own line; row games skip
            // this step.
            for (String valor : tokens(apuesta.getValores())) {
                if (!porFilas && comps.contains(valor)) linea.append("\nComplementario: ").append(valor);
            }
            // Compared as trimmed exact text, so here "07" and "7" differ, unlike in tokens.
            if (joker.length() > 0 && apuesta.getJoker() != null && joker.trim().equals(apuesta.getJoker().trim())) {
                linea.append("\nJoker acertado");
            }
            TextView vista = new TextView(this);
            vista.setText(linea.toString());
            vista.setPadding(8, 8, 8, 8);
            lista.addView(vista);
        }
        // An empty bet list still gets one line so the screen is not blank. The game name comes
        // from LotteryUtils, with the id cast to int.
        if (apuestas.isEmpty()) {
            TextView vista = new TextView(this);
            vista.setText("No tienes apuestas guardadas de " + LotteryUtils.getGameName((int) selection));
            lista.addView(vista);
        }
    }

    private static List<String> tokens(String s) {
        List<String> list = new ArrayList<>();
        // Blank pieces, such as the one between "||", are dropped. Numeric pieces of up to 9
        // digits are parsed, which stays within int range. For example, "03|15|" gives ["3",
        // "15"].
        for (String t : Arrays.asList(text(s).split("\\|"))) {
            // "07" and "7" are the same number
            if (t.trim().matches("\\d{1,9}")) list.add(String.valueOf(Integer.parseInt(t.trim())));
            else if (t.trim().length() > 0) list.add(t.trim());
        }
        return list;
    }

    /**
     * Dismisses any open progress dialog first, so it can be called from any failure path.
     */
    public void showMessage(String mensaje) {
        if (progressDialog != null) progressDialog.dismiss();
        if (debug) Log.d("ComprobarApuestas2", "showMessage:" + mensaje);
        // Reintentar hands the retry to BetCheckClickListener, while Cancelar has no listener and
        // only closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle("Mensaje")
                .setIcon(R.drawable.icon)
                .setMessage(mensaje)
                .setPositiveButton("Reintentar", new BetCheckClickListener(this))
                .setNegativeButton("Cancelar", null)
                .show();
    }
}
