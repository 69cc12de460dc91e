/*
 * Shows a list of lottery administrations decoded from a JSON intent extra, with one row per
 * administration and a button that opens its address in a maps app. onCreate parses the extras
 * into administraciones and seleccion, and the adapter reads both on each row it draws. It
 * attaches a banner ad and routes leaving the screen through an interstitial ad when one is
 * loaded. Back is handled in onKeyDown: onBackPressed is empty and the key release is swallowed,
 * so the framework's default back never runs. onPause shows the interstitial for exits that finish
 * the activity without the home button.
 */
package com.pelnelio.droid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import app.activity.ViewPostAction;

import app.dispatch.DispatchRunnable;

import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.ConnectionChecker;
import app.callbacks.LotoluckDialogListener;
import app.callbacks.LotteryUtils;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;
import app.lottery.GameResult;
import com.google.gson.Gson;

public class AdministracionesLotoluck extends ListActivity {
    public static final int defaultExtra = 0;
    /**
     * Set only in the connected branch of onCreate. It stays null otherwise, and getCount then
     * reports zero rows.
     */
    public GameResult administraciones;
    public AdView adView;
    public ConnectionChecker connectionChecker;
    /**
     * A single field shared by all rows and overwritten on every getView call, so it points at the
     * last row drawn. Click handling relies on the captured position, not on this field.
     */
    public ImageButton locationButton;
    /**
     * Chooses how the adapter labels each row's category: 9 and 1 get their own handling and every
     * other value uses the plain code.
     */
    public long seleccion;

    /**
     * Set by the home action so onPause does not start a second interstitial for an exit that
     * onKeyDown already handles.
     */
    public boolean homePressed = false;

    public boolean loggingEnabled = false;

    public final class AdministracionesAdapter extends BaseAdapter {
        public final LayoutInflater inflater;

        public final class ViewHolder {
            public TextView addressView;
            public TextView categoryView;
            public TextView provinceView;
            public TextView statusView;
            public TextView titleView;
            public TextView townView;
        }

        public AdministracionesAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            // Guards both the parsed result and its list, so an absent or unparsable extra gives
            // an empty list instead of a crash.
            if (AdministracionesLotoluck.this.administraciones != null && AdministracionesLotoluck.this.administraciones.administrations != null) {
                return AdministracionesLotoluck.this.administraciones.administrations.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            // A row's identity is just its index into administrations, so the item and the id are
            // both the position.
            return Integer.valueOf(position);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public final View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Standard row recycling: a new row caches its TextViews in a ViewHolder stored as the
            // view's tag, and a recycled row reads them back instead of calling findViewById
            // again.
            if (view == null) {
                // Inflated without a parent, so the row's root layout parameters are not resolved
                // against the ListView.
                view = this.inflater.inflate(R.layout.list_item_icon_text_administracion2, (ViewGroup) null);
                viewHolder = new ViewHolder();
                viewHolder.townView = (TextView) view.findViewById(R.id.poblacion);
                viewHolder.provinceView = (TextView) view.findViewById(R.id.provincia);
                viewHolder.addressView = (TextView) view.findViewById(R.id.direccion);
                viewHolder.titleView = (TextView) view.findViewById(R.id.titulo);
                viewHolder.statusView = (TextView) view.findViewById(R.id.status_cl);
                viewHolder.categoryView = (TextView) view.findViewById(R.id.categoria);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // the button belongs to the row being shown, also for recycled rows
            AdministracionesLotoluck.this.locationButton = (ImageButton) view.findViewById(R.id.location);
            viewHolder.townView.setText(AdministracionesLotoluck.this.administraciones.administrations.get(position).poblacion);
            viewHolder.provinceView.setText(AdministracionesLotoluck.this.administraciones.administrations.get(position).provincia);
            Typeface.createFromAsset(AdministracionesLotoluck.this.getAssets(), AdministracionesLotoluck.this.getString(R.string.fuente));
            System.out.println("********************************");
            System.out.println("status_cl:" + AdministracionesLotoluck.this.administraciones.administrations.get(position).status);
            AdministracionesLotoluck.this.locationButton.setImageResource(R.drawable.location3);
            viewHolder.titleView.setText("");
            // trim is called on poblacion, direccion and status, so each record must have these
            // three fields set to non-null values.
            viewHolder.townView.setText(AdministracionesLotoluck.this.administraciones.administrations.get(position).poblacion.trim());
            viewHolder.provinceView.setText(AdministracionesLotoluck.this.administraciones.administrations.get(position).provincia);
            viewHolder.addressView.setText(AdministracionesLotoluck.this.administraciones.administrations.get(position).direccion.trim());
            viewHolder.statusView.setText(AdministracionesLotoluck.this.administraciones.administrations.get(position).status.trim());
            // For selection 9 the code maps "2", "3" and "4" to first, second and third prize. A
            // null or any other code leaves the label empty.
            if (AdministracionesLotoluck.this.seleccion == 9) {
                if (AdministracionesLotoluck.this.administraciones.administrations.get(position).category != null && AdministracionesLotoluck.this.administraciones.administrations.get(position).category.equalsIgnoreCase("2")) {
                    viewHolder.categoryView.setText("Primer Premio");
                } else if (AdministracionesLotoluck.this.administraciones.administrations.get(position).category != null && AdministracionesLotoluck.this.administraciones.administrations.get(position).category.equalsIgnoreCase("3")) {
                    viewHolder.categoryView.setText("Segundo Premio");
                } else if (AdministracionesLotoluck.this.administraciones.administrations.get(position).category != null && AdministracionesLotoluck.this.administraciones.administrations.get(position).category.equalsIgnoreCase("4")) {
                    viewHolder.categoryView.setText("Tercer Premio");
                } else {
                    viewHolder.categoryView.setText("");
                }
            } else if (AdministracionesLotoluck.this.seleccion == 1) {
                // For selection 1 the category must be a numeric string, because it is parsed and
                // lowered by one before formatting. For example "3" becomes "2". Text that is not
                // a number throws NumberFormatException.
                viewHolder.categoryView.setText("Categoria:" + LotteryUtils.formatPrizeCategory(AdministracionesLotoluck.this.seleccion, String.valueOf(Integer.parseInt(AdministracionesLotoluck.this.administraciones.administrations.get(position).category.trim()) - 1)));
            } else {
                // Every other selection passes the trimmed category code to the formatter
                // unchanged.
                viewHolder.categoryView.setText("Categoria:" + LotteryUtils.formatPrizeCategory(AdministracionesLotoluck.this.seleccion, AdministracionesLotoluck.this.administraciones.administrations.get(position).category.trim()));
            }
            // The listener captures the final position, so each button opens its own row's address
            // even though locationButton is reused.
            AdministracionesLotoluck.this.locationButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    Toast.makeText(AdministracionesLotoluck.this, "Direccion seleccionada!", Toast.LENGTH_SHORT).show();
                    // Commas inside the address become spaces, because commas separate address,
                    // province and status in the query. For example "Calle Mayor, 5" becomes
                    // "Calle Mayor  5".
                    String str = "http://maps.google.com/maps?q=" + AdministracionesLotoluck.this.administraciones.administrations.get(position).direccion.replace(",", " ") + "," + AdministracionesLotoluck.this.administraciones.administrations.get(position).provincia + "," + AdministracionesLotoluck.this.administraciones.administrations.get(position).status;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    // Pins the intent to one maps activity. If that package is not installed,
                    // startActivity throws ActivityNotFoundException.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    AdministracionesLotoluck.this.startActivity(intent);
                }
            });
            return view;
        }
    }

    /**
     * Built fresh on each call, so every onResume without a connection shows a new dialog.
     */
    public final void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Mensaje");
        builder.setIcon(R.drawable.icon);
        builder.setMessage("No existe conexion de datos.Activela por favor.");
        builder.setPositiveButton("Aceptar", new LotoluckDialogListener(this));
        builder.show();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Has to come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        ActionBar actionbar = (ActionBar) findViewById(R.id.actionbar_barr);
        if (actionbar != null) {
            View rootView = getWindow().getDecorView();
            // Both blocks set a listener on the same decor view, and a view keeps only one. When
            // both bars exist, only the settings-bar listener set below stays active.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new TopMarginInsetsListener(actionbar, 0));
            ViewCompat.requestApplyInsets(rootView);
        }

        View settingsBar = findViewById(R.id.settingsbotes);
        if (settingsBar != null) {
            View rootView = getWindow().getDecorView();
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(settingsBar, 0));
            ViewCompat.requestApplyInsets(rootView);
        }

        // Ads container setup
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        if (adContainer != null) {
            // The banner is keyed by this activity's simple class name. A banner that is still
            // attached elsewhere is detached first, because addView throws IllegalStateException
            // for a view that already has a parent.
            adView = AdPreloader.getInstance().takeBanner(getClass().getSimpleName(), this);
            if (adView != null) {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Full width (-1, MATCH_PARENT) and natural height (-2, WRAP_CONTENT).
                android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(-1, -2);
                adContainer.removeAllViews();
                adContainer.addView(adView, params);
            } else {
                // When no preloaded banner is available, loading is deferred to a DispatchRunnable
                // queued on the container.
                adContainer.post(new DispatchRunnable(3, this, adContainer));
            }
        }

        actionbar.setHomeAction(new ActionBar.HomeAction(this, null, R.drawable.ic_title_home_default) {
            @Override
            public final void performAction(View view) {
                AdministracionesLotoluck.this.homePressed = true;
                // Reuses the back-key path. A null event is fine here because onKeyDown reads only
                // the key code for back.
                AdministracionesLotoluck.this.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });

        Bundle startExtras = getIntent().getExtras();
        // The starting intent must carry extras, because getExtras is used without a null check.
        // "tipo" set to 0, or missing, selects the prize-winners title, and any other value
        // selects the nearby title.
        String title = startExtras.getInt("tipo", 0) == 0 ? "Administraciones Premiadas" : "Administraciones Cercanas";
        actionbar.setTitle(title);

        // Kept only when there is no connection. The connected branch resets seleccion and reads
        // it again.
        seleccion = startExtras.getLong("seleccion");

        connectionChecker = new ConnectionChecker(getApplicationContext());
        Typeface.createFromAsset(getAssets(), getString(R.string.fuente));
        Boolean.parseBoolean(getString(R.string.proxy));
        this.loggingEnabled = Boolean.parseBoolean(getString(R.string.log));

        if (!connectionChecker.isConnected()) {
            // the no-connection dialog comes from onResume, which always follows
        } else {
            getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
            // Reset to 0 so that a missing extras bundle leaves selection 0 instead of the earlier
            // value.
            seleccion = 0L;

            String adMessages = "";
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing "messages" extra gives null here, and Gson returns null for null or
                // empty input. getCount treats that as an empty list.
                adMessages = extras.getString("messages");
                seleccion = extras.getLong("seleccion");
            }

            administraciones = new Gson().fromJson(adMessages, GameResult.class);

            // The adapter is only set when connected, so an offline start shows no list rows.
            setListAdapter(new AdministracionesAdapter(this));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back. If an interstitial is loaded, the activity finishes when the ad closes,
        // otherwise it finishes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("AdMobDebug", "AdministracionesLotoluck: ¡onKeyDown interceptado con éxito!");
            boolean adStateOk = AdPreloader.getInstance().interstitialAd != null;
            if (adStateOk) {
                AdPreloader.getInstance().showInterstitial(this, new AdPreloader.AdClosedListener() {
                    @Override
                    public final void onAdClosed() { finish(); }
                });
            } else { finish(); }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Swallowing the key release stops the framework's key-up back handling, so back is acted
        // on only once, on key down in onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) { return true; }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onPause() {
        // Catches exits that finish the activity without the home action, such as gesture back,
        // which does not pass through onKeyDown.
        if (isFinishing() && !homePressed) {
            Log.i("AdMobDebug", "AdministracionesLotoluck: Gesto de retroceso detectado en Android 17.");
            // The activity is already finishing, so the close listener has nothing left to do.
            if (AdPreloader.getInstance().interstitialAd != null) { AdPreloader.getInstance().showInterstitial(this, new AdClosedFinisher()); }
        }
        super.onPause();
    }

    @Override
    @SuppressLint("GestureBackNavigation")
    public final void onBackPressed() {}

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        if(this.loggingEnabled) Log.d("AdministracionesLotoluck","onDestroy");
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        // Detaches the banner from this activity's layout before it is destroyed.
        if (adContainer != null) { adContainer.removeAllViews(); }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(this.loggingEnabled) Log.d("AdministracionesLotoluck","onResume");
        // Checked on every resume, so returning to the screen while still offline shows the dialog
        // again.
        if (!connectionChecker.isConnected()) { showNoConnectionDialog(); }
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        if (adContainer != null) { adContainer.post(new ViewPostAction(this, 4)); }
        // Preloading on each resume gives an interstitial the chance to be ready by the time the
        // user leaves.
        AdPreloader.getInstance().preloadInterstitial(this);
    }
}
