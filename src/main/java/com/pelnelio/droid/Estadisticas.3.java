package com.pelnelio.droid;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import com.pelnelio.droid.widget.ActionBar;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.BaseActivity;

import logging.ErrorLogger;

import menu.ActionMenu;

import app.lottery.AdditionalNumber;
import app.lottery.GameResult;
import model.PrizeCategory;
import model.ResultItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quickaction.ActionItem;

import app.callbacks.LotteryUtils;

/** Shows the details/statistics for a selected game draw. */
public class Estadisticas extends BaseActivity
        implements DatePickerDialog.OnDateSetListener {
    public JSONObject jsonConfig;
    public FrameLayout adLayout;
    public List<GameResult> boteList;
    public SharedPreferences prefs;
    public long selectedGame;
    public String drawDate;
    public LinearLayout containerLayout;
    public List<GameResult> lista;
    public StringBuffer textoConsola, textoCompartir, buffer, extraBuffer, complementarioBuffer,
            joquerBuffer;
    public ActionBar mActionBar;
    public QuickActionPopup mQuickAction;
    public ActionMenu dataSource;
    public boolean decimoDisponible;
    public boolean debug = true;
    public String fecha = "", fechaPost = "";

    /**
     * Populates every view with game data and result numbers.
     */
    public final void showResults(String errorMessage) {
        // fuente de la aplicación
        String typefaceName = getString(R.string.fuente);
        Typeface typeface = Typeface.createFromAsset(getAssets(), typefaceName);

        if (errorMessage.trim().length() > 0) {
            showMessage(1, errorMessage);
        } else {
            lista = boteList;

            if (debug) {
                Log.d("Estadisticas", "messages.size():" + boteList.size());
            }

            // With no draw for the requested date, the screen moves on in the direction of the
            // arrow that opened it, so repeated empty dates are skipped one step at a time.
            if (boteList.size() == 0) { // si no hay sorteos en esa fecha, salto al sorteo anterior o siguiente
                //--------------------RELLENO BUNDLE------------------------------------------
                Bundle bundle;
                // "flecha" is 1 for the previous-arrow direction, 2 for the next-arrow direction
                // and -1 when absent. Any value other than 1 or 2 falls through to the "no
                // results" message.
                long flecha = getIntent().getExtras().getLong("flecha", -1L);
                if (flecha == 1 || flecha == 2) {
                    DateFormat dateParser;
                    Date fechaSorteoC;
                    GregorianCalendar fec = new GregorianCalendar();
                    // drawDate is parsed as yyyyMMdd, for example "20240105". The else branch
                    // reads boteList.get(0), but this block only runs when boteList is empty.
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
                                    .getDrawDate().trim());
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            fechaSorteoC = null;
                        }
                    }
                    // If parsing failed, fechaSorteoC is null here and setTime receives null.
                    fec.setTime(fechaSorteoC);
                    if (flecha == 1) {
                        fecha = previousDrawDate(selectedGame, fec);
                        // previousDrawDate may move the calendar, so it is reset to the parsed
                        // draw date afterwards.
                        fec.setTime(fechaSorteoC);
                        bundle = new Bundle();
                        bundle.putLong("seleccion", selectedGame);
                        bundle.putLong("flecha", 1);
                        bundle.putString("fecha", fecha);
                        Intent intent = new Intent(getBaseContext(), Estadisticas.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);

                    } else if (flecha == 2) {
                        // A next date is computed only when an explicit date was requested.
                        // Otherwise the new screen gets an empty "fecha".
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
                    showMessage(1, "No existen resultados para esa fecha y juego.Elija otra por favor");
                }
                // The empty-list path always ends here. Nothing below runs without at least one
                // draw.
                return;
            }

            List<List<String>> datoslocales = new ArrayList<List<String>>();

            try {
                // Collects [value, type] pairs of the first draw. Game 9 is skipped. A non-numeric
                // getLocalCount throws before the loop, and the catch leaves datoslocales empty.
                if (selectedGame != 9)// el cupon no tiene datos locales
                {
                    int numerosLocales = Integer.parseInt(boteList.get(0)
                            .getLocalCount());

                    for (int myind = 0; myind < boteList.get(0).getResults()
                            .size(); myind++) {
                        String numeroCadena = ((ResultItem) boteList.get(0).getResults().get(myind))
                                .getValue();
                        String naturaleza = ((ResultItem) boteList.get(0).getResults().get(myind))
                                .getType();

                        List<String> sublista = new ArrayList<String>();
                        sublista.add(numeroCadena);
                        sublista.add(naturaleza);
                        datoslocales.add(sublista);
                    }

                }
            } catch (Exception e) {
                if (debug) {
                    ErrorLogger.log(e, new StringBuilder("Exception ex:"), "Estadisticas");
                }
            }

            if (debug) {
                Log.d("Estadisticas", "inicializarLocales.Seleccionado:" + selectedGame);
            }
            ImageView imflecchaizq = (ImageView) findViewById(R.id.flecha_izq);
            imflecchaizq.setImageResource(R.drawable.flecha_izq);

            DateFormat formatter;
            Date fechaSorteo;
            GregorianCalendar fecha2 = new GregorianCalendar();
            // Same yyyyMMdd parsing as above. Here boteList has at least one element, so the
            // fallback to the draw's own date is reachable.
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
                            .getDrawDate().trim());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    fechaSorteo = null;
                }
            }
            fecha2.setTime(fechaSorteo);
            // By default the previous-arrow target comes from the draw data. For games 35, 22 and
            // 40 it is computed from the calendar instead.
            fecha = boteList.get(0).getPreviousDate();
            if (selectedGame == 35 || selectedGame == 22
                    || selectedGame == 40) {
                fecha = previousDrawDate(selectedGame, fecha2);
            }
            // Resets the calendar in case previousDrawDate moved it.
            fecha2.setTime(fechaSorteo);


            // The next-arrow target is taken from the draw only when a specific date was
            // requested. With no date, the next arrow is sent an empty "fecha".
            if (drawDate.trim().length() > 0) {
                fechaPost = boteList.get(0).getNextDate();
            } else {
                fechaPost = "";
            }

            imflecchaizq.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("Estadisticas", "imflecchaizq");
                    Bundle bundle;
                    bundle = new Bundle();

                    bundle.putLong("seleccion", selectedGame);
                    bundle.putLong("flecha", 1);
                    // Newlines and all whitespace are stripped so the date extra is a compact
                    // token, for example " 2024\n0105 " becomes "20240105".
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
            // Games 25, 26 and 23 never get a working next arrow, regardless of the next date.
            if (selectedGame == 25 || selectedGame == 26
                    || selectedGame == 23) {
                imflecchader.setImageResource(R.drawable.flecha_vacia);
                imflecchader.setEnabled(false);
            }

            // The next arrow is also disabled when the draw has no next date. The listener is
            // still attached, but a disabled view does not receive clicks.
            if (boteList.get(0).getNextDate() == null
                    || boteList.get(0).getNextDate().trim().length() == 0) {
                imflecchader.setImageResource(R.drawable.flecha_vacia);
                imflecchader.setEnabled(false);
            }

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

            ImageView icono = (ImageView) findViewById(R.id.icon);
            LotteryUtils.setResultImage(icono, selectedGame);
            // Tapping the game icon reopens this screen for the same game without a "fecha" or
            // "flecha" extra.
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

            TextView fechasorteo = (TextView) findViewById(R.id.fecha);
            fechasorteo.setTypeface(typeface);
            fechasorteo.setTypeface(typeface, Typeface.BOLD);
            fechasorteo.setTextColor(getResources().getColor(
                    R.color.color_letra));

            if (debug) {
                Log.d("Estadisticas", "***********************************");
            }

            // This block only logs. If reading the title throws, the fallback text is set, but the
            // following block overwrites it.
            try {
                if (debug) {
                    Log.d("Estadisticas",
                            "Sorteo:" + lista.get(0).getTitle());
                }
            } catch (Exception e) {
                fechasorteo.setText("Juego No Disponible");
            }

            // ********MOSTRAMOS LA FECHA DEL SORTEO Y LA HORA*******
            try {
                // Shows the title up to its first '.', rewording "correspondiente al" as "del
                // día". A title without '.' makes indexOf return -1 and substring throw, so the
                // catch shows the full title instead. The same text is appended to the console and
                // share buffers.
                fechasorteo.setText(boteList.get(0)
                        .getTitle()
                        .substring(
                                0,
                                boteList.get(0).getTitle()
                                        .indexOf('.'))
                        .replace("correspondiente al", "del día"));
                textoConsola
                        .append(boteList.get(0)
                                .getTitle()
                                .substring(
                                        0,
                                        boteList.get(0).getTitle()
                                                .indexOf('.'))
                                .replace("correspondiente al", "del día"));
                textoCompartir
                        .append(boteList.get(0)
                                .getTitle()
                                .substring(
                                        0,
                                        boteList.get(0).getTitle()
                                                .indexOf('.'))
                                .replace("correspondiente al", "del día"))
                        .append("\n");
            } catch (Exception e) {
                // In this fallback, textoCompartir gets no trailing newline, unlike the normal
                // path.
                fechasorteo.setText(boteList.get(0).getTitle());
                textoConsola.append(boteList.get(0).getTitle());
                textoCompartir.append(boteList.get(0).getTitle());
            }

            // ********MOSTRAMOS LA FECHA DEL SORTEO Y LA HORA*******

            buffer = new StringBuffer();
            extraBuffer = new StringBuffer();
            joquerBuffer = new StringBuffer();
            complementarioBuffer = new StringBuffer();

            TextView resultadosONCE1 = null;

            TextView resultadosONCE2 = null;
            TextView resultadosONCE3 = null;
            TextView resultadosONCE4 = null;
            TextView resultadosONCE5 = null;

            // The five single-digit boxes exist only for games 10, 11 and 12. They stay null
            // otherwise, and the per-digit code further down only runs for those games.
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
            if (selectedGame == 9) {
                resultados.setText(boteList.get(0).getTitle());
                textoCompartir.append("\n").append(boteList.get(0).getTitle());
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

            // administraciones defaults to "true". A missing config or key keeps that default, so
            // loadStatistics runs. Any other string makes Boolean.parseBoolean return false and
            // selects requestBotes.
            String administraciones = "true";
            if (jsonConfig != null) {
                try {
                    final JSONObject config = (JSONObject) jsonConfig.get("config");
                    // A non-String value under "amazon" throws ClassCastException, which the
                    // JSONException catch does not handle.
                    administraciones = (String) config.get("amazon");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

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

            // The extra text is parsed as HTML so links and markup in it are rendered as spans.
            Spanned elSpaneado = Html.fromHtml(boteList.get(0).getExtraText());
            texto_adicional.setText(elSpaneado, TextView.BufferType.SPANNABLE);

            TextView texto_adicional2 = (TextView) findViewById(R.id.texto_adicional2);
            texto_adicional2.setTypeface(typeface, Typeface.BOLD);
            texto_adicional2.setTextColor(Color.BLUE);

            Spanned elSpaneado2 = Html.fromHtml(boteList.get(0).getExtraText());
            texto_adicional2.setText(elSpaneado2, TextView.BufferType.SPANNABLE);

            // Fades from invisible to visible over 1000 ms and reverses forever, giving a blinking
            // effect on the view that runs it.
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000); // You can manage the blinking time with
            // this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);

            texto_adicional2.setTextSize(16);
            final SpannableString nuevoTextoAdicional2 = new SpannableString(
                    Html.fromHtml(boteList.get(0).getExtraText()));
            nuevoTextoAdicional2.setSpan(new UnderlineSpan(), 0,
                    nuevoTextoAdicional2.length(), 0);
            // The underlined text is set and then replaced by an empty string, so texto_adicional2
            // stays blank while it blinks.
            texto_adicional2.setText(nuevoTextoAdicional2);
            texto_adicional2.setText("");
            texto_adicional2.startAnimation(anim);
            texto_adicional2.setGravity(Gravity.CENTER);
            texto_adicional2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View vi) {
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
                                ErrorLogger.log(ex,
                                        new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                            }
                        }
                    }
                }
            });

            // With non-blank extra text, the label blinks. nuevoTextoAdicional is built but not
            // applied, so the label keeps the HTML text set earlier. With blank extra text, the
            // underlined informative string is shown in black.
            if (boteList.get(0).getExtraText().trim().length() > 0) {
                anim.setDuration(1000); // You can manage the blinking time with
                // this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);

                texto_adicional.setTextSize(16);
                final SpannableString nuevoTextoAdicional = new SpannableString(
                        boteList.get(0).getExtraText());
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

            // Runs for both branches, so the size set to 14 above is overridden here to 16.
            texto_adicional.setTextSize(16);
            texto_adicional.setGravity(Gravity.CENTER);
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
                                ErrorLogger.log(ex,
                                        new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                            }
                        }
                    }
                }
            });

            final TextView escrutinioMillon = (TextView) findViewById(R.id.resultados_elmillon);
            final ImageView imgelmillon = (ImageView) findViewById(R.id.imgelmillon);
            // The Millón views are only shown for games 10, 11 and 12.
            if (!(selectedGame == 10 || selectedGame == 11 || selectedGame == 12)) {
                escrutinioMillon.setVisibility(LinearLayout.GONE);
                imgelmillon.setVisibility(LinearLayout.GONE);
            }

            // This view is created here and never attached to the layout, so its visibility change
            // has no visible effect.
            final TextView escrutinioLluviaDeMillones = new TextView(this);
            final ImageView imglluviamillones = (ImageView) findViewById(R.id.imglluviamillones);
            if (!(selectedGame == 10 || selectedGame == 11 || selectedGame == 12)) {
                escrutinioLluviaDeMillones.setVisibility(LinearLayout.GONE);
                imglluviamillones.setVisibility(LinearLayout.GONE);
            }

            // These games show their numbers through showResultList, and the free-text result rows
            // are hidden. Every other game goes through the parsing below.
            if (selectedGame == 1 || selectedGame == 2 || selectedGame == 3
                    || selectedGame == 4 || selectedGame == 14
                    || selectedGame == 38 || selectedGame == 16
                    || selectedGame == 17 || selectedGame == 19
                    || selectedGame == 20 || selectedGame == 21
                    || selectedGame == 27) {
                findViewById(R.id.table_triplex).setVisibility(View.GONE);
                final TableRow filaResultados = (TableRow) findViewById(R.id.fila_resultados);
                final TableRow filaResultadosComp = (TableRow) findViewById(R.id.fila_resultados_comp);
                final TableRow filaLink = (TableRow) findViewById(R.id.fila_link);

                filaResultados.setVisibility(TableRow.GONE);
                filaResultadosComp.setVisibility(TableRow.GONE);
                filaLink.setVisibility(TableRow.VISIBLE);

                showResultList(boteList);

            } else {// resto de juegos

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

                try {
                    final StringBuffer resultadosFinales = new StringBuffer();
                    String combinacion = "";
                    // First pass: collects the main combination, skipping every type that the
                    // second pass shows as an extra (reintegro, joker, series and so on). The
                    // types compared here must stay in step with the types handled in that second
                    // pass.
                    for (int i = 0; i < boteList.get(0).getResults().size(); i++) {

                        if (!(((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Complementario")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Reintegro")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Clave")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Joker")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Plus")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Joquer")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("E1")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("E2")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Millon")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Lluvia")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("E2")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Caballo")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Diana")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Serie")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("La Paga")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Fraccion")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("TerminaciÃ³n")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Terminacion")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("s1")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("s2")
                                || ((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Terminaciones"))) {

                            // combinacion keeps the value of the last main item reached. For games
                            // 10 to 12 its first five characters fill the digit boxes later.
                            combinacion = ((ResultItem) boteList.get(0).getResults().get(i))
                                    .getValue();

                            // For game 9, only "Numero" and "segundo" items are written, as first
                            // prize and second prize lines.
                            if (selectedGame == 9) // cupon
                            {
                                if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                        .trim()
                                        .equalsIgnoreCase("Numero")
                                        || ((ResultItem) boteList.get(0).getResults()
                                        .get(i))
                                        .getType()
                                        .trim()
                                        .equalsIgnoreCase(
                                                "NÃºmero")) {
                                    resultadosFinales
                                            .append(((ResultItem) boteList
                                                    .get(0)
                                                    .getResults()
                                                    .get(i))
                                                    .getType()
                                                    .replace(
                                                            "Numero",
                                                            "Primer Premio"));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultItem) boteList
                                            .get(0).getResults().get(i)).getValue());
                                    resultadosFinales.append("\n");
                                    buffer.append(
                                            ((ResultItem) boteList.get(0).getResults()
                                                    .get(i)).getValue())
                                            .append("|");

                                    // Redraws the header icon and fetches extra content once per
                                    // matching first-prize item.
                                    icono.setImageBitmap(createHeaderBitmap(R.drawable.decimo,
                                            (int) selectedGame, this));
                                    fetchContent(boteList.get(0)
                                            .getDrawDate());

                                    icono.invalidate();

                                }

                                if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                        .trim().equalsIgnoreCase("segundo")) {
                                    resultadosFinales
                                            .append(((ResultItem) boteList
                                                    .get(0)
                                                    .getResults()
                                                    .get(i))
                                                    .getType()
                                                    .replace(
                                                            "segundo",
                                                            "Segundo Premio"));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultItem) boteList
                                            .get(0).getResults().get(i)).getValue());
                                }

                                setupGame(selectedGame);
                            } else if (selectedGame == 17) {
                                resultadosFinales.append(((ResultItem) boteList
                                        .get(0).getResults().get(i)).getType());
                                resultadosFinales.append(":");
                                resultadosFinales.append(((ResultItem) boteList
                                        .get(0).getResults().get(i)).getValue());
                                buffer.append(((ResultItem) boteList.get(0).getResults()
                                        .get(i)).getValue())
                                        .append("|");
                            } else if (selectedGame == 10
                                    || selectedGame == 12)// 10 once
                            {
                                // Game 10 lists every main item. Game 12 always reads item 0,
                                // whatever i is.
                                if (selectedGame == 10) {
                                    resultadosFinales.append(fixEncoding(((ResultItem) boteList.get(0)
                                            .getResults().get(i)).getType()));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultItem) boteList
                                            .get(0).getResults().get(i)).getValue());

                                    buffer.append(
                                            ((ResultItem) boteList.get(0).getResults().get(i))
                                                    .getValue()).append("|");
                                } else {
                                    resultadosFinales.append(fixEncoding(((ResultItem) boteList.get(0)
                                            .getResults().get(0)).getType()));
                                    resultadosFinales.append(":");
                                    resultadosFinales.append(((ResultItem) boteList
                                            .get(0).getResults().get(0)).getValue());

                                    buffer.append(
                                            ((ResultItem) boteList.get(0).getResults().get(0))
                                                    .getValue()).append("|");
                                }

                                Bitmap cabeza = null;

                                if (selectedGame == 10) {
                                    cabeza = createHeaderBitmap(R.drawable.cabecera_once_diario3,
                                            (int) selectedGame, this);
                                }

                                // Game 12 stops after its first main item, so only the first
                                // combination is shown. In that case the icon keeps the game-12
                                // header and is not overwritten by cabeza.
                                if (selectedGame == 12) {
                                    icono.setImageBitmap(createHeaderBitmap(R.drawable.cabecera_once_finsemana3,
                                            (int) selectedGame, this));
                                    // el fin de semana solo muestra la primera combinación
                                    break;
                                }
                                // For game 10, cabeza is always set above, so the icon shows its
                                // header.
                                icono.setImageBitmap(cabeza);

                            } else if (selectedGame == 11)// 11 once
                            {
                                // Game 11 always writes item 0's type and value. It stops at the
                                // first item whose type is not "Series adicionales", so leading
                                // additional series add repeated lines of item 0.
                                combinacion = ((ResultItem) boteList.get(0).getResults().get(i))
                                        .getValue();
                                resultadosFinales.append(fixEncoding(((ResultItem) boteList.get(0)
                                        .getResults().get(0)).getType()));
                                resultadosFinales.append(":");
                                resultadosFinales.append(((ResultItem) boteList
                                        .get(0).getResults().get(0)).getValue());
                                resultadosFinales.append("\n");
                                if (!((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                        .equalsIgnoreCase(
                                                "Series adicionales")) {
                                    buffer.append(
                                            ((ResultItem) boteList.get(0).getResults().get(i))
                                                    .getValue()).append("|");

                                    icono.setImageBitmap(createHeaderBitmap(R.drawable.cabecera_once_cuponazo3,
                                            (int) selectedGame, this));
                                    // la primera combinación que no es serie adicional termina el recorrido
                                    break;
                                }

                            } else {
                                // Default for the remaining games: values separated by spaces, for
                                // example "3 14 22 ".
                                resultadosFinales.append(((ResultItem) boteList
                                        .get(0).getResults().get(i)).getValue());

                                resultadosFinales.append(" ");
                                buffer.append(
                                        ((ResultItem) boteList.get(0).getResults().get(i))
                                                .getValue()).append("|");
                            }

                        }

                    }

                    if (selectedGame == 25 || selectedGame == 26) {
                        setupGame(selectedGame);
                    }

                    // *****TABLAS DE LOS SORTEOS DEL DIA (TRIPLEX)*****
                    if (selectedGame == 35 || selectedGame == 22
                            || selectedGame == 40) {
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
                        // Each of the six tables is filled from key "1" to "6" of the draw's
                        // triplex JSON. A missing or malformed entry only skips that table. The
                        // JSONObject is created outside the inner try, so invalid triplex data
                        // aborts the whole first-pass block.
                        for (int t = 0; t < tablasSorteo.length; t++) {
                            final TableLayout tablaSorteo = (TableLayout) findViewById(tablasSorteo[t]);
                            final JSONObject sorteosDia = new JSONObject(boteList.get(0).getTriplexData());
                            try {
                                final JSONObject sorteo = new JSONObject(sorteosDia.getString(String.valueOf(t + 1)));
                                final JSONArray numeros = sorteo.getJSONArray("numeros");
                                final String hora = sorteo.getString("hora");
                                TableRow filaNumeros = new TableRow(this);
                                filaNumeros.setLayoutParams(new LayoutParams(
                                        LayoutParams.FILL_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                                filaNumeros.setGravity(Gravity.CENTER);
                                int n = 0;
                                // Balls wrap into a new row every five. The final addView also
                                // adds a trailing empty row when the count is a multiple of five.
                                // For example, 7 numbers give rows of 5 and 2, and 10 numbers give
                                // 5, 5 and an empty row.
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
                    // Sports games replace the text results with a match table: number, teams,
                    // score and sign.
                    if (selectedGame == 13 || selectedGame == 18 || selectedGame == 28
                            || selectedGame == 29 || selectedGame == 30 || selectedGame == 31
                            || selectedGame == 32) {
                        resultadosMostrar = new StringBuffer();
                        resultados.setVisibility(TextView.GONE);
                        resultadosCompCadena.setVisibility(TextView.GONE);
                        final TableLayout tablaPartidos = (TableLayout) findViewById(R.id.myTableLayoutDep);
                        for (int i = 0; i < boteList.get(0).getResults().size(); i++) {
                            final ResultItem partido = (ResultItem) boteList.get(0).getResults().get(i);
                            final TableRow filaPartido = new TableRow(this);
                            filaPartido.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));

                            final TextView numeroPartido = new TextView(this);
                            numeroPartido.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            numeroPartido.setText(partido.getMatch());
                            resultadosMostrar.append(partido.getMatch());
                            resultadosMostrar.append(" ");
                            numeroPartido.setTypeface(typeface, Typeface.BOLD);
                            numeroPartido.setTextColor(getResources().getColor(
                                    R.color.color_letra));
                            filaPartido.addView(numeroPartido);

                            final TextView equipos = new TextView(this);
                            equipos.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            // When both team names together exceed 30 characters, each is cut to
                            // at most 15. For example, 20 + 14 = 34 characters becomes 15 + 14
                            // around the "-". The share text always keeps the full names.
                            if (partido.getHomeTeam().trim().length()
                                    + partido.getAwayTeam().trim().length() > 30) {
                                // nombres largos: se recortan a 15 caracteres
                                equipos.setText(partido.getHomeTeam().substring(0,
                                        Math.min(15, partido.getHomeTeam().length())) + "-"
                                        + partido.getAwayTeam().substring(0,
                                        Math.min(15, partido.getAwayTeam().length())));
                            } else {
                                equipos.setText(partido.getHomeTeam() + "-"
                                        + partido.getAwayTeam());
                            }
                            resultadosMostrar.append(partido.getHomeTeam());
                            resultadosMostrar.append("-");
                            resultadosMostrar.append(partido.getAwayTeam());
                            equipos.setTypeface(typeface, Typeface.BOLD);
                            equipos.setTextColor(getResources().getColor(
                                    R.color.color_letra));
                            filaPartido.addView(equipos);

                            final TextView marcador = new TextView(this);
                            marcador.setLayoutParams(new LayoutParams(
                                    LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            // A home score of "-1" means no score yet and is shown as "( - )". The
                            // share text still gets the raw values, for example "(-1--1)".
                            marcador.setText(!partido.getHomeGoals().trim().equals("-1")
                                    ? "(" + partido.getHomeGoals() + "-" + partido.getAwayGoals() + ")"
                                    : "( - )");
                            resultadosMostrar.append("(");
                            resultadosMostrar.append(partido.getHomeGoals());
                            resultadosMostrar.append("-");
                            resultadosMostrar.append(partido.getAwayGoals());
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

                            final SpannableString enDirecto = new SpannableString("En Directo...");
                            enDirecto.setSpan(new UnderlineSpan(), 0, enDirecto.length(), 0);
                            // The label and the listener are set again for every match, and the
                            // last assignment wins. The PDF icon opens MyWebView with an empty
                            // "fechaPdf".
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
                                            ErrorLogger.log(e,
                                                    new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                                        }
                                    }
                                }
                            });
                            tablaPartidos.addView(filaPartido);
                        }
                    } else {
                        findViewById(R.id.myTableLayoutDepRow).setVisibility(View.GONE);
                        findViewById(R.id.myTableLayoutDep).setVisibility(View.GONE);
                        resultadosMostrar = resultadosFinales;
                    }

                    if (resultadosMostrar.toString().trim().length() > 0) {
                        // Games 22 and 35 show their numbers only in the triplex tables. Games 10,
                        // 11 and 12 split the combination into five boxes. Everything else gets
                        // plain text, which is also shared.
                        if (selectedGame != 22 && selectedGame != 35) {
                            if (selectedGame != 10 && selectedGame != 11 && selectedGame != 12) {
                                resultados.setText(resultadosMostrar.toString());
                                resultados.setTextSize(18);
                                textoCompartir.append(resultadosMostrar.toString());
                            } else {
                                // ONCE: una cifra por casilla
                                final String combinacionOnce = combinacion;
                                // Needs at least five characters in combinacion. A shorter value
                                // throws here and ends in the catch below.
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
                    // If the first pass fails, the title is shown in place of the numbers, except
                    // for the prize-list games 9, 25 and 26, which set up their game view and hide
                    // the result rows instead.
                    if (selectedGame != 9 && selectedGame != 25 && selectedGame != 26) {
                        resultados.setText(boteList.get(0).getTitle());
                    }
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
                    // Second pass: writes the extras with short labels, for example "Reint:5
                    // Comp:12 Joker:1234567 ". Reintegro, clave, joker and other extras go to
                    // extraBuffer, complementario to complementarioBuffer, and joker values also
                    // to joquerBuffer, concatenated without a separator.
                    for (int i = 0; i < boteList.get(0).getResults().size(); i++) {

                        if ((((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Reintegro"))) {
                            resultadosFinalesComp.append("Reint:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Complementario")) {
                            resultadosFinalesComp.append("Comp:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            complementarioBuffer.append(((ResultItem) boteList.get(0).getResults().get(i))
                                    .getValue()).append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Clave")) {
                            resultadosFinalesComp.append("Clave:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Joker")) {
                            resultadosFinalesComp.append("Joker:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                            joquerBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue());
                        }

                        // "Joquer" is handled exactly like "Joker", including the "Joker:" label.
                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Joquer")) {
                            resultadosFinalesComp.append("Joker:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                            joquerBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue());

                        }

                        // "Plus" and "Fraccion" end with a newline, while the other extras are
                        // separated by spaces.
                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Plus")) {
                            resultadosFinalesComp.append("Plus:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append("\n");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("E1")) {
                            resultadosFinalesComp.append("E1:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Lluvia")) {
                            resultadosFinalesComp.append("Lluvia:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Millon")) {
                            resultadosFinalesComp.append("Millon:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("E2")) {
                            resultadosFinalesComp.append("E2:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("s1")) {
                            resultadosFinalesComp.append("Sol1:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("s2")) {
                            resultadosFinalesComp.append("Sol2:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Caballo")) {
                            resultadosFinalesComp.append("Caballo:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append(" ");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Serie")) {
                            // Series values are labelled only when non-blank, but they are always
                            // drawn on the icon and added to extraBuffer, even when empty.
                            if (((ResultItem) boteList.get(0).getResults().get(i)).getValue()
                                    .trim().length() > 0) {
                                if (selectedGame == 10) {
                                    resultadosFinalesComp.append("Serie:");
                                    resultadosFinalesComp.append(((ResultItem) boteList.get(0).getResults()
                                            .get(i)).getValue());
                                    resultadosFinalesComp.append(" ");
                                } else {
                                    resultadosFinalesComp.append("Serie:");

                                    resultadosFinalesComp.append(((ResultItem) boteList.get(0).getResults()
                                            .get(i)).getValue());
                                    resultadosFinalesComp.append(" ");
                                }

                            }

                            drawCaption(icono, ((ResultItem) boteList.get(0).getResults().get(i)).getValue(), "",
                                    (int) selectedGame);
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        // "La Paga" values use the "Serie:" label.
                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("La Paga")) {
                            if (((ResultItem) boteList.get(0).getResults().get(i)).getValue()
                                    .trim().length() > 0) {
                                resultadosFinalesComp.append("Serie:");
                                resultadosFinalesComp
                                        .append(((ResultItem) boteList
                                                .get(0)
                                                .getResults()
                                                .get(i))
                                                .getValue());
                                resultadosFinalesComp.append(" ");
                            }

                            drawCaption(icono, ((ResultItem) boteList.get(0).getResults().get(i)).getValue(), "",
                                    (int) selectedGame);
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Fraccion")) {
                            resultadosFinalesComp.append("Fraccion:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            resultadosFinalesComp.append("\n");

                            // The fraction goes into the second caption argument, while series
                            // values go into the first.
                            drawCaption(icono, "", ((ResultItem) boteList.get(0).getResults().get(i)).getValue(),
                                    (int) selectedGame);

                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Terminaciones")) {
                            resultadosFinalesComp.append("Terminaciones:");
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                        }

                        // Both spellings of the ending type are accepted. They are shown only when
                        // decimoDisponible is false.
                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("TerminaciÃ³n")) {
                            if (!decimoDisponible) {
                                resultadosFinalesComp
                                        .append("TerminaciÃ³n:");
                                resultadosFinalesComp.append(((ResultItem) boteList
                                        .get(0).getResults().get(i)).getValue());
                                extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                        .append("|");
                            }
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Terminacion")) {
                            if (!decimoDisponible) {
                                resultadosFinalesComp
                                        .append("TerminaciÃ³n:");
                                resultadosFinalesComp.append(((ResultItem) boteList
                                        .get(0).getResults().get(i)).getValue());

                                extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                        .append("|");
                            }
                        }

                        if (((ResultItem) boteList.get(0).getResults().get(i)).getType()
                                .equalsIgnoreCase("Diana")) {
                            resultadosFinalesComp.append("Diana:");
                            resultadosFinalesComp.append(((ResultItem) boteList
                                    .get(0).getResults().get(i)).getValue());
                            extraBuffer.append(((ResultItem) boteList.get(0).getResults().get(i)).getValue())
                                    .append("|");
                        }

                    }

                    // A blank extras line hides its view. Otherwise the line is shown and also
                    // appended to the share text.
                    if (resultadosFinalesComp.toString().trim().length() > 0) {
                        resultadosCompCadena.setText(resultadosFinalesComp.toString());
                        resultadosCompCadena.setTextSize(18);

                        textoCompartir.append(resultadosFinalesComp.toString());

                    } else {
                        resultadosCompCadena.setVisibility(TextView.GONE);
                    }

                } catch (Exception ee) {
                    if (selectedGame != 9 && selectedGame != 25 && selectedGame != 26) {

                        resultadosCompCadena.setText(boteList.get(0).getTitle());
                    }
                }

            }

            // Every game except 10, 11, 12, 20, 21, 22 and 23 gets the prize table. Those games
            // use the alternate table, and only game 12 fills it.
            if (selectedGame != 10 && selectedGame != 11 && selectedGame != 12
                    && selectedGame != 20 && selectedGame != 21
                    && selectedGame != 22 && selectedGame != 23) { // no es ONCE NI SUELDAZO

                // *****RELLENO LOS DATOS DE ABAJO*****************
                TableLayout rellenarTable = (TableLayout) findViewById(R.id.myTableLayout);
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

                Bitmap cabeza = null;
                if (selectedGame == 25) {
                    cabeza = createHeaderBitmap(R.drawable.logoelnino, (int) selectedGame, this);
                }

                if (selectedGame == 26) {
                    cabeza = createHeaderBitmap(R.drawable.logonacionalnavidad, (int) selectedGame, this);
                }

                // Games 25 and 26 get their own header image and fetch extra content. They are the
                // only ones here with a non-null cabeza.
                if (selectedGame == 26 || selectedGame == 25) {
                    icono.setImageBitmap(cabeza);
                    fetchContent(boteList.get(0)
                            .getDrawDate());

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

                // One row per prize category, in the order given by getPrizes.
                for (int i = 0; i < boteList.get(0).getPrizes().size(); i++) {

                    final TableRow fila = new TableRow(this);
                    fila.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));

                    final TextView numeroCategoria = new TextView(this);
                    numeroCategoria.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    numeroCategoria.setText(fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                            ((PrizeCategory) boteList.get(0).getPrizes().get(i))
                                    .getCategory())));
                    numeroCategoria.setTypeface(typeface, Typeface.BOLD);
                    numeroCategoria.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    numeroCategoria.setGravity(Gravity.LEFT);

                    if (selectedGame == 9) {
                        textoCompartir.append("\n").append(fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                ((PrizeCategory) boteList.get(0).getPrizes()
                                        .get(i)).getCategory())));

                    }

                    // When decimoDisponible is set, the category, number and prize cells of
                    // categories that format to the ending label are left out. The row itself is
                    // still added, so it appears empty.
                    if (decimoDisponible) {
                        if (!fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                ((PrizeCategory) boteList.get(0).getPrizes().get(i))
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
                        // Winner counts containing "NO OMPLIR" are shown blank. The contains check
                        // already covers the equals check.
                        if (((PrizeCategory) boteList.get(0).getPrizes().get(i))
                                .getWinners()
                                .equalsIgnoreCase("NO OMPLIR")
                                || ((PrizeCategory) boteList.get(0).getPrizes()
                                .get(i))
                                .getWinners()
                                .contains("NO OMPLIR")) {
                            numeroAcertantes.setText("");
                        } else {
                            numeroAcertantes
                                    .setText(((PrizeCategory) boteList.get(0).getPrizes()
                                            .get(i)).getWinners());
                        }

                        numeroAcertantes.setTypeface(typeface,
                                Typeface.BOLD);
                        numeroAcertantes.setTextColor(getResources().getColor(
                                R.color.color_letra));
                        numeroAcertantes.setGravity(Gravity.RIGHT);

                        fila.addView(numeroAcertantes);
                    }

                    if (selectedGame == 14) {

                        final TextView numeroAcertantesEspaniol = new TextView(
                                this);
                        numeroAcertantesEspaniol
                                .setLayoutParams(new LayoutParams(
                                        LayoutParams.FILL_PARENT,
                                        LayoutParams.WRAP_CONTENT));
                        numeroAcertantesEspaniol.setText(((PrizeCategory) boteList.get(0)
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
                        premioNumero1.setText(((PrizeCategory) boteList.get(0).getPrizes()
                                .get(i)).getNumber());

                        premioNumero1.setTypeface(typeface,
                                Typeface.BOLD);
                        premioNumero1.setTextColor(getResources().getColor(
                                R.color.color_letra));
                        premioNumero1.setGravity(Gravity.RIGHT);
                        fila.addView(premioNumero1);

                    }

                    // ***************COLUMNA CUPON*******************************
                    if (selectedGame == 9) {

                        final TextView numeroPremio = new TextView(this);
                        numeroPremio.setLayoutParams(new LayoutParams(
                                LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
                        numeroPremio.setText(((PrizeCategory) boteList.get(0).getPrizes().get(i))
                                .getNumber());

                        numeroPremio
                                .setTypeface(typeface, Typeface.BOLD);
                        numeroPremio.setTextColor(getResources().getColor(
                                R.color.color_letra));
                        numeroPremio.setGravity(Gravity.RIGHT);
                        textoCompartir.append(" ").append(((PrizeCategory) boteList.get(0).getPrizes()
                                .get(i)).getNumber());

                        // For game 9, each category's number is appended to extraBuffer and to the
                        // share text.
                        extraBuffer.append(((PrizeCategory) boteList.get(0).getPrizes()
                                .get(i)).getNumber()).append("|");

                        if (decimoDisponible) {
                            if (!fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                    ((PrizeCategory) boteList.get(0).getPrizes()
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
                    // Prizes get a " €" suffix except in games 20 and 21, where the value is
                    // formatted as given.
                    numeroPremio.setText(fixEncoding(formatPrize(
                            (selectedGame != 20 && selectedGame != 21)
                                    ? ((PrizeCategory) boteList.get(0).getPrizes().get(i)).getPrize() + " \u20ac"
                                    : ((PrizeCategory) boteList.get(0).getPrizes().get(i)).getPrize())));
                    numeroPremio
                            .setTypeface(typeface, Typeface.BOLD);
                    numeroPremio.setTextColor(getResources().getColor(
                            R.color.color_letra));
                    numeroPremio.setGravity(Gravity.RIGHT);
                    if (decimoDisponible) {
                        if (!fixEncoding(LotteryUtils.formatPrizeCategory(selectedGame,
                                ((PrizeCategory) boteList.get(0).getPrizes().get(i))
                                        .getCategory())).trim()
                                .equalsIgnoreCase("TerminaciÃ³n")) {
                            fila.addView(numeroPremio);
                        }
                    } else {
                        fila.addView(numeroPremio);
                    }

                    rellenarTable.addView(fila);
                }
            } else {// numero once o sueldazo

                final TableLayout rellenarTable = (TableLayout) findViewById(R.id.myTableLayoutSueldazo);

                final TableRow fila = new TableRow(this);

                final TextView numeroPremio = new TextView(this);
                numeroPremio
                        .setTextColor(getResources().getColor(
                                R.color.color_letra));

                // Game 12 shows four additional number and series pairs. It needs at least four
                // entries in getAdditionalNumbers, or get(3) throws. Nothing catches that, so the
                // rest of this method would not run.
                if (selectedGame == 12) {
                    final TextView nuemroAdicional1 = (TextView) findViewById(R.id.numero_adicional1);
                    nuemroAdicional1.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(0)).getNumber());

                    final TextView serieAdicional1 = (TextView) findViewById(R.id.serie_numero_adicional1);
                    serieAdicional1.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(0)).getSeries());

                    final TextView nuemroAdicional2 = (TextView) findViewById(R.id.numero_adicional2);
                    nuemroAdicional2.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(1)).getNumber());

                    final TextView serieAdicional2 = (TextView) findViewById(R.id.serie_numero_adicional2);
                    serieAdicional2.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(1)).getSeries());

                    final TextView nuemroAdicional3 = (TextView) findViewById(R.id.numero_adicional3);
                    nuemroAdicional3.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(2)).getNumber());

                    final TextView serieAdicional3 = (TextView) findViewById(R.id.serie_numero_adicional3);
                    serieAdicional3.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(2)).getSeries());

                    final TextView nuemroAdicional4 = (TextView) findViewById(R.id.numero_adicional4);
                    nuemroAdicional4.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(3)).getNumber());

                    final TextView serieAdicional4 = (TextView) findViewById(R.id.serie_numero_adicional4);
                    serieAdicional4.setText(((AdditionalNumber) boteList.get(0).getAdditionalNumbers()
                            .get(3)).getSeries());

                }

            } // SI SUELDAZO

            if (debug) {
                Log.d("Estadisticas",
                        "fecha sorteo:" + boteList.get(0).getDrawDate());
            }
            if (debug) {
                Log.d("Estadisticas", "juego:" + selectedGame);
            }
            // Recent draws are loaded for every game except 22 and 35.
            if (selectedGame != 22 && selectedGame != 35) {
                loadLatestDraws(getGameCode(selectedGame), boteList.get(0).getDrawDate());
            }

            final Typeface trebuch = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

            String administracines = "";
            String notificacionesPermitidas = "";
            String comprobadorSelae = "";
            //--------------------PARSO JSON DE CONFIGURACION------------------------

            if (jsonConfig != null) {
                // Missing keys or a missing config leave these values empty. Any exception is only
                // logged when debug is on.
                try {

                    administracines = (String) ((JSONObject) (jsonConfig.get("config"))).get("amazon");
                    notificacionesPermitidas = (String) ((JSONObject) (jsonConfig.get("config")))
                            .get("notificacionesPermitidas");
                    comprobadorSelae = (String) ((JSONObject) (jsonConfig.get("config"))).get("comprobadorSelae");

                } catch (Exception e) {
                    if (debug) {
                        ErrorLogger.log(e,
                                new StringBuilder("excepcuin al recuperar administracines de configuracion:"),
                                "Estadisticas");
                    }
                }
            }
            if (debug) androidx.work.a_2.i("administraciones:", administracines, "Estadisticas");
            if (debug) androidx.work.a_2.i("notificacionesPermitidas:", notificacionesPermitidas, "Estadisticas");
            if (debug) androidx.work.a_2.i("comprobadorSelae:", comprobadorSelae, "Estadisticas");

            // ********CODIGO MAGICO PARA ENLACER DISTINTAS ACTIVIDADES CON EL ACTION BAR*******
            final ActionBar.HomeAction homeAction = new ActionBar.HomeAction(this,
                    LotteryUtils.createShareIntent(textoConsola.toString(), textoCompartir.toString()),
                    R.drawable.ic_title_share_default);
            mActionBar.addAction(homeAction);

            final ActionBar.HomeAction homeAction1 = new ActionBar.HomeAction(this, new Intent(this, ActionMenu.class),
                    dataSource);
            mActionBar.addAction(homeAction1);

            // sorteos anteriores
            final Intent intent1 = new Intent(getBaseContext(), ModelListViewActivity.class);

            final Bundle bundle = new Bundle();
            bundle.putLong("juego", selectedGame);
            bundle.putLong("seleccion", selectedGame);

            intent1.putExtras(bundle);
            final ActionItem nextItem = new ActionItem();

            nextItem.setTitle("Sorteos Anteriores");

            nextItem.setIcon(getResources().getDrawable(R.drawable.calendar));
            final ActionItem shareItem = new ActionItem();
            shareItem.setTitle("Comprobar Mis Apuestas");

            // bundleApuestas is filled but never attached to an intent. Position 1 builds its
            // bundle from the current extras instead.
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
            final ActionItem addItem = new ActionItem();
            addItem.setTitle("Combinacion Aleatoria");

            addItem.setIcon(getResources().getDrawable(R.drawable.generar));
            final ActionItem addItem2 = new ActionItem();
            addItem2.setTitle("Recordatorio");
            addItem2.setIcon(getResources().getDrawable(R.drawable.alarm));

            // The order of addAction sets the positions that onActionSelected checks: 0 calendar,
            // 1 bet checker, 2 random combination, 3 reminder.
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
                            if (pos == 0) {
                                bundle = new Bundle();

                                bundle.putLong("juego", selectedGame);
                                bundle.putLong("seleccion", selectedGame);

                                intent = new Intent(getBaseContext(),
                                        SimpleCalendarViewActivity.class);

                            } else if (pos == 1) {
                                // Reuses this screen's own extras so "fecha" and any other
                                // incoming values reach the bet checker. This throws if the
                                // activity was started without extras.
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

                                // This also updates this screen's drawDate field: it becomes the
                                // incoming "fecha", or empty when absent.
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
                                                intentAlarm, 0);

                                int idLoteria = 0;
                                idLoteria = (int) selectedGame;

                                long juego = selectedGame;
                                final Calendar calendar = Calendar.getInstance();

                                String datosAlarma = prefs.getString("alarmasreg", "");
                                final List<String> datos = new ArrayList<String>();
                                // Appends the game id to the stored '|'-separated list, for
                                // example "3|7|" plus game 9 gives "3|7|9|". Repeated taps store
                                // duplicate ids, and empty tokens are dropped by StringTokenizer.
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
                                editorinicio.commit();

                                final AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
                                // FLAG_CANCEL_CURRENT replaces any pending reminder broadcast, so
                                // only one alarm is outstanding. It carries no game extras. The
                                // sender built above with extras is not used.
                                final PendingIntent alarmIntent = PendingIntent.getBroadcast(
                                        Estadisticas.this, 0, new Intent(
                                        Estadisticas.this, MyAlarmReceiver.class),
                                        PendingIntent.FLAG_CANCEL_CURRENT);

                                // Only the hour is changed to 10, and minutes and seconds stay at
                                // the current time. If that moment has already passed today,
                                // AlarmManager fires the RTC_WAKEUP alarm right away.
                                calendar.set(Calendar.HOUR_OF_DAY, 10);

                                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                                        alarmIntent);

                                Toast.makeText(
                                        Estadisticas.this,
                                        "Recordatorio de apostar "
                                                + LotteryUtils.getGameName(idLoteria)
                                                + "AÃ±adido", Toast.LENGTH_LONG).show();

                                return;
                            } else {
                                // Positions outside 0 to 3 do nothing.
                                return;
                            }

                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);

                        }
                    });

            // Hides the container once everything is filled in.
            if (containerLayout != null)
                containerLayout.setVisibility(View.GONE);

            if (debug) {
                Log.d("Estadisticas",
                        "*************************");
            }
        }
    }

}
