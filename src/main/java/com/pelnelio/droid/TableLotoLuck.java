/*
 * Runs the app's main screen: a grid of game tiles, each showing its current jackpot once a
 * jackpot response has been parsed. onCreate reads the stored JSON config to choose how the
 * jackpot list is fetched and builds the grid before any jackpot data exists. It then wires the
 * action bar and popup menu and fires the emergency-flag, news and consent requests. A tile tap in
 * onClick hides the tile icon behind a spinner and opens the matching activity, and onResume
 * restores it through the shared selectedView field. onStart asks for POST_NOTIFICATIONS, and the
 * answer comes back through onRequestPermissionsResult.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks.BotesRequest3;
import app.callbacks.BotesRequest2;
import app.callbacks.ClearFlagErrorListener;
import app.callbacks.ConnectionChecker;
import app.callbacks.ConsentFailureListener;
import app.callbacks.ConsentSuccessListener;
import app.callbacks.ErrorResponseLogger2;
import app.callbacks.ExitClickListener;
import app.callbacks.FlagRequest;
import app.callbacks.FlagResponseListener;
import app.callbacks.LotteryUtils;
import app.callbacks.LuckActivityLauncher;
import app.callbacks.LuckResponseListener2;
import app.callbacks.NetworkErrorListener2;
import app.callbacks.NoOpClickListener2;
import app.callbacks.NoOpDismissListener2;
import app.callbacks.PermissionsDialogListener;
import app.callbacks.RestartDialogListener;
import app.callbacks.StatsRequest;
import app.callbacks.TableErrorListener;
import app.callbacks.TableLotoLuckResponseHandler;
import app.callbacks.WindowInsetsListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnelio.droid.widget.ActionBar;

import config.ConfigStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import logging.ErrorLogger;

import app.lottery.Jackpot;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.BoteParser;

import menu.ActionItem;
import menu.ActionMenu;

public class TableLotoLuck extends Activity implements View.OnClickListener {
    /**
     * Custom action bar from the layout. Its progress bar is shown at the start of each menu
     * choice and hidden again either by onResume or right after the about and ticket-check
     * choices.
     */
    public ActionBar actionBar;
    /**
     * Checked on every tile tap, in onCreate and in onResume. When it reports no connection, the
     * screen shows a message instead of making requests.
     */
    public ConnectionChecker connectionChecker;
    /**
     * Read from the log string resource in onCreate. Boolean.parseBoolean makes any value other
     * than a case-insensitive "true" false, which turns off every debug log guarded by this flag.
     */
    public boolean logEnabled = false;
    /**
     * Also set from a string resource. When true, onCreate sets the HTTP proxy system properties
     * before any request is queued.
     */
    public boolean proxyEnabled = false;
    public String message = "";
    /**
     * Tile last tapped in onClick, whose icon was swapped for a spinner; onResume uses it to swap
     * them back when the user returns. It stays null until the first tap.
     */
    public View selectedView;
    /**
     * Passed to every activity opened from a tile under the "emergencia" extra; it starts as
     * false.
     */
    public boolean emergencyMode = false;
    public static final int zeroValue = 0;

    /**
     * Rebuilt on each tile tap. It first carries the extras for the started activity and is then
     * filled with the analytics parameters for the same tap.
     */
    public Bundle selectionBundle;
    public FirebaseAnalytics analytics;
    /**
     * Private preferences file named after the package. The first-run flag lives in a different
     * file, localPreferences, which onStart reads.
     */
    public SharedPreferences prefs;
    /**
     * Raw list of Jackpot objects, null until parseBotes stores a parsed response; buildGrid and
     * findBote read it.
     */
    public ArrayList botes;
    /**
     * Time in milliseconds of the previous back press, compared with the next press in
     * onBackPressed. It is zero at start.
     */
    public long lastBackPress;
    /**
     * Created near the end of onCreate only when a connection exists, so it can stay null;
     * onResume checks for null before registering it.
     */
    public BroadcastReceiver notificationReceiver;
    public ActionMenu menu;

    /**
     * Consent state from the User Messaging Platform; the update request for it is sent at the end
     * of onCreate.
     */
    public ConsentInformation consentForm;

    // Parses the jackpot response and rebuilds the game grid with it.
    public static void parseBotes(TableLotoLuck activity, String response) {
        try {
            if (activity.logEnabled) {
                Log.d("TableLotoLuck", "AndroidNews:A parsearBotes");
            }
            // Parsing happens before the table is touched, so a response that makes BoteParser
            // throw leaves both botes and the grid as they were. The exception is only printed.
            activity.botes = BoteParser.parseBotes(response);
            // Orders the games by the natural ordering of Jackpot, which the list elements must
            // provide for Collections.sort to work.
            Collections.sort(activity.botes);
            ((TableLayout) activity.findViewById(R.id.tablelotoluck)).removeAllViewsInLayout();
            // The old rows are removed just before this call because buildGrid only appends.
            // Without that removal, each response would add a second full grid below the first.
            activity.buildGrid();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search that matches a game by comparing its gameId text, ignoring case, with the
     * decimal form of juego; for example, juego 38 matches gameId "38". Returns the amount text of
     * the first match, or an empty string when no game matches. botes must be non-null, and
     * buildGrid calls this only inside its null check.
     */
    public final String findBote(Integer juego) {
        for (int i = 0; i < this.botes.size(); i++) {
            Jackpot bote = (Jackpot) this.botes.get(i);
            if (bote.gameId.equalsIgnoreCase(String.valueOf(juego))) {
                return bote.amount;
            }
        }
        return "";
    }

    /**
     * Sends a StatsRequest for url on a request queue created for this one call. The response goes
     * to TableLotoLuckResponseHandler together with flag: onCreate passes 1 with the news URL and
     * the menu passes 3 with the version URL. Failures go to TableErrorListener.
     */
    public final void callService(int flag, String url) {
        Log.i("TableLotoLuck", "llamadaServicio url:" + url);
        Log.i("TableLotoLuck", "mensaje:" + flag);
        RequestQueue queue = Volley.newRequestQueue(this);
        StatsRequest request = new StatsRequest(url, new TableLotoLuckResponseHandler(this, flag), new TableErrorListener());
        // A 2000 ms timeout with zero retries, so a slow server fails after a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Builds a one-button alert with the given text, whose Aceptar button is handled by
     * LuckActivityLauncher bound to this activity. Used for no-connection notices and for a
     * mensaje extra received at launch.
     */
    public final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("Mensaje");
        builder.setIcon(R.drawable.icon);
        builder.setMessage(message);
        builder.setPositiveButton("Aceptar", new LuckActivityLauncher(this));
        builder.show();
    }

    // Fills the table with one icon per game, four per row.
    public final void buildGrid() {
        RelativeLayout tableLayout = findViewById(R.id.settings_lotoluck);
        // Loads the font named by the fuente resource once; every tile name then uses it in bold.
        Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));
        TableRow tr = new TableRow(this);
        tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textBote = new TextView(this);
        ImageView imagen = new ImageView(this);
        TableLayout menu = findViewById(R.id.tablelotoluck);
        // Walks the first 26 entries of LotteryUtils.gameIds and logoIcons. index is one-based, so
        // index - 1 picks the array slot, and index % 4 == 0 closes a row after every fourth tile.
        for (int index = 1; index <= 26; index++) {
            tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.setPadding(1, 1, 1, 1);
            View itemView = getLayoutInflater().inflate(R.layout.icontablelotoluck, null);
            itemView.setPadding(5, 5, 5, 5);
            // The tag carries the game id. onClick parses it as a long to choose the activity, so
            // it must hold a plain number.
            itemView.setTag(LotteryUtils.gameIds[index - 1]);
            itemView.setOnClickListener(this);

            TextView textName = itemView.findViewById(R.id.icon_text);
            textName.setText(LotteryUtils.getGameName(LotteryUtils.gameIds[index - 1].intValue()));
            textName.setTextColor(getResources().getColor(R.color.color_letra));
            textName.setTypeface(tf, Typeface.BOLD);
            ((ImageView) itemView.findViewById(R.id.icon_image)).setImageResource(LotteryUtils.logoIcons[index - 1]);

             textBote = itemView.findViewById(R.id.icon_text_bote);
            // botes is null on the first call from onCreate, before any jackpot response arrives.
            // Tiles then show no amount, except game 38, which gets the fixed "20.000 € Mes" text.
            if (this.botes != null) {
                try {
                    // Amounts containing "no hay Bote" are left blank. Others have the ",00" cents
                    // suffix turned into a euro sign, so "15.000.000,00" becomes "15.000.000 €". A
                    // game with no match gets an empty amount and so an empty label.
                    if (!findBote(LotteryUtils.gameIds[index - 1]).contains("no hay Bote")) {
                        textBote.setText(findBote(LotteryUtils.gameIds[index - 1]).replace(",00", " \u20ac"));
                    }
                    // Game 38 gets a monthly label instead of its amount: "30.000 € Mes" when the
                    // amount text contains 30.000, otherwise "20.000 € Mes".
                    if (LotteryUtils.gameIds[index - 1].intValue() == 38) {
                        if (findBote(LotteryUtils.gameIds[index - 1]).indexOf("30.000") != -1) {
                            textBote.setText("30.000 \u20ac Mes");
                        } else {
                            textBote.setText("20.000 \u20ac Mes");
                        }
                    }
                    // Fades the amount from transparent to opaque over 1000 ms. Repeat mode 2 is
                    // Animation.REVERSE and count -1 is Animation.INFINITE, so the label keeps
                    // pulsing back and forth.
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(1000);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(2);
                    anim.setRepeatCount(-1);
                    textBote.startAnimation(anim);
                } catch (NumberFormatException e) {
                    // A NumberFormatException raised while filling this label blanks it, and the
                    // loop goes on with the next tile.
                    textBote.setText("");
                }
               // The amount takes the colour that LotteryUtils assigns to this game id.
               textBote.setTextColor(getResources().getColor(LotteryUtils.getGameColor(LotteryUtils.gameIds[index - 1].intValue())));
            } else if (LotteryUtils.gameIds[index - 1].intValue() == 38) {
                textBote.setText("20.000 \u20ac Mes");
            }
            ProgressBar progresobar = itemView.findViewById(R.id.progresobar);
            // Tile spinners start hidden; onClick shows the one on the tapped tile.
            progresobar.setVisibility(View.GONE);
            tr.addView(itemView);
            // With 26 tiles, rows close after tiles 4, 8, …, 24, giving six full rows. Tiles 25
            // and 26 go into the row started here.
            if (index % 4 == 0) {
                menu.addView(tr);
                tr = new TableRow(this);
                tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Adds the last, partly filled row. Inside the loop rows are added only when full, so
        // without this line tiles 25 and 26 would never appear.
        menu.addView(tr);
    }

    @Override
    public final void onBackPressed() {
        // Leaving needs two presses less than 2000 ms apart. A press at 10000 ms followed by one
        // at 11500 ms satisfies 10000 + 2000 > 11500 and leaves, while a second press at 12500 ms
        // only shows the toast again. lastBackPress starts at zero, so the first press always
        // shows the toast.
        if (this.lastBackPress + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            // finishAffinity also closes the activities below this one in the task, so the whole
            // app leaves rather than just this screen.
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Pulsa de nuevo para salir de la app", Toast.LENGTH_SHORT).show();
        }
        // Updated after either branch, so every press that shows the toast restarts the two-second
        // window.
        this.lastBackPress = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        Intent iAplicacion = null;
        // Without a connection the tap only shows a message: the tile keeps its icon and no
        // activity starts.
        if (!this.connectionChecker.isConnected()) {
            showMessage("No existe conexion de datos.Activela por favor.");
            return;
        }
        if (this.logEnabled) {
            Log.d("TableLotoLuck", "juego Seleccionado: " + v.getTag().toString());
        }
        this.selectedView = v;
        // The icon stays hidden behind a spinner until onResume restores selectedView when this
        // screen comes back to the front.
        ImageView imagen = v.findViewById(R.id.icon_image);
        imagen.setVisibility(View.GONE);
        ProgressBar progresobar = v.findViewById(R.id.progresobar);
        progresobar.setVisibility(View.VISIBLE);
        // Tags 999, 998 and 997 open TableOtros, TableOpciones and Scaner. Any other tag opens
        // Estadisticas.
        if (Long.parseLong(v.getTag().toString()) == 999) {
            iAplicacion = new Intent(v.getContext(), TableOtros.class);
        } else if (Long.parseLong(v.getTag().toString()) == 998) {
            iAplicacion = new Intent(v.getContext(), TableOpciones.class);
        } else if (Long.parseLong(v.getTag().toString()) == 997) {
            iAplicacion = new Intent(v.getContext(), Scaner.class);
        } else {
            ConfigStore configStorageUtils = ConfigStore.getInstance(getBaseContext());
            String preferencias = configStorageUtils.getString("configuracion");
            if (this.logEnabled) {
                Log.d("TableLotoLuck", "preferencias:" + preferencias);
            }
            JSONObject preferenciasJSON = null;
            // Same config fallback as onCreate: stored text that is not valid JSON is replaced by
            // a default with amazon true and timeout 2000. That default is written back and saved,
            // so later reads parse.
            try {
                preferenciasJSON = new JSONObject(preferencias);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    preferenciasJSON = new JSONObject("{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");
                    ConfigStore.getInstance(getBaseContext());
                    configStorageUtils.putString("configuracion", "{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");
                    configStorageUtils.save();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            if (preferenciasJSON != null) {
                // A missing config object or key throws, and the exception is logged only when
                // logging is on. The tap continues to Estadisticas either way.
                try {
                    String extraOnce = (String) ((JSONObject) preferenciasJSON.get("config")).get("extraOnce");
                    String extraOnceUrl = (String) ((JSONObject) preferenciasJSON.get("config")).get("extraOnceUrl");
                    String extraOnceDiv = (String) ((JSONObject) preferenciasJSON.get("config")).get("extraOnceDiv");
                } catch (Exception e3) {
                    if (this.logEnabled) {
                        ErrorLogger.logException(e3, new StringBuilder("excepcuin al recuperar extraOnce:"), "TableLotoLuck");
                    }
                }
            }
            iAplicacion = new Intent(v.getContext(), Estadisticas.class);
        }
        // seleccion carries the tapped tag as a long, and emergencia carries the current
        // emergencyMode.
        this.selectionBundle = new Bundle();
        this.selectionBundle.putLong("seleccion", Long.parseLong(v.getTag().toString()));
        this.selectionBundle.putBoolean("emergencia", this.emergencyMode);
        iAplicacion.putExtras(this.selectionBundle);
        // Request code 0; onActivityResult ignores any result.
        startActivityForResult(iAplicacion, 0);
        // The toast is skipped for 998 and 997 and otherwise names the game that LotteryUtils
        // gives for the tag.
        if (Long.parseLong(v.getTag().toString()) != 998 && Long.parseLong(v.getTag().toString()) != 997) {
            Toast.makeText(this, "Resultados de " + LotteryUtils.getGameName(Integer.parseInt(v.getTag().toString())), Toast.LENGTH_SHORT).show();
        }
        // The bundle already attached to the intent is reused to log a select_content analytics
        // event with the tag as its item id.
        this.selectionBundle.putString(FirebaseAnalytics.Param.ITEM_ID, v.getTag().toString());
        this.selectionBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "juego");
        this.selectionBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "seleccion");
        this.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this.selectionBundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String amazon;
        Log.i("TableLotoLuck", "onCreate");
        this.analytics = FirebaseAnalytics.getInstance(this);
        ArrayList filterLuck;
        filterLuck = new ArrayList<String>();
        // Both flags are read from string resources before super.onCreate, so the proxy properties
        // are set before this screen queues any request.
        this.proxyEnabled = Boolean.parseBoolean(getString(R.string.proxy));
        this.logEnabled = Boolean.parseBoolean(getString(R.string.log));
        if (this.proxyEnabled) {
            // System.setProperty acts process-wide, so these proxy settings also reach HTTP
            // connections opened elsewhere in the app.
            System.setProperty("http.proxyHost", "proxy.example");
            System.setProperty("http.proxyPort", "3128");
        }
        Typeface.createFromAsset(getAssets(), getString(R.string.fuente));
        super.onCreate(bundle);
        this.prefs = getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
        Context applicationContext = getApplicationContext();
        this.connectionChecker = new ConnectionChecker(applicationContext);
        // requestWindowFeature has to run before setContentView; the platform rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.table_lotoluck);
        View findViewById = findViewById(R.id.settings_lotoluck);
        WindowInsetsListener insetsListener = new WindowInsetsListener(findViewById, 5);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        // URL used only by the BotesRequest3 branch below.
        String urljuegos = getResources().getString(R.string.urlJuegosDevNuevaDominio);
        ConfigStore configStorageUtils = ConfigStore.getInstance(getBaseContext());
        String preferencias = configStorageUtils.getString("configuracion");
        if (this.logEnabled) {
            Log.d("TableLotoLuck", "preferencias:" + preferencias);
        }
        JSONObject preferenciasJSON = null;
        try {
            // The config is JSON text stored under configuracion. If it does not parse, a default
            // with amazon true and timeout 2000 replaces it in memory and in the store, so the
            // next launch reads valid JSON.
            preferenciasJSON = new JSONObject(preferencias);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                preferenciasJSON = new JSONObject("{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");
                ConfigStore.getInstance(getBaseContext());
                configStorageUtils.putString("configuracion", "{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}");
                configStorageUtils.save();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        if (preferenciasJSON != null) {
            try {
                // amazon falls back to "true" when the config or the key is missing, so a fresh
                // install takes the first branch below.
                amazon = (String) ((JSONObject) preferenciasJSON.get("config")).get("amazon");
            } catch (JSONException e3) {
                e3.printStackTrace();
                amazon = "true";
            }
        } else {
            amazon = "true";
        }
        // The amazon flag picks the jackpot source. "true" sends BotesRequest2 on a hand-built
        // queue; anything else sends BotesRequest3 with the urlJuegos URL on Volley's default
        // queue. Both deliver to LuckResponseListener2 bound to this activity.
        if (Boolean.parseBoolean(amazon)) {
            File cacheDir = getCacheDir();
            // The hand-built queue caches responses on disk in the app cache directory and sends
            // requests over HttpURLConnection through HurlStack.
            DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir);
            HurlStack hurlStack = new HurlStack();
            BasicNetwork basicNetwork = new BasicNetwork(hurlStack);
            RequestQueue mQueue = new RequestQueue(diskBasedCache, basicNetwork);
            // A queue built with its constructor does nothing until start() launches its
            // dispatcher threads. Volley.newRequestQueue in the other branch starts its queue
            // itself.
            mQueue.start();

            Request mRequest = new BotesRequest2(new LuckResponseListener2(this), new NetworkErrorListener2());
            // A 2500 ms timeout with zero retries.
            mRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mQueue.add(mRequest);
        } else {
            RequestQueue mQueue2 = Volley.newRequestQueue(this);
            Request mRequest2 = new BotesRequest3(this, urljuegos, new LuckResponseListener2(this), new ErrorResponseLogger2());
            mQueue2.add(mRequest2);
        }
        QuickActionPopup elQuickActionPopup = new QuickActionPopup(this);
        this.menu = new ActionMenu(this);
        String bodyM_1 = getString(R.string.titbotes);
        String bodyM_2 = getString(R.string.titmisapuestas);
        getString(R.string.titadministraciones);
        String bodyM_4 = getString(R.string.titacercade);
        String bodyM_5 = getString(R.string.titcomprobarresguardo);
        String bodyM_6 = getString(R.string.titupdate);
        getString(R.string.juegaonline);
        getString(R.string.titestafas);
        String bodyM_9 = getString(R.string.salirapp);
        ActionItem botes = new ActionItem(1, bodyM_1, getResources().getDrawable(R.drawable.moneyjaricon));
        ActionItem jorita_info = new ActionItem(2, bodyM_2, getResources().getDrawable(R.drawable.ic_action_favoritos));
        getResources().getDrawable(R.drawable.places2);
        ActionItem casas_apuestas = new ActionItem(4, bodyM_4, getResources().getDrawable(R.drawable.acercade));
        ActionItem premados = new ActionItem(5, bodyM_5, getResources().getDrawable(R.drawable.scan));
        ActionItem newversion = new ActionItem(6, bodyM_6, getResources().getDrawable(R.drawable.update));
        getResources().getDrawable(R.drawable.juegaonline);
        getResources().getDrawable(R.drawable.estafas);
        ActionItem salirapp = new ActionItem(9, bodyM_9, getResources().getDrawable(R.drawable.salir));
        botes.enabled = true;
        jorita_info.enabled = true;
        casas_apuestas.enabled = true;
        premados.enabled = true;
        newversion.enabled = true;
        salirapp.enabled = true;

        // Six items are added in this order: jackpots, my bets, about, ticket check, update and
        // exit. The listener below therefore sees positions 0 to 5.
        this.menu.addItem(botes);
        this.menu.addItem(jorita_info);
        this.menu.addItem(casas_apuestas);
        this.menu.addItem(premados);
        this.menu.addItem(newversion);
        this.menu.addItem(salirapp);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.settings_lotoluck);
        // bundle2 is shared by every menu selection, and each branch overwrites the same three
        // keys before logging.
        Bundle bundle2 = new Bundle();
        // The id is the position of the item in the menu.
        this.menu.listener = new ActionMenu.ActionMenuListener() {
            @Override
            public final void onItemSelected(int actionId) {
                Intent intent = null;
                TableLotoLuck activityLoto = TableLotoLuck.this;
                // 0 is View.VISIBLE, so the action bar spinner shows at the start of every
                // selection. It is hidden again here only for positions 2 and 3; other branches
                // leave it for onResume.
                activityLoto.actionBar.setProgressBarVisibility(0);
                // Positions 0 and 1 pick BotesLotoluck and MisApuestas2, then fall through to the
                // startActivityForResult call at the end of the listener.
                if (actionId == 0) {
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "Botes");
                    bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                    activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                    intent = new Intent(activityLoto.getBaseContext(), BotesLotoluck.class);
                } else if (actionId == 1) {
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "MisApuestas");
                    bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                    activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                    intent = new Intent(activityLoto.getBaseContext(), MisApuestas2.class);
                } else if (actionId == 22) {
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
                    bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "Administraciones");
                    bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                    activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                    intent = new Intent(activityLoto.getBaseContext(), AdministracionesLotoluck.class);
                } else {
                    // Position 2 builds the about dialog in place. The text is the version name
                    // from PackageManager, left empty if the package lookup fails, followed by the
                    // acercade0 to acercade22 strings, one per line.
                    if (actionId == 2) {
                        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "4");
                        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "AcercaDe");
                        bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                        activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                        Dialog dialog = new Dialog(activityLoto);
                        dialog.setContentView(R.layout.maindialog);
                        dialog.setTitle(activityLoto.getResources().getString(R.string.acercade));
                        dialog.setCancelable(true);
                        CheckBox cbVersion = dialog.findViewById(R.id.chkVersion);
                        cbVersion.setVisibility(View.GONE);
                        TextView text = dialog.findViewById(R.id.TextView01);

                        Resources res = activityLoto.getResources();
                        PackageManager manager = activityLoto.getPackageManager();
                        String packageName = activityLoto.getPackageName();
                        Integer[] icons = LotteryUtils.logoIcons;
                        String versionCode = "";
                        try {
                            versionCode = manager.getPackageInfo(packageName, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.d("Util", e.getMessage());
                        }

                        text.setText(new StringBuffer().append(res.getString(R.string.acercade0)).append("\n").append("Version:").append(versionCode).append("\n\n").append(res.getString(R.string.acercade1)).append("\n").append(res.getString(R.string.acercade2)).append("\n").append(res.getString(R.string.acercade3)).append("\n").append(res.getString(R.string.acercade4)).append("\n").append(res.getString(R.string.acercade5)).append("\n").append(res.getString(R.string.acercade6)).append("\n").append(res.getString(R.string.acercade7)).append("\n").append(res.getString(R.string.acercade8)).append("\n").append(res.getString(R.string.acercade9)).append("\n").append(res.getString(R.string.acercade10)).append("\n").append(res.getString(R.string.acercade11)).append("\n").append(res.getString(R.string.acercade12)).append("\n").append(res.getString(R.string.acercade13)).append("\n").append(res.getString(R.string.acercade14)).append("\n").append(res.getString(R.string.acercade15)).append("\n").append(res.getString(R.string.acercade16)).append("\n").append(res.getString(R.string.acercade17)).append("\n").append(res.getString(R.string.acercade18)).append("\n").append(res.getString(R.string.acercade19)).append("\n").append(res.getString(R.string.acercade20)).append("\n").append(res.getString(R.string.acercade21)).append("\n").append(res.getString(R.string.acercade22)).append("\n").toString());
                        ImageView imagen = dialog.findViewById(R.id.ImageView01);
                        imagen.setImageResource(R.drawable.icon);
                        Button button02 = dialog.findViewById(R.id.Button02);
                        // The maindialog layout also holds a checkbox, a second button and two
                        // images, all of which this dialog hides.
                        button02.setVisibility(View.GONE);
                        ImageView rayas2 = dialog.findViewById(R.id.rayas);
                        rayas2.setVisibility(View.GONE);
                        rayas2 = dialog.findViewById(R.id.rayas2);
                        rayas2.setVisibility(View.GONE);
                        dialog.show();
                    } else if (actionId == 3) {
                        bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "5");
                        bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "ComporbarResguardo");
                        bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                        activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                        // Position 3 opens TestActivity and then reaches the line that hides the
                        // spinner.
                        activityLoto.startActivityForResult(new Intent(activityLoto.getBaseContext(), TestActivity.class), 0);
                    } else {
                        if (actionId == 4) {
                            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "6");
                            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "ActualizarApp");
                            bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                            activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                            // Position 4 sends the version-check request with flag 3 and returns
                            // at once, leaving the spinner visible.
                            activityLoto.callService(3, activityLoto.getResources().getString(R.string.url_version));
                            return;
                        } else if (actionId == 66) {
                            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "7");
                            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "JugarEuromillonesGratis");
                            bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                            activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityLoto.getResources().getString(R.string.url_jugar_online)));
                        } else if (actionId == 77) {
                            bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "8");
                            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "AvisoEstafas");
                            bundle2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "opcion");
                            activityLoto.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityLoto.getResources().getString(R.string.url_estafas)));
                        } else if (actionId == 8) {
                            return;
                        } else if (actionId == 5) {
                            // Position 5 asks for confirmation before leaving. Aceptar goes to
                            // ExitClickListener and Cancelar goes to NoOpClickListener2.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activityLoto, R.style.AlertDialogStyle);
                            builder.setTitle("Mensaje");
                            builder.setIcon(R.drawable.icon);
                            builder.setMessage("\u00bfDesear cerrar la aplicacion?");
                            builder.setNegativeButton("Cancelar", new NoOpClickListener2());
                            builder.setPositiveButton("Aceptar", new ExitClickListener(activityLoto));
                            builder.show();
                            return;
                        } else {
                            return;
                        }
                        // Reached only for 66 and 77. These open a URL from resources with
                        // ACTION_VIEW through startActivity, so no result is requested.
                        activityLoto.startActivity(intent);
                        return;
                    }
                    // 8 is View.GONE.
                    activityLoto.actionBar.setProgressBarVisibility(8);
                    return;
                }
                // Positions 0 and 1 end here, and the chosen screen opens with request code 0.
                activityLoto.startActivityForResult(intent, 0);
            }
        };
        this.actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
        Intent intent = new Intent(this, TableLotoLuck.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes home return to an existing instance of this
        // screen and drop the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActionBar.HomeAction cacheDirAction = new ActionBar.HomeAction(this, intent, R.drawable.ic_title_home_default);
        this.actionBar.setHomeAction(cacheDirAction);
        this.actionBar.setTitle(getTitle());
        buildGrid();
        ((ImageView) findViewById(R.id.icon_lotoluck)).setImageResource(R.drawable.logo_lotoluck);
        ((ImageView) findViewById(R.id.icon_lotoluck)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(TableLotoLuck.this.getString(R.string.urllotoluck)));
                TableLotoLuck.this.startActivity(intent);
            }
        });
        getString(R.string.titbotes);

        getResources().getDrawable(R.drawable.moneyjaricon);
        getString(R.string.titmisapuestas);

        getResources().getDrawable(R.drawable.ic_action_favoritos);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.recommendation_subject));
        shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.recommendation_body));
        Intent shareChooser = Intent.createChooser(shareIntent, "Selecciona una opcion para compartir la aplicacion");
        // The share action opens a system chooser for a plain-text message whose subject and body
        // come from string resources.
        ActionBar.HomeAction shareAction = new ActionBar.HomeAction(this, shareChooser, R.drawable.ic_title_share_default);
        this.actionBar.addAction(shareAction);
        // The last action bar button opens the popup menu built above.
        ActionBar.HomeAction menuAction = new ActionBar.HomeAction(this, new Intent(this, ActionMenu.class), (ActionMenu) this.menu);
        this.actionBar.addAction(menuAction);
        // The emergency flag file is fetched from under the services base URL.
        // FlagResponseListener handles its content and ClearFlagErrorListener any failure, both
        // bound to this activity, with a 2000 ms timeout and no retry.
        String urlTest = getResources().getString(R.string.urlJipDroidkServicios) + "EmergenciaActivada.txt";
        Log.i("TableLotoLuck", "getEmergencia:" + urlTest);
        RequestQueue queue2 = Volley.newRequestQueue(this);
        Request mRequest4 = new FlagRequest(urlTest, new FlagResponseListener(this), new ClearFlagErrorListener(this));
        mRequest4.setRetryPolicy(new DefaultRetryPolicy(2000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue2.add(mRequest4);
        // Without a connection onCreate stops after showing a message. The notification receiver
        // is then never created and the consent request never sent, so onResume skips registering
        // the null receiver.
        if (this.connectionChecker.isConnected()) {
            // News request, sent with flag 1.
            callService(1, getResources().getString(R.string.url_noticias));
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Log.i("TableLotoLuck", "extras ! null");
                Log.i("TableLotoLuck", "seleccion:" + bundle2.getLong("seleccion"));
                String mensaje = extras.getString("mensaje");
                Log.i("TableLotoLuck", "message:" + mensaje);
                // A launch intent carrying a non-blank mensaje extra shows that text in a dialog;
                // blank or absent text shows nothing.
                if (mensaje != null && mensaje.trim().length() != 0) {
                    showMessage(mensaje);
                }
            } else {
                Log.i("TableLotoLuck", "extras == null");
            }
        } else {
            showMessage(getString(R.string.noconexiondatos));
            return;
        }
        // While registered, between onResume and onPause, each NOTIFY_NEW_PROMO local broadcast
        // ends in an alert dialog with fixed text and an Aceptar button handled by
        // NoOpDismissListener2.
        this.notificationReceiver = new BroadcastReceiver() {
            public final void onReceive(Context context, Intent intent) {
                intent.getStringExtra("payload");
                intent.getStringExtra("juego");
                intent.getStringExtra("fecha");
                intent.getStringExtra("message");
                Log.d("C2DM", "createNotification:juegoesto es un mensaje recibido de firebase");
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                Notification notification = new Notification(R.drawable.icon, "esto es un mensaje recibido de firebase", System.currentTimeMillis());
                notification.flags |= 0x10008010;
                notification.defaults = notification.defaults | 1 | 2;
                Intent intent2 = new Intent(TableLotoLuck.this, TableLotoLuck.class);
                intent2.setAction("android.intent.action.VIEW");
                PendingIntent.getActivity(TableLotoLuck.this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                intent2 = new Intent(TableLotoLuck.this, ComprobarApuestas2.class);
                intent2.setAction("android.intent.action.VIEW");
                PendingIntent.getActivity(TableLotoLuck.this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intent notificationIntent = new Intent(TableLotoLuck.this, TableLotoLuck.class);
                notificationIntent.putExtra("Mensaje", "esto es un mensaje recibido de firebase");
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent.getActivity(TableLotoLuck.this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(TableLotoLuck.this, R.style.AlertDialogStyle);
                builder.setTitle("Mensaje");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("esto es un mensaje recibido de firebase");
                builder.setPositiveButton("Aceptar", new NoOpDismissListener2());
                builder.show();
            }
        };
        // Requests a consent status update from the User Messaging Platform, marking the user as
        // not under the age of consent. ConsentSuccessListener and ConsentFailureListener receive
        // the outcome.
        ConsentRequestParameters.Builder consentBuilder = new ConsentRequestParameters.Builder();
        consentBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = consentBuilder.build();
        this.consentForm = UserMessagingPlatform.getConsentInformation(this);
        this.consentForm.requestConsentInfoUpdate(this, params, new ConsentSuccessListener(this), new ConsentFailureListener(this, 4));


    }

    /**
     * Results from the activities started with request code 0 arrive here and are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onDestroy() {
        Log.d("TableLotoLuck", "onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HashMap<String, Integer> hashMap;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String mensaje = null;
        // Only request code 1 is handled here, which is the POST_NOTIFICATIONS request made in
        // onStart.
        if (requestCode == 1) {
            hashMap = new HashMap<String, Integer>();
            // On API 33 and above the map is pre-filled with 0, PackageManager.PERMISSION_GRANTED.
            // The check below therefore treats the permission as granted unless the returned
            // results say otherwise.
            if (Build.VERSION.SDK_INT >= 33) {
                    hashMap.put("android.permission.POST_NOTIFICATIONS", 0);
            }
            // grantResults can come back empty; the map is then skipped and only the toast below
            // runs.
            if (grantResults.length > 0) {
                // Pairs each permission with its result by index. For example,
                // [POST_NOTIFICATIONS] with [-1] stores -1, PERMISSION_DENIED.
                for (int i = 0; i < permissions.length; i++) {
                    hashMap.put(permissions[i], grantResults[i]);
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    if (hashMap.get("android.permission.POST_NOTIFICATIONS") != 0) {
                        boolean b = false;
                        b = !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS);
                        // No rationale to show: leave without any message.
                        if (b) {
                            return;
                        }
                        Log.d("TableLotoLuck", "mostrarDialogo:Permisos Necesarios para la app");
                        // Aceptar goes to PermissionsDialogListener and Ir A Home goes to
                        // RestartDialogListener. A failure while showing the dialog is only
                        // logged.
                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                        localBuilder.setTitle("Mensaje");
                        localBuilder.setIcon(R.drawable.icon);
                        localBuilder.setMessage("Permisos Necesarios para la app");
                        localBuilder.setPositiveButton("Aceptar", new PermissionsDialogListener(this));
                        localBuilder.setNegativeButton("Ir A Home", new RestartDialogListener(this));
                        try {
                            localBuilder.show();
                        } catch (Exception erception) {
                            Log.d("TableLotoLuck", "Exception show dialog:"+erception);
                        }
                    }
                    else{
                        Toast.makeText(this, "Permisos para recibir notificaciones concedidos", Toast.LENGTH_LONG).show();

                    }
                    mensaje = "Permisos RC:" + requestCode;
                }else{
                    mensaje = "sino....";
                }
            }
            else{
                mensaje = "Permisos grantResults:"+grantResults;
            }
            // Apart from the early return above, each path for code 1 ends in a long toast of
            // mensaje. The granted and dialog paths show the request code, API levels below 33
            // show a fixed text, and an empty result shows the array.
            Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.logEnabled) {
            Log.d("TableLotoLuck", "onResume");
        }
        // Only with a connection does returning here hide the action bar spinner, restore the last
        // tapped tile and register the receiver; without one it shows the no-connection message
        // instead.
        if (this.connectionChecker.isConnected()) {
            this.actionBar.setProgressBarVisibility(View.GONE);
            // Undoes the icon-to-spinner swap that onClick made on the tapped tile.
            if (this.selectedView != null) {
                ImageView imagen = this.selectedView.findViewById(R.id.icon_image);
                imagen.setVisibility(View.VISIBLE);
                ProgressBar progresobar = this.selectedView.findViewById(R.id.progresobar);
                progresobar.setVisibility(View.GONE);
            }
            if (this.notificationReceiver != null) {
                // Registered through LocalBroadcastManager, so it receives only broadcasts sent
                // within this app's process.
                LocalBroadcastManager.getInstance(this).registerReceiver(this.notificationReceiver, new IntentFilter("NOTIFY_NEW_PROMO"));
            }
        } else {
            showMessage("No existe conexion de datos.Activela por favor.");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The first-run flag lives in localPreferences and defaults to true. The notice therefore
        // shows on every start until FirstRunListener stores false.
        SharedPreferences localPrefs = getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("Aviso exigido por legislación europea.");
        builder.setIcon(R.drawable.icon);
        SpannableString noticeText = new SpannableString(Html.fromHtml("En esta app se usan identificadores de dispositivo para personalizar el contenido y los anuncios, con el fin de ofrecer funciones de medios sociales y para analizar el tráfico. Además, compartimos estos identificadores y otra información sobre su dispositivo con nuestros partners de medios sociales, de publicidad y de análisis web. Ver Detalles en <a href=\"http://privacy.example/politica-de-cookies\">http://privacy.example/politica-de-cookies</a>"));
        Linkify.addLinks(noticeText, Linkify.ALL);
        if (localPrefs.getBoolean("isFirstRun", true)) {
            // Cancelable is false, so the notice can only be closed with Aceptar, which records
            // the flag.
            builder.setMessage(noticeText).setView(null).setCancelable(false).setPositiveButton("Aceptar", new FirstRunListener(localPrefs)).show();
        }
        ArrayList arrayList = new ArrayList();
        // POST_NOTIFICATIONS is requested only on API 33 and above. While it is not granted,
        // checkSelfPermission returns non-zero and the request with code 1 repeats on every start.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != 0) {
                arrayList.add(android.Manifest.permission.POST_NOTIFICATIONS);
            }
            if (!arrayList.isEmpty()) {
                ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[0]), 1);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.logEnabled) {
            Log.d("TableLotoLuck", "onPause");
        }
        // Runs on every pause, including pauses after an onResume that registered nothing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.notificationReceiver);
    }



}
