package com.pelnelio.droid;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import base.BaseActivity;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import logging.ErrorLogger;
import app.lottery.GameResult;
import org.json.JSONObject;

public class Estadisticas extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    public JSONObject configJson;
    public List<GameResult> boteList;
    public long selectedGame;
    public List<GameResult> filteredEntries;
    public StringBuffer complementaryNumbers;
    public boolean decimoDisponible;
    public boolean debug = true;

    /**
     * Only games 9, 25 and 26 are handled; for any other value of juego this method does nothing.
     * Expects boteList to hold at least one entry; its first element is treated as the most recent
     * draw.
     */
    public final void setupGame(final long juego) {
        final TextView linkLink = (TextView) findViewById(R.id.link_adicional);
        final ImageView iconLink = (ImageView) findViewById(R.id.imgenlace);
        final TextView link = (TextView) findViewById(R.id.link_videos);
        final ImageView imgYoutube = (ImageView) findViewById(R.id.imgyoutube);

        if (juego == 9 || juego == 25 || juego == 26) {
            try {
                // fecha de hace 90 dias
                GregorianCalendar date2 = new GregorianCalendar();
                // Moving the current date back 90 days gives the cutoff. A draw dated after it
                // counts as recent; for example, a draw 30 days old leaves result positive, about
                // 60 days' worth of milliseconds.
                date2.add(GregorianCalendar.DATE, -90);

                DateFormat df = new SimpleDateFormat("yyyyMMdd");
                Date date1;
                try {
                    // The date must be exactly eight digits in yyyyMMdd form. If parsing fails,
                    // date1 is left null and the later date1.getTime() throws, which the outer
                    // catch logs, so neither visibility branch runs.
                    date1 = df.parse(boteList.get(0).date.trim()); // fecha del primer valor
                } catch (final ParseException e) {
                    e.printStackTrace();
                    date1 = null;
                }
                try {
                    // The prize list URL is the configured prefix plus the trimmed draw date plus
                    // ".pdf". A failure here is only logged and does not stop the 90-day check.
                    loadImage(getResources().getString(R.string.url_lista_ln) + boteList.get(0).date.trim() + ".pdf",
                            iconLink, linkLink);
                } catch (final Exception e) {
                    if (debug) Log.d("Estadisticas", "Excepcion en URLEncoder:" + e.toString());
                }

                final Date fechaLimite = date2.getTime();

                final long result = date1.getTime() - fechaLimite.getTime(); // delta in ms
                // 86400000 is the number of milliseconds in a day, so this logs the whole days
                // between the draw and the cutoff, truncated toward zero.
                if (debug) Log.d("Estadisticas", "Dias entre fechas: " + result / 86400000L);

                // A draw exactly at the cutoff gives a result of zero, which falls into the hide
                // branch.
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
                if (debug) ErrorLogger.log(e, new StringBuilder("la url no existe:"), "Estadisticas");
            }

            iconLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    try {
                        Log.d("TAG", "The mInterstitialAdCompleto ad wasn't ready yet.");
                    } catch (final Exception e) {
                        if (debug) ErrorLogger.log(e, new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                    }
                }
            });

            String comprobador;
            String urlSAE;
            // When configJson exists but lacks these keys or has the wrong types, the checker
            // falls back to "false" with a default URL. When configJson is null, both stay empty,
            // so the Christmas checker branch below is never taken.
            if (configJson != null) {
                try {
                    comprobador = (String) ((JSONObject) configJson.get("config")).get("comprobadorSelae");
                    urlSAE = (String) ((JSONObject) configJson.get("config")).get("urlComprobadorSelae");

                } catch (final Exception e) {
                    if (debug) ErrorLogger.log(e, new StringBuilder("excepcuin al recuperar administracines de configuracion:"), "Estadisticas");
                    comprobador = "false";
                    urlSAE = "https://www.loteriasyapuestas.es/es/resultados";
                }
            } else {
                comprobador = "";
                urlSAE = "";
            }

            //compruebo si tiene decimo
            String compActive;
            try {
                // A missing entry or a null field falls back to "0", which hides the check link.
                compActive = boteList.get(0).compActive.trim();
            } catch (final Exception e) {
                e.printStackTrace();
                compActive = "0";
            }
            try {
                // A non-numeric compActive throws here. The catch only logs, so the link's
                // visibility and decimoDisponible keep whatever values they had before.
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
                if (debug) ErrorLogger.log(e, new StringBuilder("la url no existe:"), "Estadisticas");
            }
            // These are copied into final locals so the click listener can capture them, since
            // comprobador and urlSAE are reassigned above.
            final String comp = comprobador;
            final String urlComp = urlSAE;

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
                            final Bundle bundle = new Bundle();
                            bundle.putLong("juego", juego);
                            bundle.putLong("seleccion", juego);
                            intent = new Intent(Estadisticas.this.getBaseContext(),
                                    CompruebaDecimo.class);
                            intent.putExtras(bundle);
                            Estadisticas.this.startActivityForResult(intent, 0);
                        }
                    } catch (final Exception e) {
                        if (debug) ErrorLogger.log(e, new StringBuilder("la url no se puede abrir:"), "Estadisticas");
                    }
                }
            });
        }
    }

}
