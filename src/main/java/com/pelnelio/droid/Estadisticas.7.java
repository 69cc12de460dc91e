package com.pelnelio.droid;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import tasks.PostLayoutAction;
import insets.WindowInsetsHandler;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnelio.droid.widget.ActionBar;
import java.util.Calendar;
import java.util.WeakHashMap;
import app.callbacks.ConnectionChecker;
import app.callbacks.LotteryUtils;
import app.callbacks.StatsClickListener2;
import n0.e0_2;
import org.json.JSONException;
import org.json.JSONObject;
import storage.ConfigStore;
import menu.ActionItem;
import menu.ActionMenu;
import logging.ErrorLogger;

/**
 * Screen that shows the latest draw result for one game, chosen by the numeric game id in
 * `seleccion`. It also offers a per-game action menu and a date picker for earlier draws.
 */
public class Estadisticas extends h.d_2 implements DatePickerDialog.OnDateSetListener {

    public JSONObject objetoJSON;
    public long seleccion;
    public String paramFecha;
    public StringBuffer buffer;
    public StringBuffer extraBuffer;
    public StringBuffer complementarioBuffer;
    public boolean DEBUG = true;
    public ActionBar actionBar;
    public SharedPreferences prefs;
    public QuickActionPopup gridAction;
    public ActionMenu actionMenu;
    public DatePickerDialog datePicker;
    public int YEAR, MONTH, DAY;
    public FrameLayout adContainer;
    public AdView adView;

    public ConnectionChecker connectivity;

    public StringBuffer stringBuffer;
    public boolean decimoDisponible = false;

    public StringBuffer cadenaSB;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.estadisticas);



        actionBar = findViewById(R.id.actionbar_barr);
        if (actionBar != null){
            View decorView = getWindow().getDecorView();
            WindowInsetsHandler insetsHandler = new WindowInsetsHandler(this, 5);
            WeakHashMap<View, n0.l0_2> animatorMap = n0.c0_2.a;
            n0.c0_2.d_2.u(decorView, insetsHandler);
            n0.c0_2.c_2.c(decorView);
        }

        Log.d("Estadisticas", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        boolean proxyFromRes = Boolean.parseBoolean(getString(R.string.proxy));
        // `Boolean.parseBoolean` gives true only for "true" in any letter case. Any other resource
        // value turns debug logging off.
        DEBUG = Boolean.parseBoolean(getString(R.string.log));
        boolean init_Prod= Boolean.parseBoolean(getResources().getString(R.string.production_mode));
        decimoDisponible = false;
        cadenaSB = new StringBuffer();
        stringBuffer = new StringBuffer();
        prefs = getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle b = getIntent().getExtras();
        // The game id arrives under one of several keys depending on the caller. The first key
        // holding a value other than -1 wins, and -1 marks "not found" for each step.
        seleccion = b.getLong("N1", -1);
        if (seleccion == -1) seleccion = b.getLong("N2", -1);
        if (seleccion == -1) seleccion = b.getLong("N3", -1);
        if (seleccion == -1) seleccion = b.getLong("N4", -1);
        if (seleccion == -1) seleccion = b.getLong("N9", -1);
        if (seleccion == -1) seleccion = b.getLong("N10", -1);
        if (seleccion == -1) seleccion = b.getLong("N11", -1);
        if (seleccion == -1) seleccion = b.getLong("N12", -1);
        if (seleccion == -1) seleccion = b.getLong("N13", -1);

        if (seleccion == -1) seleccion = b.getLong("N14", -1);
        if (seleccion == -1) seleccion = b.getLong("N15", -1);
        if (seleccion == -1) seleccion = b.getLong("N16", -1);
        if (seleccion == -1) seleccion = b.getLong("N17", -1);
        if (seleccion == -1) seleccion = b.getLong("N18", -1);
        if (seleccion == -1) seleccion = b.getLong("N19", -1);
        if (seleccion == -1) seleccion = b.getLong("N20", -1);
        if (seleccion == -1) seleccion = b.getLong("N21", -1);
        if (seleccion == -1) seleccion = b.getLong("N22", -1);
        if (seleccion == -1) seleccion = b.getLong("N23", -1);
        if (seleccion == -1) seleccion = b.getLong("N27", -1);
        // This last lookup has no default, so when no key is present `seleccion` becomes 0. Game 0
        // gets the same theme as game 1.
        if (seleccion == -1) seleccion = b.getLong("seleccion");

        paramFecha = b.getString("fecha");

        // A missing date becomes the empty string, which is passed on to `loadPrizeData` as the
        // date part of the request.
        if (paramFecha == null) {
            paramFecha = "";
        }else{
            b.putString("fecha", paramFecha);
        }

        if (DEBUG) Log.d("Estadisticas", "IconListView.Seleccionado.onCreate2:" + seleccion);
        if (DEBUG) Log.d("Estadisticas", "IconListView.Fecha.onCreate2:" + paramFecha);

        //Obtencion del store que almacena la configuración
        ConfigStore cs = ConfigStore.getInstance(getBaseContext());
        String preferencias = cs.get("configuracion");
        if (DEBUG) Log.d("Estadisticas", "preferencias:" + preferencias);
        // If the stored configuration is missing or not valid JSON, a default config is parsed
        // instead. It is also written back to the store, so the next read parses cleanly.
        try {
            objetoJSON = new JSONObject(preferencias);
        } catch (JSONException e1) {
            e1.printStackTrace();
            String json = "{\"config\":{\"amazon\":\"true\",\"timeout\":\"2000\"}}";
            try {
                objetoJSON = new JSONObject(json);
                ConfigStore.getInstance(getBaseContext());
                cs.put("configuracion", json);
                cs.save();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            connectivity = new ConnectionChecker(getApplicationContext());
            if (DEBUG) Log.d("Estadisticas", "seleccion para theme:" + seleccion);
            // Ids with no case here, including 0 when it falls through the lookup chain, get the
            // standard background.
            switch ((int) seleccion) {
                case 0:
                    if (DEBUG) Log.d("Estadisticas", "FONDO PRIMITIVA");
                    // `setTheme` only affects views inflated after it runs. That is why the layout
                    // is set again below, after this switch.
                    setTheme(R.style.fondo_primitiva);
                    break;
                case 1:
                    if (DEBUG) Log.d("Estadisticas", "FONDO PRIMITIVA");
                    setTheme(R.style.fondo_primitiva);
                    break;
                case 2:
                    if (DEBUG) Log.d("Estadisticas", "FONDO BONOLOTO");
                    setTheme(R.style.fondo_bonoloto);
                    break;
                case 3:
                    if (DEBUG) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_gordo);
                    break;
                case 4:
                    if (DEBUG) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_649);
                    break;
                case 9:
                    if (DEBUG) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_loteria);
                    break;
                case 10:
                case 11:
                case 12:
                    if (DEBUG) Log.d("Estadisticas", "FONDO ONCE");
                    setTheme(R.style.fondo_once);
                    break;
                case 13:
                    if (DEBUG) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_quiniela);
                    break;
                case 14:
                    if (DEBUG) Log.d("Estadisticas", "FONDO GORDO");
                    setTheme(R.style.fondo_eurom);
                    break;
                case 16:
                case 17:
                    if (DEBUG) Log.d("Estadisticas", "FONDO HIPICA");
                    setTheme(R.style.fondo_hipica);
                    break;
                case 18:
                    if (DEBUG) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_quinigol);
                    break;
                case 19:
                    if (DEBUG) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_739);
                    break;
                case 20:
                    if (DEBUG) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_trio);
                    break;
                case 21:
                    if (DEBUG) Log.d("Estadisticas", "FONDO LOTERIA");
                    setTheme(R.style.fondo_super10);
                    break;
                case 22:
                    if (DEBUG) Log.d("Estadisticas", "FONDO super11");
                    setTheme(R.style.fondo_super11);
                    break;
                case 27:
                    if (DEBUG) Log.d("Estadisticas", "FONDO eurojoker");
                    setTheme(R.style.fondo_eurojackpot);
                    break;
                case 38:
                    if (DEBUG) Log.d("Estadisticas", "FONDO EDMS");
                    setTheme(R.style.fondo_edms);
                    break;

                default:
                    if (DEBUG) Log.d("Estadisticas", "FONDO STANDARD");
                    setTheme(R.style.fondo_lototluck);
            }

        } catch (Exception e) {
            if (DEBUG) ErrorLogger.logException(e, new StringBuilder("IconListView.exception e:"), "Estadisticas");
        }

        if (DEBUG) Log.d("Estadisticas", "seleccion***:" + seleccion);

        // Ids 10 to 12 each have their own layout, and 9, 25 and 26 share one. Every other id
        // reuses the standard layout already shown.
        switch ((int) seleccion) {
            case 10:
                if (DEBUG) Log.d("Estadisticas", "Layout estadisticas_once_ordinario");
                setContentView(R.layout.estadisticas_once_ordinario);
                break;
            case 11:
                if (DEBUG) Log.d("Estadisticas", "Layout estadisticas_once_cuponazo");
                setContentView(R.layout.estadisticas_once_cuponazo);
                break;
            case 12:
                if (DEBUG) Log.d("Estadisticas", "Layout estadisticas_once_fin_de_semana");
                setContentView(R.layout.estadisticas_once_fin_de_semana);
                break;
            case 9:
            case 25:
            case 26:
                if (DEBUG) Log.d("Estadisticas", "Layout estadisticas_lnac");
                setContentView(R.layout.estadisticas_lnac);
                break;
            default:
                if (DEBUG) Log.d("Estadisticas", "Layout Standard");
                setContentView(R.layout.estadisticas);
                break;

        }

        // Some layouts have no `settings_estadisticas` view, so the insets handling is applied
        // only when it exists.
        View settingsView = findViewById(R.id.settings_estadisticas);
        if (settingsView != null){
            View decorView = getWindow().getDecorView();
            e0_2 settingsInsets = new e0_2(settingsView, 3);
            WeakHashMap<View, n0.l0_2> animatorMap = n0.c0_2.a;
            n0.c0_2.d_2.u(decorView, settingsInsets);
            n0.c0_2.c_2.c(decorView);
        }

        gridAction = new QuickActionPopup(this);
        actionMenu = new ActionMenu(this);

        ActionItem itemSearch = new ActionItem(1, "Sorteos Anteriores", this.getResources().getDrawable(R.drawable.calendar));
        ActionItem itemFile = new ActionItem(2, "Comprobar Mis Apuestas", this.getResources().getDrawable(R.drawable.comprobarmisapuestas));
        ActionItem itemGenerar = new ActionItem(3, "Generar Aleatoria", this.getResources().getDrawable(R.drawable.generar));
        // These lookups discard their results and add no menu items.
        this.getResources().getDrawable(R.drawable.alarm);
        ActionItem itemAlarmas = new ActionItem(6, "Como Jugar", this.getResources().getDrawable(R.drawable.acercade));
        this.getString(R.string.juegaonline);
        this.getResources().getDrawable(R.drawable.juegaonline);



        itemSearch.enabled = true;
        itemFile.enabled = true;
        itemGenerar.enabled = true;
        itemAlarmas.enabled = true;



        // The menu position passed to `onItemSelected` follows this insertion order. Position 0 is
        // earlier draws, 1 is check bets, 2 is random generator and 3 is how to play.
        actionMenu.addAction(itemSearch);
        actionMenu.addAction(itemFile);
        actionMenu.addAction(itemGenerar);
        actionMenu.addAction(itemAlarmas);

        // Position 4 is "Comprobar Decimo" only for game 9. For the other games in the list below,
        // position 4 is "Estadisticas", and for game 9 that item lands at position 5. Reordering
        // these adds changes which branch in `onItemSelected` runs.
        if (seleccion == 9) {
            ActionItem itemDecimo = new ActionItem(4, "Comprobar Decimo", this.getResources().getDrawable(R.drawable.scan));
            itemDecimo.enabled = true;
            actionMenu.addAction(itemDecimo);
        }
        if (seleccion == 1 || seleccion == 2 || seleccion == 3 || seleccion == 16 || seleccion == 9 || seleccion == 14) {
            ActionItem itemEstadisticas = new ActionItem(7, "Estadisticas", this.getResources().getDrawable(R.drawable.estadisticas));
            itemEstadisticas.enabled = true;
            actionMenu.addAction(itemEstadisticas);
        }

        // The picker opens on today's date. `Calendar.MONTH` is zero-based, which matches what
        // `DatePickerDialog` expects.
        Calendar cal = Calendar.getInstance();
        YEAR = cal.get(Calendar.YEAR);
        MONTH = cal.get(Calendar.MONTH);
        DAY = cal.get(Calendar.DAY_OF_MONTH);

        // Only the picker's colour depends on the game; every game gets a picker.
        if (seleccion == 1 || seleccion == 2) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Verde, this, YEAR, MONTH, DAY);
        } else if (seleccion == 3 || seleccion == 16 || seleccion == 13) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Rojo, this, YEAR, MONTH, DAY);
        } else if (seleccion == 17) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Naranja, this, YEAR, MONTH, DAY);
        } else if (seleccion == 9 || seleccion == 14) {
            datePicker = new DatePickerDialog(this, R.style.Theme_DatePicker_Azul, this, YEAR, MONTH, DAY);
        } else {
            datePicker = new DatePickerDialog(this, android.R.style.Theme_Material_Light_Dialog_Alert, this, YEAR, MONTH, DAY);
        }

        actionMenu.listener = new ActionMenu.ActionMenuListener() {

            @Override
            public void onItemSelected(int pos) {

                actionMenu.select(pos);
                actionBar.setProgressBarVisibility(View.VISIBLE);
                Bundle bundle = null;
                Intent i = null;
                // The earlier-draws item only opens the date picker. The chosen date comes back
                // through this activity's `onDateSet`, since the activity is the picker's
                // listener.
                if (pos == 0) {

                    bundle = new Bundle();
                    bundle.putLong("juego", seleccion);
                    bundle.putLong("seleccion", seleccion);

                    datePicker.show();
                    return;
                } else if (pos == 1) {

                    // This writes into the extras bundle of the intent that started this screen,
                    // so the date and game id it already holds are passed along.
                    bundle = getIntent().getExtras();
                    bundle.putLong("juego", seleccion);
                    bundle.putLong("seleccion", seleccion);
                    // `buffer`, `extraBuffer` and `complementarioBuffer` must already be filled by
                    // the result load before this item is tapped. A null buffer throws here.
                    bundle.putString("combinacionganadora", buffer.toString());
                    bundle.putString("reintegrosganadora", extraBuffer.toString());
                    bundle.putString("complementarioganadora", complementarioBuffer.toString());

                    paramFecha = bundle.getString("fecha");

                    if (paramFecha == null) {
                        paramFecha = "";
                    }else{
                        bundle.putString("fecha", paramFecha);
                    }

                    i = new Intent(getBaseContext(), ComprobarApuestas2.class);
                } else if (pos == 2) {
                    bundle = new Bundle();
                    bundle.putLong("juego", seleccion);
                    bundle.putLong("seleccion", seleccion);
                    i = new Intent(getBaseContext(), GenerarCombinacion2.class);
                } else if (pos == 3) {
                    bundle = new Bundle();
                    bundle.putLong("juego", seleccion);
                    bundle.putLong("seleccion", seleccion);
                    i = new Intent(Estadisticas.this, ComoJugar.class);
                } else if (pos == 4 && seleccion == 9) {
                    bundle = new Bundle();
                    bundle.putLong("juego", seleccion);
                    bundle.putLong("seleccion", seleccion);
                    i = new Intent(getBaseContext(), Scaner.class);
                } else if (pos == 4 && seleccion != 9) {
                    bundle = new Bundle();
                    bundle.putLong("juego", seleccion);
                    bundle.putLong("seleccion", seleccion);
                    i = new Intent(getBaseContext(), AparicionNumeros.class);
                } else if (pos == 5 && seleccion != 9) {
                    // These branches open an external link with `ACTION_VIEW` and return without
                    // passing a bundle or waiting for a result.
                    i = new Intent(Intent.ACTION_VIEW, getGameUrl(Estadisticas.this));
                    startActivity(i);
                    return;
                } else if (pos == 4 && seleccion == 9) {
                    i = new Intent(Intent.ACTION_VIEW, getGameUrl(Estadisticas.this));
                    startActivity(i);
                    return;
                } else return;




                i.putExtras(bundle);
                startActivityForResult(i, 0);

            }
        };

        // The action bar is looked up again because the second `setContentView` replaced the view
        // found earlier.
        actionBar = findViewById(R.id.actionbar_barr);

        actionBar.setHomeAction(new ActionBar.HomeAction(this, LotteryUtils.newTableIntent(this), R.drawable.ic_title_home_default));
        actionBar.setTitle(LotteryUtils.getGameName((int) seleccion));

        adContainer = this.findViewById(R.id.ad_view_container);

        // Intentar obtener el banner precargado si ya está cargado
        adView = com.pelnelio.droid.AdPreloader.getInstance().takeBanner(getClass().getSimpleName(), this);

        if (adView != null) {
            // Remover del parent anterior si tiene uno
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adContainer.removeAllViews();
            adContainer.addView(adView, adParams);
        } else {
            // Fallback: se encola una tarea en el contenedor
            adContainer.post(new PostLayoutAction(this, 1));
        }

        // Without a connection the method returns here, so the table-hiding step below never runs
        // on that path.
        if (!connectivity.isConnected()) {
            showConnectionError(0, "No existe conexion de datos.Activela por favor.");
            return;
        } else {
            boolean emergencia = b.getBoolean("emergencia", false);

            // Si se llama por emergencia se muestra un mensaje indicando
            // que el resultado es el último guardado.
            if (emergencia) {
                // In emergency mode the result is read from a per-game XML file whose name is the
                // game id. For example, game 9 reads ".../xml/9.xml".
                final String url="http://www.lottery-results.example/resultados/xml/"+seleccion+".xml";
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                builder.setTitle("Mensaje");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Debido al mantenimiento de infraestructuras solo podemos ofrecerte de momento ,el ultimo resultado guardado del juego selecionado.Perdon por las molestias");
                builder.setPositiveButton("Aceptar", new StatsClickListener2(this,url));
                builder.show();
            } else {
                //Se obtiene el resultado del juego desde el servidor
                StringBuilder url1 = new StringBuilder();
                // In both branches the builder ends up holding only the base URL resource.
                if (!Boolean.parseBoolean(getBaseContext().getResources().getString(R.string.production_mode))){
                    url1 = new StringBuilder();
                }
                url1.append(getBaseContext().getResources().getString(R.string.urlJuegosDevNuevaDominio));

                String url2 = String.valueOf(seleccion);
                String url3 = paramFecha;
                // The request is split into base URL, game id and date. The date is empty when the
                // caller gave none.
                loadPrizeData(url1.toString(), url2, url3);
            }
        }

        //Ocultar las tablas de datos que no corresponden al juego
        try {
            // `seleccion` is boxed to `Long` here. The comparisons below unbox it, so they compare
            // numeric values.
            Long idjuego = seleccion;

            // Each block hides rows that belong to other games. Lluvia/millon rows are kept only
            // for game 14, triplex only for 22, 35 and 40, and the text and deposit rows only for
            // 13 and 18.
            if (idjuego != 14) {
                // Some game layouts lack some of these rows, and `findViewById` then returns null.
                // The resulting exception is caught below, but every hide step after the failing
                // one is skipped.
                TableRow myTableLayoutMillonesRow = (TableRow) findViewById(R.id.fila_lluviamillones);
                myTableLayoutMillonesRow.setVisibility(View.GONE);

                TableRow myTableLayoutElMillonRow = (TableRow) findViewById(R.id.fila_elmillon);
                myTableLayoutElMillonRow.setVisibility(View.GONE);
            }
            if (idjuego != 35 && idjuego != 22 && idjuego != 40) {
                TableLayout myTableLayoutTriplexTable = (TableLayout) findViewById(R.id.table_triplex);
                myTableLayoutTriplexTable.setVisibility(View.GONE);
            }
            if (idjuego != 13 && idjuego != 18) {
                TableRow myTableLayoutTextoRow = (TableRow) findViewById(R.id.fila_texto2);
                myTableLayoutTextoRow.setVisibility(View.GONE);

                TableRow myTableLayoutDepRow = (TableRow) findViewById(R.id.myTableLayoutDepRow);
                myTableLayoutDepRow.setVisibility(View.GONE);
            }
            if (idjuego == 18) {

                TableRow myTableLayoutLinkRow = (TableRow) findViewById(R.id.fila_link);
                myTableLayoutLinkRow.setVisibility(View.GONE);
            }
            // Game 13 shows no standard result table or painted result rows.
            if (idjuego == 13) {
                TableLayout myTableLayoutTableResultado = (TableLayout) findViewById(R.id.tabla_resultados);
                myTableLayoutTableResultado.setVisibility(View.GONE);
                TableRow myTableLayoutTablePintar = (TableRow) findViewById(R.id.fila_resultados3);
                myTableLayoutTablePintar.setVisibility(View.GONE);
                TableRow myTableLayoutTablePintar2 = (TableRow) findViewById(R.id.fila_resultados_pintar);
                myTableLayoutTablePintar2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (DEBUG) ErrorLogger.logException(e, new StringBuilder("ocultarTablasDeDatos:"), "Estadisticas");
        }


    }


}
