/*
 * Activity that shows one draw of one game. It reads the game id and an optional yyyyMMdd date
 * from the launch extras, loads the JSON config, picks a theme and layout, and then requests the
 * draw, either as an XML file through loadXmlDraws or through ResultsRequest, depending on a
 * config list. showResults(String) renders whatever draw list is in boteList: the header, the
 * numbers (directly or through showResults(List)), the extras, the prize table, the navigation
 * arrows and the menus, and it also starts the jackpot, latest-draw and distribution requests. A
 * different date is never loaded in place: the arrows, the game icon and the date picker each
 * start a new instance of this activity with new seleccion, fecha and flecha extras. Rendering
 * state lives in public fields, so onCreate must create textoConsola, numbersBuffer, prefs and
 * mFirebaseAnalytics before any response is rendered.
 */
package com.pelnelio.droid;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnelio.droid.widget.ActionBar;

import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.activity.ViewPostAction;
import app.callbacks.ConnectionChecker;
import app.callbacks.ErrorMessageListener;
import app.callbacks.ErrorResponseLogger2;
import app.callbacks.EstadisticasErrorHandler;
import app.callbacks.EstadisticasResponseHandler;
import app.callbacks.EstadisticasRestartListener;
import app.callbacks.EstadisticasRouteListener;
import app.callbacks.LotteryUtils;
import app.callbacks.NoJsonErrorListener;
import app.callbacks.ResultsRequest;
import app.callbacks.ResultsResponseListener;
import app.callbacks.SorteosRequest;
import app.callbacks.StatsClickListener2;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;
import app.callbacks.XmlResultsRequest;

import app.lottery.AdditionalNumber;
import app.lottery.GameResult;
import app.lottery.Jackpot;
import app.lottery.Prize;
import app.lottery.ResultEntry;

import config.ConfigStore;
import logging.ErrorLogger;
import menu.ActionItem;
import menu.ActionMenu;
import parsing.BoteParser;
import ui.ActionEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Shows the details/statistics for a selected game draw. */
public class Estadisticas extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    //  Constantes
    public static final int ZERO = 0;

    /**
     * Progress overlay (llProgressBar) that consultaLanzarGet looks up and shows before a query.
     * showResults(String) hides it again only on its success path, after the menus are built, so a
     * dialog or an early return leaves it visible. It stays null if the current layout has no such
     * view.
     */
    public LinearLayout containerLayout;
    public StringBuffer resultsBuffer;
    public StringBuffer prizesBuffer;
    public StringBuffer datesBuffer;
    /**
     * Plain-text copy of the screen: header, numbers, extras and, for game 9, prize categories and
     * numbers. It is handed to the share action. onCreate creates it once and rendering only
     * appends to it, so a second render in the same instance would add the draw again after the
     * first.
     */
    public StringBuffer numbersBuffer;
    public StringBuffer summaryBuffer;
    /**
     * Custom title bar. onCreate looks it up twice because a second setContentView may replace the
     * layout; the second lookup is the one the home, share and menu actions are attached to.
     */
    public ActionBar actionBar;
    /**
     * Created in onCreate and read again in onResume. onResume therefore depends on onCreate
     * having run on this instance, which the activity lifecycle guarantees.
     */
    public ConnectionChecker connectivity;
    /**
     * True when setupGame finds a positive compActive on the first draw (games 9, 25 and 26 only).
     * While it is true, the Terminación entries are left out of the extras text, the second result
     * table and the prize-table cells. It starts false in onCreate.
     */
    public boolean decimoDisponible;
    /**
     * Banner taken from AdPreloader in onCreate. When this is null no banner was preloaded, and a
     * ViewPostAction is posted to the container instead.
     */
    public AdView adView;
    public boolean firstLoad = true;
    public String messageText = "";
    public String subtitleText = "";
    public String labelText = "";
    public String shareText = "";

    /**
     * Pipe-terminated main numbers, for example "4|15|23|", sent as combinacionganadora to the bet
     * checker. showResults(String) creates a new one before each render, and showResults(List) and
     * the text path append to it.
     */
    public StringBuffer buffer;
    /**
     * Obtained in onCreate. logEvent dereferences it, so a query must not start before onCreate
     * has assigned it, which the order inside onCreate ensures.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The initial true only applies until onCreate replaces it with the R.string.log resource.
     * Almost every verbose Log.d call and ErrorLogger report in this class is gated on it.
     */
    public boolean debug = true;
    public String elemento = "";
    public String numeros = "";

    /**
     * Parsed in onCreate from the "configuracion" entry of ConfigStore. If that text does not
     * parse, a built-in default with the flag set to "true" and timeout "2000" is stored and used.
     * Under "config" it is read for the game list, timeout, the statistics flag and the two
     * checker settings. The null checks elsewhere cover only the case where even the default fails
     * to parse.
     */
    public JSONObject jsonConfig;
    /**
     * Draws for the current query. Index 0 is the draw being shown. Once showResults(String) has
     * seen a non-empty list, nearly every rendering step reads get(0) without further bounds
     * checks.
     */
    public List<GameResult> boteList;
    /**
     * Private preferences file named after the package. The "alarmasreg" key holds the
     * pipe-terminated list of game ids for which a reminder was set.
     */
    public SharedPreferences prefs;
    /**
     * Game id. onCreate takes it from the first of the N1..N27 extras that is not -1, otherwise
     * from "seleccion", and onResume may replace it with "seleccion". It drives the theme, the
     * layout, the data source and almost every per-game branch.
     */
    public long selectedGame;
    /**
     * Requested draw as yyyyMMdd, or empty for the latest draw. It is never null after onCreate.
     * Empty changes the XML file name, blanks the next-arrow target and, in the empty-list path,
     * decides whether the date is parsed from the request or from the list.
     */
    public String drawDate;
    /**
     * Set to the same list as boteList in showResults(String). It is used only to log the first
     * draw's holder name.
     */
    public List<GameResult> lista;
    /**
     * textoConsola collects the header for the share intent. extraBuffer collects extras as
     * "value|". complementarioBuffer collects Complementario values from the text path.
     * joquerBuffer collects raw joker values with no separator. The last three are recreated for
     * each render, while textoConsola lives as long as the instance.
     */
    public StringBuffer textoConsola, extraBuffer, complementarioBuffer,
            joquerBuffer;
    /**
     * Popup whose four entries are added in showResults(String). Its listener maps positions 0 to
     * 3, in that add order, to the calendar, the bet check, the random combination and the
     * reminder.
     */
    public QuickActionPopup mQuickAction;
    // targets of the previous/next arrows (the requested date is drawDate)
    public String fecha = "", fechaPost = "";

    public StringBuffer debugLogBuffer;

    public String pendingText = "";

    /**
     * Overflow menu built in onCreate. The listener relies on its positions matching the add
     * order, and extra items are appended only for some games, so a position means different
     * things for different games.
     */
    public ActionMenu actionMenu;
    /**
     * Created in onCreate with a per-game style, opening on today's date. The chosen date arrives
     * in onDateSet, which launches a new instance.
     */
    public DatePickerDialog datePicker;
    /**
     * Date held for the picker. MONTH is zero-based like Calendar.MONTH, which is why onDateSet
     * adds 1 before padding it.
     */
    public int YEAR, MONTH, DAY;
    /**
     * Container that either receives the preloaded banner directly or gets a ViewPostAction posted
     * to it.
     */
    public FrameLayout adContainer;

	/**
	 * Tag used by the lifecycle methods. Elsewhere the class logs under the same literal text
	 * written inline.
	 */
	private static final String TAG = "Estadisticas";


    /**
     * Obtener la URL que carga el juego en cada caso para jugar online.
     */
    public static Uri getGameUrl(final Estadisticas instance) {
        // Starting value for ids that match no case below; the switch's default branch reads the
        // same resource again.
        String gameUrl = instance.getResources().getString(R.string.url_jugar_online);
        Uri uri = Uri.parse(gameUrl);
        // id de juego acotado al rango de int
        int juego = (int) Math.max(Math.min(Integer.MAX_VALUE, instance.selectedGame), Integer.MIN_VALUE);
        // Each known id has its own string resource. Ids without a case, such as 5, 23 or 38, get
        // the generic url_jugar_online. The order of the cases does not matter because every case
        // ends with break.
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
            default:
                gameUrl = instance.getResources().getString(R.string.url_jugar_online);
                break;
        }
        // Parses whichever string the switch chose. The caller wraps the result in an ACTION_VIEW
        // intent.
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
        // Empty list given to the response listener together with the activity; this method does
        // not read it again.
        final ArrayList repartoList = new ArrayList<>();
        // The object name joins repartidoEn_ with the draw id d supplied by loadLatestDraws, so
        // each draw has its own file.
        final String URL = "https://s3.eu-west-1.amazonaws.com/data-bucket.example/repartidoEn_" + d + ".json";

        // Formulate the request and handle the response.
        final Request jsonObjectRequest = new JsonArrayRequest(
                URL,
                new app.callbacks.StatsResponseListener(estadisticas, repartoList),
                new NoJsonErrorListener());
        // 5000 ms timeout with one retry. With DEFAULT_BACKOFF_MULT the retry lengthens the
        // timeout by that multiple of itself, giving 10000 ms on the second attempt.
        // NoJsonErrorListener receives the final failure.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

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
        // A non-breaking-space entity becomes an ordinary space, so later trim() calls and blank
        // checks treat it like normal spacing.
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
        // This two-character sequence must be replaced before the next rule, which matches its
        // first character alone. Reversing the two lines would consume the prefix first and leave
        // the longer sequence unmatched.
        s = s.replace("Ãº", "Ú");
        s = s.replace("Ã", "í");
        s = s.replace("&iquest;", "Â¿");
        s = s.replace("&iexcl;", "Â¡");
        // Only the quote and apostrophe entities listed here are decoded. Any other named or
        // numeric entity stays in the text as it is.
        s = s.replace("&quot;", "\"");
        s = s.replace("&#039;", "'");
        // Algunos simbolos raros
        s = s.replace("â,¬", "€");
        s = s.replace("â ¬", "€");
        // The remaining rules map further multi-character sequences to single characters. Each
        // replace scans the whole string, so the cost grows with the number of rules, but no rule
        // depends on a later one.
        s = s.replace("í±", "ñ");
        s = s.replace("Ã±", "ñ");
        s = s.replace("â\u0082¬", "€");
        s = s.replace("í±", "ñ");
        // The result feeds the prize-amount cells, after " €" has been appended, and is then
        // passed through fixEncoding.
        return s;
    }

    /**
     * Devolver la fecha del sorteo anterior del juego, en formato yyyyMMdd
     */
    public static String previousDrawDate(final long gameId_, final GregorianCalendar gc) {
        // The walk starts one day earlier, so a draw day never returns itself. Calling this on a
        // Thursday for game 1 gives the Tuesday before, not that Thursday.
        gc.add(Calendar.DATE, -1);       // empezar desde el día anterior
        //
        switch ((int) gameId_) {
            // All seven weekdays stop this loop, so for game 35 (and, below, 22, 21 and 20) the
            // result is simply the day before.
            case 35:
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
            // Monday to Friday only. From a Monday the walk goes Sunday, then Saturday, then
            // Friday: three steps back.
            case 10:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Friday only. From a Friday the result is the Friday one week earlier, because the
            // walk starts on Thursday.
            case 27:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Sunday only. A request on any day returns the most recent Sunday strictly before it.
            case 3:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Games 17 and 16 share Friday and Sunday. From a Sunday the previous is Friday; from
            // a Friday it is the Sunday five days earlier.
            case 17:
            case 16:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Thursday or Saturday for games 9, 15 and 1. From a Saturday the walk passes Friday
            // and stops on Thursday after two steps.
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
            // Monday to Saturday: only a Sunday is skipped, so from a Monday the result is the
            // Saturday two days earlier.
            case 2:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Tuesday or Friday. From a Tuesday the walk reaches the Friday four days earlier;
            // from a Friday, the Tuesday three days earlier.
            case 14:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Monday, Wednesday or Sunday. From a Monday the result is the Sunday just before it.
            case 13:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Friday only, the same rule as game 27.
            case 11:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Like game 35, every weekday stops the loop, so the result is the day before.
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
            // Thursday or Sunday. From a Thursday the walk goes back four days to the Sunday.
            case 19:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Same weekday set as game 13: Monday, Wednesday or Sunday.
            case 18:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Saturday or Sunday. From a Saturday the result is the Sunday six days earlier.
            case 12:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Wednesday or Saturday. From a Wednesday the walk goes back four days to the
            // Saturday.
            case 4:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, -1);
                }
                break;
            // Ids without a case keep the day before, since adding 0 changes nothing.
            default:
                gc.add(Calendar.DATE, 0);
                break;
        }
        // Builds yyyyMMdd. Calendar.MONTH is zero-based, hence the +1, and %02d pads, so month
        // index 0 and day 5 become "01" and "05".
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
            // Monday, Tuesday, Wednesday or Friday. From a Wednesday the result is the Friday two
            // days later, since Thursday is not in this set.
            case 10:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Friday only. From a Friday the result is the following Friday.
            case 27:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Sunday only; the result is the next Sunday strictly after the start.
            case 3:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Games 17 and 16 stop only on Sunday, so from a Thursday the result is three days
            // later.
            case 17:
            case 16:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Thursday or Saturday for games 9, 15 and 1. From a Thursday the result is the
            // Saturday two days later.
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
            // Every day except Sunday, so from a Saturday the result is the Monday two days later.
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
            // Tuesday or Friday. From a Friday the walk reaches the Tuesday four days later.
            case 14:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Monday, Wednesday or Sunday. From a Wednesday the result is the Sunday four days
            // later.
            case 13:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Friday or Saturday. From a Friday the result is the next day.
            case 11:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Games 22, 21, 20 and 19 each have a case here that stops on Thursday or Saturday.
            case 22:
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
            case 19:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Same weekday set as game 13.
            case 18:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) { // change to valid draw date
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Sunday only. From a Saturday the result is the next day.
            case 12:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Thursday or Saturday. From a Saturday the walk reaches the Thursday five days later.
            case 4:
                while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY &&
                        gc.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    gc.add(Calendar.DATE, 1);
                }
                break;
            // Ids without a case, 35 among them, get the day after the start.
            default:
                gc.add(Calendar.DATE, 0);
                break;
        }
        // Same yyyyMMdd formatting as previousDrawDate, with the zero-based month shifted by one.
        nextDate = gc.get(Calendar.YEAR) + String.format("%02d", gc.get(Calendar.MONTH) + 1) + String.format("%02d", gc.get(Calendar.DAY_OF_MONTH));

        return nextDate;
    }

    /**
     * Devolver el id de juego de nuestros ficheros de datos
     */
    public static String getGameCode(final long gameId_) {
        // Ids without a case return this empty string rather than failing. loadLatestDraws then
        // still sends a request, with an empty code in the file name.
        String gameCode = "";

        // Only the cast to int is switched on, so a long id outside int range would wrap before
        // matching.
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
            // Ids 9, 25 and 26 share one code, so all three read the same family of latest-draw
            // files.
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
        // The four-letter code becomes the type part of the latest-draw file name.
        return gameCode;
    }


    // Rellena con ceros a la izquierda hasta dos caracteres
    public static String padLeft(String s) {
        // %1$2s right-aligns s in a field at least two characters wide, and replace turns the
        // padding into zeros: "5" becomes "05", while "12" and "123" pass unchanged. Any space
        // already inside s also becomes '0'.
        return String.format("%1$2s", s).replace(' ', '0');
    }

    /**
     * Rewrites several multi-character sequences in prize and category text into the euro sign and
     * ñ. The set of rules depends on selectedGame, and the input is returned unchanged if a step
     * throws.
     */
    public final String fixEncoding(String s) {
        if (debug) {
            Log.d("Estadisticas", "******************************");
        }
        if (debug) {
            Log.d("Estadisticas", "seleccion para premio:" + selectedGame);
        }
        if (debug) {
            Log.d("Estadisticas", "premio:" + s);
        }
        // The cast to int is compared, so game 12 skips all the general replacements below. For
        // that game the only change is swapping one fixed long phrase for a shorter fixed text.
        if ((int) selectedGame != 12) {
            try {
                // Game 38 first gets three extra euro-sign replacements, applied before the shared
                // ones below.
                if (selectedGame == 38L) {
                    s = s.replace("\u00e2\u201a\u00ac", "\u20ac")
                            .replace("\u00e2 \u00ac", "\u20ac")
                            .replace("\u00e2\u0082\u00ac", "\u20ac");
                }

                // Order matters in this block. This step's output is turned into ñ by the last
                // line, and the next step produces exactly the sequence the step after it turns
                // into the euro sign.
                s = s.replace("\u00C3\u0192\u00C2\u00B1", "\u00C3\u00B1");
                s = s.replace("\u00C3\u00A2\u0082\u00C2\u00AC", "\u00e2\u201a\u00ac");
                // After this point the remaining variants, with a space or a missing middle
                // character, are also mapped to the euro sign.
                s = s.replace("\u00e2\u201a\u00ac", "\u20ac");//ASCI EUROS
                s = s.replace("\u00e2 \u00ac", "\u20ac");
                s = s.replace("\u00e2\u00ac", "\u20ac");
                s = s.replace("\u00C3\u00B1", "\u00f1");
            } catch (Exception e) {
                // se devuelve el texto tal cual
            }
        } else if (s.contains("72.000 al a\u00c3\u00b1o durante 25 a\u00c3\u00b1os")) {
            // Game 12 gets this shorter fixed text only when the long phrase occurs; otherwise its
            // text is returned unchanged.
            s = "72.000 al a\u00c3\u00b1o(25 a\u00c3\u00b1os)";
        }
        return s;
    }

    /**
     * Queues a SorteosRequest whose listener receives this activity and the url argument; the
     * argument is not given to the request itself. The callers in this class pass the shown draw's
     * yyyyMMdd date as url, for games 9, 25 and 26.
     */
    public final void consultaLanzarGet(String url) {
        // Instantiate the cache
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        // Set up the network to use HttpURLConnection as the HTTP client.
        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        RequestQueue mQueue = new RequestQueue(cache, network);

        // Start the queue
        mQueue.start();

        // Add the request to the RequestQueue.
        mQueue.add(new SorteosRequest(new StatsResponseListener(this, url, this), new ErrorResponseLogger2()));
    }

    /**
     * Shows the progress bar and sends the query either through loadXmlDraws or through a new
     * request queue. A fresh queue and cache are made on every call.
     */
    public final void consultaLanzarGet(final String url, String premio, String wsName) {
        JSONObject object = jsonConfig;
        // Los juegos configurados en "juegosAmazon" se consultan por otra via
        boolean esAmazon = false;
        // Without a config the game-list check is skipped, so the query goes through
        // ResultsRequest.
        if (object != null) {
            try {
                // Each entry's idJuego string is compared with premio, which onCreate passes as
                // the game id in text, for example "14". String.valueOf on a String returns it
                // unchanged.
                JSONArray juegosAmazon = object.getJSONObject("config").getJSONArray("juegosAmazon");
                for (int i = 0; i < juegosAmazon.length(); i++) {
                    if (juegosAmazon.getJSONObject(i).getString("idJuego").equals(String.valueOf(premio))) {
                        esAmazon = true;
                        break;
                    }
                }
            } catch (Exception e) {
                // A missing key, a wrong type or a malformed entry only logs, leaving the flag
                // false and sending the query through ResultsRequest.
                if (debug) {
                    ErrorLogger.logException(e, new StringBuilder("ex:"), "Estadisticas");
                }
            }
        }

        // The overlay is shown before either path. showResults(String) hides it after rendering,
        // so a failed query leaves it on screen unless the error handling hides it.
        containerLayout = (LinearLayout) findViewById(R.id.llProgressBar);
        if (containerLayout != null) {
            containerLayout.setVisibility(View.VISIBLE);
        }

        // The analytics event is logged before the request, recording which of the two sources
        // served this game's query.
        if (esAmazon) {
            logEvent(String.valueOf(premio), true);
            // loadXmlDraws builds its URL from drawDate and premio; url and wsName are not used on
            // this path.
            loadXmlDraws(premio);
        } else {
            logEvent(String.valueOf(premio), false);

            // Instantiate the cache
            DiskBasedCache cache = new DiskBasedCache(getCacheDir());
            // Set up the network to use HttpURLConnection as the HTTP client.
            BasicNetwork network = new BasicNetwork(new HurlStack());

            // Instantiate the RequestQueue with the cache and network.
            RequestQueue mQueue = new RequestQueue(cache, network);

            // Start the queue
            mQueue.start();

            // pbText is only updated on API 26 and later; on older versions the layout's default
            // text stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && findViewById(R.id.llProgressBar) != null) {
                ((TextView) findViewById(R.id.pbText)).setText("...Consultando Datos");
            }

            // wsName carries the requested date (onCreate passes drawDate). The error handler
            // receives the same url, premio and wsName.
            Request<String> stringRequestConsulta = new ResultsRequest(this, url, new EstadisticasResponseHandler(this),
                    new EstadisticasErrorHandler(this, url, premio, wsName), wsName);

            // set the retry policy
            String timeoutSTR;
            // jsonConfig is dereferenced without a null check here, unlike above; a null one throws
            // NullPointerException, not JSONException.
            try {
                JSONObject configJson = (JSONObject) jsonConfig.get("config");
                timeoutSTR = (String) configJson.get("timeout");
            } catch (JSONException e) {
                e.printStackTrace();
                timeoutSTR = null;
            }

            // A null or blank timeout falls back to 5000 ms. With the built-in default config,
            // "2000" gives a 2000 ms timeout. A non-numeric value throws NumberFormatException out
            // of this method.
            int MY_SOCKET_TIMEOUT_MS = timeoutSTR != null && timeoutSTR.trim().length() != 0
                    ? Integer.parseInt(timeoutSTR) : 5000;

            // Second argument 0 is passed with the timeout to the retry policy: no retries.
            stringRequestConsulta.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            stringRequestConsulta.setTag("TAG");
            // Add the request to the RequestQueue.
            mQueue.add(stringRequestConsulta);

            new DelayedAction(mQueue);
        }
    }

    /**
     * Decodes resourceId, makes a mutable copy and draws on it at coordinates chosen by screen
     * density and pos (only 9 to 12 draw anything). Any exception returns null, which callers pass
     * straight to setImageBitmap. Because the copy is mutable, drawCaption can later draw on the
     * icon's bitmap in place.
     */
    public final Bitmap drawPrizeBitmap(int resourceId, int pos, Context context) {
        try {
            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;

            Bitmap b2 = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap bitmap = b2;
            // Bitmap.getConfig() can be null for some decoded formats, so ARGB_8888 gives copy() a
            // valid target.
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            // set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }

            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            Bitmap mutableBitmap = bitmap.copy(bitmapConfig, true);

            Canvas canvas = new Canvas(mutableBitmap);

            // Create a new paint with default settings.
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.rgb(0, 0, 0));
            p.setTextSize(50);
            p.setShadowLayer(1, 0.0f, 1, 0xFF444444);
            Rect measureText = new Rect();
            p.getTextBounds("", 0, 0, measureText);
            int x = (mutableBitmap.getWidth() - measureText.width()) / 6;
            int y = (mutableBitmap.getHeight() + measureText.height()) / 5;

            // La posicion del texto depende de la densidad de pantalla y del sorteo
            if (getDensity() < 2) {
                // Below density 2.0 the text size is twice getScaledTextSize(). Any pos other than
                // 9 to 12 draws nothing but still returns the copy.
                p.setTextSize(getScaledTextSize() * 2);
                switch (pos) {
                    case 9:
                        canvas.drawText("", 160, 60, p);
                        break;
                    case 10:
                        canvas.drawText("", 230, 40, p);
                        break;
                    case 11:
                        canvas.drawText("", 250, 45, p);
                        break;
                    case 12:
                        canvas.drawText("", 220, 40, p);
                        break;
                }

            } else if (getDensity() == 2) {

                // At exactly density 2.0 the size is three times the scaled size and the
                // coordinates move right for the wider bitmap.
                p.setTextSize(getScaledTextSize() * 3);
                switch (pos) {
                    case 9:
                        canvas.drawText("", 340, 70, p);
                        break;
                    case 10:
                        canvas.drawText("", 400, 40, p);
                        break;
                    case 11:
                        canvas.drawText("", 400, 45, p);
                        break;
                    case 12:
                        canvas.drawText("", 375, 40, p);
                        break;
                }
            } else if (getDensity() > 2) {
                // Above 2.0 the factor is 5. Densities such as 2.625 and 3.0 share these
                // coordinates.
                p.setTextSize(getScaledTextSize() * 5);
                switch (pos) {
                    case 9:
                        canvas.drawText("", 420, 130, p);
                        break;
                    case 10:
                        canvas.drawText("", 565, 90, p);
                        break;
                    case 11:
                        canvas.drawText("", 505, 95, p);
                        break;
                    case 12:
                        canvas.drawText("", 545, 90, p);
                        break;
                }
            } else {

                p.setTextSize(getScaledTextSize() * 2);
                switch (pos) {
                    case 9:
                        canvas.drawText("", 120, 50, p);
                        break;
                    case 10:
                        canvas.drawText("", 165, 40, p);
                        break;
                    case 11:
                        canvas.drawText("", 155, 45, p);
                        break;
                    case 12:
                        canvas.drawText("", 155, 40, p);
                        break;
                }
            }
            return mutableBitmap;
        } catch (Exception e) {
            if (debug) {
                ErrorLogger.logException(e, new StringBuilder("Exception:"), "Estadisticas");
            }
            return null;
        }
    }

    /**
     * Parses a jackpot feed and concatenates "BOTE:<amount> € Fecha:<date>  " for every entry
     * whose gameId equals premio. It returns "" when nothing matches and also on any exception,
     * such as a parse error.
     */
    public final String buildBoteText(int premio, String response) {
        StringBuilder sb = new StringBuilder();
        try {
            if (debug) {
                Log.d("Estadisticas", "AndroidNews:A parsearBotes");
            }

            ArrayList<Jackpot> boteList = BoteParser.parseBotes(response);
            if (debug) {
                Log.d("Estadisticas", "AndroidNews:botes.size():" + boteList.size());
            }
            if (debug) {
                Log.d("Estadisticas", "AndroidNews:loadFeed");
            }

            for (int i = 0; i < boteList.size(); i++) {
                if (debug) {
                    Log.d("Estadisticas", "bote[" + i + "]:" + boteList.get(i).gameId);
                }

                // parseInt on each gameId means one non-numeric id throws, and the catch below
                // discards everything gathered so far, including earlier matches.
                if (Integer.parseInt(boteList.get(i).gameId) == premio) {
                    // A blank amount adds nothing. Several matching entries are appended in feed
                    // order, each ending with two spaces.
                    if (boteList.get(i).amount.trim().length() != 0) {
                        sb.append("BOTE:");
                        sb.append(boteList.get(i).amount);
                        sb.append(" \u20AC");

                        sb.append(" Fecha:");
                        sb.append(boteList.get(i).dateText);
                        sb.append("  ");
                    } else {
                        sb.append("");
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /**
     * Android density factor: 1.0 on mdpi, 1.5 on hdpi, 2.0 on xhdpi, and so on.
     */
    public final float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Returns density times a per-bucket integer from string resources. For example, density 1.5
     * with tamanioletrahdpi set to "10" gives 15. Each resource must parse as an integer or
     * NumberFormatException is thrown.
     */
    public final float getScaledTextSize() {
        float scale;

        float pxTamanioCelular = getDensity();
        if (debug) {
            Log.d("Estadisticas", "************************");
        }
        if (debug) {
            Log.d("Estadisticas", "DENSIDAD:" + pxTamanioCelular);
        }
        // Exact float comparisons are used. 0.75, 1.0, 1.5 and 2.0 are exact in binary, so those
        // buckets match reliably.
        if (pxTamanioCelular == 0.75) {

            if (debug) {
                Log.d("Estadisticas", "tamanioletraldpi");
            }
            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraldpi));
        } else if (pxTamanioCelular == 1.0f) {

            if (debug) {
                Log.d("Estadisticas", "tamanioletramdpi");
            }
            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletramdpi));
        } else if (pxTamanioCelular == 1.5f) {

            if (debug) {
                Log.d("Estadisticas", "tamanioletrahdpi");
            }
            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletrahdpi));
        } else if (pxTamanioCelular == 2.0f) {

            if (debug) {
                Log.d("Estadisticas", "tamanioletraxdpi");
            }
            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraxdpi));
        } else if (pxTamanioCelular > 2.0f) {

            if (debug) {
                Log.d("Estadisticas", "tamanioletraxxdpi");
            }

            // Every density above 2.0, such as 2.625, 3.0 or 4.0, uses the tamanioletraxxdpi
            // multiplier.
            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraxxdpi));
        } else {

            if (debug) {
                Log.d("Estadisticas", "************************");
            }

            // Densities between the listed buckets, for example 1.75 or 1.3312, end here and use
            // the generic tamanioletra resource.
            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletra));

        }

        // In pixels. Callers multiply it again, by 2 to 5 depending on density, when drawing on
        // bitmaps.
        return scale;
    }

    /**
     * Posts a form request for jackpots and writes the entry matching selectedGame into
     * texto_adicional. showResults(String) calls this instead of loadStatistics when the config
     * flag parses as false.
     */
    public final void requestBotes(String url) {
        // Instantiate a cache
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        // Set up a network to use HttpURLConnection as the HTTP client.
        BasicNetwork network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        RequestQueue mQueue = new RequestQueue(cache, network);

        // Start the queue
        mQueue.start();

        // Volley delivers responses on the main thread, so this listener can change views
        // directly.
        Response.Listener<String> listenerBotes = new Response.Listener<String>() {
            @Override
            public final void onResponse(String result) {
                String response = (String) result;
                Log.d("Response", response);

                Typeface helvetica = Typeface.createFromAsset(Estadisticas.this.getAssets(), Estadisticas.this.getString(R.string.fuente));
                TextView tv = (TextView) findViewById(R.id.texto_adicional);
                tv.setTypeface(helvetica);
                tv.setTypeface(helvetica, Typeface.BOLD);

                tv.setTextColor(Color.BLUE);

                // "" when no feed entry matches selectedGame, and also when parsing failed.
                String informativo = buildBoteText((int) selectedGame, response);
                // A message saying there is no jackpot, in any letter case, is treated the same as
                // having no data.
                if (informativo.toUpperCase().contains("NO HAY BOTE")) {
                    informativo = "";
                }
                // Only non-blank jackpot text gets the blinking, underlined, centred style;
                // otherwise the informational string is shown instead.
                if (informativo.trim().length() > 0) {
                    // Fades from 0 to 1 over 1000 ms and, with REVERSE and INFINITE, back again
                    // for as long as the view lives, so the text blinks.
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(1000); //You can manage the time of the blink with this parameter
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(Animation.INFINITE);
                    tv.setTextSize(16.0f);
                    SpannableString content;
                    // Game 38 shows a fixed text whenever the feed had some jackpot for it, rather
                    // than the parsed amount.
                    if (selectedGame == 38) {
                        content = new SpannableString("20.000 \u20AC al mes durante 30 A\u00f1os");
                    } else {
                        content = new SpannableString(informativo);
                    }
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    tv.setText(content);

                    tv.startAnimation(anim);
                    tv.setGravity(Gravity.CENTER);

                    tv.setBackgroundResource(R.drawable.tit_fondo);

                } else {
                    // No jackpot: the informational resource string, underlined, in black at 14sp,
                    // with no animation.
                    final SpannableString content = new SpannableString(Estadisticas.this.getString(R.string.informativo));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    tv.setTextSize(14.0f);
                    tv.setTextColor(Color.BLACK);
                    tv.setText(content);

                }

            }
        };

        com.pelnelio.droid.ErrorLogger listenerErrorBotes = new com.pelnelio.droid.ErrorLogger();

        // POST request with the credentials as form parameters
        StringRequest putRequest = new StringRequest(1, url, listenerBotes, listenerErrorBotes) {
            @Override
            public final Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // "do" selects the jackpot operation, and the credentials come from string
                // resources.
                params.put("do", "getbotes");
                params.put("username", Estadisticas.this.getString(R.string.user_xml_lotoluck_seguro));
                params.put("password", Estadisticas.this.getString(R.string.pwd_xml_lotoluck_seguro));

                return params;
            }
        };
        mQueue.add(putRequest);
    }

    /**
     * Logs one SELECT_CONTENT event for each query that consultaLanzarGet sends. ITEM_ID holds one
     * of two source labels picked by fromAmazon, ITEM_NAME is "consulta", and CONTENT_TYPE holds
     * the game id, so queries can be counted per source and game.
     */
    public final void logEvent(String idPremio, boolean fromAmazon) {

        String origen = (fromAmazon) ? "amazon" : "lotoluck";

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, origen);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "consulta");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, idPremio);
        // Needs mFirebaseAnalytics, which onCreate sets before it starts any query.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Shows a modal message. "Aceptar" goes to EstadisticasRouteListener with code, and "Ir A
     * Home" to EstadisticasRestartListener. Callers use code 0 for no connection or no last draw,
     * and 1 for errors and empty dates.
     */
    public final void showDialog(int code, String status) {
        Log.d("Estadisticas", "mostrarDialogo:" + status + ":" + code);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        // set title
        alertDialogBuilder.setTitle("Mensaje");
        alertDialogBuilder.setIcon(R.drawable.icon);
        alertDialogBuilder.setMessage(status);

        // The same code is handed on so the listener can act differently for each caller.
        alertDialogBuilder.setPositiveButton("Aceptar", new EstadisticasRouteListener(this, code));

        alertDialogBuilder.setNegativeButton("Ir A Home", new EstadisticasRestartListener(this));

        // show() can throw when the window is no longer valid; that is only logged so rendering
        // does not crash.
        try {
            alertDialogBuilder.show();
        } catch (Exception e) {
            Log.d("Estadisticas", "Exception show dialog:" + e);
        }
    }

    /**
     * Populates every view with game data and result numbers.
     */
    public final void showResults(String errorMessage) {
        // fuente de la aplicación
        String typefaceName = getString(R.string.fuente);
        // Loaded once here and reused by every view this method styles.
        Typeface typeface = Typeface.createFromAsset(getAssets(), typefaceName);

        // A non-blank errorMessage short-circuits everything: the dialog with code 1 is shown and
        // boteList is never read.
        if (errorMessage.trim().length() > 0) {
            showDialog(1, errorMessage);
        } else {
            // From here on boteList must be non-null; its size is read next.
            lista = boteList;

            if (debug) {
                Log.d("Estadisticas", "messages.size():" + boteList.size());
            }

            if (boteList.size() == 0) { // si no hay sorteos en esa fecha, salto al sorteo anterior o siguiente
                //--------------------RELLENO BUNDLE------------------------------------------
                Bundle bundle;
                // flecha is 1 when the previous arrow opened this screen, 2 for the next arrow,
                // and -1 when the extra is absent. Only arrow launches skip on automatically past
                // a date with no draw.
                long flecha = getIntent().getExtras().getLong("flecha", -1L);
                // With flecha 1 or 2 the user is moved on to the adjacent draw date instead of
                // seeing an error.
                if (flecha == 1 || flecha == 2) {
                    DateFormat dateParser;
                    Date fechaSorteoC;
                    GregorianCalendar fec = new GregorianCalendar();
                    // Parses the requested yyyyMMdd date to step from. The latest-draw case has an
                    // empty drawDate and takes the other branch.
                    if (drawDate.trim().length() > 0) {
                        dateParser = new SimpleDateFormat("yyyyMMdd");
                        try {
                            fechaSorteoC = dateParser.parse(drawDate.trim());
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            fechaSorteoC = null;
                        }
                    } else {
                        dateParser = new SimpleDateFormat("yyyyMMdd");
                        try {
                            fechaSorteoC = dateParser.parse(boteList.get(0)
                                    .getDate().trim());
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            fechaSorteoC = null;
                        }
                    }
                    fec.setTime(fechaSorteoC);
                    // Previous arrow: the date one draw earlier is computed locally and a new
                    // instance is launched with flecha 1 again, so a run of empty dates keeps
                    // stepping back. For game 14 on a Friday, the next request is the Tuesday
                    // before.
                    if (flecha == 1) {
                        // previousDrawDate moves fec, so the next line resets it to the parsed
                        // date.
                        fecha = previousDrawDate(selectedGame, fec);
                        fec.setTime(fechaSorteoC);
                        bundle = new Bundle();
                        bundle.putLong("seleccion", selectedGame);
                        bundle.putLong("flecha", 1);
                        bundle.putString("fecha", fecha);
                        Intent intent = new Intent(getBaseContext(), Estadisticas.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);

                    } else if (flecha == 2) {
                        // Next arrow: with a requested date it steps forward with nextDrawDate;
                        // without one it relaunches with an empty fecha, which asks for the latest
                        // draw.
                        if (drawDate.trim().length() > 0) {
                            fechaPost = nextDrawDate(selectedGame, fec);
                        } else {
                            fechaPost = "";
                        }

                        bundle = new Bundle();
                        bundle.putLong("seleccion", selectedGame);
                        bundle.putLong("flecha", 2);
                        bundle.putString("fecha", fechaPost);
                        Intent intent = new Intent(getBaseContext(), Estadisticas.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                    }
                } else {
                    // Opened without an arrow, the user gets a message instead of an automatic
                    // jump.
                    showDialog(1, "No existen resultados para esa fecha y juego.Elija otra por favor");
                }
                // Returns before the rendering below, all of which reads boteList.get(0).
                return;
            }

            List<List<String>> datoslocales = new ArrayList<List<String>>();

            try {
                // Collects [value, type] pairs of the first draw. Game 9 is skipped.
                if (selectedGame != 9)// el cupon no tiene datos locales
                {

                    for (int myind = 0; myind < boteList.get(0).getResults()
                            .size(); myind++) {
                        String numeroCadena = ((ResultEntry) boteList.get(0).getResults().get(myind))
                                .getValue();
                        String naturaleza = ((ResultEntry) boteList.get(0).getResults().get(myind))
                                .getMeaning();

                        List<String> sublista = new ArrayList<String>();
                        sublista.add(numeroCadena);
                        sublista.add(naturaleza);
                        datoslocales.add(sublista);
                    }

                }
            } catch (Exception e) {
                if (debug) {
                    ErrorLogger.logException(e, new StringBuilder("Exception ex:"), "Estadisticas");
                }
            }

            if (debug) {
                Log.d("Estadisticas", "inicializarLocales.Seleccionado:" + selectedGame);
            }
            // The left arrow is always shown and enabled. Its target is taken from fecha when it
            // is tapped.
            ImageView imflecchaizq = (ImageView) findViewById(R.id.flecha_izq);
            imflecchaizq.setImageResource(R.drawable.flecha_izq);

            DateFormat formatter;
            Date fechaSorteo;
            GregorianCalendar fecha2 = new GregorianCalendar();
            // Same parsing as above. fechaSorteo seeds fecha2 for the games whose previous date is
            // computed locally.
            if (drawDate.trim().length() > 0) {
                formatter = new SimpleDateFormat("yyyyMMdd");
                try {
                    fechaSorteo = formatter.parse(drawDate.trim());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    fechaSorteo = null;
                }
            } else {
                formatter = new SimpleDateFormat("yyyyMMdd");
                try {
                    fechaSorteo = formatter.parse(boteList.get(0)
                            .getDate().trim());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    fechaSorteo = null;
                }
            }
            fecha2.setTime(fechaSorteo);
            // The previous target normally comes from the draw's own previousDraw value. Games 35,
            // 22 and 40 replace it with the weekday rule from previousDrawDate.
            fecha = boteList.get(0).getPreviousDraw();
            if (selectedGame == 35 || selectedGame == 22
                    || selectedGame == 40) {
                fecha = previousDrawDate(selectedGame, fecha2);
            }
            // previousDrawDate moved fecha2, so it is reset to the draw date.
            fecha2.setTime(fechaSorteo);


            // Without a requested date fechaPost is empty, so tapping an enabled right arrow
            // relaunches with an empty fecha and loads the latest draw again.
            if (drawDate.trim().length() > 0) {
                fechaPost = boteList.get(0).getNextDraw();
            } else {
                fechaPost = "";
            }

            // The listeners read the fecha and fechaPost fields when tapped, not when attached, so
            // any later change to those fields changes the target.
            imflecchaizq.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("Estadisticas", "imflecchaizq");
                    Bundle bundle;
                    bundle = new Bundle();

                    bundle.putLong("seleccion", selectedGame);
                    bundle.putLong("flecha", 1);
                    // Every whitespace character, including newlines, is removed so the next
                    // instance receives a bare yyyyMMdd string.
                    String fechaDefinitiva = fecha.replace("\n", "");
                    fechaDefinitiva = fechaDefinitiva.replaceAll("\\s", "");

                    bundle.putString("fecha", fechaDefinitiva);
                    Intent intent = new Intent(getBaseContext(), Estadisticas.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
            });

            ImageView imflecchader = (ImageView) findViewById(R.id.flecha_der);
            imflecchader.setImageResource(R.drawable.flecha_der);
            // Games 25, 26 and 23 always get the empty arrow image and a disabled arrow.
            if (selectedGame == 25 || selectedGame == 26
                    || selectedGame == 23) {
                imflecchader.setImageResource(R.drawable.flecha_vacia);
                imflecchader.setEnabled(false);
            }

            // A missing or blank nextDraw also disables the arrow. The listener is still attached,
            // but a disabled view does not deliver clicks.
            if (boteList.get(0).getNextDraw() == null
                    || boteList.get(0).getNextDraw().trim().length() == 0) {
                imflecchader.setImageResource(R.drawable.flecha_vacia);
                imflecchader.setEnabled(false);
            }

            // flecha 2 tells the next instance to keep stepping forward if that date has no draw.
            imflecchader.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("Estadisticas", "imflecchader");
                    Bundle bundle;
                    bundle = new Bundle();

                    bundle.putLong("seleccion", selectedGame);
                    String fechaDefinitiva = fechaPost.replace("\n", "");
                    fechaDefinitiva = fechaDefinitiva.replaceAll("\\s", "");
                    bundle.putString("fecha", fechaDefinitiva);
                    bundle.putLong("flecha", 2);
                    Intent intent = new Intent(getBaseContext(), Estadisticas.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
            });

            // Tapping the game icon relaunches with only seleccion, which loads the latest draw.
            // Later steps may replace the icon with drawn bitmaps.
            ImageView icono = (ImageView) findViewById(R.id.icon);
            LotteryUtils.setResultImage(icono, selectedGame);
            icono.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("Estadisticas", "icono");
                    Bundle bundle;
                    bundle = new Bundle();

                    bundle.putLong("seleccion", selectedGame);
                    Intent intent = new Intent(getBaseContext(), Estadisticas.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
            });

            // Header text view. The holder name is written into it below.
            TextView fechasorteo = (TextView) findViewById(R.id.fecha);
            fechasorteo.setTypeface(typeface);
            fechasorteo.setTypeface(typeface, Typeface.BOLD);
            fechasorteo.setTextColor(getResources().getColor(
                    R.color.color_letra));

            if (debug) {
                Log.d("Estadisticas", "***********************************");
            }

            // Only logs. Any placeholder text set in the catch is overwritten by the header block
            // that follows.
            try {
                if (debug) {
                    Log.d("Estadisticas",
                            "Sorteo:" + lista.get(0).getHolderName());
                }
            } catch (Exception e) {
                fechasorteo.setText("Juego No Disponible");
            }

            // ********MOSTRAMOS LA FECHA DEL SORTEO Y LA HORA*******
            try {
                // The header is the holder name cut at its first '.', with "correspondiente al"
                // replaced by "del día". For example, "Sorteo correspondiente al sábado.
                // Resultados" becomes "Sorteo del día sábado". If there is no '.', indexOf returns
                // -1, substring throws, and the catch uses the full name.
                fechasorteo.setText(boteList.get(0)
                        .getHolderName()
                        .substring(
                                0,
                                boteList.get(0).getHolderName()
                                        .indexOf('.'))
                        .replace("correspondiente al", "del día"));
                // The same shortened header goes into textoConsola and numbersBuffer, which feed
                // the share intent.
                textoConsola
                        .append(boteList.get(0)
                                .getHolderName()
                                .substring(
                                        0,
                                        boteList.get(0).getHolderName()
                                                .indexOf('.'))
                                .replace("correspondiente al", "del día"));
                numbersBuffer
                        .append(boteList.get(0)
                                .getHolderName()
                                .substring(
                                        0,
                                        boteList.get(0).getHolderName()
                                                .indexOf('.'))
                                .replace("correspondiente al", "del día"))
                        .append("\n");
            } catch (Exception e) {
                // In this fallback, numbersBuffer gets no trailing newline, unlike the normal
                // path.
                fechasorteo.setText(boteList.get(0).getHolderName());
                textoConsola.append(boteList.get(0).getHolderName());
                numbersBuffer.append(boteList.get(0).getHolderName());
            }

            // ********MOSTRAMOS LA FECHA DEL SORTEO Y LA HORA*******

            buffer = new StringBuffer();
            // These per-render buffers must exist before showResults(List) runs, since it appends
            // to them. textoConsola and numbersBuffer are not reset here.
            extraBuffer = new StringBuffer();
            joquerBuffer = new StringBuffer();
            complementarioBuffer = new StringBuffer();

            TextView resultadosONCE1 = null;

            TextView resultadosONCE2 = null;
            TextView resultadosONCE3 = null;
            TextView resultadosONCE4 = null;
            TextView resultadosONCE5 = null;

            // Games 10, 11 and 12 show their combination one character per cell, using the five
            // resultadosOnce views their layouts provide.
            if (selectedGame == 10 || selectedGame == 11
                    || selectedGame == 12) {

                resultadosONCE1 = (TextView) findViewById(R.id.resultadosOnce1);
                resultadosONCE2 = (TextView) findViewById(R.id.resultadosOnce2);
                resultadosONCE3 = (TextView) findViewById(R.id.resultadosOnce3);
                resultadosONCE4 = (TextView) findViewById(R.id.resultadosOnce4);
                resultadosONCE5 = (TextView) findViewById(R.id.resultadosOnce5);
                resultadosONCE1.setTypeface(typeface, Typeface.BOLD);
                resultadosONCE2.setTypeface(typeface, Typeface.BOLD);
                resultadosONCE3.setTypeface(typeface, Typeface.BOLD);
                resultadosONCE4.setTypeface(typeface, Typeface.BOLD);
                resultadosONCE5.setTypeface(typeface, Typeface.BOLD);
                resultadosONCE1.setTextColor(getResources().getColor(
                        R.color.color_letra));
                resultadosONCE2.setTextColor(getResources().getColor(
                        R.color.color_letra));
                resultadosONCE3.setTextColor(getResources().getColor(
                        R.color.color_letra));
                resultadosONCE4.setTextColor(getResources().getColor(
                        R.color.color_letra));
                resultadosONCE5.setTextColor(getResources().getColor(
                        R.color.color_letra));
            }

            TextView resultadosCompCadena = null;

            final TextView resultados = (TextView) findViewById(R.id.resultados);

            resultados.setTypeface(typeface, Typeface.BOLD);
            resultados.setTextColor(getResources().getColor(
                    R.color.color_letra));
            // Game 9 shows the holder name as its main result text and repeats it on a new line in
            // the share text.
            if (selectedGame == 9) {
                resultados.setText(boteList.get(0).getHolderName());
                numbersBuffer.append("\n").append(boteList.get(0).getHolderName());
            }

            resultadosCompCadena = (TextView) findViewById(R.id.resultados_comp);
            resultadosCompCadena.setTypeface(typeface);
            resultadosCompCadena.setTypeface(typeface, Typeface.BOLD);
            resultadosCompCadena.setTextColor(getResources().getColor(
                    R.color.color_letra));

            TextView linkAdicional = (TextView) findViewById(R.id.link_adicional);
            TextView linkVideos = (TextView) findViewById(R.id.link_videos);

            ImageView linkIconoPdf = (ImageView) findViewById(R.id.imgenlace);
            ImageView linkIconoYoutube = (ImageView) findViewById(R.id.imgyoutube);

            // Games 9, 25 and 26 style the prize-list link and the checker link and set their
            // icons; setupGame decides later whether they are visible.
            if (selectedGame == 9 || selectedGame == 25
                    || selectedGame == 26) {
                linkAdicional.setTypeface(typeface);
                linkAdicional.setTypeface(typeface, Typeface.BOLD);
                linkAdicional
                        .setTextColor(getResources().getColor(R.color.color_letra));
                linkIconoPdf.setImageResource(R.drawable.pdf);
                linkVideos.setTypeface(typeface);
                linkVideos.setTypeface(typeface, Typeface.BOLD);
                linkVideos.setTextColor(getResources().getColor(R.color.color_letra));
                linkIconoYoutube.setImageResource(R.drawable.scanc2);
            } else if (selectedGame == 13) {
                linkAdicional.setTypeface(typeface);
                linkAdicional.setTypeface(typeface, Typeface.BOLD);
                linkAdicional
                        .setTextColor(getResources().getColor(R.color.color_letra));
                linkIconoPdf.setImageResource(R.drawable.directo);
            }

            // Defaults to "true" when there is no config or the key is missing, so loadStatistics
            // is the default path.
            String administraciones = "true";
            if (jsonConfig != null) {
                try {
                    final JSONObject config = (JSONObject) jsonConfig.get("config");
                    administraciones = (String) config.get("amazon");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // parseBoolean ignores case and treats anything else as false, so "TRUE" runs
            // loadStatistics while "yes" or "" posts the jackpot form request.
            if (Boolean.parseBoolean(administraciones)) {
                loadStatistics();
            } else {
                final String url = getResources().getString(
                        R.string.urlJuegosDevNuevaDominio);
                requestBotes(url);

            }

            TextView texto_adicional = (TextView) findViewById(R.id.texto_adicional);
            texto_adicional.setTypeface(typeface, Typeface.BOLD);
            texto_adicional.setTextColor(Color.BLUE);

            // getLink returns HTML, and fromHtml turns it into styled spans for display.
            Spanned elSpaneado = Html.fromHtml(boteList.get(0).getLink());
            texto_adicional.setText(elSpaneado, TextView.BufferType.SPANNABLE);

            TextView texto_adicional2 = (TextView) findViewById(R.id.texto_adicional2);
            texto_adicional2.setTypeface(typeface, Typeface.BOLD);
            texto_adicional2.setTextColor(Color.BLUE);

            Spanned elSpaneado2 = Html.fromHtml(boteList.get(0).getLink());
            texto_adicional2.setText(elSpaneado2, TextView.BufferType.SPANNABLE);

            // Fades in over 1000 ms, reverses and repeats forever, so the second text view blinks.
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000); // You can manage the blinking time with
            // this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);

            texto_adicional2.setTextSize(16);
            final SpannableString nuevoTextoAdicional2 = new SpannableString(
                    Html.fromHtml(boteList.get(0).getLink()));
            nuevoTextoAdicional2.setSpan(new UnderlineSpan(), 0,
                    nuevoTextoAdicional2.length(), 0);
            texto_adicional2.setText(nuevoTextoAdicional2);
            texto_adicional2.setText("");
            texto_adicional2.startAnimation(anim);
            texto_adicional2.setGravity(Gravity.CENTER);
            // Opens the last href found in the link HTML. If there is none, the tap does nothing.
            texto_adicional2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View vi) {
                    try {
                        final String textoHtml = boteList.get(0).link;
                        final String REGEX = "href=\"(.*?)\"";
                        final Pattern pattern = Pattern.compile(REGEX);
                        final Matcher matcher = pattern.matcher(textoHtml);

                        String columna = "";
                        // group(0) is the whole match, including the href=" prefix and closing
                        // quote, which are stripped below. The loop keeps the last match, so with
                        // two links the second one opens.
                        while (matcher.find()) {
                            columna = matcher.group(0);
                        }

                        // A blank result means no link was found and no activity is started.
                        if (columna.trim().length() != 0) {

                            columna = columna.replace("href=\"", "");
                            columna = columna.replace("\"", "");
                            final Uri uri = Uri.parse(columna);
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW, uri));
                        }
                    } catch (Exception e) {
                        try {
                            if (debug) {
                                Log.d("Estadisticas", "la url no se puede abrir:" + e.toString());
                            }
                        } catch (Exception ex) {
                            if (debug) {
                                ErrorLogger.logException(ex,
                                        new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                            }
                        }
                    }
                }
            });

            // A non-empty link makes texto_adicional blink. Otherwise it shows the informational
            // string in black.
            if (boteList.get(0).getLink().trim().length() > 0) {
                anim.setDuration(1000); // You can manage the blinking time with
                // this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);

                texto_adicional.setTextSize(16);
                final SpannableString nuevoTextoAdicional = new SpannableString(
                        boteList.get(0).getLink());
                nuevoTextoAdicional.setSpan(new UnderlineSpan(), 0,
                        nuevoTextoAdicional.length(), 0);
                texto_adicional.startAnimation(anim);
                texto_adicional.setGravity(Gravity.CENTER);
            } else {
                final SpannableString nuevoTextoAdicional = new SpannableString(
                        getString(R.string.informativo));
                nuevoTextoAdicional.setSpan(new UnderlineSpan(), 0,
                        nuevoTextoAdicional.length(), 0);

                texto_adicional.setTextSize(14);
                texto_adicional.setTextColor(Color.BLACK);
                texto_adicional.setText(nuevoTextoAdicional);
            }

            // Runs after both branches, so the 14sp set in the else branch becomes 16sp.
            texto_adicional.setTextSize(16);
            texto_adicional.setGravity(Gravity.CENTER);
            // Same last-href extraction as the listener on the second text view.
            texto_adicional.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        final String textoHtml = boteList.get(0).link;
                        final String REGEX = "href=\"(.*?)\"";
                        final Pattern pattern = Pattern.compile(REGEX);
                        final Matcher matcher = pattern.matcher(textoHtml);

                        String columna = "";
                        while (matcher.find()) {
                            columna = matcher.group(0);
                        }

                        if (columna.trim().length() != 0) {

                            columna = columna.replace("href=\"", "");
                            columna = columna.replace("\"", "");
                            final Uri uri = Uri.parse(columna);
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW, uri));
                        }
                    } catch (Exception e) {
                        try {

                            if (debug) {
                                Log.d("Estadisticas", "la url no se puede abrir:" + e.toString());
                            }
                        } catch (Exception ex) {
                            if (debug) {
                                ErrorLogger.logException(ex,
                                        new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                            }
                        }
                    }
                }
            });

            // The single-value and rain-of-millions views are hidden here for every game except
            // 10, 11 and 12. showResults(List) makes the single-value ones visible again for games
            // 14 and 38 when a value exists.
            final TextView escrutinioMillon = (TextView) findViewById(R.id.resultados_elmillon);
            final ImageView imgelmillon = (ImageView) findViewById(R.id.imgelmillon);
            if (!(selectedGame == 10 || selectedGame == 11 || selectedGame == 12)) {
                escrutinioMillon.setVisibility(LinearLayout.GONE);
                imgelmillon.setVisibility(LinearLayout.GONE);
            }

            final TextView escrutinioLluviaDeMillones = new TextView(this);
            final ImageView imglluviamillones = (ImageView) findViewById(R.id.imglluviamillones);
            if (!(selectedGame == 10 || selectedGame == 11 || selectedGame == 12)) {
                escrutinioLluviaDeMillones.setVisibility(LinearLayout.GONE);
                imglluviamillones.setVisibility(LinearLayout.GONE);
            }

            // These games draw balls through showResults(List) into tableres3 and tableres2 and
            // hide the text rows. All other games build text results in the else branch.
            if (selectedGame == 1 || selectedGame == 2 || selectedGame == 3
                    || selectedGame == 4 || selectedGame == 14
                    || selectedGame == 38 || selectedGame == 16
                    || selectedGame == 17 || selectedGame == 19
                    || selectedGame == 20 || selectedGame == 21
                    || selectedGame == 27) {
                // The triplex table is only for games 35, 22 and 40.
                findViewById(R.id.table_triplex).setVisibility(View.GONE);
                final TableRow filaResultados = (TableRow) findViewById(R.id.fila_resultados);
                final TableRow filaResultadosComp = (TableRow) findViewById(R.id.fila_resultados_comp);
                final TableRow filaLink = (TableRow) findViewById(R.id.fila_link);

                filaResultados.setVisibility(TableRow.GONE);
                filaResultadosComp.setVisibility(TableRow.GONE);
                filaLink.setVisibility(TableRow.VISIBLE);

                // Calls the List overload, which appends to buffer, numbersBuffer, extraBuffer and
                // joquerBuffer, all created above.
                showResults(boteList);

            } else {// resto de juegos

                // Games 35 and 40 show the triplex table again before it is filled further down.
                if (selectedGame == 35) {
                    findViewById(R.id.table_triplex).setVisibility(
                            View.VISIBLE);
                }

                if (selectedGame == 40) {
                    findViewById(R.id.table_triplex).setVisibility(
                            View.VISIBLE);
                }

                // FILAS PARA PINTAR
                final TableRow filaResultadosPintar = (TableRow) findViewById(R.id.fila_resultados_pintar);
                final TableRow filaComplePintar = (TableRow) findViewById(R.id.fila_comple_pintar);

                filaResultadosPintar.setVisibility(TableRow.GONE);
                filaComplePintar.setVisibility(TableRow.GONE);

                // Any exception in this main-number block jumps to its catch, which writes the
                // holder name as a fallback for most games.
                try {
                    final StringBuffer resultadosFinales = new StringBuffer();
                    String combinacion = "";
                    // Collects main-combination values only. Entries whose meaning matches one of
                    // the extra kinds listed, ignoring case, are left for the extras loop further
                    // down.
                    for (int i = 0; i < boteList.get(0).getResults().size(); i++) {

                        if (!(((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Complementario")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Reintegro")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Clave")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Joker")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Plus")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Joquer")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("E1")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("E2")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Millon")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Lluvia")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("E2")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Caballo")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Diana")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Serie")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("La Paga")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Fraccion")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("TerminaciÃ³n")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Terminacion")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("s1")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("s2")
                                || ((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Terminaciones"))) {

                            // combinacion keeps the last main value seen, and games 10 to 12 later
                            // split it into single-character cells.
                            combinacion = ((ResultEntry) boteList.get(0).getResults().get(i))
                                    .getValue();

                            // Game 9 accepts either spelling of the number meaning. That entry
                            // becomes a "Primer Premio:<value>" line, sets the ticket image and
                            // starts the SorteosRequest for the draw date.
                            if (selectedGame == 9) // cupon
                            {
                                if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                        .trim()
                                        .equalsIgnoreCase("Numero")
                                        || ((ResultEntry) boteList.get(0).getResults()
                                        .get(i))
                                        .getMeaning()
                                        .trim()
                                        .equalsIgnoreCase(
                                                "NÃºmero")) {
                                    resultadosFinales
                                            .append(((ResultEntry) boteList
                                                    .get(0)
                                                    .getResults()
                                                    .get(i))
                                                    .getMeaning()
                                                    .replace(
                                                            "Numero",
                                                            "Primer Premio"));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultEntry) boteList
                                            .get(0).getResults().get(i)).getValue());
                                    resultadosFinales.append("\n");
                                    buffer.append(
                                            ((ResultEntry) boteList.get(0).getResults()
                                                    .get(i)).getValue())
                                            .append("|");

                                    // The icon gets a mutable copy of the ticket drawable, which
                                    // drawCaption later draws the series and fraction onto.
                                    icono.setImageBitmap(drawPrizeBitmap(R.drawable.decimo,
                                            (int) selectedGame, this));
                                    // The draw's date is passed as the url argument of the
                                    // single-argument overload.
                                    consultaLanzarGet(boteList.get(0)
                                            .getDate());

                                    icono.invalidate();

                                }

                                // A "segundo" entry becomes "Segundo Premio:<value>", without a
                                // trailing newline.
                                if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                        .trim().equalsIgnoreCase("segundo")) {
                                    resultadosFinales
                                            .append(((ResultEntry) boteList
                                                    .get(0)
                                                    .getResults()
                                                    .get(i))
                                                    .getMeaning()
                                                    .replace(
                                                            "segundo",
                                                            "Segundo Premio"));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultEntry) boteList
                                            .get(0).getResults().get(i)).getValue());
                                }

                                // Runs once for every main entry of game 9. Apart from the
                                // repeated PDF request, each run does the same thing, and it sets
                                // decimoDisponible before the extras loop reads it.
                                setupGame(selectedGame);
                            } else if (selectedGame == 17) {
                                resultadosFinales.append(((ResultEntry) boteList
                                        .get(0).getResults().get(i)).getMeaning());
                                resultadosFinales.append(":");
                                resultadosFinales.append(((ResultEntry) boteList
                                        .get(0).getResults().get(i)).getValue());
                                buffer.append(((ResultEntry) boteList.get(0).getResults()
                                        .get(i)).getValue())
                                        .append("|");
                            } else if (selectedGame == 10
                                    || selectedGame == 12)// 10 once
                            {
                                // Game 10 appends every main entry. Game 12 always uses the first
                                // result entry, whatever i is.
                                if (selectedGame == 10) {
                                    resultadosFinales.append(fixEncoding(((ResultEntry) boteList.get(0)
                                            .getResults().get(i)).getMeaning()));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultEntry) boteList
                                            .get(0).getResults().get(i)).getValue());

                                    buffer.append(
                                            ((ResultEntry) boteList.get(0).getResults().get(i))
                                                    .getValue()).append("|");
                                } else {
                                    resultadosFinales.append(fixEncoding(((ResultEntry) boteList.get(0)
                                            .getResults().get(0)).getMeaning()));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultEntry) boteList
                                            .get(0).getResults().get(0)).getValue());

                                    buffer.append(
                                            ((ResultEntry) boteList.get(0).getResults().get(0))
                                                    .getValue()).append("|");
                                }

                                // Stays null for game 12, which returns from the loop before this
                                // value would be used.
                                Bitmap cabeza = null;

                                if (selectedGame == 10) {
                                    cabeza = drawPrizeBitmap(R.drawable.cabecera_once_diario3,
                                            (int) selectedGame, this);
                                }

                                if (selectedGame == 12) {
                                    icono.setImageBitmap(drawPrizeBitmap(R.drawable.cabecera_once_finsemana3,
                                            (int) selectedGame, this));
                                    // el fin de semana solo muestra la primera combinación
                                    break;
                                }
                                // Game 10 ends up with the drawn header bitmap, or with null if
                                // drawing failed.
                                icono.setImageBitmap(cabeza);

                            } else if (selectedGame == 11)// 11 once
                            {
                                // Always writes the first entry's meaning and value, but
                                // combinacion takes the current entry, so once the loop breaks it
                                // holds the first non-"Series adicionales" value.
                                combinacion = ((ResultEntry) boteList.get(0).getResults().get(i))
                                        .getValue();
                                resultadosFinales.append(fixEncoding(((ResultEntry) boteList.get(0)
                                        .getResults().get(0)).getMeaning()));
                                resultadosFinales.append(":");
                                resultadosFinales.append(((ResultEntry) boteList
                                        .get(0).getResults().get(0)).getValue());
                                resultadosFinales.append("\n");
                                // The loop continues over "Series adicionales" entries, writing
                                // the first entry again on each pass, until another meaning ends
                                // it.
                                if (!((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                        .equalsIgnoreCase(
                                                "Series adicionales")) {
                                    buffer.append(
                                            ((ResultEntry) boteList.get(0).getResults().get(i))
                                                    .getValue()).append("|");

                                    icono.setImageBitmap(drawPrizeBitmap(R.drawable.cabecera_once_cuponazo3,
                                            (int) selectedGame, this));
                                    // la primera combinación que no es serie adicional termina el recorrido
                                    break;
                                }

                            } else {
                                // Other games join their values with spaces, so three entries give
                                // "4 15 23 ", and buffer gets "4|15|23|".
                                resultadosFinales.append(((ResultEntry) boteList
                                        .get(0).getResults().get(i)).getValue());

                                resultadosFinales.append(" ");
                                buffer.append(
                                        ((ResultEntry) boteList.get(0).getResults().get(i))
                                                .getValue()).append("|");
                            }

                        }

                    }

                    // Games 25 and 26 run setupGame once, after the loop.
                    if (selectedGame == 25 || selectedGame == 26) {
                        setupGame(selectedGame);
                    }

                    // *****TABLAS DE LOS SORTEOS DEL DIA (TRIPLEX)*****
                    if (selectedGame == 35 || selectedGame == 22
                            || selectedGame == 40) {
                        // Up to six daily draws, read from the draw's extraData JSON under the
                        // keys "1" to "6". Each holds a "numeros" array and an "hora" string.
                        final int[] tablasSorteo = {R.id.tablenueva_tiplex_super11,
                                R.id.tablenueva_tiplex_super11_2, R.id.tablenueva_tiplex_super11_3,
                                R.id.tablenueva_tiplex_super11_4, R.id.tablenueva_tiplex_super11_5,
                                R.id.tablenueva_tiplex_super11_6};
                        final int[] tablasHora = {R.id.tablenueva_tiplex_super11_hora1,
                                R.id.tablenueva_tiplex_super11_hora2, R.id.tablenueva_tiplex_super11_hora3,
                                R.id.tablenueva_tiplex_super11_hora4, R.id.tablenueva_tiplex_super11_hora5,
                                R.id.tablenueva_tiplex_super11_hora6};
                        final String[] mensajesError = {"Error al parsear:", "Error al parsear2:",
                                "Error al parsear3:", "Error al parsear3:", "Error al parsear3:",
                                "Error al parsear3:"};
                        // The table and hour layouts are looked up by index, so both arrays must
                        // keep six entries in the same order.
                        for (int t = 0; t < tablasSorteo.length; t++) {
                            final TableLayout tablaSorteo = (TableLayout) findViewById(tablasSorteo[t]);
                            // Parsed outside the inner try, so malformed extraData jumps to the
                            // outer catch and skips all later blocks. A missing key only skips
                            // that one table.
                            final JSONObject sorteosDia = new JSONObject(boteList.get(0).getExtraData());
                            try {
                                // The nested draw is read as a string and parsed again into an
                                // object.
                                final JSONObject sorteo = new JSONObject(sorteosDia.getString(String.valueOf(t + 1)));
                                final JSONArray numeros = sorteo.getJSONArray("numeros");
                                final String hora = sorteo.getString("hora");
                                TableRow filaNumeros = new TableRow(this);
                                filaNumeros.setLayoutParams(new LayoutParams(
                                        LayoutParams.FILL_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                                filaNumeros.setGravity(Gravity.CENTER);
                                int n = 0;
                                // Seven numbers give a row of five and a row of two. Exactly ten
                                // give two full rows, and one empty row is still added after the
                                // loop.
                                while (n < numeros.length()) {
                                    final TextView bola = new TextView(this);
                                    bola.setText(numeros.get(n).toString());
                                    bola.setTypeface(typeface, Typeface.BOLD);
                                    bola.setTextSize(18);
                                    bola.setGravity(Gravity.CENTER);
                                    bola.setTextColor(getResources().getColor(
                                            R.color.color_letra));
                                    if (selectedGame == 22) {
                                        bola.setBackgroundResource(R.drawable.redball2);
                                    }
                                    if (selectedGame == 40) {
                                        bola.setBackgroundResource(R.drawable.yellowball2);
                                    }
                                    if (selectedGame == 35) {
                                        bola.setBackgroundResource(R.drawable.yellowball2);
                                    }
                                    filaNumeros.addView(bola);
                                    n++;
                                    // cinco bolas por fila
                                    if (n % 5 == 0) {
                                        tablaSorteo.addView(filaNumeros);
                                        filaNumeros = new TableRow(this);
                                        filaNumeros.setLayoutParams(new LayoutParams(
                                                LayoutParams.FILL_PARENT,
                                                LayoutParams.WRAP_CONTENT));
                                        filaNumeros.setGravity(Gravity.CENTER);
                                    }
                                }
                                // Adds the last, possibly partial or empty, row.
                                tablaSorteo.addView(filaNumeros);
                                final TableLayout tablaHora = (TableLayout) findViewById(tablasHora[t]);
                                final TableRow filaHora = new TableRow(this);
                                filaHora.setLayoutParams(new LayoutParams(
                                        LayoutParams.FILL_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                                filaHora.setGravity(Gravity.CENTER);
                                final TextView textoHora = new TextView(this);
                                textoHora.setText("Hora del Sorteo:" + hora);
                                textoHora.setTypeface(typeface, Typeface.BOLD);
                                textoHora.setTextSize(18);
                                textoHora.setGravity(Gravity.CENTER);
                                textoHora.setTextColor(getResources().getColor(
                                        R.color.color_letra));
                                filaHora.addView(textoHora);
                                tablaHora.addView(filaHora);
                            } catch (Exception e) {
                                if (debug) {
                                    Log.d("Estadisticas", mensajesError[t] + e.toString());
                                }
                            }
                        }
                    }

                    // *****PARTIDOS DE LOS JUEGOS DEPORTIVOS*****
                    StringBuffer resultadosMostrar;
                    // Games 13, 18 and 28 to 32 build one table row per match (order, teams, score
                    // and sign) instead of one combined text line.
                    if (selectedGame == 13 || selectedGame == 18 || selectedGame == 28
                            || selectedGame == 29 || selectedGame == 30 || selectedGame == 31
                            || selectedGame == 32) {
                        resultadosMostrar = new StringBuffer();
                        resultados.setVisibility(TextView.GONE);
                        resultadosCompCadena.setVisibility(TextView.GONE);
                        final TableLayout tablaPartidos = (TableLayout) findViewById(R.id.myTableLayoutDep);
                        // Every result entry is treated as a match, so all its order, team, goal
                        // and value fields must be non-null.
                        for (int i = 0; i < boteList.get(0).getResults().size(); i++) {
                            final ResultEntry partido = (ResultEntry) boteList.get(0).getResults().get(i);
                            final TableRow filaPartido = new TableRow(this);
                            filaPartido.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));

                            final TextView numeroPartido = new TextView(this);
                            numeroPartido.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            numeroPartido.setText(partido.getOrder());
                            resultadosMostrar.append(partido.getOrder());
                            resultadosMostrar.append(" ");
                            numeroPartido.setTypeface(typeface, Typeface.BOLD);
                            numeroPartido.setTextColor(getResources().getColor(
                                    R.color.color_letra));
                            filaPartido.addView(numeroPartido);

                            final TextView equipos = new TextView(this);
                            equipos.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            // Long names are cut to 15 characters each. Names of 20 and 12
                            // characters (32 in total) show the first 15 of the first name and all
                            // 12 of the second.
                            if (partido.getTeam1().trim().length()
                                    + partido.getTeam2().trim().length() > 30) {
                                // nombres largos: se recortan a 15 caracteres
                                equipos.setText(partido.getTeam1().substring(0,
                                        Math.min(15, partido.getTeam1().length())) + "-"
                                        + partido.getTeam2().substring(0,
                                        Math.min(15, partido.getTeam2().length())));
                            } else {
                                equipos.setText(partido.getTeam1() + "-"
                                        + partido.getTeam2());
                            }
                            resultadosMostrar.append(partido.getTeam1());
                            resultadosMostrar.append("-");
                            resultadosMostrar.append(partido.getTeam2());
                            equipos.setTypeface(typeface, Typeface.BOLD);
                            equipos.setTextColor(getResources().getColor(
                                    R.color.color_letra));
                            filaPartido.addView(equipos);

                            final TextView marcador = new TextView(this);
                            marcador.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            // A goals1 of "-1" marks a match with no score and shows "( - )". The
                            // share text still gets the raw values, for example "(-1--1)".
                            marcador.setText(!partido.getGoals1().trim().equals("-1")
                                    ? "(" + partido.getGoals1() + "-" + partido.getGoals2() + ")"
                                    : "( - )");
                            resultadosMostrar.append("(");
                            resultadosMostrar.append(partido.getGoals1());
                            resultadosMostrar.append("-");
                            resultadosMostrar.append(partido.getGoals2());
                            resultadosMostrar.append(") ");
                            marcador.setTypeface(typeface, Typeface.BOLD);
                            marcador.setTextColor(getResources().getColor(
                                    R.color.color_letra));
                            filaPartido.addView(marcador);

                            final TextView signo = new TextView(this);
                            signo.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            signo.setText(partido.getValue().toUpperCase());
                            resultadosMostrar.append(partido.getValue().toUpperCase());
                            resultadosMostrar.append("\n");
                            signo.setTypeface(typeface, Typeface.BOLD);
                            signo.setTextColor(getResources().getColor(
                                    R.color.color_letra));
                            filaPartido.addView(signo);

                            // Every match row sets the same link text and the same icon listener,
                            // which opens MyWebView with an empty fechaPdf.
                            final SpannableString enDirecto = new SpannableString("En Directo...");
                            enDirecto.setSpan(new UnderlineSpan(), 0, enDirecto.length(), 0);
                            linkAdicional.setText(enDirecto);
                            linkIconoPdf.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("juego", selectedGame);
                                        bundle.putString("fechaPdf", "");
                                        bundle.putLong("seleccion", selectedGame);
                                        Intent intent = new Intent(getBaseContext(), MyWebView.class);
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, 0);
                                    } catch (Exception e) {
                                        if (debug) {
                                            ErrorLogger.logException(e,
                                                    new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                                        }
                                    }
                                }
                            });
                            tablaPartidos.addView(filaPartido);
                        }
                    } else {
                        // Games without a match table hide both the table and its row.
                        findViewById(R.id.myTableLayoutDepRow).setVisibility(View.GONE);
                        findViewById(R.id.myTableLayoutDep).setVisibility(View.GONE);
                        // For these games the text shown is resultadosFinales from the loop above.
                        resultadosMostrar = resultadosFinales;
                    }

                    // A blank result hides the result view, so nothing empty is shown.
                    if (resultadosMostrar.toString().trim().length() > 0) {
                        // Games 22 and 35 show nothing here; their numbers are in the triplex
                        // tables.
                        if (selectedGame != 22 && selectedGame != 35) {
                            if (selectedGame != 10 && selectedGame != 11 && selectedGame != 12) {
                                resultados.setText(resultadosMostrar.toString());
                                resultados.setTextSize(18);
                                numbersBuffer.append(resultadosMostrar.toString());
                            } else {
                                // ONCE: una cifra por casilla
                                final String combinacionOnce = combinacion;
                                // The first five characters go into five cells, so combinacion
                                // "04728" shows 0, 4, 7, 2 and 8. A shorter value throws
                                // StringIndexOutOfBoundsException, which the catch below handles.
                                resultadosONCE1.setText(combinacionOnce.substring(0, 1));
                                resultadosONCE2.setText(combinacionOnce.substring(1, 2));
                                resultadosONCE3.setText(combinacionOnce.substring(2, 3));
                                resultadosONCE4.setText(combinacionOnce.substring(3, 4));
                                resultadosONCE5.setText(combinacionOnce.substring(4, 5));
                                resultadosONCE1.setTextSize(35);
                                resultadosONCE2.setTextSize(35);
                                resultadosONCE3.setTextSize(35);
                                resultadosONCE4.setTextSize(35);
                                resultadosONCE5.setTextSize(35);
                            }
                        }

                    } else {
                        resultados.setVisibility(TextView.GONE);
                    }

                } catch (Exception ee) {
                    // On any failure above, games other than 9, 25 and 26 show the holder name.
                    // Games 25 and 26 run setupGame and hide their result rows instead.
                    if (selectedGame != 9 && selectedGame != 25 && selectedGame != 26) {
                        resultados.setText(boteList.get(0).getHolderName());
                    }
                    // Runs setupGame even when the main loop failed, so decimoDisponible is still
                    // set before the prize table reads it.
                    if (selectedGame == 25 || selectedGame == 26) {
                        setupGame(selectedGame);

                        final TableRow filaResultadosA = (TableRow) findViewById(R.id.fila_resultados);
                        final TableRow filaResultadosCompA = (TableRow) findViewById(R.id.fila_resultados_comp);
                        final TableRow filaResultadosPintarA = (TableRow) findViewById(R.id.fila_resultados_pintar);

                        filaResultadosA.setVisibility(TableRow.GONE);
                        filaResultadosCompA.setVisibility(TableRow.GONE);
                        filaResultadosPintarA.setVisibility(TableRow.GONE);
                    }
                }

                try {
                    final StringBuilder resultadosFinalesComp = new StringBuilder();
                    // Second pass over the same entries, picking only extras. Each match adds a
                    // labelled value to the display string and, for most kinds, "value|" to
                    // extraBuffer.
                    for (int i = 0; i < boteList.get(0).getResults().size(); i++) {

                        // Reintegro is labelled "Reint:". Because each kind has its own if,
                        // entries are taken in list order, not grouped by kind.
                        if ((((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Reintegro"))) {
                            resultadosFinalesComp.append("Reint:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Complementario")) {
                            // Complementario goes to complementarioBuffer, which becomes
                            // complementarioganadora for the bet checker.
                            resultadosFinalesComp.append("Comp:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            complementarioBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i))
                                    .getValue()).append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Clave")) {
                            resultadosFinalesComp.append("Clave:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        // Both joker spellings get the same "Joker:" label.
                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Joker")) {
                            resultadosFinalesComp.append("Joker:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                            // joquerBuffer gets the raw value with no separator, so two joker
                            // entries would run together.
                            joquerBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue());
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Joquer")) {
                            resultadosFinalesComp.append("Joker:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                            joquerBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue());

                        }

                        // Plus ends with a newline rather than a space, so the extras after it
                        // start on a new line.
                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Plus")) {
                            resultadosFinalesComp.append("Plus:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append("\n");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("E1")) {
                            resultadosFinalesComp.append("E1:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Lluvia")) {
                            resultadosFinalesComp.append("Lluvia:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Millon")) {
                            resultadosFinalesComp.append("Millon:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("E2")) {
                            resultadosFinalesComp.append("E2:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("s1")) {
                            resultadosFinalesComp.append("Sol1:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("s2")) {
                            resultadosFinalesComp.append("Sol2:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Caballo")) {
                            resultadosFinalesComp.append("Caballo:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        // A blank series value is not displayed, but drawCaption and extraBuffer
                        // still receive it.
                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Serie")) {
                            if (((ResultEntry) boteList.get(0).getResults().get(i)).getValue()
                                    .trim().length() > 0) {
                                if (selectedGame == 10) {
                                    resultadosFinalesComp.append("Serie:");
                                    resultadosFinalesComp.append(((ResultEntry) boteList.get(0).getResults()
                                            .get(i)).getValue());
                                    resultadosFinalesComp.append(" ");
                                } else {
                                    resultadosFinalesComp.append("Serie:");

                                    resultadosFinalesComp.append(((ResultEntry) boteList.get(0).getResults()
                                            .get(i)).getValue());
                                    resultadosFinalesComp.append(" ");
                                }

                            }

                            // Draws the series onto the icon's bitmap. drawCaption writes text
                            // only for lotteryType 9 and draws nothing for the other games.
                            drawCaption(icono, ((ResultEntry) boteList.get(0).getResults().get(i)).getValue(), "",
                                    (int) selectedGame);
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        // La Paga is shown with the same "Serie:" label.
                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("La Paga")) {
                            if (((ResultEntry) boteList.get(0).getResults().get(i)).getValue()
                                    .trim().length() > 0) {
                                resultadosFinalesComp.append("Serie:");
                                resultadosFinalesComp
                                        .append(((ResultEntry) boteList
                                                .get(0)
                                                .getResults()
                                                .get(i))
                                                .getValue());
                                resultadosFinalesComp.append(" ");
                            }

                            drawCaption(icono, ((ResultEntry) boteList.get(0).getResults().get(i)).getValue(), "",
                                    (int) selectedGame);
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        // A fraction ends its line with a newline and is passed as drawCaption's
                        // second text argument.
                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Fraccion")) {
                            resultadosFinalesComp.append("Fraccion:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append("\n");

                            // An empty series argument means only the fraction is drawn this time.
                            drawCaption(icono, "", ((ResultEntry) boteList.get(0).getResults().get(i)).getValue(),
                                    (int) selectedGame);

                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        // Terminaciones has no trailing space, so any label that follows is joined
                        // straight onto the value.
                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Terminaciones")) {
                            resultadosFinalesComp.append("Terminaciones:");
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("TerminaciÃ³n")) {
                            // Both spellings are shown only when no decimo check is available,
                            // which matches the filtering in the prize table.
                            if (!decimoDisponible) {
                                resultadosFinalesComp
                                        .append("TerminaciÃ³n:");
                                resultadosFinalesComp.append(((ResultEntry) boteList
                                        .get(0).getResults().get(i)).getValue());
                                extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                        .append("|");
                            }
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Terminacion")) {
                            if (!decimoDisponible) {
                                resultadosFinalesComp
                                        .append("TerminaciÃ³n:");
                                resultadosFinalesComp.append(((ResultEntry) boteList
                                        .get(0).getResults().get(i)).getValue());

                                extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                        .append("|");
                            }
                        }

                        if (((ResultEntry) boteList.get(0).getResults().get(i)).getMeaning()
                                .equalsIgnoreCase("Diana")) {
                            resultadosFinalesComp.append("Diana:");
                            resultadosFinalesComp.append(((ResultEntry) boteList
                                    .get(0).getResults().get(i)).getValue());
                            extraBuffer.append(((ResultEntry) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                    }

                    // Blank extras hide the extras view; otherwise the text is also appended to
                    // the share buffer.
                    if (resultadosFinalesComp.toString().trim().length() > 0) {
                        resultadosCompCadena.setText(resultadosFinalesComp.toString());
                        resultadosCompCadena.setTextSize(18);

                        numbersBuffer.append(resultadosFinalesComp.toString());

                    } else {
                        resultadosCompCadena.setVisibility(TextView.GONE);
                    }

                } catch (Exception ee) {
                    if (selectedGame != 9 && selectedGame != 25 && selectedGame != 26) {

                        resultadosCompCadena.setText(boteList.get(0).getHolderName());
                    }
                }

            }

            // Games 10, 11, 12, 20, 21, 22 and 23 skip the prize table. Of those, game 12 fills
            // its four additional-number rows instead.
            if (selectedGame != 10 && selectedGame != 11 && selectedGame != 12
                    && selectedGame != 20 && selectedGame != 21
                    && selectedGame != 22 && selectedGame != 23) { // no es ONCE NI SUELDAZO

                // *****RELLENO LOS DATOS DE ABAJO*****************
                TableLayout rellenarTable = (TableLayout) findViewById(R.id.myTableLayout);
                // Stretching the first column lets the category column take up the free width.
                rellenarTable.setColumnStretchable(0, true);

                // ****COLUMNA CATEGORIA*********
                final TableRow fila_rellenar_categorias = new TableRow(this);

                fila_rellenar_categorias
                        .setLayoutParams(new LayoutParams(
                                LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
                final TextView columnaCategoria = new TextView(this);
                columnaCategoria.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                columnaCategoria.setTypeface(typeface, Typeface.BOLD);
                columnaCategoria.setTextColor(getResources().getColor(
                        R.color.color_letra));
                columnaCategoria.setText("Cat.");
                columnaCategoria.setGravity(Gravity.LEFT);

                fila_rellenar_categorias.addView(columnaCategoria);

                // ****COLUMNA ACERTANTES*********
                if (selectedGame != 10 && selectedGame != 11
                        && selectedGame != 12 && selectedGame != 9
                        && selectedGame != 20 && selectedGame != 21
                        && selectedGame != 25 && selectedGame != 26
                        && selectedGame != 23) {
                    // The outer condition already excludes 10, 11, 12, 20, 21 and 23, so in
                    // practice this winners column is left out only for 9, 25 and 26.
                    final TextView columnaAcertantes = new TextView(this);
                    columnaAcertantes.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    columnaAcertantes.setTypeface(typeface, Typeface.BOLD);
                    columnaAcertantes.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    columnaAcertantes.setText("Acer.");
                    columnaAcertantes.setGravity(Gravity.RIGHT);

                    fila_rellenar_categorias.addView(columnaAcertantes);
                }

                // ****COLUMNA ACERTANTES ESPECIALES*********
                if (selectedGame == 14) {
                    // Game 14 adds a second winners column, filled from getSpanishWinners in each
                    // row.
                    final TextView columnaEspecial = new TextView(this);
                    columnaEspecial.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    columnaEspecial.setTypeface(typeface, Typeface.BOLD);
                    columnaEspecial.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    columnaEspecial.setText("Acer.Esp");
                    columnaEspecial.setGravity(Gravity.RIGHT);

                    fila_rellenar_categorias.addView(columnaEspecial);
                }

                // ****COLUMNA NUMERO*********
                if (selectedGame == 9 || selectedGame == 25
                        || selectedGame == 26) {
                    // Games 9, 25 and 26 add a number column filled from getWinningNumber.
                    final TextView columnaNumero = new TextView(this);
                    columnaNumero.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    columnaNumero.setTypeface(typeface, Typeface.BOLD);
                    columnaNumero.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    columnaNumero.setText("NÃºm.");
                    columnaNumero.setGravity(Gravity.RIGHT);

                    fila_rellenar_categorias.addView(columnaNumero);
                }

                // Games 25 and 26 get their own header bitmap, and the date-based SorteosRequest
                // is started.
                Bitmap cabeza = null;
                if (selectedGame == 25) {
                    cabeza = drawPrizeBitmap(R.drawable.logoelnino, (int) selectedGame, this);
                }

                if (selectedGame == 26) {
                    cabeza = drawPrizeBitmap(R.drawable.logonacionalnavidad, (int) selectedGame, this);
                }

                if (selectedGame == 26 || selectedGame == 25) {
                    icono.setImageBitmap(cabeza);
                    // The draw date is passed as the url argument, as for game 9.
                    consultaLanzarGet(boteList.get(0)
                            .getDate());

                    icono.invalidate();
                }

                // ****COLUMNA PREMIOS*********
                final TextView columnaPremios = new TextView(this);
                columnaPremios.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                columnaPremios.setText("Premio.");
                columnaPremios.setTypeface(typeface, Typeface.BOLD);
                columnaPremios.setTextColor(getResources().getColor(
                        R.color.color_letra));
                columnaPremios.setGravity(Gravity.RIGHT);
                fila_rellenar_categorias.addView(columnaPremios);
                rellenarTable.addView(fila_rellenar_categorias);

                // One row per prize. Each row adds its cells in the same order as the header
                // (category, winners, special winners, number, amount) so the columns line up.
                for (int i = 0; i < boteList.get(0).getPrizes().size(); i++) {

                    final TableRow fila = new TableRow(this);
                    fila.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));

                    final TextView numeroCategoria = new TextView(this);
                    numeroCategoria.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    // The category name is formatted for the game and passed through fixEncoding.
                    numeroCategoria.setText(fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                            ((Prize) boteList.get(0).getPrizes().get(i))
                                    .getCategory())));
                    numeroCategoria.setTypeface(typeface, Typeface.BOLD);
                    numeroCategoria.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    numeroCategoria.setGravity(Gravity.LEFT);

                    // Game 9 also copies each category into the share text, one per line.
                    if (selectedGame == 9) {
                        numbersBuffer.append("\n").append(fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                ((Prize) boteList.get(0).getPrizes()
                                        .get(i)).getCategory())));

                    }

                    // When a decimo check is available, a category whose text equals the
                    // Terminación label gets no category, number or amount cell. The row itself is
                    // still added, empty apart from any winners cell.
                    if (decimoDisponible) {
                        if (!fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                ((Prize) boteList.get(0).getPrizes().get(i))
                                        .getCategory())).trim()
                                .equalsIgnoreCase("TerminaciÃ³n")) {
                            fila.addView(numeroCategoria);
                        }
                    } else {
                        fila.addView(numeroCategoria);
                    }
                    if (selectedGame != 10 && selectedGame != 11
                            && selectedGame != 12 && selectedGame != 9
                            && selectedGame != 20 && selectedGame != 21
                            && selectedGame != 25 && selectedGame != 26
                            && selectedGame != 23) {

                        final TextView numeroAcertantes = new TextView(this);
                        numeroAcertantes.setLayoutParams(new LayoutParams(
                                LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
                        // A winners value equal to "NO OMPLIR", ignoring case, or containing it
                        // exactly, shows an empty cell.
                        if (((Prize) boteList.get(0).getPrizes().get(i))
                                .getWinners()
                                .equalsIgnoreCase("NO OMPLIR")
                                || ((Prize) boteList.get(0).getPrizes()
                                .get(i))
                                .getWinners()
                                .contains("NO OMPLIR")) {
                            numeroAcertantes.setText("");
                        } else {
                            numeroAcertantes
                                    .setText(((Prize) boteList.get(0).getPrizes()
                                            .get(i)).getWinners());
                        }

                        numeroAcertantes.setTypeface(typeface,
                                Typeface.BOLD);
                        numeroAcertantes.setTextColor(getResources().getColor(
                                R.color.color_letra));
                        numeroAcertantes.setGravity(Gravity.RIGHT);

                        fila.addView(numeroAcertantes);
                    }

                    // Game 14 only: the special-winners value goes into the second winners column.
                    if (selectedGame == 14) {

                        final TextView numeroAcertantesEspaniol = new TextView(
                                this);
                        numeroAcertantesEspaniol
                                .setLayoutParams(new LayoutParams(
                                        LayoutParams.FILL_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                        numeroAcertantesEspaniol.setText(((Prize) boteList.get(0)
                                .getPrizes().get(i)).getSpanishWinners());

                        numeroAcertantesEspaniol.setTypeface(typeface,
                                Typeface.BOLD);
                        numeroAcertantesEspaniol.setTextColor(getResources()
                                .getColor(R.color.color_letra));
                        numeroAcertantesEspaniol.setGravity(Gravity.RIGHT);
                        fila.addView(numeroAcertantesEspaniol);
                    }

                    // ***************NUMERO PREMIADO **********
                    if (selectedGame == 25 || selectedGame == 26) {

                        final TextView premioNumero1 = new TextView(this);
                        premioNumero1.setLayoutParams(new LayoutParams(
                                LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
                        premioNumero1.setText(((Prize) boteList.get(0).getPrizes()
                                .get(i)).getWinningNumber());

                        premioNumero1.setTypeface(typeface,
                                Typeface.BOLD);
                        premioNumero1.setTextColor(getResources().getColor(
                                R.color.color_letra));
                        premioNumero1.setGravity(Gravity.RIGHT);
                        fila.addView(premioNumero1);

                    }

                    // ***************COLUMNA CUPON*******************************
                    if (selectedGame == 9) {

                        // Game 9 adds its winning number to the share text and to extraBuffer even
                        // when the cell is hidden by the Terminación rule.
                        final TextView numeroPremio = new TextView(this);
                        numeroPremio.setLayoutParams(new LayoutParams(
                                LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
                        numeroPremio.setText(((Prize) boteList.get(0).getPrizes().get(i))
                                .getWinningNumber());

                        numeroPremio
                                .setTypeface(typeface, Typeface.BOLD);
                        numeroPremio.setTextColor(getResources().getColor(
                                R.color.color_letra));
                        numeroPremio.setGravity(Gravity.RIGHT);
                        numbersBuffer.append(" ").append(((Prize) boteList.get(0).getPrizes()
                                .get(i)).getWinningNumber());

                        // extraBuffer is passed to the bet checker as reintegrosganadora.
                        extraBuffer.append(((Prize) boteList.get(0).getPrizes()
                                .get(i)).getWinningNumber()).append("|");

                        if (decimoDisponible) {
                            if (!fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                    ((Prize) boteList.get(0).getPrizes()
                                            .get(i)).getCategory()))
                                    .trim()
                                    .equalsIgnoreCase("TerminaciÃ³n")) {
                                fila.addView(numeroPremio);
                            }
                        } else {
                            fila.addView(numeroPremio);
                        }

                    }
                    // ***************COLUMNA CUPON*******************************

                    final TextView numeroPremio = new TextView(this);
                    numeroPremio.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    // " €" is appended, then entities are decoded and the encoding is repaired, so
                    // "1.000&nbsp;" becomes "1.000  €".
                    numeroPremio.setText(fixEncoding(decodeHtmlEntities(
                            (selectedGame != 20 && selectedGame != 21)
                                    ? ((Prize) boteList.get(0).getPrizes().get(i)).getAmountEuros() + " \u20ac"
                                    : ((Prize) boteList.get(0).getPrizes().get(i)).getAmountEuros())));
                    numeroPremio
                            .setTypeface(typeface, Typeface.BOLD);
                    numeroPremio.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    numeroPremio.setGravity(Gravity.RIGHT);
                    // Same Terminación filter as the category cell, so the two cells are hidden or
                    // shown together.
                    if (decimoDisponible) {
                        if (!fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                ((Prize) boteList.get(0).getPrizes().get(i))
                                        .getCategory())).trim()
                                .equalsIgnoreCase("TerminaciÃ³n")) {
                            fila.addView(numeroPremio);
                        }
                    } else {
                        fila.addView(numeroPremio);
                    }

                    // The row is added even when every cell was filtered out.
                    rellenarTable.addView(fila);
                }
            } else {// numero once o sueldazo

                final TableLayout rellenarTable = (TableLayout) findViewById(R.id.myTableLayoutSueldazo);

                final TableRow fila = new TableRow(this);

                final TextView numeroPremio = new TextView(this);
                numeroPremio
                        .setTextColor(getResources().getColor(
                                R.color.color_letra));

                // Game 12 needs at least four additional numbers. get(3) on a shorter list throws,
                // and nothing here catches it.
                if (selectedGame == 12) {
                    final TextView nuemroAdicional1 = (TextView) findViewById(R.id.numero_adicional1);
                    // Each of the four rows shows an additional number and its series in separate
                    // views of the layout.
                    nuemroAdicional1.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(0)).getAdditional());

                    final TextView serieAdicional1 = (TextView) findViewById(R.id.serie_numero_adicional1);
                    serieAdicional1.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(0)).getSeries());

                    final TextView nuemroAdicional2 = (TextView) findViewById(R.id.numero_adicional2);
                    nuemroAdicional2.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(1)).getAdditional());

                    final TextView serieAdicional2 = (TextView) findViewById(R.id.serie_numero_adicional2);
                    serieAdicional2.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(1)).getSeries());

                    final TextView nuemroAdicional3 = (TextView) findViewById(R.id.numero_adicional3);
                    nuemroAdicional3.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(2)).getAdditional());

                    final TextView serieAdicional3 = (TextView) findViewById(R.id.serie_numero_adicional3);
                    serieAdicional3.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(2)).getSeries());

                    final TextView nuemroAdicional4 = (TextView) findViewById(R.id.numero_adicional4);
                    nuemroAdicional4.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(3)).getAdditional());

                    final TextView serieAdicional4 = (TextView) findViewById(R.id.serie_numero_adicional4);
                    serieAdicional4.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(3)).getSeries());

                }

            } // SI SUELDAZO

            if (debug) {
                Log.d("Estadisticas",
                        "fecha sorteo:" + boteList.get(0).getDate());
            }
            if (debug) {
                Log.d("Estadisticas", "juego:" + selectedGame);
            }
            // The latest-draw lookup, and the distribution request that follows from it, runs for
            // every game except 22 and 35, keyed by getGameCode and the draw's date.
            if (selectedGame != 22 && selectedGame != 35) {
                loadLatestDraws(getGameCode(selectedGame), boteList.get(0).getDate());
            }

            final Typeface trebuch = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

            // These three config values are read only to be logged here.
            String administracines = "";
            String notificacionesPermitidas = "";
            String comprobadorSelae = "";
            //--------------------PARSO JSON DE CONFIGURACION------------------------

            if (jsonConfig != null) {
                try {

                    administracines = (String) ((JSONObject) (jsonConfig.get("config"))).get("amazon");
                    notificacionesPermitidas = (String) ((JSONObject) (jsonConfig.get("config")))
                            .get("notificacionesPermitidas");
                    comprobadorSelae = (String) ((JSONObject) (jsonConfig.get("config"))).get("comprobadorSelae");

                } catch (Exception e) {
                    if (debug) {
                        ErrorLogger.logException(e,
                                new StringBuilder("excepcuin al recuperar administracines de configuracion:"),
                                "Estadisticas");
                    }
                }
            }
            // The logs show the raw strings, including empty ones when the config is missing.
            if (debug) Log.d("Estadisticas", "administraciones:" + administracines);
            if (debug) Log.d("Estadisticas", "notificacionesPermitidas:" + notificacionesPermitidas);
            if (debug) Log.d("Estadisticas", "comprobadorSelae:" + comprobadorSelae);

            // ********CODIGO MAGICO PARA ENLACER DISTINTAS ACTIVIDADES CON EL ACTION BAR*******
            final ActionBar.HomeAction homeAction = new ActionBar.HomeAction(this,
                    LotteryUtils.createShareIntent(textoConsola.toString(), numbersBuffer.toString()),
                    R.drawable.ic_title_share_default);
            // The share intent is built now from the header and numbers gathered so far; the
            // strings passed here are fixed at this point.
            actionBar.addAction(homeAction);

            // The second home action opens ActionMenu and passes the menu built in onCreate.
            final ActionBar.HomeAction homeAction1 = new ActionBar.HomeAction(this, new Intent(this, ActionMenu.class),
                    actionMenu);
            actionBar.addAction(homeAction1);

            // sorteos anteriores
            final Intent intent1 = new Intent(getBaseContext(), ModelListViewActivity.class);

            final Bundle bundle = new Bundle();
            bundle.putLong("juego", selectedGame);
            bundle.putLong("seleccion", selectedGame);

            intent1.putExtras(bundle);
            // The popup entries are added in the order that the listener's position numbers
            // expect.
            final ActionEntry nextItem = new ActionEntry();

            nextItem.setTitle("Sorteos Anteriores");

            nextItem.setIcon(getResources().getDrawable(R.drawable.calendar));
            final ActionEntry shareItem = new ActionEntry();
            shareItem.setTitle("Comprobar Mis Apuestas");

            final BaseBundle bundleApuestas = new Bundle();
            bundleApuestas.putLong("juego", selectedGame);
            bundleApuestas.putLong("seleccion", selectedGame);
            bundleApuestas.putString("combinacionganadora", buffer.toString());
            bundleApuestas.putString("reintegrosganadora", extraBuffer.toString());

            bundleApuestas.putString("joker", joquerBuffer.toString());
            bundleApuestas.putString("complementarioganadora",
                    complementarioBuffer.toString());

            shareItem.setIcon(getResources().getDrawable(
                    R.drawable.comprobarmisapuestas));
            final ActionEntry addItem = new ActionEntry();
            addItem.setTitle("Combinacion Aleatoria");

            addItem.setIcon(getResources().getDrawable(R.drawable.generar));
            final ActionEntry addItem2 = new ActionEntry();
            addItem2.setTitle("Recordatorio");
            addItem2.setIcon(getResources().getDrawable(R.drawable.alarm));

            // Positions 0 to 3 in the listener below follow this add order.
            mQuickAction.addAction(nextItem);
            mQuickAction.addAction(shareItem);
            mQuickAction.addAction(addItem);
            mQuickAction.addAction(addItem2);

            mQuickAction
                    .setOnActionListener(new QuickActionPopup.OnActionSelectedListener() {
                        @Override
                        public void onActionSelected(int pos) {
                            Bundle bundle = null;
                            Intent intent = null;
                            // Position 0 opens the calendar activity with the game id under both
                            // keys.
                            if (pos == 0) {
                                bundle = new Bundle();

                                bundle.putLong("juego", selectedGame);
                                bundle.putLong("seleccion", selectedGame);

                                intent = new Intent(getBaseContext(),
                                        SimpleCalendarViewActivity.class);

                            } else if (pos == 1) {
                                // Reuses the launching intent's extras, so the bet checker also
                                // sees the original N* keys, flecha and fecha.
                                Bundle extras = getIntent().getExtras();

                                bundle = extras;
                                bundle.putLong("juego", selectedGame);
                                bundle.putLong("seleccion", selectedGame);
                                bundle.putString("combinacionganadora",
                                        buffer.toString());
                                bundle.putString("reintegrosganadora",
                                        extraBuffer.toString());
                                bundle.putString("complementarioganadora",
                                        complementarioBuffer.toString());

                                // drawDate is refreshed from the extras as a side effect, and a
                                // missing fecha becomes empty.
                                drawDate = bundle.getString("fecha");
                                if (drawDate == null) {
                                    drawDate = "";
                                } else {
                                    bundle.putString("fecha", drawDate);
                                }

                                intent = new Intent(getBaseContext(),
                                        ComprobarApuestas2.class);

                            } else if (pos == 2) {

                                bundle = new Bundle();

                                bundle.putLong("juego", selectedGame);
                                bundle.putLong("seleccion", selectedGame);

                                intent = new Intent(getBaseContext(),
                                        GenerarCombinacion2.class);
                            } else if (pos == 3) {// set reminder
                                bundle = new Bundle();

                                bundle.putLong("juego", selectedGame);
                                bundle.putLong("seleccion", selectedGame);
                                Intent intentAlarm = new Intent(Estadisticas.this,
                                        MyAlarmReceiver.class);

                                intentAlarm.putExtras(bundle);
                                PendingIntent sender = PendingIntent
                                        .getBroadcast(getBaseContext(), 0,
                                                intentAlarm, PendingIntent.FLAG_IMMUTABLE);

                                int idLoteria = 0;
                                idLoteria = (int) selectedGame;

                                long juego = selectedGame;
                                final Calendar calendar = Calendar.getInstance();

                                // Appends this game id to the stored list. Tokenizing drops empty
                                // pieces, so "" plus "14|" stores "14|", and a second call stores
                                // "14|14|": duplicates are kept.
                                String datosAlarma = prefs.getString("alarmasreg", "");
                                final List<String> datos = new ArrayList<String>();
                                // The new id is concatenated before splitting, so it always ends
                                // up as the last token.
                                StringTokenizer tokens = new StringTokenizer(datosAlarma + juego + "|", "|");
                                while (tokens.hasMoreTokens()) {
                                    datos.add(tokens.nextToken());
                                }

                                final SharedPreferences.Editor editorinicio = prefs.edit();
                                StringBuilder numerosBuilder = new StringBuilder();
                                for (String sorteo : datos) {
                                    numerosBuilder.append(sorteo);
                                    numerosBuilder.append("|");
                                }
                                editorinicio.putString("alarmasreg", numerosBuilder.toString());
                                // commit() writes synchronously on the main thread and returns
                                // only once the file is saved.
                                editorinicio.commit();

                                final AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
                                // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with
                                // request code 0, so only one reminder is ever scheduled. This
                                // broadcast intent carries no extras.
                                final PendingIntent alarmIntent = PendingIntent.getBroadcast(
                                        Estadisticas.this, 0, new Intent(
                                        Estadisticas.this, MyAlarmReceiver.class),
                                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

                                // Only the hour changes; minutes and seconds stay at the current
                                // time. If 10 o'clock today has passed, the time is in the past,
                                // and AlarmManager delivers it right away.
                                calendar.set(Calendar.HOUR_OF_DAY, 10);

                                // RTC_WAKEUP uses wall-clock time and wakes the device when the
                                // alarm fires.
                                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                                        alarmIntent);

                                Toast.makeText(
                                        Estadisticas.this,
                                        "Recordatorio de apostar "
                                                + LotteryUtils.getGameName(idLoteria)
                                                + "AÃ±adido", Toast.LENGTH_LONG).show();

                                // The reminder is handled completely here, so the method returns
                                // before the shared startActivityForResult.
                                return;
                            } else {
                                // Any other position does nothing.
                                return;
                            }

                            // Reached only for positions 0 to 2, where both bundle and intent are
                            // set.
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);

                        }
                    });

            // Hides the overlay only if consultaLanzarGet found it earlier.
            if (containerLayout != null)
                containerLayout.setVisibility(View.GONE);

            if (debug) {
                Log.d("Estadisticas",
                        "*************************");
            }
        }
    }


    /**
     * Sets up the prize-list PDF link, the decimo-check link and decimoDisponible from
     * boteList.get(0) for games 9, 25 and 26; any other id is ignored. Callers run it before the
     * extras loop and the prize table, which both read decimoDisponible.
     */
    public final void setupGame(final long juego) {
        final TextView linkLink = (TextView) findViewById(R.id.link_adicional);
        final ImageView iconLink = (ImageView) findViewById(R.id.imgenlace);
        final TextView link = (TextView) findViewById(R.id.link_videos);
        final ImageView imgYoutube = (ImageView) findViewById(R.id.imgyoutube);

        // The whole body reads the first draw's date and compActive, so boteList must hold at
        // least one draw.
        if (juego == 9 || juego == 25 || juego == 26) {
            try {
                // fecha de hace 90 dias
                GregorianCalendar date2 = new GregorianCalendar();
                // The cutoff is 90 days before now. Lists dated after it show the link.
                date2.add(GregorianCalendar.DATE, -90);

                DateFormat df = new SimpleDateFormat("yyyyMMdd");
                Date date1;
                try {
                    // date is expected as yyyyMMdd. A parse failure leaves null, and reading
                    // getTime() below then throws into the outer catch.
                    date1 = df.parse(boteList.get(0).date.trim()); // fecha del primer valor
                } catch (final ParseException e) {
                    e.printStackTrace();
                    date1 = null;
                }
                // Queues a request for the PDF whose listeners receive the icon and the text view.
                // It runs apart from the 90-day rule below.
                try {
                    loadImage(getResources().getString(R.string.url_lista_ln) + boteList.get(0).date.trim() + ".pdf",
                            iconLink, linkLink);
                } catch (final Exception e) {
                    if (debug) Log.d("Estadisticas", "Excepcion en URLEncoder:" + e.toString());
                }

                final Date fechaLimite = date2.getTime();

                // Milliseconds between the draw and the cutoff. A positive value means the draw is
                // less than 90 days old.
                final long result = date1.getTime() - fechaLimite.getTime(); // delta in ms
                if (debug) Log.d("Estadisticas", "Dias entre fechas: " + result / 86400000L);

                // Older lists hide both the icon and the text.
                if (result > 0) { // la lista tiene menos de 90 dias
                    final SpannableString Msg = new SpannableString("Lista Completa de Premios");
                    Msg.setSpan(new UnderlineSpan(), 0, Msg.length(), 0);
                    linkLink.setText(Msg);
                    iconLink.setVisibility(View.VISIBLE);
                    linkLink.setVisibility(View.VISIBLE);
                } else {
                    iconLink.setVisibility(View.GONE);
                    linkLink.setVisibility(View.GONE);
                }

            } catch (final Exception e) {
                if (debug) ErrorLogger.logException(e, new StringBuilder("la url no existe:"), "Estadisticas");
            }

            // Tapping the PDF icon only writes a log line.
            iconLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    try {
                        Log.d("TAG", "The mInterstitialAdCompleto ad wasn't ready yet.");
                    } catch (final Exception e) {
                        if (debug) ErrorLogger.logException(e, new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                    }
                }
            });

            String comprobador;
            String urlSAE;
            // When jsonConfig exists but lacks these keys or has the wrong types, the checker
            // falls back to "false" with a default URL. When jsonConfig is null, both stay empty,
            // so the Christmas checker branch below is never taken.
            if (jsonConfig != null) {
                try {
                    comprobador = (String) ((JSONObject) jsonConfig.get("config")).get("comprobadorSelae");
                    urlSAE = (String) ((JSONObject) jsonConfig.get("config")).get("urlComprobadorSelae");

                } catch (final Exception e) {
                    if (debug) ErrorLogger.logException(e, new StringBuilder("excepcuin al recuperar administracines de configuracion:"), "Estadisticas");
                    comprobador = "false";
                    urlSAE = "https://www.loteriasyapuestas.es/es/resultados";
                }
            } else {
                comprobador = "";
                urlSAE = "";
            }

            //compruebo si tiene decimo
            String compActive;
            // A missing compActive falls back to "0", which disables the decimo check.
            try {
                compActive = boteList.get(0).compActive.trim();
            } catch (final Exception e) {
                e.printStackTrace();
                compActive = "0";
            }
            // A non-numeric compActive throws here, and decimoDisponible keeps its previous value.
            try {
                // Any positive count enables the check link and makes rendering hide the
                // Terminación entries.
                if (Integer.parseInt(compActive) > 0) {
                    final SpannableString Msgd = new SpannableString("Comprueba tu Decimo");
                    Msgd.setSpan(new UnderlineSpan(), 0, Msgd.length(), 0);
                    link.setText(Msgd);
                    link.setVisibility(View.VISIBLE);
                    decimoDisponible = true; //se puede comprobar pues hay datos para comprobar
                } else {
                    link.setVisibility(View.GONE);
                    decimoDisponible = false;
                }
            } catch (final Exception e) {
                if (debug) ErrorLogger.logException(e, new StringBuilder("la url no existe:"), "Estadisticas");
            }
            // Copied to effectively final locals so the click listener can capture them.
            final String comp = comprobador;
            final String urlComp = urlSAE;

            // The tap is handled when it happens, using the checker flag and URL captured at setup
            // time.
            imgYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    try {
                        Intent intent;
                        // juego 26 con comprobador activo: comprobador de navidad
                        if (comp.trim().equalsIgnoreCase("true") && juego == 26) {
                            try {
                                final Bundle bundle = new Bundle();
                                bundle.putLong("seleccion", juego);
                                bundle.putString("enlace", urlComp);
                                intent = new Intent(Estadisticas.this.getBaseContext(), ComprobadorNavidad.class);
                                intent.putExtras(bundle);
                                Estadisticas.this.startActivityForResult(intent, 0);
                            } catch (final Exception e) {
                                if (debug) Log.d("Estadisticas", "la url no se puede abrir:" + e.toString());
                            }
                        } else {
                            // Every other case opens CompruebaDecimo with the game id under both
                            // keys.
                            final Bundle bundle = new Bundle();
                            bundle.putLong("juego", juego);
                            bundle.putLong("seleccion", juego);
                            intent = new Intent(Estadisticas.this.getBaseContext(),
                                    CompruebaDecimo.class);
                            intent.putExtras(bundle);
                            Estadisticas.this.startActivityForResult(intent, 0);
                        }
                    } catch (final Exception e) {
                        if (debug) ErrorLogger.logException(e, new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                    }
                }
            });
        }
    }




    /**
     * Builds the result view from the first draw in the list, in two passes. The first pass puts
     * the main numbers into tableres3 and the second puts the extra results into tableres2. Both
     * passes append text to buffer, numbersBuffer, extraBuffer and joquerBuffer, so those buffers
     * must exist before this is called. The list must hold at least one draw, since get(0) is read
     * before any check.
     */
    public final void showResults(List<GameResult> results) {
        // Use the Typeface for your app

        Typeface tf = Typeface.createFromAsset(getAssets(), (getString(R.string.fuente)));

        // One row is reused for the whole first pass, except for games 17, 21, 22 and 40, which
        // start new rows.
        TableRow row = new TableRow(this);
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER);

        TextView textoCon = new TextView(this);
        new ImageView(this);

        // First pass target: the main-number table.
        TableLayout tablelayout = findViewById(R.id.tableres3);
        TextView textView3 = new TextView(this);
        // An empty result list shows the "no results" dialog with code 0 instead of any table.
        if ((results.get(0).getResults()).size() > 0) {
            // Each entry adds one cell, even an extra kind, which leaves its cell empty, so
            // indexes still count every entry.
            for (int i = 0; i < results.get(0).getResults().size(); i++) {

                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                textoCon = new TextView(this);
                try {
                    textoCon.setTextColor(getResources().getColor(R.color.color_letra));
                    textoCon.setShadowLayer(3,-1,1,Color.WHITE);
                    textoCon.setTextSize(28);
                    // extra results are shown in the second table
                    if (results.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Complementario") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Reintegro") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Clave") ||
                            boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Joker") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("joker")
                            || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Plus") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("plus") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Joquer")
                            || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("E1") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("E2") || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Lluvia"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Millon")) || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("s1")) || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("s2"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Caballo"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("N\u00c3\u00bamero"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Serie"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("La Paga"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Fraccion"))

                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Diana"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Terminaciones"))
                    ) {
                    } else if (this.selectedGame == 9) {
                        // This is reached only when the meaning is none of the extra kinds listed
                        // above, so extra results never get a ball in the first table. selectedGame 9
                        // gets text only, with no ball background.
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        // Game 9 shows plain text with no ball background, and each value is added
                        // to buffer and to the share text.
                        this.buffer.append(results.get(0).getResults().get(i).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");

                    } else if (this.selectedGame == 17) {
                        // Game 17 gives each race a label. Index 5 has its own label, and any
                        // other index i shows race i+1, so i = 0 reads "Carrera:1:".
                        textView3 = new TextView(this);
                        textView3.setTextSize(20);
                        textView3.setTextColor(getResources().getColor(R.color.color_letra));
                        textView3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        textView3.setGravity(Gravity.CENTER);
                        if (i != 5) {
                            textView3.setText("Carrera:" + (i + 1) + ":");
                            this.numbersBuffer.append("Carrera:");
                            this.numbersBuffer.append(i + 1);
                            this.numbersBuffer.append(":");
                        } else {
                            textView3.setText("Carrera 5(2\u00c2\u00ba):");
                            this.numbersBuffer.append("Carrera 5(2\u00c2\u00ba):");
                        }
                        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.caballo_quintuplerojo);
                        textoCon.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                    } else if(this.selectedGame == 10){
                        // Game 10 draws each main value as plain text; the digit cells in the
                        // layout are filled elsewhere.
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");
                    }
                    else if(this.selectedGame == 12){
                        // Games 12 and 11 always show the first entry, once for every main entry
                        // in the list.
                        textoCon.setText(results.get(0).getResults().get(0).getValue());
                        this.buffer.append(boteList.get(0).getResults().get(0).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(0).getValue() + " ");
                    }else if(this.selectedGame == 11) {
                        textoCon.setText(results.get(0).getResults().get(0).getValue());
                        this.buffer.append(boteList.get(0).getResults().get(0).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(0).getValue() + " ");
                    }else if(this.selectedGame == 14 || this.selectedGame == 38){

                        // Blank values draw nothing. For games 14 and 38, special meanings are
                        // routed to their own views instead of balls.
                        if(results.get(0).getResults().get(i).getValue()!=null && results.get(0).getResults().get(i).getValue().trim().length()>0){
                            // Only ordinary numbers get balls: purple with white text for 38, blue
                            // for 14.
                            if(!results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Millon") && !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Lluvia") && !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u00b1o") && !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("P1")&& !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u0192\u00c2\u00b1o")){

                                this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                                this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");
                                textoCon.setText(results.get(0).getResults().get(i).getValue());
                                textoCon.setGravity(Gravity.CENTER);
                                if(this.selectedGame == 38){
                                    textoCon.setBackgroundResource(R.drawable.moradoball2);
                                    textoCon.setTextColor(Color.parseColor("#FFFFFF"));
                                }else{
                                    textoCon.setBackgroundResource(R.drawable.blueball2);
                                }
                            }else{

                                // The single special value is shown in its own view when it is not
                                // blank and hidden when it is blank.
                                if(results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Millon")){

                                    this.numbersBuffer.append("ElMillon:" + results.get(0).getResults().get(i).getValue() + " ");
                                    final TextView resultados_elmillon = findViewById(R.id.resultados_elmillon);
                                    ImageView elmillonlogo = findViewById(R.id.imgelmillon);
                                    elmillonlogo.setImageResource(R.drawable.logoelmillon);
                                    // A blank value hides both the text and the logo.
                                    if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                                        resultados_elmillon.setVisibility(View.VISIBLE);
                                        elmillonlogo.setVisibility(View.VISIBLE);
                                        resultados_elmillon.setTypeface(tf, Typeface.BOLD);
                                        resultados_elmillon.setText(results.get(0).getResults().get(i).getValue());
                                        resultados_elmillon.setTextSize(15);
                                    }else{
                                        resultados_elmillon.setVisibility(View.GONE);
                                        elmillonlogo.setVisibility(View.GONE);
                                    }



                                    resultados_elmillon.setTextColor(Color.parseColor("#3e79b0"));
                                    resultados_elmillon.setTextSize(15);
                                    resultados_elmillon.setGravity(Gravity.CENTER);

                                } else if(results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Lluvia") ) { //lluvia por millones


                                    // The special list goes to the share text with a "Lluvia:"
                                    // prefix before the values are laid out.
                                    this.numbersBuffer.append("Lluvia:" + results.get(0).getResults().get(i).getValue() + " ");
                                    TextView resultados_lluviamillones = findViewById(R.id.resultados_lluviamillones);

                                    resultados_lluviamillones.setTypeface(tf, Typeface.BOLD);
                                    resultados_lluviamillones.setText(results.get(0).getResults().get(i).getValue());
                                    resultados_lluviamillones.setTextColor(Color.parseColor("#3e79b0"));
                                    resultados_lluviamillones.setTextSize(15);
                                    resultados_lluviamillones.setGravity(Gravity.CENTER);


                                    resultados_lluviamillones = findViewById(R.id.resultados_lluviamillones);
                                    ImageView iluvia = findViewById(R.id.imglluviamillones);

                                    if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                                        resultados_lluviamillones.setVisibility(View.VISIBLE);
                                        iluvia.setVisibility(View.VISIBLE);
                                        resultados_lluviamillones.setTypeface(tf, Typeface.BOLD);
                                        resultados_lluviamillones.setTextSize(15);
                                    }else{
                                        resultados_lluviamillones.setVisibility(View.GONE);
                                        iluvia.setVisibility(View.GONE);  //ocultar logo
                                    }


                                    //tabla aparte

                                    final TableLayout tabluvia = findViewById(R.id.tablelluviammillones);
                                    tabluvia.setStretchAllColumns(true);
                                    tabluvia.setGravity(Gravity.CENTER_VERTICAL);

                                    TableRow row5 = new TableRow(this);
                                    row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                                    ImageView imglluvia = findViewById(R.id.imglluviamillones);
                                    View row7 = new TextView(this);
                                    row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    row5.setGravity(Gravity.CENTER_VERTICAL);
                                    for (int ii = 0; i < results.get(0).getResults().get(ii).getValues().size(); ii++) {

                                        ((TextView) row7).setText(results.get(0).getResults().get(ii).getValues().get(ii).getValue());

                                        ((TextView) row7).setPadding(2, 2, 2, 2);
                                        ((TextView) row7).setTypeface(tf, Typeface.BOLD);
                                        ((TextView) row7).setTextColor(getResources().getColor(R.color.color_letra));
                                        ((TextView) row7).setTypeface(tf, Typeface.BOLD);
                                        ((TextView) row7).setText(results.get(0).getResults().get(ii).getValues().get(ii).getValue());
                                        ((TextView) row7).setTextColor(Color.parseColor("#3e79b0"));
                                        ((TextView) row7).setTextSize(13);
                                        ((TextView) row7).setGravity(Gravity.CENTER);
                                        row7.setVisibility(View.VISIBLE);
                                        imglluvia.setVisibility(View.VISIBLE);
                                        imglluvia.setImageResource(R.drawable.logolluvia);
                                        row5.addView(row7);

                                        row7 = new TextView(this);
                                        row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        tabluvia.addView(row5);

                                        row5 = new TableRow(this);
                                        row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        row5.setGravity(Gravity.CENTER_VERTICAL);


                                    }

                                }

                            }
                        }else{
                            System.out.println("no pinta nada");
                        }

                    }else if (this.selectedGame == 3 || this.selectedGame == 4 || this.selectedGame == 16 || this.selectedGame == 22 || this.selectedGame == 40) {

                        // Games 3, 4, 16, 22 and 40 share red balls with white text; game 16 then
                        // switches to its own ball image.
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");

                        if (this.selectedGame == 3 || this.selectedGame == 4 || this.selectedGame == 16 || this.selectedGame == 22 || this.selectedGame == 40) {
                            textoCon.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.redball2);
                        if (this.selectedGame == 16) {
                            textoCon.setBackgroundResource(R.drawable.lototurfball);
                        }
                    }else if(this.selectedGame == 27){

                        // Game 27 gets yellow balls and keeps the default text colour.
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.yellowball2);
                    } else if(this.selectedGame == 19){
                        // Game 19 gets red balls.
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.redball2);
                    }else if(this.selectedGame == 20){
                        // Game 20 gets yellow balls.
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.yellowball2);
                    }else if(this.selectedGame == 21){
                        // Game 21 gets blue balls, and its rows wrap every five entries further
                        // down.
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.blueball2);
                    }else if(this.selectedGame == 22){
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setTextColor(Color.WHITE);
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.redball2);
                        textoCon.setTextColor(Color.WHITE);
                    }else if(this.selectedGame == 40){
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setTextColor(Color.WHITE);
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.yellowball2);
                        textoCon.setTextColor(Color.WHITE);
                    }else {
                        // Any game not listed gets green balls.
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.greenball2);
                    }
                    // The bold typeface is applied to every cell, including empty ones for extra
                    // entries.
                    textoCon.setTypeface(tf, Typeface.BOLD);

                    // Game 17 puts its race label just before the ball.
                    if(this.selectedGame == 17){
                        row.addView(textView3);
                    }
                    row.addView(textoCon);

                    // Game 17 closes a row after each entry, so every race is on its own line.
                    if(this.selectedGame == 17){  //guardar tabla actual y crear otra fila
                        tablelayout.addView(row);
                        row = new TableRow(this);
                        row.setGravity(Gravity.CENTER);
                    }

                    // Games 21, 22 and 40 close the row after indexes 4, 9, 14 and 19, which gives
                    // five cells per row. Because extra entries also add empty cells, they shift
                    // where the rows break.
                    if(this.selectedGame == 21){
                        if(i==4 || i==9 || i==14 || i==19){
                            tablelayout.addView(row);
                            row = new TableRow(this);
                            row.setGravity(Gravity.CENTER);
                        }
                    }

                    if(this.selectedGame == 22){
                        if(i==4 || i==9 || i==14 || i==19){
                            tablelayout.addView(row);
                            row = new TableRow(this);
                            row.setGravity(Gravity.CENTER);
                        }
                    }
                    if(this.selectedGame == 40){
                        if(i==4 || i==9 || i==14 || i==19){
                            tablelayout.addView(row);
                            row = new TableRow(this);
                            row.setGravity(Gravity.CENTER);
                        }
                    }
                } catch (Exception ex) {
                	// A failure on one entry shows the exception text in that entry's cell and the
                	// loop continues.
                	textoCon.setText(ex.toString());
                }

            }

            // Adds the last row of the first pass.
            tablelayout.addView(row);
            // The second pass writes extras into tableres2.
            tablelayout = findViewById(R.id.tableres2);
            try {
                row = new TableRow(this);
                row.setGravity(Gravity.CENTER);
                new TextView(this);

                // Every entry adds a label cell and a value cell to one shared row, even when no
                // branch matches, leaving both empty.
                for (int i = 0; i < results.get(0).getResults().size(); i++) {


                    //cargamos las dos lineas necesarias
                    final TextView textoCon1, textoCon2;
                    textoCon1 = new TextView(this);
                    textoCon1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    textoCon1.setGravity(Gravity.CENTER);

                    textoCon2 = new TextView(this);
                    // textoCon points at the current value cell so the catch below can clear it.
                    textoCon = textoCon2;
                    textoCon2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    textoCon2.setGravity(Gravity.CENTER);


                    // Games 4 and 1 use 18sp, all others 28sp.
                    if(this.selectedGame == 4 || this.selectedGame == 1){
                        textoCon1.setTextSize(18);
                        textoCon2.setTextSize(18);
                    }else{
                        textoCon1.setTextSize(28);
                        textoCon2.setTextSize(28);
                    }


                    row.setGravity(Gravity.CENTER);

                    // Reintegro: labelled, added to the share text on its own line and added to
                    // extraBuffer.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Reintegro")) {

                        textoCon1.setText(" Reint:");
                        this.numbersBuffer.append(" Reint:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        if (this.selectedGame == 4) {
                            textoCon1.setText(" Reint:");
                        }
                        // Games 16 and 19 draw the reintegro on their own ball with white text;
                        // game 4 has no ball.
                        if(this.selectedGame == 16 || this.selectedGame == 19){
                            textoCon1.setText(" Reint:");
                            textoCon2.setTextColor(Color.WHITE);
                            textoCon2.setBackgroundResource(R.drawable.lototurfball);
                        }else if(this.selectedGame != 4){
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                        }
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }
                    // On this path Complementario goes into extraBuffer, while the text path puts
                    // it in complementarioBuffer.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Complementario")) {

                        textoCon1.setText(" Comp:");
                        textoCon2.setText(results.get(0).getResults().get(i).getValue());

                        this.numbersBuffer.append(" Comp:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");
                        textoCon2.setGravity(Gravity.CENTER);
                        if (this.selectedGame == 4) {
                            textoCon1.setText(" Comp:");
                        } else {
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                        }
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }
                    // Clave gets a red ball, with white text for game 3.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Clave")) {
                        textoCon1.setText(" Clave:");
                        this.numbersBuffer.append(" Clave:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon1.setGravity(Gravity.CENTER);

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue().trim());
                        textoCon2.setGravity(Gravity.CENTER);
                        // White clave text for game 3 is set here, but the colour step at the end
                        // of the loop sets white again for 3 and 38 and resets it for every other
                        // game.
                        if(this.selectedGame == 3){
                            textoCon2.setTextColor(Color.WHITE);
                        }

                        textoCon2.setBackgroundResource(R.drawable.redball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Joker")) {

                        // Joker keeps no ball background; its value goes into the share text,
                        // extraBuffer and joquerBuffer.
                        textoCon1.setText(" Joker:");
                        this.numbersBuffer.append(" Joker:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        // joquerBuffer receives the raw value with no separator, so a second joker
                        // entry would be joined onto the first.
                        this.joquerBuffer.append(results.get(0).getResults().get(i)
                                .getValue());
                        if (this.selectedGame == 4 || this.selectedGame == 1) {
                            textoCon1.setText(" Joker:");
                        }
                        // Game 1 shrinks both joker cells to 14sp so the longer value fits.
                        if (this.selectedGame == 1) {
                            textoCon2.setTextSize(14);
                            textoCon1.setTextSize(14);
                        }
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Joquer")) {
                        textoCon1.setText(" Joker:");
                        this.numbersBuffer.append(" Joker:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        this.joquerBuffer.append(results.get(0).getResults().get(i)
                                .getValue());
                        if (this.selectedGame == 4 || this.selectedGame == 1) {
                            textoCon1.setText(" Joker:");
                        }
                        if (this.selectedGame == 1) {
                            textoCon2.setTextSize(14);
                            textoCon1.setTextSize(14);
                        }
                    }
                    // Plus has a label but no ball background.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Plus")) {

                        textoCon1.setText(" Plus:");
                        this.numbersBuffer.append(" Plus:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);

                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        if (this.selectedGame == 4) {
                            textoCon1.setText(" Plus:");
                        }
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("E1")) {


                        // E1 and E2 get no label text; the star background marks them.
                        this.numbersBuffer.append(" E1:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.estrella);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }

                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("E2")) {


                        this.numbersBuffer.append(" E2:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.estrella);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }


                    // Two spellings of the same meaning are accepted; both get the petal
                    // background with white text.
                    if (((results.get(0).getResults().get(i)).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u00b1o")) || (results.get(0).getResults().get(i)).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u0192\u00c2\u00b1o")) {

                        this.numbersBuffer.append(" Sue\u00c3\u00b1o:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.petalo);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        textoCon2.setTextColor(Color.parseColor("#FFFFFF"));

                    }

                    // P1 uses the same share-text label and background as the entry above.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("P1")) {


                        this.numbersBuffer.append(" Sue\u00c3\u00b1o:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.petalo);

                        this.extraBuffer.append(results.get(0).getResults().get(i).getValue() + "|");
                        textoCon2.setTextColor(Color.parseColor("#FFFFFF"));

                    }


                    // The special value is shown only when it is not blank; a blank value leaves
                    // the views as they were.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Millon")) {
                        //si hay millon
                        if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                            //Hay Millon
                            final TextView resultados_elmillon = (TextView) findViewById(R.id.resultados_elmillon);
                            ImageView elmillonlogo = findViewById(R.id.imgelmillon);
                            elmillonlogo.setImageResource(R.drawable.logoelmillon);
                            resultados_elmillon.setVisibility(View.VISIBLE);
                            resultados_elmillon.setTypeface(tf, Typeface.BOLD);
                            resultados_elmillon.setText(results.get(0).getResults().get(i).getValue());
                            resultados_elmillon.setTextColor(Color.parseColor("#3e79b0"));
                            resultados_elmillon.setTextSize( 15);
                            resultados_elmillon.setGravity(Gravity.CENTER);
                            elmillonlogo.setVisibility(View.VISIBLE);
                            elmillonlogo.setImageResource(R.drawable.logoelmillon);

                        }

                    }


                    // The list of values is drawn only when it is not empty.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Lluvia")) {
                        //si hay lluvia
                        if((results.get(0).getResults().get(i)).getValues().size()>0){
                            final TextView resultados_lluviamillones = (TextView) findViewById(R.id.resultados_lluviamillones);
                            ImageView iluvia = findViewById(R.id.imglluviamillones);
                            resultados_lluviamillones.setVisibility(View.VISIBLE);
                            iluvia.setVisibility(View.VISIBLE);
                            iluvia.setImageResource(R.drawable.logolluvia);




                            final TableLayout tabluvia = findViewById(R.id.tablelluviammillones);
                            tabluvia.setStretchAllColumns(true);
                            tabluvia.setGravity(Gravity.CENTER_VERTICAL);

                            TableRow row5 = new TableRow(this);
                            row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                            View row7 = new TextView(this);
                            row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            row5.setGravity(Gravity.CENTER_VERTICAL);
                            // A row is closed whenever ii % 4 == 0, so the first row holds one
                            // value and later rows four. Nine values give rows of 1, 4 and 4, then
                            // an empty trailing row.
                            for (int ii = 0; ii < (results.get(0).getResults().get(i)).getValues().size(); ii++) {

                                ((TextView) row7).setText((results.get(0).getResults().get(i)).getValues().get(ii).getValue());

                                ((TextView) row7).setPadding(2, 2, 2, 2);
                                ((TextView) row7).setTypeface(tf, Typeface.BOLD);
                                ((TextView) row7).setTextColor(getResources().getColor(R.color.color_letra));
                                ((TextView) row7).setTypeface(tf, Typeface.BOLD);
                                ((TextView) row7).setText(results.get(0).getResults().get(i).getValues().get(ii).getValue());
                                ((TextView) row7).setTextColor(Color.parseColor("#3e79b0"));
                                ((TextView) row7).setTextSize(13);
                                ((TextView) row7).setGravity(Gravity.CENTER);
                                row7.setVisibility(View.VISIBLE);
                                iluvia.setImageResource(R.drawable.logolluvia);
                                row5.addView(row7);

                                row7 = new TextView(this);
                                row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                                System.out.println("txto:" + results.get(0).getResults().get(i).getValues().get(ii).getValue());
                                System.out.println("size:" + (results.get(0).getResults().get(i)).getValues().size());
                                System.out.println("ii:" + ii);


                                System.out.println("Cociente:" + (ii / 4));
                                System.out.println("resto:" + (ii % 4));
                                System.out.println("************");

                                // The check runs after the cell is added, which is why index 0
                                // closes a row that holds only one value.
                                if ((ii % 4) == 0) {
                                    tabluvia.addView(row5);

                                    row5 = new TableRow(this);
                                    row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    row5.setGravity(Gravity.CENTER_VERTICAL);

                                }


                            }
                            // Adds the final, possibly empty, row.
                            tabluvia.addView(row5);
                            row5 = new TableRow(this);
                            row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            row5.setGravity(Gravity.CENTER_VERTICAL);

                        }
                    }

                    // s1 and s2 use the sun background and get no label text.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("s1")) {

                        this.numbersBuffer.append(" Sol1:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.sol);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }

                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("s2")) {

                        this.numbersBuffer.append(" Sol2:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.sol);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    ////meaning caballo
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Caballo")) {
                        // Caballo gets a label and the red horse background with white text.
                        textoCon1.setText("Caballo:");

                        this.numbersBuffer.append(" Caballo:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.caballo_quintuplerojo);
                        textoCon2.setTextColor(Color.WHITE);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    // A blank series keeps an empty value cell but is still added to both buffers.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Serie")) {

                        textoCon1.setText("Serie:");

                        this.numbersBuffer.append(" Serie:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        // Only a non-blank series gets a value and a green ball.
                        if (results.get(0).getResults().get(i).getValue().trim().length() > 0) {
                            textoCon2.setText(results.get(0).getResults().get(i)
                                    .getValue());
                            textoCon2.setGravity(Gravity.CENTER);
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                        }
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }else if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("La Paga")) {

                        textoCon1.setText("Serie:");

                        this.numbersBuffer.append(" Serie:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                            textoCon2.setText(results.get(0).getResults().get(i)
                                    .getValue());
                            textoCon2.setGravity(Gravity.CENTER);
                        }

                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    // Fraccion is always drawn, with a green ball.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Fraccion")) {
                        textoCon1.setText("Fraccion:");

                        this.numbersBuffer.append(" Fraccion:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.greenball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    // Terminaciones is always drawn, with a green ball.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Terminaciones")) {
                        textoCon1.setText("Terminaciones:");

                        this.numbersBuffer.append(" Terminaciones:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.greenball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }

                    // Both spellings are accepted, and they are shown only when no decimo check is
                    // available.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Terminaci\u00c3\u00b3n") || (results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Terminacion")) {

                        // When the check is available, the cells are still added, but empty.
                        if(!decimoDisponible){
                            textoCon1.setText("Terminaci\u00c3\u00b3n:");

                            this.numbersBuffer.append(" Terminaci\u00c3\u00b3n:");
                            this.numbersBuffer
                                    .append(results.get(0).getResults().get(i).getValue() + "\n");
                            textoCon2.setText(results.get(0).getResults().get(i)
                                    .getValue());
                            textoCon2.setGravity(Gravity.CENTER);
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                            this.extraBuffer.append(results.get(0).getResults().get(i)
                                    .getValue() + "|");

                        }
                    }



                    // Diana gets a blue ball.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Diana")) {
                        textoCon1.setText("Diana:");

                        this.numbersBuffer.append(" Diana:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.blueball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }



                    // Every label cell gets the bold typeface and the app's text colour.
                    textoCon1.setTypeface(tf, Typeface.BOLD);
                    textoCon1.setTextColor(getResources().getColor(R.color.color_letra));
                    textoCon2.setTypeface(tf, Typeface.BOLD);

                    // Games 3 and 38 get white value text; all others get the app colour, which
                    // replaces any white set earlier in this loop.
                    if (this.selectedGame == 3 || this.selectedGame == 38) {
                        textoCon2.setTextColor(Color.parseColor("#FFFFFF"));
                    }else{
                        textoCon2.setTextColor(getResources().getColor(R.color.color_letra));
                    }


                    // Both cells go into the same row, so every extra is laid out side by side.
                    row.addView(textoCon1);
                    row.addView(textoCon2);
                }
            } catch (Exception e) {
                // A failure clears the current value cell and ends the pass; the row built so far
                // is still added below.
                if (debug == true)
                    ErrorLogger.logException(e, new StringBuilder("Exception:"), "Estadisticas");
                System.out.println("Exception e:" + e.toString());
                textoCon.setText("");
            }
            // Adds the single row of the second pass.
            tablelayout.addView(row);
        } else {
            // Code 0 goes on to the dialog's route listener.
            showDialog(0, "No existen resultados del ultimo sorteo.");
        }
    }

    /**
     * Fetches the list of recent draws for a game code and date, and starts loadDistribution with
     * the id_sorteo of every draw dated the same day.
     */
    public final void loadLatestDraws(final String type, final String date) {
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        BasicNetwork network = new BasicNetwork(new HurlStack());
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        // The file name joins ultimosv4_, the code, an underscore and the date. An empty code
        // still produces a request.
        String URL = "https://storage.example/ultimosv4_" + type + "_" + date + ".json";
        try {
            // The response arrives on the main thread after onCreate and rendering have finished.
            Request jsObjRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
                @Override
                public final void onResponse(JSONArray response) {
                    JSONArray array = (JSONArray) response;
                    System.out.println(array);
                    try {
                        // Each record needs fecha_sorteo and id_sorteo; a missing key throws and
                        // ends the loop.
                        for (int i = 0; i < array.length(); ++i) {
                            JSONObject rec = array.getJSONObject(i);
                            String fecha = rec.getString("fecha_sorteo");
                            Log.e("Estadisticas", "fecha_sorteo: " + fecha);
                            // Parses "yyyy-MM-dd hh:mm:ss" and reformats it as yyyyMMdd, so only
                            // the day is compared with date.
                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            Date date1 = formatter.parse(fecha);
                            formatter = new SimpleDateFormat("yyyyMMdd");
                            String fechaParsed = formatter.format(date1);
                            System.out.println(fechaParsed);
                            Log.e("Estadisticas", "fecha: " + date);
                            // Every record on the same day starts its own distribution request.
                            if (fechaParsed.trim().equalsIgnoreCase(date)) {
                                String id = rec.getString("id_sorteo");
                                Estadisticas.loadDistribution(Estadisticas.this, id);
                            }
                        }
                    } catch (JSONException | ParseException ex) {
                        // One bad record or date ends processing of the records after it.
                        Log.e("Estadisticas", "Json parsing error: " + ex.getMessage());
                    }
                }
            }, new ErrorPrinter());
            // 5000 ms with one retry, which waits 10000 ms because of the default backoff
            // multiplier.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsObjRequest);
        } catch (Exception ex) {
            Log.e("Estadisticas", "Json parsing error2: " + ex.toString());
        }
    }

    /**
     * Requests the draw XML. ResultsResponseListener and ErrorMessageListener receive this
     * activity to handle the result.
     */
    public final void loadXmlDraws(final String type) {
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        BasicNetwork network = new BasicNetwork(new HurlStack());
        final RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        // The overlay text is only updated on API 26 and later.
        if (Build.VERSION.SDK_INT >= 26) {
            if (findViewById(R.id.llProgressBar) != null) {
                ((TextView) findViewById(R.id.pbText)).setText("Consultando Datos...");
            }
        }
        // With a requested date the file is "<date>-<type>.xml", for example "<date>-14.xml" for
        // game 14.
        String URL = getResources().getString(R.string.url_amazon) + drawDate + "-" + type + ".xml";
        String URL2 = getResources().getString(R.string.url_amazon) + type + ".xml";
        // An empty drawDate selects "<type>.xml", the latest-draw file.
        if (drawDate == null || drawDate.trim().length() <= 0) {
            URL = URL2;
        }
        XmlResultsRequest request = new XmlResultsRequest(URL, new ResultsResponseListener(this), new ErrorMessageListener(this));
        // 2500 ms and no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Requests jackpot data; BotesResponseListener receives this activity.
     */
    public final void loadStatistics() {
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        BasicNetwork network = new BasicNetwork(new HurlStack());
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        BotesRequest request = new BotesRequest(new BotesResponseListener(this), new NetworkErrorFilter());
        // 2500 ms and no retry. NetworkErrorFilter handles failures.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Sends a request for URL. Its success and error listeners receive the icon and the text view,
     * so they can show or hide them.
     */
    public final void loadImage(final String URL, final ImageView imgView, final TextView textView) {
        DiskBasedCache cache = new DiskBasedCache(getCacheDir());
        BasicNetwork network = new BasicNetwork(new HurlStack());
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        VisibilityRequest imageRequest = new VisibilityRequest(URL, new VisibilityResponseListener(imgView, textView), new HideOnErrorListener(imgView, textView));
        // 2000 ms and no retry.
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(2000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(imageRequest);
    }

    /**
     * Draws the series and fraction onto the icon's current bitmap in place. Only lotteryType 9
     * draws anything, at coordinates picked by density. The bitmap must be mutable, such as the
     * copy drawPrizeBitmap set earlier; otherwise new Canvas throws and the catch only logs.
     */
    public final void drawCaption(ImageView img, String serie, String fraccion, int lotteryType) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The icon's drawable must be a BitmapDrawable; the cast happens before the try.
        BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        try {
            // Drawing on this canvas changes the bitmap the icon already shows.
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setTextSize(30);
            paint.setARGB(0xff, 0x00, 0x00, 0x00);
            paint.setTextAlign(Paint.Align.LEFT);
            String msg = "", msg2 = "";
            // Blank inputs become empty strings and are not drawn.
            if (serie.trim().length() > 0) msg = serie;
            if (fraccion.trim().length() > 0) msg2 = fraccion;
            // Text sizes and positions depend on the screen density
            if (getDensity() <= 1.5) {
                paint.setTextSize(getScaledTextSize() * 2.0f);
                if (lotteryType == 9) {
                    if (msg.trim().length() > 0) {
                        // At these densities the series is drawn at (320, 70), with its label at
                        // (310, 90).
                        canvas.drawText(msg, 0, msg.length(), 320f, 70f, paint);
                        paint.setTextSize(10);
                        canvas.drawText("Serie", 0, "Serie".length(), 310f, 90f, paint);
                    }
                    if (msg2.trim().length() > 0) {
                        canvas.drawText(msg2, 0, msg2.length(), 320f, 110f, paint);
                        paint.setTextSize(10);
                        canvas.drawText("Fraccion", 0, "Fraccion".length(), 310f, 120f, paint);
                    }
                }
            } else if (this.getDensity() == 2.0f) {
                // At exactly 2.0 the value is three times the scaled size, drawn at (495, 100)
                // with its label at (485, 120).
                paint.setTextSize(getScaledTextSize() * 3f);
                if (lotteryType == 9) {
                    if (msg.trim().length() > 0) {
                        canvas.drawText(msg, 0, msg.length(), 495f, 100f, paint);
                        paint.setTextSize(10);
                        canvas.drawText("Serie", 0, "Serie".length(), 485f, 120f, paint);
                    }
                    if (msg2.trim().length() > 0) {
                        canvas.drawText(msg2, 0, msg2.length(), 495f, 140f, paint);
                        paint.setTextSize(10);
                        canvas.drawText("Fraccion", 0, "Fraccion".length(), 485f, 160f, paint);
                    }
                }
            } else if (this.getDensity() > 2.0f) {
                // Above 2.0 the value is four times the scaled size, and the labels are twice the
                // scaled size instead of a fixed 10 px.
                paint.setTextSize(getScaledTextSize() * 4.0f);
                if (lotteryType == 9) {
                    if (msg.trim().length() > 0) {
                        canvas.drawText(msg, 0, msg.length(), 770f, 130f, paint);
                        // The labels' size also scales with density here, unlike the fixed 10 px
                        // in the branches above.
                        paint.setTextSize(getScaledTextSize() * 2f);
                        canvas.drawText("Serie", 0, "Serie".length(), 765f, 185f, paint);
                    }
                    if (msg2.trim().length() > 0) {
                        canvas.drawText(msg2, 0, msg2.length(), 770f, 250f, paint);
                        paint.setTextSize(getScaledTextSize() * 2f);
                        canvas.drawText("Fraccion", 0, "Fraccion".length(), 765f, 280f, paint);
                    }
                }
            } else {
                paint.setTextSize(getScaledTextSize() * 2.0f);
                if (lotteryType == 9) {
                    if (msg.trim().length() > 0) {
                        canvas.drawText(msg, 0, msg.length(), 220f, 45f, paint);
                        paint.setTextSize(10);
                        canvas.drawText("Serie", 0, "Serie".length(), 215f, 55f, paint);
                    }
                    if (msg2.trim().length() > 0) {
                        canvas.drawText(msg2, 0, msg2.length(), 220f, 75f, paint);
                        paint.setTextSize(10);
                        canvas.drawText("Fraccion", 0, "Fraccion".length(), 210f, 85f, paint);
                    }
                }
            }
            // Draws the view onto the canvas after the text has been written.
            img.draw(canvas);
        } catch (Exception e) {
            Log.e("Estadisticas", "Capture Picture : Exception while drawing fraccion on img" + e.toString());
            bitmap.copy(Bitmap.Config.RGB_565, false);
        }
    }


    /**
     * Reads the game and date, loads the config, picks the theme and layout, builds the menus and
     * the ad, then sends the query or shows the maintenance dialog. The table-hiding block at the
     * end runs right after the query is sent, before its response is delivered on the main thread.
     * When offline, the method returns early and that block is skipped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before the first setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This first layout only provides the title bar for the insets listener; the switch below
        // may replace it.
        setContentView(R.layout.estadisticas);



        // A later listener set on the same decor view replaces this top-margin listener.
        actionBar = findViewById(R.id.actionbar_barr);
        if (actionBar != null){
            View decorView = getWindow().getDecorView();
            // 5 is passed to the listener together with the title bar.
            TopMarginInsetsListener insetsHandler = new TopMarginInsetsListener(actionBar, 5);
            ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsHandler);
            ViewCompat.requestApplyInsets(decorView);
        }

        Log.d("Estadisticas", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        boolean proxyFromRes = Boolean.parseBoolean(getString(R.string.proxy));
        // From here on, logging follows the R.string.log resource.
        debug = Boolean.parseBoolean(getString(R.string.log));
        boolean init_Prod= Boolean.parseBoolean(getResources().getString(R.string.production_mode));
        decimoDisponible = false;
        // Both buffers live as long as the instance; showResults(String) appends to them without
        // clearing.
        textoConsola = new StringBuffer();
        numbersBuffer = new StringBuffer();
        prefs = getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The extras must not be null. Every launch in this class supplies a bundle.
        Bundle b = getIntent().getExtras();
        // The first N* key with a value other than -1 wins. Extras holding only N14 = 14 give 14.
        selectedGame = b.getLong("N1", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N2", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N3", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N4", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N9", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N10", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N11", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N12", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N13", -1);

        if (selectedGame == -1) selectedGame = b.getLong("N14", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N15", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N16", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N17", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N18", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N19", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N20", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N21", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N22", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N23", -1);
        if (selectedGame == -1) selectedGame = b.getLong("N27", -1);
        // This last lookup has no default, so when no key is present `selectedGame` becomes 0. Game 0
        // gets the same theme as game 1.
        if (selectedGame == -1) selectedGame = b.getLong("seleccion");

        // A missing fecha becomes empty, which means the latest draw.
        drawDate = b.getString("fecha");

        if (drawDate == null) {
            drawDate = "";
        }else{
            b.putString("fecha", drawDate);
        }

        if (debug) Log.d("Estadisticas", "IconListView.Seleccionado.onCreate2:" + selectedGame);
        if (debug) Log.d("Estadisticas", "IconListView.Fecha.onCreate2:" + drawDate);

        //Obtencion del store que almacena la configuración
        ConfigStore cs = ConfigStore.getInstance(getBaseContext());
        // Config text stored by other screens. Malformed text makes the parse below throw
        // JSONException.
        String preferencias = cs.getString("configuracion");
        if (debug) Log.d("Estadisticas", "preferencias:" + preferencias);
        try {
            jsonConfig = new JSONObject(preferencias);
        } catch (JSONException e1) {
            e1.printStackTrace();
            // The default has the statistics flag "true" and timeout "2000". It is saved so later
            // launches parse it.
            String json = "{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}";
            try {
                jsonConfig = new JSONObject(json);
                ConfigStore.getInstance(getBaseContext());
                // save() writes the default so later launches can parse it.
                cs.putString("configuracion", json);
                cs.save();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // Created before the theme switch because both onResume and the connection check below
            // use it.
            connectivity = new ConnectionChecker(getApplicationContext());
            if (debug) Log.d("Estadisticas", "seleccion para theme:" + selectedGame);
            // The theme is set before the second setContentView, so the layout inflated below uses
            // it.
            switch ((int) selectedGame) {
                case 0:
                    if (debug) Log.d("Estadisticas", "FONDO PRIMITIVA");
                    setTheme(R.style.fondo_primitiva);
                    break;
                case 1:
                    if (debug) Log.d("Estadisticas", "FONDO PRIMITIVA");
                    setTheme(R.style.fondo_primitiva);
                    break;
                case 2:
                    if (debug) Log.d("Estadisticas", "FONDO BONOLOTO");
                    setTheme(R.style.fondo_bonoloto);
                    break;
                case 3:
                    if (debug) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_gordo);
                    break;
                case 4:
                    if (debug) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_649);
                    break;
                case 9:
                    if (debug) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_loteria);
                    break;
                case 10:
                case 11:
                case 12:
                    if (debug) Log.d("Estadisticas", "FONDO ONCE");
                    setTheme(R.style.fondo_once);
                    break;
                case 13:
                    if (debug) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_quiniela);
                    break;
                case 14:
                    if (debug) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_eurom);
                    break;
                case 16:
                case 17:
                    if (debug) Log.d("Estadisticas", "FONDO HIPICA");
                    setTheme(R.style.fondo_hipica);
                    break;
                case 18:
                    if (debug) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_quinigol);
                    break;
                case 19:
                    if (debug) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_739);
                    break;
                case 20:
                    if (debug) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_trio);
                    break;
                case 21:
                    if (debug) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_super10);
                    break;
                case 22:
                    if (debug) Log.d("Estadisticas", "FONDO super11");
                    setTheme(R.style.fondo_super11);
                    break;
                case 27:
                    if (debug) Log.d("Estadisticas", "FONDO eurojoker");
                    setTheme(R.style.fondo_eurojackpot);
                    break;
                case 38:
                    if (debug) Log.d("Estadisticas", "FONDO EDMS");
                    setTheme(R.style.fondo_edms);
                    break;

                default:
                    if (debug) Log.d("Estadisticas", "FONDO STANDARD");
                    setTheme(R.style.fondo_lototluck);
            }

        } catch (Exception e) {
            if (debug) ErrorLogger.logException(e, new StringBuilder("IconListView.exception e:"), "Estadisticas");
        }

        if (debug) Log.d("Estadisticas", "seleccion***:" + selectedGame);

        // Games 10, 11, 12, 9, 25 and 26 get dedicated layouts. findViewById returns null for ids
        // that the chosen layout lacks.
        switch ((int) selectedGame) {
            case 10:
                if (debug) Log.d("Estadisticas", "Layout estadisticas_once_ordinario");
                setContentView(R.layout.estadisticas_once_ordinario);
                break;
            case 11:
                if (debug) Log.d("Estadisticas", "Layout estadisticas_once_cuponazo");
                setContentView(R.layout.estadisticas_once_cuponazo);
                break;
            case 12:
                if (debug) Log.d("Estadisticas", "Layout estadisticas_once_fin_de_semana");
                setContentView(R.layout.estadisticas_once_fin_de_semana);
                break;
            case 9:
            case 25:
            case 26:
                if (debug) Log.d("Estadisticas", "Layout estadisticas_lnac");
                setContentView(R.layout.estadisticas_lnac);
                break;
            default:
                if (debug) Log.d("Estadisticas", "Layout Standard");
                setContentView(R.layout.estadisticas);
                break;

        }

        // Only some layouts have this view.
        View settingsView = findViewById(R.id.settings_estadisticas);
        if (settingsView != null){
            View decorView = getWindow().getDecorView();
            // Replaces the title-bar insets listener on the same decor view, passing 3.
            WindowInsetsListener settingsInsets = new WindowInsetsListener(settingsView, 3);
            ViewCompat.setOnApplyWindowInsetsListener(decorView, settingsInsets);
            ViewCompat.requestApplyInsets(decorView);
        }

        // Created before showResults(String) adds its entries to it.
        mQuickAction = new QuickActionPopup(this);
        actionMenu = new ActionMenu(this);

        // Four items are always added. Game 9 adds the decimo item, and games 1, 2, 3, 16, 9 and
        // 14 add an estadisticas item. The listener's position numbers rely on this order.
        ActionItem itemSearch = new ActionItem(1, "Sorteos Anteriores", this.getResources().getDrawable(R.drawable.calendar));
        ActionItem itemFile = new ActionItem(2, "Comprobar Mis Apuestas", this.getResources().getDrawable(R.drawable.comprobarmisapuestas));
        ActionItem itemGenerar = new ActionItem(3, "Generar Aleatoria", this.getResources().getDrawable(R.drawable.generar));
        this.getResources().getDrawable(R.drawable.alarm);
        ActionItem itemAlarmas = new ActionItem(6, "Como Jugar", this.getResources().getDrawable(R.drawable.acercade));
        this.getString(R.string.juegaonline);
        this.getResources().getDrawable(R.drawable.juegaonline);



        itemSearch.enabled = true;
        itemFile.enabled = true;
        itemGenerar.enabled = true;
        itemAlarmas.enabled = true;



        // This add order sets the positions the listener below checks.
        actionMenu.addItem(itemSearch);
        actionMenu.addItem(itemFile);
        actionMenu.addItem(itemGenerar);
        actionMenu.addItem(itemAlarmas);

        // For game 9 the decimo item takes position 4, so its estadisticas item moves to 5.
        if (selectedGame == 9) {
            ActionItem itemDecimo = new ActionItem(4, "Comprobar Decimo", this.getResources().getDrawable(R.drawable.scan));
            itemDecimo.enabled = true;
            actionMenu.addItem(itemDecimo);
        }
        if (selectedGame == 1 || selectedGame == 2 || selectedGame == 3 || selectedGame == 16 || selectedGame == 9 || selectedGame == 14) {
            ActionItem itemEstadisticas = new ActionItem(7, "Estadisticas", this.getResources().getDrawable(R.drawable.estadisticas));
            itemEstadisticas.enabled = true;
            actionMenu.addItem(itemEstadisticas);
        }

        // The picker opens on today's date.
        Calendar cal = Calendar.getInstance();
        YEAR = cal.get(Calendar.YEAR);
        MONTH = cal.get(Calendar.MONTH);
        DAY = cal.get(Calendar.DAY_OF_MONTH);

        // The picker style depends on the game, with a platform style as the default.
        if (selectedGame == 1 || selectedGame == 2) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Verde, this, YEAR, MONTH, DAY);
        } else if (selectedGame == 3 || selectedGame == 16 || selectedGame == 13) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Rojo, this, YEAR, MONTH, DAY);
        } else if (selectedGame == 17) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Naranja, this, YEAR, MONTH, DAY);
        } else if (selectedGame == 9 || selectedGame == 14) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Azul, this, YEAR, MONTH, DAY);
        } else {
            datePicker = new DatePickerDialog(this, android.R.style.Theme_Material_Light_Dialog_Alert, this, YEAR, MONTH, DAY);
        }

        // The listener handles menu taps by position and opens the matching screen, or a browser
        // view for the play link.
        actionMenu.listener = new ActionMenu.ActionMenuListener() {

            @Override
            public void onItemSelected(int pos) {

                // The item is marked as selected and the title bar's progress is shown before any
                // branch runs.
                actionMenu.selectItem(pos);
                actionBar.setProgressBarVisibility(View.VISIBLE);
                Bundle bundle = null;
                Intent i = null;
                // Position 0 only opens the date picker; the choice continues in onDateSet.
                if (pos == 0) {

                    bundle = new Bundle();
                    bundle.putLong("juego", selectedGame);
                    bundle.putLong("seleccion", selectedGame);

                    datePicker.show();
                    return;
                } else if (pos == 1) {

                    // Reuses the launching extras and adds the winning buffers, the same as the
                    // popup's bet check.
                    bundle = getIntent().getExtras();
                    bundle.putLong("juego", selectedGame);
                    bundle.putLong("seleccion", selectedGame);
                    bundle.putString("combinacionganadora", buffer.toString());
                    bundle.putString("reintegrosganadora", extraBuffer.toString());
                    bundle.putString("complementarioganadora", complementarioBuffer.toString());

                    // drawDate is refreshed from the extras, and a missing fecha becomes empty.
                    drawDate = bundle.getString("fecha");

                    if (drawDate == null) {
                        drawDate = "";
                    }else{
                        bundle.putString("fecha", drawDate);
                    }

                    // Opens the bet checker with the buffers from the last render.
                    i = new Intent(getBaseContext(), ComprobarApuestas2.class);
                } else if (pos == 2) {
                    bundle = new Bundle();
                    bundle.putLong("juego", selectedGame);
                    bundle.putLong("seleccion", selectedGame);
                    i = new Intent(getBaseContext(), GenerarCombinacion2.class);
                } else if (pos == 3) {
                    bundle = new Bundle();
                    bundle.putLong("juego", selectedGame);
                    bundle.putLong("seleccion", selectedGame);
                    i = new Intent(Estadisticas.this, ComoJugar.class);
                } else if (pos == 4 && selectedGame == 9) {
                    bundle = new Bundle();
                    bundle.putLong("juego", selectedGame);
                    bundle.putLong("seleccion", selectedGame);
                    i = new Intent(getBaseContext(), Scaner.class);
                } else if (pos == 4 && selectedGame != 9) {
                    bundle = new Bundle();
                    bundle.putLong("juego", selectedGame);
                    bundle.putLong("seleccion", selectedGame);
                    i = new Intent(getBaseContext(), AparicionNumeros.class);
                } else if (pos == 5 && selectedGame != 9) {
                    // Opens getGameUrl's per-game page with ACTION_VIEW and returns without a
                    // result request.
                    i = new Intent(Intent.ACTION_VIEW, getGameUrl(Estadisticas.this));
                    startActivity(i);
                    return;
                } else if (pos == 4 && selectedGame == 9) {
                    i = new Intent(Intent.ACTION_VIEW, getGameUrl(Estadisticas.this));
                    startActivity(i);
                    return;
                } else return;




                // Reached only when a branch set both bundle and i.
                i.putExtras(bundle);
                startActivityForResult(i, 0);

            }
        };

        // Looked up again because the second setContentView may have replaced the view; the home
        // and menu actions are attached to this instance.
        actionBar = findViewById(R.id.actionbar_barr);

        // The home action opens the intent built by LotteryUtils.newTableIntent.
        actionBar.setHomeAction(new ActionBar.HomeAction(this, LotteryUtils.newTableIntent(this), R.drawable.ic_title_home_default));
        // The title is the game's display name.
        actionBar.setTitle(LotteryUtils.getGameName((int) selectedGame));

        // The container exists in the layouts used here; later steps add views to it.
        adContainer = this.findViewById(R.id.ad_view_container);

        // Intentar obtener el banner precargado si ya está cargado
        adView = com.pelnelio.droid.AdPreloader.getInstance().takeBanner(getClass().getSimpleName(), this);

        // A preloaded banner may still be attached to another parent. It is removed first because
        // a view can have only one parent.
        if (adView != null) {
            // Remover del parent anterior si tiene uno
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // The banner fills the container's width and wraps its height.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adContainer.removeAllViews();
            adContainer.addView(adView, adParams);
        } else {
            // Fallback: se encola una tarea en el contenedor
            adContainer.post(new ViewPostAction(this, 6));
        }

        // Offline: a dialog is shown and no query is sent.
        if (!connectivity.isConnected()) {
            showDialog(0, "No existe conexion de datos.Activela por favor.");
            return;
        } else {
            // The emergencia extra shows a maintenance message instead of sending the normal
            // query.
            boolean emergencia = b.getBoolean("emergencia", false);

            // Si se llama por emergencia se muestra un mensaje indicando
            // que el resultado es el último guardado.
            if (emergencia) {
                // Fixed per-game XML address passed to the dialog's OK listener.
                final String url="http://www.lottery-results.example/resultados/xml/"+selectedGame+".xml";
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                builder.setTitle("Mensaje");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Debido al mantenimiento de infraestructuras solo podemos ofrecerte de momento ,el ultimo resultado guardado del juego selecionado.Perdon por las molestias");
                // StatsClickListener2 receives this activity and the XML address.
                builder.setPositiveButton("Aceptar", new StatsClickListener2(this,url));
                builder.show();
            } else {
                //Se obtiene el resultado del juego desde el servidor
                StringBuilder url1 = new StringBuilder();
                if (!Boolean.parseBoolean(getBaseContext().getResources().getString(R.string.production_mode))){
                    url1 = new StringBuilder();
                }
                // Base URL from resources; the game id and date are passed as separate arguments.
                url1.append(getBaseContext().getResources().getString(R.string.urlJuegosDevNuevaDominio));

                // The game id as text becomes premio. The requested date is passed last, which
                // ResultsRequest receives as wsName.
                String url2 = String.valueOf(selectedGame);
                String url3 = drawDate;
                consultaLanzarGet(url1.toString(), url2, url3);
            }
        }

        //Ocultar las tablas de datos que no corresponden al juego
        try {
            // `selectedGame` is boxed to `Long` here. The comparisons below unbox it, so they compare
            // numeric values.
            Long idjuego = selectedGame;

            // Each block hides rows that belong to other games. Lluvia/millon rows are kept only
            // for game 14, triplex only for 22, 35 and 40, the text row only for 13 and 18 and the
            // match-table row for the sports games 13, 18 and 28 to 32.
            if (idjuego != 14) {
                // findViewById returns null in layouts without these rows, and the exception ends
                // this block early, so the hides after it are skipped.
                TableRow myTableLayoutMillonesRow = (TableRow) findViewById(R.id.fila_lluviamillones);
                myTableLayoutMillonesRow.setVisibility(View.GONE);

                TableRow myTableLayoutElMillonRow = (TableRow) findViewById(R.id.fila_elmillon);
                myTableLayoutElMillonRow.setVisibility(View.GONE);
            }
            // The triplex table stays visible only for 35, 22 and 40.
            if (idjuego != 35 && idjuego != 22 && idjuego != 40) {
                TableLayout myTableLayoutTriplexTable = (TableLayout) findViewById(R.id.table_triplex);
                myTableLayoutTriplexTable.setVisibility(View.GONE);
            }
            // The second text row is kept only for 13 and 18.
            if (idjuego != 13 && idjuego != 18) {
                TableRow myTableLayoutTextoRow = (TableRow) findViewById(R.id.fila_texto2);
                myTableLayoutTextoRow.setVisibility(View.GONE);

                TableRow myTableLayoutDepRow = (TableRow) findViewById(R.id.myTableLayoutDepRow);
                // Games 28 to 32 also show their match table in this row (showResults).
                if (idjuego < 28 || idjuego > 32) myTableLayoutDepRow.setVisibility(View.GONE);
            }
            // Game 18 also hides the link row.
            if (idjuego == 18) {

                TableRow myTableLayoutLinkRow = (TableRow) findViewById(R.id.fila_link);
                myTableLayoutLinkRow.setVisibility(View.GONE);
            }
            // Game 13 hides the number tables because it uses the match table.
            if (idjuego == 13) {
                TableLayout myTableLayoutTableResultado = (TableLayout) findViewById(R.id.tabla_resultados);
                myTableLayoutTableResultado.setVisibility(View.GONE);
                TableRow myTableLayoutTablePintar = (TableRow) findViewById(R.id.fila_resultados3);
                myTableLayoutTablePintar.setVisibility(View.GONE);
                TableRow myTableLayoutTablePintar2 = (TableRow) findViewById(R.id.fila_resultados_pintar);
                myTableLayoutTablePintar2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (debug) ErrorLogger.logException(e, new StringBuilder("ocultarTablasDeDatos:"), "Estadisticas");
        }


    }



	/**
	 * Runs after onCreate on first start, so connectivity is already set. It reads seleccion and
	 * fecha again from the current intent, which onNewIntent may have replaced.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if(debug)Log.d(TAG, "onResume");

		// Needs extras to be present; every launch in this class provides them.
		Bundle extras = getIntent().getExtras();
		// Keeps the current selectedGame when seleccion is absent.
		selectedGame = extras.getLong("seleccion", selectedGame);

		// A missing fecha becomes empty, which means the latest draw.
		drawDate = extras.getString("fecha") !=null ? extras.getString("fecha") : "";
		if(debug)Log.d(TAG, "IconListView.Seleccionado.onCreate:" + selectedGame);
		if(debug)Log.d(TAG, "IconListView.Fecha.onCreate:" + drawDate);

        // Offline shows the dialog but still continues to the ad setup.
        boolean conectado=this.connectivity.isConnected();
		if (!conectado) {
		    showDialog(0, "No existe conexion de datos.Activela por favor.");
		}

		// Posts the container task again each time the screen resumes.
		final FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
		if(adContainerView!=null){
			adContainerView.post(new ViewPostAction(this, 6));
		}
		// Starts loading an interstitial each time the screen resumes.
		AdPreloader.getInstance().preloadInterstitial(this);

	}

	/**
	 * Builds yyyyMMdd from the picker and starts a new instance with the original extras, where
	 * only fecha is replaced. Any flecha stays, so an empty picked date still skips in that
	 * direction.
	 */
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if(debug)Log.d(TAG, "onDateSet");
		this.YEAR =year;
		this.MONTH=monthOfYear; 
		this.DAY=dayOfMonth;
		// getExtras returns a copy, so writing fecha into it does not change this screen's intent.
		Bundle extras=getIntent().getExtras();
		
		StringBuilder string = new StringBuilder();
		string.append(year);
		string.append(padLeft(String.valueOf(monthOfYear+1)));
		string.append(padLeft(String.valueOf(dayOfMonth)));
		// Month index 0 and day 5 become "01" and "05" through padLeft.
		extras.putString("fecha", string.toString());

		Intent intent = new Intent(this, Estadisticas.class);
		intent.putExtras(extras);
		// Starts a new instance rather than reloading this one.
		startActivityForResult(intent, 0);

	}

	/**
	 * Empties the ad container before the activity is torn down, detaching whatever banner it
	 * held.
	 */
	@Override
	public final void onDestroy() {
		if(debug)Log.d(TAG, "onDestroy");
		// Destroy the AdView.
		final FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
		// Null when the layout has no ad container.
		if(adContainerView!=null)adContainerView.removeAllViews();
		super.onDestroy();
	}

	/**
	 * Stores the new intent so later reads use it.
	 */
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getIntent() otherwise keeps returning the old intent, and onResume reads its extras.
		setIntent(intent);
	}

	/**
	 * Only logs.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		if(debug)Log.d(TAG, "onPause");
	}

	// Triggers the callback once a fixed delay has passed
	public final class DelayedAction implements Runnable {
	    /**
	     * Stops the queue 3000 ms after run() is called.
	     */
	    private final int delayMilis = 3000;
	    /**
	     * Bound to the looper of the thread that creates it, the main thread here.
	     */
	    public final Handler handler = new Handler();
	    /**
	     * Runs on the handler's thread once the delay has passed.
	     */
	    public final Runnable delayedRunnable = new Runnable() {
	      @Override
	      public final void run() {
	    	  DelayedAction.this.queue.stop();
	    	  // After stop() returns, this line always throws a NullPointerException on the
	    	  // handler's thread.
	    	  throw null;
	      }
	    };
	    /**
	     * The queue passed in by the creator.
	     */
	    public final RequestQueue queue;
	    public DelayedAction(RequestQueue queue) { this.queue=queue; }
	    @Override
	    public final void run() {
	    	// Schedules delayedRunnable once, 3000 ms later.
	    	handler.postDelayed(delayedRunnable, delayMilis);
	    }
	  }

	/**
	 * Downloads a bitmap on a background thread and shows it. Any failure falls back to the decimo
	 * drawable.
	 */
	public static final class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {
		public final Context context;
		public final ImageView imageView;
	
		/**
		 * Keeps both references for the background and main-thread steps.
		 */
		public BitmapLoadTask(ImageView imageView, Context context) {
			this.context=context;
			this.imageView = imageView;
		}
	
		/**
		 * Runs off the main thread, so network I/O is allowed here.
		 */
		@Override
		public final Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			String url = params[0];
			try {
				// Decodes directly from the URL stream.
				bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
			} catch (Exception e) {
				Log.e("Error Message", e.getMessage());
				e.printStackTrace();
				// Fallback image used when the download fails.
				bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.decimo);
			}
			return bitmap;
		}
	
		/**
		 * Runs on the main thread, so the image view can be updated directly.
		 */
		@Override
		public final void onPostExecute(Bitmap bitmap) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
