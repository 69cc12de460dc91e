package com.pelnelio.droid;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.internal.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnelio.droid.widget.ActionBar;
import base.BaseActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import org.json.JSONObject;

import app.callbacks.ConnectionChecker;
import app.callbacks.NoJsonErrorListener;
import app.callbacks.StatsResponseListener;

import app.lottery.GameResult;
import menu.ActionMenu;

import http.DefaultRetryPolicy;
import http.Request;
import http.RequestQueue;

import httptoolbox.BasicNetwork;
import httptoolbox.DiskBasedCache;
import httptoolbox.HurlStack;
import httptoolbox.JsonRequest;

public class Estadisticas extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    //  Constantes
    public static final int ZERO = 0;

    public JSONObject statsJson;
    public FrameLayout frameLayout;
    public List<GameResult> entries;
    public SharedPreferences preferences;
    public long gameId;
    public String dateText;
    public LinearLayout containerLayout;
    public List<GameResult> filteredEntries;
    public StringBuffer resultsBuffer;
    public StringBuffer prizesBuffer;
    public StringBuffer datesBuffer;
    public StringBuffer numbersBuffer;
    public StringBuffer extrasBuffer;
    public StringBuffer summaryBuffer;
    public ActionBar actionBar;
    public QuickActionPopup adapter;
    public ActionMenu dataSource;
    public DatePickerDialog datePickerDialog;
    public int pickerYear, day, month;
    public ConnectionChecker connectivity;
    public boolean decimoDisponible;
    public FirebaseAnalytics firebaseAnalytics;
    public AdView adView;
    public boolean firstLoad = true;
    public String titleText = "";
    public String subtitleText = "";
    public String infoText = "";
    public String shareText = "";


    /**
     * Obtener la URL que carga el juego en cada caso para jugar online.
     */
    public static Uri getGameUrl(final Estadisticas instance) {
        String gameUrl = instance.getResources().getString(R.string.url_jugar_online);
        Uri uri = Uri.parse(gameUrl);
        // id de juego acotado al rango de int
        int juego = (int) Math.max(Math.min(Integer.MAX_VALUE, instance.gameId), Integer.MIN_VALUE);
        switch (juego) {
            case 1:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_primitiva);
                break;
            case 2:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_bonoloto);
                break;
            case 3:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_gordo);
                break;
            case 14:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_euromillones);
                break;

            case 9:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_ln);
                break;
            case 16:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_lototurf);
                break;
            case 17:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_quintuple);
                break;
            case 18:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_quinigol);
                break;
            case 19:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_sietetreintanueve);
                break;
            case 13:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_quiniela);
                break;
            case 10:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_diario);
                break;
            case 11:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_cuponazo);
                break;
            case 22:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_superonce);
                break;
            case 21:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_superdiez);
                break;
            case 20:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_trio);
                break;
            case 12:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_finsemana);
                break;
            case 4:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_seiscuarentaynueve);
                break;
            case 27:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online_eurojackpot);
                break;
            // Unknown ids fall back to the generic online play URL that was also loaded before the
            // switch.
            default:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online);
                break;
        }
        // Parsing again is needed because the first parse used only the generic URL.
        uri = Uri.parse(gameUrl);
        return uri;
    }

    /**
     * Load the distribution of winnings by game
     */
    public static void loadDistribution(final Estadisticas estadisticas, final String d) {
        // Instantiate the cache
        final DiskBasedCache cache = new DiskBasedCache(estadisticas.getCacheDir());
        // Set up the network.
        final BasicNetwork network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        final RequestQueue queue = new RequestQueue(cache, network);

        // Start the queue
        queue.start();
        // This list is filled by StatsResponseListener when the response arrives, so it is empty
        // when this method returns.
        final ArrayList repartoList = new ArrayList<>();
        // The date string d is placed between the fixed prefix and ".json" to build the per-draw
        // file name.
        final String URL = m_2.a("https://s3.eu-west-1.amazonaws.com/data-bucket.example/repartidoEn_", d, ".json");

        // Formulate the request and handle the response.
        final Request jsonObjectRequest = new JsonRequest(
                URL,
                new StatsResponseListener(estadisticas, repartoList),
                new NoJsonErrorListener());
        // 5000 ms timeout with one retry; a failed request goes to NoJsonErrorListener.
        jsonObjectRequest.retryPolicy = new DefaultRetryPolicy(5000, 1);

        // Add the request to the RequestQueue.
        queue.add(jsonObjectRequest);
    }

    /**
     * Plain sequential string replacements, so their order matters: "&amp;" is decoded first, so
     * "&amp;lt;" ends up as "<".
     */
    public static String decodeHtmlEntities(final String t) {
        String s = t;
        s = s.replace("&amp;", "&");
        s = s.replace("&nbsp;", " ");
        s = s.replace("&lt;", "<");
        s = s.replace("&gt;", ">");
        s = s.replace("&ntilde;", "ñ");
        s = s.replace("&Ntilde;", "Ñ");
        s = s.replace("&aacute;", "á");
        s = s.replace("&eacute;", "é");
        s = s.replace("&iacute;", "í");
        s = s.replace("&oacute;", "ó");
        s = s.replace("&uacute;", "ú");
        s = s.replace("Ãº", "Ú");
        // This runs after the two-character "Ãº" rule; if moved earlier, that sequence would no
        // longer match.
        s = s.replace("Ã", "í");
        // The replacement text itself contains "Â", so these two rules yield a two-character
        // result, not a single mark.
        s = s.replace("&iquest;", "Â¿");
        s = s.replace("&iexcl;", "Â¡");
        s = s.replace("&quot;", "\"");
        s = s.replace("&#039;", "'");
        // Algunos simbolos raros
        s = s.replace("â,¬", "€");
        s = s.replace("â ¬", "€");
        // This pattern is the output of the "Ã" rule above applied to "Ã±", so it must stay after
        // that rule.
        s = s.replace("í±", "ñ");
        // By this point every "Ã" has already been replaced above, so this pattern cannot match
        // any more.
        s = s.replace("Ã±", "ñ");
        s = s.replace("â\u0082¬", "€");
        s = s.replace("í±", "ñ");
        return s;
    }

    /**
     * Devolver la fecha del sorteo anterior del juego, en formato yyyyMMdd
     */
    public static String previousDrawDate(final long gameId_, final GregorianCalendar gc) {
        // Both date helpers mutate the caller's calendar: after the call, gc holds the returned
        // draw date, so pass a copy if the original date is still needed.
        gc.add(Calendar.DATE, -1);       // empezar desde el día anterior
        //
        switch ((int) gameId_) {
            case 35:
                // This condition lists all seven weekdays, so it is false on the first check and
                // the loop body never runs; the result is the previous day.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 10:
                // Monday to Friday only: starting from a Saturday or Sunday, the loop walks back
                // to the preceding Friday.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 27:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 3:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 17:
            case 16:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 9:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 15:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 1:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 2:
                // Every day except Sunday; a Monday input yields the Saturday before.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 14:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 13:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 11:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 22:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 21:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 20:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 19:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 18:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 12:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            case 4:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // For ids without a case the calendar stays on the day before the input, so the result
            // is simply yesterday, not a draw date.
            default:
                gc.add(Calendar.DATE, 0);
                break;
        }
        // Month is zero-based in Calendar, hence the +1; day and month are zero-padded so the
        // result is always eight digits, e.g. 5 March 2024 gives "20240305".
        return gc.get(Calendar.YEAR) + String.format("%02d", gc.get(Calendar.MONTH) + 1) + String.format("%02d", gc.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Devolver la fecha del siguiente sorteo del juego, en formato yyyyMMdd
     */
    public static String nextDrawDate(final long gameId_, final GregorianCalendar gc) {
        String nextDate;
        //
        gc.add(Calendar.DATE, 1);       // empezar desde el día siguiente
        //
        switch ((int) gameId_) {
            case 10:
                // Thursday is not among the stopping days here, so from a Wednesday input the loop
                // advances to Friday.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 27:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 3:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 17:
            case 16:
                // Only Sunday ends the forward walk, while the backward walk also stops on Friday,
                // so next and previous dates for these ids follow different day sets.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 9:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 15:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 1:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 2:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 14:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 13:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 11:
                // Forward search also stops on Saturday, while the backward search for this id
                // stops only on Friday.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 22:
                // The forward day set for this id (Thursday and Saturday) differs from the
                // backward one, which accepts every day.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 21:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 20:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Forward search uses Thursday and Saturday, while the backward search for this id
            // uses Thursday and Sunday.
            case 19:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 18:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 12:
                // Only Sunday here, while the backward search also stops on Saturday.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            case 4:
                // Forward search stops on Thursday or Saturday, while the backward search uses
                // Wednesday or Saturday.
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // For ids without a case the result is simply the day after the input.
            default:
                gc.add(Calendar.DATE, 0);
                break;
        }
        // Same yyyyMMdd layout as previousDrawDate, e.g. 9 January 2025 gives "20250109".
        nextDate = gc.get(Calendar.YEAR) + String.format("%02d", gc.get(Calendar.MONTH) + 1) + String.format("%02d", gc.get(Calendar.DAY_OF_MONTH));

        return nextDate;
    }

    /**
     * Devolver el id de juego de nuestros ficheros de datos
     */
    public static String getGameCode(final long gameId_) {
        String gameCode = "";

        switch ((int) gameId_) {
            case 1:
                gameCode = "LAPR";
                break;
            case 2:
                gameCode = "BONO";
                break;
            case 3:
                gameCode = "ELGR";
                break;
            case 14:
                gameCode = "EMIL";
                break;
            case 17:
                gameCode = "QUPL";
                break;
            case 18:
                gameCode = "QGOL";
                break;
            case 9:
            case 25:
            case 26:
                gameCode = "LNAC";
                break;
            case 16:
                gameCode = "LOTU";
                break;
            case 13:
                gameCode = "LAQU";
                break;
            case 38:
                gameCode = "EDMS";
                break;
            default:
                break;
        }
        return gameCode;
    }

}
