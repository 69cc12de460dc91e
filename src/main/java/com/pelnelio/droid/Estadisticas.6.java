package com.pelnelio.droid;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ErrorMessageListener;
import app.callbacks.ResultsResponseListener;
import app.callbacks.XmlResultsRequest;

import u2.f_2;
import u2.o_2;
import u2.p_2;
import u2.q_2;

import v2.g_2;
import v2.h_2;

public class Estadisticas extends h.d_2 implements DatePickerDialog.OnDateSetListener {
    public boolean debug = true;
    public StringBuffer buffer;
    public StringBuffer jokerText;
    public StringBuffer complementaryNumbers;
    public StringBuffer numbersBuffer;
    public StringBuffer extraBuffer;
    public String pendingText = "";
    public String drawDate;

    /**
     * Fetches the JSON list of recent draws for a type and date, then loads the distribution of
     * each draw whose date equals the given date. It builds a new request queue on every call.
     */
    public final void loadLatestDraws(final String type, final String date) {
        v2.d_2 cache = new v2.d_2(getCacheDir());
        v2.a_2 network = new v2.a_2(new g_2());
        p_2 queue = new p_2(cache, network);
        queue.d();
        String URL = "https://storage.example/ultimosv4_" + type + "_" + date + ".json";
        try {
            o_2 jsObjRequest = new h_2(URL, new q_2.b_2() {
                @Override
                public final void a(Object response) {
                    JSONArray array = (JSONArray) response;
                    System.out.println(array);
                    try {
                        for (int i = 0; i < array.length(); ++i) {
                            JSONObject rec = array.getJSONObject(i);
                            String fecha = rec.getString("fecha_sorteo");
                            Log.e("Estadisticas", "fecha_sorteo: " + fecha);
                            // Each record's fecha_sorteo is expected to look like "yyyy-MM-dd
                            // hh:mm:ss". A record that fails to parse ends the loop, so later
                            // records are not checked.
                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            Date date1 = formatter.parse(fecha);
                            formatter = new SimpleDateFormat("yyyyMMdd");
                            String fechaParsed = formatter.format(date1);
                            System.out.println(fechaParsed);
                            Log.e("Estadisticas", "fecha: " + date);
                            // The date parameter must be in yyyyMMdd form to match, since each
                            // record's date is reformatted to that pattern before comparing. Every
                            // matching record starts its own distribution load, so duplicate dates
                            // lead to several loads.
                            if (fechaParsed.trim().equalsIgnoreCase(date)) {
                                String id = rec.getString("id_sorteo");
                                Estadisticas.loadDistribution(Estadisticas.this, id);
                            }
                        }
                    } catch (JSONException | ParseException ex) {
                        Log.e("Estadisticas", "Json parsing error: " + ex.getMessage());
                    }
                }
            }, new ErrorPrinter());
            jsObjRequest.x = new f_2(5000, 1);
            queue.a(jsObjRequest);
        } catch (Exception ex) {
            Log.e("Estadisticas", "Json parsing error2: " + ex.toString());
        }
    }

    public final void loadXmlDraws(final String type) {
        v2.d_2 cache = new v2.d_2(getCacheDir());
        v2.a_2 network = new v2.a_2(new g_2());
        final p_2 queue = new p_2(cache, network);
        queue.d();
        // The progress text is updated only on API 26 and above, and only when the progress layout
        // is present in the current view.
        if (Build.VERSION.SDK_INT >= 26) {
            if (findViewById(R.id.llProgressBar) != null) {
                ((TextView) findViewById(R.id.pbText)).setText("Consultando Datos...");
            }
        }
        String URL = getResources().getString(R.string.url_amazon) + drawDate + "-" + type + ".xml";
        String URL2 = getResources().getString(R.string.url_amazon) + type + ".xml";
        // A null or blank drawDate switches to the file named only by type, replacing the dated
        // URL built above.
        if (drawDate == null || drawDate.trim().length() <= 0) {
            URL = URL2;
        }
        XmlResultsRequest request = new XmlResultsRequest(URL, new ResultsResponseListener(this), new ErrorMessageListener(this));
        request.x = new f_2(2500, 0);
        queue.a(request);
    }

    public final void loadStatistics() {
        v2.d_2 cache = new v2.d_2(getCacheDir());
        v2.a_2 network = new v2.a_2(new g_2());
        p_2 queue = new p_2(cache, network);
        queue.d();
        BotesRequest request = new BotesRequest(new BotesResponseListener(this), new NetworkErrorFilter());
        request.x = new f_2(2500, 0);
        queue.a(request);
    }

    public final void loadImage(final String URL, final ImageView imgView, final TextView textView) {
        v2.d_2 cache = new v2.d_2(getCacheDir());
        v2.a_2 network = new v2.a_2(new g_2());
        p_2 queue = new p_2(cache, network);
        queue.d();
        VisibilityRequest imageRequest = new VisibilityRequest(URL, new VisibilityResponseListener(imgView, textView), new HideOnErrorListener(imgView, textView));
        imageRequest.x = new f_2(2000, 0);
        queue.a(imageRequest);
    }

    /**
     * Writes the serie and fraccion captions onto the bitmap of the given image, placing them
     * according to the screen density.
     */
    public final void drawCaption(ImageView img, String serie, String fraccion, int lotteryType) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The image must currently hold a BitmapDrawable. This cast sits outside the try, so any
        // other drawable type throws to the caller.
        BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        try {
            // The text is drawn straight into the drawable's own bitmap, so the image shown is
            // changed in place. If the bitmap cannot be drawn on, this throws into the catch.
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setTextSize(30);
            paint.setARGB(0xff, 0x00, 0x00, 0x00);
            paint.setTextAlign(Paint.Align.LEFT);
            String msg = "", msg2 = "";
            // A blank serie or fraccion leaves its caption and label undrawn. A null value throws
            // here, and the catch below logs it.
            if (serie.trim().length() > 0) msg = serie;
            if (fraccion.trim().length() > 0) msg2 = fraccion;
            // Text sizes and positions depend on the screen density
            if (getDensity() <= 1.5) {
                paint.setTextSize(getScaledTextSize() * 2.0f);
                // Only lottery type 9 gets the serie and fraccion captions. Other types only have
                // the text size set, and nothing is drawn.
                if (lotteryType == 9) {
                    if (msg.trim().length() > 0) {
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
                paint.setTextSize(getScaledTextSize() * 4.0f);
                if (lotteryType == 9) {
                    if (msg.trim().length() > 0) {
                        canvas.drawText(msg, 0, msg.length(), 770f, 130f, paint);
                        // At the highest density the labels scale with the text size, unlike the
                        // fixed size of 10 used in the other bands.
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
            img.draw(canvas);
        } catch (Exception e) {
            Log.e("Estadisticas", "Capture Picture : Exception while drawing fraccion on img" + e.toString());
            bitmap.copy(Bitmap.Config.RGB_565, false);
        }
    }

}
