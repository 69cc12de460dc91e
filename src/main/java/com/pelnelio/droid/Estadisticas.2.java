package com.pelnelio.droid;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.BaseActivity;

import app.callbacks.ErrorResponseLogger2;
import app.callbacks.EstadisticasErrorHandler;
import app.callbacks.EstadisticasResponseHandler;
import app.callbacks.EstadisticasRestartListener;
import app.callbacks.EstadisticasRouteListener;
import app.callbacks.ResultsRequest;
import app.callbacks.SorteosRequest;

import app.lottery.GameResult;
import app.lottery.Jackpot;

import app.parser.BoteParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u2.f_2;
import u2.o_2;
import u2.p_2;
import u2.q_2;

import v2.g_2;

public class Estadisticas extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    public JSONObject json;
    public FrameLayout adContainer;
    public List<GameResult> gameResults;
    public SharedPreferences preferences;
    public long premio;
    public LinearLayout llProgressBar;
    public StringBuffer buffer;
    public FirebaseAnalytics mFirebaseAnalytics;
    public boolean debug = true;
    public String elemento = "";
    public String numeros = "";

    // Rellena con ceros a la izquierda hasta dos caracteres
    public static String padLeft(String s) {
        // Pads to width 2 with spaces, then turns every space into '0': "7" becomes "07", "12"
        // stays "12", and a longer string is left uncut. Spaces already in s also become '0'.
        return String.format("%1$2s", s).replace(' ', '0');
    }

    public final String fixEncoding(String s) {
        if (debug) {
            Log.d("Estadisticas", "******************************");
        }
        if (debug) {
            Log.d("Estadisticas", "seleccion para premio:" + premio);
        }
        if (debug) {
            androidx.work.a_2.i("premio:", s, "Estadisticas");
        }
        // Premio 12 skips all replacements; its only special case swaps one long mojibake phrase
        // for a shorter label, still in the same encoding.
        if ((int) premio != 12) {
            try {
                // Premio 38 repeats the euro replacements first; the general chain below repeats
                // them anyway, so these lines alone change nothing else.
                if (premio == 38L) {
                    s = s.replace("\u00e2\u201a\u00ac", "\u20ac")
                            .replace("\u00e2 \u00ac", "\u20ac")
                            .replace("\u00e2\u0082\u00ac", "\u20ac");
                }

                s = s.replace("\u00C3\u0192\u00C2\u00B1", "\u00C3\u00B1");
                // Order matters: this step rewrites a double-encoded euro into the single-encoded
                // form that the next line turns into "€".
                s = s.replace("\u00C3\u00A2\u0082\u00C2\u00AC", "\u00e2\u201a\u00ac");
                s = s.replace("\u00e2\u201a\u00ac", "\u20ac");//ASCI EUROS
                s = s.replace("\u00e2 \u00ac", "\u20ac");
                s = s.replace("\u00e2\u00ac", "\u20ac");
                // Runs last, after line 97 has collapsed the double-encoded "ñ" into this form, so
                // both variants end up as "ñ".
                s = s.replace("\u00C3\u00B1", "\u00f1");
            } catch (Exception e) {
                // se devuelve el texto tal cual
            }
        } else if (s.contains("72.000 al a\u00c3\u00b1o durante 25 a\u00c3\u00b1os")) {
            s = "72.000 al a\u00c3\u00b1o(25 a\u00c3\u00b1os)";
        }
        return s;
    }

    public final void consultaLanzarGet(String url) {
        // Instantiate the cache
        v2.d_2 cache = new v2.d_2(getCacheDir());
        // Set up the network to use HttpURLConnection as the HTTP client.
        v2.a_2 network = new v2.a_2(new g_2());

        // Instantiate the RequestQueue with the cache and network.
        p_2 mQueue = new p_2(cache, network);

        // Start the queue
        mQueue.d();

        // Add the request to the RequestQueue.
        mQueue.a(new SorteosRequest(new CallbackResultados(this, url, this), new ErrorResponseLogger2()));
    }

    /**
     * Shows the progress bar and sends the query either through consultaAmazon or through a new
     * request queue. A fresh queue and cache are made on every call.
     */
    public final void consultaLanzarGet(final String url, String premio, String wsName) {
        JSONObject object = json;
        // Los juegos configurados en "juegosAmazon" se consultan por otra via
        boolean esAmazon = false;
        // With no json loaded, or with no config.juegosAmazon, the game is taken as not Amazon and
        // goes through the general request.
        if (object != null) {
            try {
                JSONArray juegosAmazon = object.getJSONObject("config").getJSONArray("juegosAmazon");
                for (int i = 0; i < juegosAmazon.length(); i++) {
                    // Matches idJuego by string equality, so "07" and "7" are different games.
                    if (juegosAmazon.getJSONObject(i).getString("idJuego").equals(String.valueOf(premio))) {
                        esAmazon = true;
                        break;
                    }
                }
            } catch (Exception e) {
                if (debug) {
                    a3.g_2.j(e, new StringBuilder("ex:"), "Estadisticas");
                }
            }
        }

        llProgressBar = (LinearLayout) findViewById(R.id.llProgressBar);
        if (llProgressBar != null) {
            llProgressBar.setVisibility(View.VISIBLE);
        }

        if (esAmazon) {
            logEvent(String.valueOf(premio), true);
            consultaAmazon(premio);
        } else {
            logEvent(String.valueOf(premio), false);

            // Instantiate the cache
            v2.d_2 cache = new v2.d_2(getCacheDir());
            // Set up the network to use HttpURLConnection as the HTTP client.
            v2.a_2 network = new v2.a_2(new g_2());

            // Instantiate the RequestQueue with the cache and network.
            p_2 mQueue = new p_2(cache, network);

            // Start the queue
            mQueue.d();

            // The "Consultando" label is only set on API 26 and above, and only when the progress
            // bar exists in the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && findViewById(R.id.llProgressBar) != null) {
                ((TextView) findViewById(R.id.pbText)).setText("...Consultando Datos");
            }

            o_2 stringRequestConsulta = new ResultsRequest(this, url, new EstadisticasResponseHandler(this),
                    new EstadisticasErrorHandler(this, url, premio, wsName), wsName);

            // set the retry policy
            String timeoutSTR;
            // json is dereferenced without a null check here, unlike above; a null json throws
            // NullPointerException, not JSONException.
            try {
                JSONObject configJson = (JSONObject) json.get("config");
                // The cast needs timeout stored as a JSON string; a number fails with
                // ClassCastException, which this catch does not handle.
                timeoutSTR = (String) configJson.get("timeout");
            } catch (JSONException e) {
                e.printStackTrace();
                timeoutSTR = null;
            }

            // A blank or missing timeout falls back to 5000 ms. A non-numeric value throws
            // NumberFormatException from parseInt.
            int MY_SOCKET_TIMEOUT_MS = timeoutSTR != null && timeoutSTR.trim().length() != 0
                    ? Integer.parseInt(timeoutSTR) : 5000;

            // Second argument 0 is passed with the timeout to f_2 as the retry policy.
            stringRequestConsulta.x = new f_2(MY_SOCKET_TIMEOUT_MS, 0);

            stringRequestConsulta.z = "TAG";
            // Add the request to the RequestQueue.
            mQueue.a(stringRequestConsulta);

            // Only constructs the runnable; run() is never called here, so no delayed action is
            // scheduled by this line.
            new DelayedAction(mQueue);
        }
    }

    public final class DelayedAction implements Runnable {

        /**
         * Created on the thread that builds this object; delayedRunnable runs on that thread's
         * looper, which must exist or construction fails.
         */
        public final Handler handler = new Handler();

        public final Runnable delayedRunnable = new Runnable() {
            @Override
            public final void run() {
                // Calls b() on the queue and then throws a NullPointerException, so if this
                // runnable is ever posted it ends by crashing on the handler's thread.
                queue.b();
                throw null;
            }
        };

        public final p_2 queue;

        public DelayedAction(p_2 queue) {
            this.queue = queue;
        }

        @Override
        public final void run() {
            // Posts delayedRunnable to run 3000 ms later; it fires only if run() is invoked.
            handler.postDelayed(delayedRunnable, 3000L);
        }
    }

    public final Bitmap drawPrizeBitmap(int resourceId, int pos, Context context) {
        try {
            Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;

            Bitmap b2 = BitmapFactory.decodeResource(resources, resourceId);

            Bitmap bitmap = b2;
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
            // Measures the empty string, so the bounds are zero and x, y are just width/6 and
            // height/5; neither is used afterwards.
            int x = (mutableBitmap.getWidth() - measureText.width()) / 6;
            int y = (mutableBitmap.getHeight() + measureText.height()) / 5;

            // La posicion del texto depende de la densidad de pantalla y del sorteo
            if (getDensity() < 2) {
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
                a3.g_2.j(e, new StringBuilder("Exception:"), "Estadisticas");
            }
            return null;
        }
    }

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

                // A gameId that is not an integer throws here, and the whole method returns "",
                // dropping any jackpots already appended.
                if (Integer.parseInt(boteList.get(i).gameId) == premio) {
                    // A matching jackpot with a blank amount adds nothing; a game with several
                    // matches gets one "BOTE:… Fecha:…" block each.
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

    public final float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public final float getScaledTextSize() {
        float scale;

        float pxTamanioCelular = getDensity();
        if (debug) {
            Log.d("Estadisticas", "************************");
        }
        if (debug) {
            Log.d("Estadisticas", "DENSIDAD:" + pxTamanioCelular);
        }
        // Exact float comparisons: a density such as 1.3 or 2.625 falls to the other or "> 2"
        // branches. For density 1.5 with tamanioletrahdpi "10", the result is 1.5 × 10 = 15.
        if (pxTamanioCelular == 0.75) {

            if (debug) {
                Log.d("Estadisticas", "tamanioletraldpi");
            }
            scale = getDensity();
            // The string resources must hold plain integers, or parseInt throws.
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

            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletraxxdpi));
        } else {

            if (debug) {
                Log.d("Estadisticas", "************************");
            }

            scale = getDensity();
            scale = (scale) * Integer.parseInt(getBaseContext().getResources().getString(R.string.tamanioletra));

        }

        return scale;
    }

    public final void requestBotes(String url) {
        // Instantiate a cache
        v2.d_2 cache = new v2.d_2(getCacheDir());
        // Set up a network to use HttpURLConnection as the HTTP client.
        v2.a_2 network = new v2.a_2(new g_2());

        // Instantiate the RequestQueue with the cache and network.
        p_2 mQueue = new p_2(cache, network);

        // Start the queue
        mQueue.d();

        q_2.b_2 listenerBotes = new q_2.b_2() {
            @Override
            public final void a(Object result) {
                String response = (String) result;
                Log.d("Response", response);

                Typeface helvetica = Typeface.createFromAsset(Estadisticas.this.getAssets(), Estadisticas.this.getString(R.string.fuente));
                TextView tv = (TextView) findViewById(R.id.texto_adicional);
                tv.setTypeface(helvetica);
                tv.setTypeface(helvetica, Typeface.BOLD);

                tv.setTextColor(Color.BLUE);

                String informativo = buildBoteText((int) premio, response);
                // A response text containing "NO HAY BOTE" in any letter case is treated as no
                // jackpot and shows the default informative text.
                if (informativo.toUpperCase().contains("NO HAY BOTE")) {
                    informativo = "";
                }
                if (informativo.trim().length() > 0) {
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(1000); //You can manage the time of the blink with this parameter
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    // With infinite repeats in REVERSE mode, the text fades in and out in a loop
                    // until another animation replaces it.
                    anim.setRepeatCount(Animation.INFINITE);
                    tv.setTextSize(16.0f);
                    SpannableString content;
                    // Premio 38 always shows the fixed "20.000 € al mes durante 30 Años" text in
                    // place of the parsed jackpot, but only when some jackpot text was found.
                    if (premio == 38) {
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
                    final SpannableString content = new SpannableString(Estadisticas.this.getString(R.string.informativo));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    tv.setTextSize(14.0f);
                    tv.setTextColor(Color.BLACK);
                    tv.setText(content);

                }

            }
        };

        ErrorResponseLogger listenerErrorBotes = new ErrorResponseLogger();

        // POST request with the credentials as form parameters
        v2.m_2 putRequest = new v2.m_2(1, url, listenerBotes, listenerErrorBotes) {
            @Override
            public final Map<String, String> k() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("do", "getbotes");
                params.put("username", Estadisticas.this.getString(R.string.user_xml_lotoluck_seguro));
                params.put("password", Estadisticas.this.getString(R.string.pwd_xml_lotoluck_seguro));

                return params;
            }
        };
        mQueue.a(putRequest);
    }

    public final void logEvent(String idPremio, boolean fromAmazon) {

        // ITEM_ID carries the source and CONTENT_TYPE the prize id, so reports must read them with
        // these meanings.
        String origen = (fromAmazon) ? "amazon" : "lotoluck";

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, origen);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "consulta");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, idPremio);
        mFirebaseAnalytics.a(params);
    }

    public final void showDialog(int code, String status) {
        Log.d("Estadisticas", "mostrarDialogo:" + status + ":" + code);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        // set title
        alertDialogBuilder.setTitle("Mensaje");
        alertDialogBuilder.setIcon(R.drawable.icon);
        alertDialogBuilder.setMessage(status);

        alertDialogBuilder.setPositiveButton("Aceptar", new EstadisticasRouteListener(this, code));

        alertDialogBuilder.setNegativeButton("Ir A Home", new EstadisticasRestartListener(this));

        // show() can throw if the activity is no longer able to display windows; the failure is
        // only logged.
        try {
            alertDialogBuilder.show();
        } catch (Exception e) {
            Log.d("Estadisticas", "Exception show dialog:" + e);
        }
    }

}
