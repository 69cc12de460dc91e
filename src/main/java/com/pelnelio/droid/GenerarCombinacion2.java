/*
 * Generates a random bet for a lottery or pools game identified by a numeric game code, and shows
 * it in two table layouts: main values in one, extra values such as stars or a bonus number in the
 * other. onCreate reads the code from the launching extras and applies a per-code theme before
 * inflating the layout. It then passes the list from generateCombination to showCombination, which
 * redraws both tables, appends any extra values to generatedNumbers and refills the two share
 * buffers. The generate button repeats that pair of calls, the save button opens a naming dialog
 * listing generatedNumbers, and the share action reads the buffers when tapped. The date picker,
 * quick action 2 and menu item 6 relaunch this same activity with a "seleccion" extra, and
 * ProgressHandler closes the progress dialogs as loader threads post totals.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import app.activity.DelayedTaskRunnable;
import app.activity.ViewPostAction;

import com.pelnelio.droid.widget.ActionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import app.callbacks.ConnectionChecker;
import app.callbacks.LotteryUtils;
import app.callbacks.GenerateCombinationClickListener;
import app.callbacks.NoOpDialogListener;
import app.callbacks.SaveFavoriteClickListener;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.TotalTimerThread;
import app.callbacks.WindowInsetsListener;

import com.pelnelio.droid.sql.DatabaseHandler;

import menu.ActionItem;
import menu.ActionMenu;

import ui.ActionEntry;

/**
 * The inner classes and anonymous listeners below read and write these fields directly. selection,
 * the game code, decides generation, drawing, theme, header icon and the extras of every intent
 * launched from here.
 */
public class GenerarCombinacion2 extends Activity {
    /**
     * Set by onCreateDialog to the progress dialog it built last. ProgressHandler updates its
     * progress and, in its dismiss branch, returns early while it is still null.
     */
    public ProgressDialog progressDialog;

    /**
     * Parsed in onCreate from the R.string.log resource. Boolean.parseBoolean yields true only for
     * "true" in any letter case, so any other text leaves debug logging off.
     */
    public boolean logEnabled = false;

    /**
     * Replaced by a new TotalTimerThread bound to progressHandler each time onCreateDialog builds
     * a progress dialog. ProgressHandler writes 0 to its running field after a successful dismiss.
     */
    public TotalTimerThread loaderThread;

    /**
     * Built in onCreate from the application context. onResume asks isConnected on every resume
     * and shows an alert when it reports no connection.
     */
    public ConnectionChecker connectionChecker;

    /**
     * Banner container looked up in onCreate. It is filled with a cached banner when the preloader
     * has one; otherwise a delayed task is posted to it.
     */
    public FrameLayout adContainer;

    // Para guardar los datos
    public StringBuffer shareResults;

    /**
     * Share body, rebuilt by showCombination on each draw. It holds every main value followed by a
     * space, with a race label before each value for code 17. Extra values drawn later in
     * showCombination are not added to it.
     */
    public StringBuffer raceResults;

    /**
     * Holds the "fecha" extra, yyyymmdd text when DateSetListener relaunched the activity.
     * onCreate and onResume store an empty string when the extra is absent, so it is never null
     * after either.
     */
    public String drawDate;

    /**
     * Request code passed to every startActivityForResult call made from this activity.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    // Identificadores de los dialogos
    private static final int PROGRESS_DIALOG_RESULTADOS = 0;

    /**
     * Dialog ids must stay distinct because onCreateDialog switches on them. With the framework's
     * managed dialogs, onCreateDialog runs only the first time an id is shown, so each id builds
     * its dialog and starts its loader thread once. This id is shown by menu item 6.
     */
    private static final int PROGRESS_DIALOG = 1;

    /**
     * Shown by menu item 10. ProgressHandler always dismisses PROGRESS_DIALOG_RESULTADOS,
     * whichever progress dialog is open.
     */
    private static final int PROGRESS_DIALOG_RESULTADOS_PENDIENTES = 2;

    /**
     * Shown by menu item 12. onCreateDialog builds a DatePickerDialog on today's date that reports
     * to dateSetListener.
     */
    private static final int DATE_PICKER_ID = 3;

    // Para guardar la seleccion
    public long selection;

    /**
     * A new DatabaseHandler is created each time the save button is tapped, before the naming
     * dialog opens.
     */
    public DatabaseHandler myHelperr;

    /**
     * Built in onCreate with one sticky item and attached to the action bar. Its listener opens
     * the favorites screen when the reported action id is 0.
     */
    public ActionMenu actionMenu;

    // Para comparar con la apuestas hechas
    public StringBuffer winningCombination;

    /**
     * Created empty in onCreate. This buffer and winningCombination go out as the text extras
     * "reintegrosganadora" and "combinacionganadora" whenever the check-bets screen is opened.
     */
    public StringBuffer winningReintegro;

    // Numeros generados, incluidos estrellas, soles, clave o reintegro
    public ArrayList generatedNumbers;

    /**
     * One shared listener instance, handed to the DatePickerDialog built in onCreateDialog.
     */
    public final DateSetListener dateSetListener = new DateSetListener();

    /**
     * Turns a picked date into a relaunch of this activity for the same game. It shows the date in
     * a toast, builds yyyymmdd text and starts a new instance with "seleccion" and "fecha" extras.
     */
    class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

        @Override
        public final void onDateSet(DatePicker view, int year, int monthOfYear,
                int dayOfMonth) {

            String day = String.valueOf(dayOfMonth);
            // DatePicker months are zero-based, so 1 is added both for the toast and for the date
            // string.
            String month = String.valueOf(monthOfYear+1);
            String years = String.valueOf(year);

            Toast
                    .makeText(GenerarCombinacion2.this, "La fecha Seleccionada es "
                            + day + " /" + month + " /" + years,
                            Toast.LENGTH_SHORT).show();

            // The current game code is carried over so the relaunched instance shows the same
            // game.
            long seleccion = selection;
            String dia = String.valueOf(dayOfMonth);
            String mes = String.valueOf(monthOfYear+1);
            String ano = String.valueOf(year);
            if (logEnabled) Log.d("GenerarCombinacion2",
                    "Grid2.updateDisplay.seleccion:" + seleccion);

            // Fecha con formato aaaammdd
            StringBuilder sb = new StringBuilder(ano);
            String cadena = mes;
            // Month and day are padded to two digits. monthOfYear 2 and dayOfMonth 5 give mes "3"
            // and dia "5", so a "0" goes before each and the string ends in "0305" after the year.
            if (cadena.trim().length() == 1) {
                sb.append("0");
            }
            sb.append(mes);
            String cadena2 = dia;
            if (cadena2.trim().length() == 1) {
                sb.append("0");
            }
            sb.append(dia);
            if (logEnabled) Log.d("GenerarCombinacion2", "Grid2.updateDisplay.fecha:"
                    + sb.toString());
            Bundle bundle = new Bundle();

            // The new instance finds none of the N-prefixed keys in these extras, so its onCreate
            // falls through to "seleccion" and reads this code.
            bundle.putLong("seleccion", seleccion);
            bundle.putString("fecha", sb.toString());

            // Cargamos el intent y lo lanzamos
            Intent i = new Intent(GenerarCombinacion2.this, GenerarCombinacion2.class);
            i.putExtras(bundle);
            startActivityForResult(i, DEFAULT_REQUEST_CODE);
        }

    }

    /**
     * Built during construction with the no-argument Handler constructor, so it is bound to the
     * main thread's looper. handleMessage therefore runs there even when a loader thread sends the
     * messages.
     */
    public final ProgressHandler progressHandler = new ProgressHandler();

    /**
     * Reads an int "total" from each message's data. getInt returns 0 when the key is missing, and
     * 0 takes the dismiss branch.
     */
    class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            bundle = msg.getData();
            // cogemos el message con el bundle
            int total = bundle.getInt("total");
            // A positive total updates the dialog's progress. Only totals above 500 also close it:
            // 500 keeps it open, 501 closes it.
            if (total > 0) {
                if (logEnabled) Log.d("GenerarCombinacion2", "PROGRESS_DIALOG total:"
                        + total);
                progressDialog.setProgress(total);
                if (total > 500) {
                    try {
                        // dismissDialog throws IllegalArgumentException when no dialog with this
                        // id was ever shown, so the call is wrapped and the failure only logged.
                        // In that case the running assignment after it is skipped.
                        dismissDialog(GenerarCombinacion2.PROGRESS_DIALOG_RESULTADOS);
                        loaderThread.running = 0;
                    } catch (Exception ex) {
                        if (logEnabled) Log.d("GenerarCombinacion2",
                                "PROGRESS_DIALOG_Exception ex:" + ex);
                    }
                }
            } else {
                // With no dialog yet there is nothing to close, so a zero or negative total that
                // arrives before onCreateDialog ran is ignored.
                if (progressDialog == null)
                    return;

                try {
                    dismissDialog(GenerarCombinacion2.PROGRESS_DIALOG_RESULTADOS);
                    loaderThread.running = 0;
                } catch (Exception ex) {
                    if (logEnabled) Log.d("GenerarCombinacion2",
                            "PROGRESS_DIALOG_Exception ex:" + ex);
                }
            }

        }
    }

    // Generar Combinacion
    public final ArrayList generateCombination(long seleccion) {

        // Draws a fresh combination for the code passed. The switch reads the parameter to pick
        // how many values and from what range, but the branches further down read the field
        // selection. The extra draws made from showCombination (codes 114, 117, 103, 116 and 38)
        // only run while selection is 14, 27, 3, 16 or 38, so they take the distinct-number path.
        // Returns a new list, sorted ascending except for codes 13 and 18.
        System.out.print("juego:" + seleccion);

        // Cargamos los datos del sistema en funcion del juego
        int juego = (int) seleccion;
        // Every case overwrites these defaults. The default case sets both to 0, so an unknown
        // code yields an empty list without any draw.
        int numeros = 6;
        int totalnumeros = 49;

        // En funcion del juego los numeros tienen que ser diferentes
        switch (juego) {

            case 0:
                numeros = 6;
                totalnumeros = 49;
                break;

            case 1://Primitiva
                numeros = 6;
                totalnumeros = 49;
                break;

            case 2://Bonoloto
                numeros = 6;
                totalnumeros = 49;
                break;

            case 3://Gordo
                numeros = 5;
                totalnumeros = 53;
                break;

            case 4://649
                numeros = 6;
                totalnumeros = 49;
                break;

            // Codes 9 to 12 draw one number in 1..99998, shown as a plain integer without leading
            // zeros, so a draw of 42 displays as "42".
            case 9://Loteria
                numeros = 1;
                totalnumeros = 99998;
                break;

            case 10:// Once
                numeros = 1;
                totalnumeros = 99998;
                break;

            case 11:// Once
                numeros = 1;
                totalnumeros = 99998;
                break;

            case 12:// Once
                numeros = 1;
                totalnumeros = 99998;
                break;

            // Codes 13 and 18 set totalnumeros to 0 and take the special branch, so they never
            // reach nextInt. Random.nextInt throws IllegalArgumentException for a bound of 0, so
            // any new code with numeros above 0 needs a positive range or its own branch.
            case 13:// Quiniela
                numeros = 14;
                totalnumeros = 0;
                break;

            case 14:// Euro millones
                numeros = 5;
                totalnumeros = 50;
                break;

            case 16:// Lototurf
                numeros = 6;
                totalnumeros = 30;
                break;

            case 17:// Quintuple Plus
                numeros = 6;
                totalnumeros = 19;
                break;

            case 18:// QuiniGol
                numeros = 6;
                totalnumeros = 0;
                break;

            case 19:// 739
                numeros = 7;
                totalnumeros = 38;
                break;

            case 20:// Trio
                numeros = 3;
                totalnumeros = 8;
                break;

            case 21:// super10
                numeros = 10;
                totalnumeros = 67;
                break;

            case 22:// super11
                numeros = 11;
                totalnumeros = 79;
                break;

            // Codes 14 and 27 both draw five from 1..50; their extras differ and come from codes
            // 114 and 117.
            case 27://Eurojackpot
                numeros = 5;
                totalnumeros = 50;
                break;

            case 38:// Edms
                numeros = 6;
                totalnumeros = 40;
                break;

            // Codes 103, 114, 116 and 117 are requested only by showCombination, for extra values:
            // one of 1..8, two of 1..12, one of 1..11 and two of 1..8.
            case 103:// Clave del Gordo
                numeros = 1;
                totalnumeros = 8;
                break;

            case 114:// Estrellas de Euro millones
                numeros = 2;
                totalnumeros = 12;
                break;

            case 116:
                numeros = 1;
                totalnumeros = 11;
                break;

            case 117:// Soles de Eurojackpot
                numeros = 2;
                totalnumeros = 8;
                break;

            default:
                numeros = 0;
                totalnumeros = 0;
                break;

        }

        StringBuilder buffer = new StringBuilder();
        ArrayList<Object> results = new ArrayList<Object>();

        HashSet<Object> set = new HashSet<Object>();

        if (logEnabled) Log.d("GenerarCombinacion2", "Numeros:" + numeros);
        if (logEnabled) Log.d("GenerarCombinacion2", "totalNumeros:" + totalnumeros);

        // The HashSet keeps the values distinct: add ignores a duplicate, so the loop draws again
        // until numeros values exist. For code 2 that is six distinct values in 1..49.
        if (selection !=  13 && selection != 18) {
            // Numeros distintos entre 1 y totalnumeros
            while (set.size() < numeros) {
                Random generator = new Random();

                // nextInt(totalnumeros) returns 0..totalnumeros-1, so adding 1 gives
                // 1..totalnumeros.
                int randomy = generator.nextInt(totalnumeros) + 1;

                set.add(randomy);
            }
        } else {
            // Numeros especiales para la quiniela
            if (selection == 13) {
                // Quiniela
                int x = 0;
                int y = 0;

                // Fills numeros (14) signs, each different from the one before: x starts equal to
                // y and is redrawn until it differs. Because y starts at 0, the first sign is X or
                // 2, and after an X the next is 1 or 2.
                while (results.size() < numeros) {
                    // Nunca se repite el signo anterior
                    x = y;
                    while (x == y) {
                        Random generator = new Random();
                        x = generator.nextInt(3);
                    }

                    String valor = "error";

                    // x is always 0, 1 or 2 here, so the default branch is not reached.
                    switch (x) {

                        case 0:
                            valor = "1";
                            break;
                        case 1:
                            valor = "X";
                            break;
                        case 2:
                            valor = "2";
                            break;

                        default:
                            valor = "1";
                            break;

                    }

                    results.add(valor);
                    // Records the sign just added so the next draw is compared against it.
                    y = x;
                }
                // A fifteenth element follows the 14 signs: one random score pair from
                // fillRandomPairs with "/" in front, for example "/1-M".
                ArrayList<String> resultsTemp = new ArrayList<String>();
                fillRandomPairs(resultsTemp, 1);
                String valor = resultsTemp.get(0);
                // Mete el caracter /
                valor = "/" + valor;
                results.add(valor);

            }

            // Numeros especiales para el quinigol
            if (selection == 18) {

                // results is still empty here, so it receives exactly numeros (6) score pairs.
                fillRandomPairs(results, numeros);
            }

        }

        ArrayList a;
        // Forzamos en funcion del juego
        if (selection == 13 || selection == 18) {

            a = new ArrayList<Object>(results);

        } else {

            a = new ArrayList<Object>(set);
        }

        // No ordeno QUINIELA ni quinigol
        if (selection == 13 || selection == 18) {
        } else {

            // HashSet iteration order is unspecified, so the numbers are sorted by Integer
            // ordering to appear ascending. The lists for codes 13 and 18 keep the order they were
            // drawn in.
            Collections.sort(a);
        }

        // buffer is built only for the debug log below.
        for (Iterator i = a.iterator(); i.hasNext();) {
            buffer.append(" ");
            buffer.append(i.next().toString());
            buffer.append(" ");

        }

        if (logEnabled) Log.d("GenerarCombinacion2", "Numeros:" + buffer.toString());

        return a;

    }// end generateCombination

    /**
     * Añade resultados de partido aleatorios hasta tener numberOfPairs elementos.
     */
    public static void fillRandomPairs(ArrayList resultList,
            int numberOfPairs) {
        // Appends without clearing, so a list that already holds numberOfPairs or more elements is
        // left unchanged. The 16 cases form a 4 by 4 grid over 0, 1, 2 and M: the left side is x %
        // 4 and the right side x / 4. So x = 6 gives "2-1", x = 15 gives "M-M", and nextInt(16)
        // never reaches the default.
        while (resultList.size() < numberOfPairs) {
            int x = new Random().nextInt(16);
            String val;
            switch (x) {
                case 0:
                    val = "0-0";
                    break;
                case 1:
                    val = "1-0";
                    break;
                case 2:
                    val = "2-0";
                    break;
                case 3:
                    val = "M-0";
                    break;
                case 4:
                    val = "0-1";
                    break;
                case 5:
                    val = "1-1";
                    break;
                case 6:
                    val = "2-1";
                    break;
                case 7:
                    val = "M-1";
                    break;
                case 8:
                    val = "0-2";
                    break;
                case 9:
                    val = "1-2";
                    break;
                case 10:
                    val = "2-2";
                    break;
                case 11:
                    val = "M-2";
                    break;
                case 12:
                    val = "0-M";
                    break;
                case 13:
                    val = "1-M";
                    break;
                case 14:
                    val = "2-M";
                    break;
                case 15:
                    val = "M-M";
                    break;
                default:
                    val = null;
            }

            resultList.add(val);
        }
    }

    // Mostrar la combinacion generada
    public final void showCombination(ArrayList seleccion) {
        // Redraws both result tables from the list passed; both callers pass generatedNumbers.
        // Main values go into tableres3; extra values are then drawn for codes 14, 38, 27, 3 and
        // 16, appended to generatedNumbers and shown in tableres2. Needs shareResults and
        // raceResults to exist, which onCreate ensures before the first call.
        TableLayout tabla = null;
        TextView draw = null;
        TextView descripcion = null;

        // The typeface is loaded on every call from the asset path named by R.string.fuente and
        // reused for every cell drawn here.
        Typeface fuente = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

        // The share buffers hold the game name and the combination shown.
        shareResults.setLength(0);
        shareResults.append(LotteryUtils.getGameName((int) selection));
        // raceResults is emptied and refilled in the loop below; shareResults keeps only the game
        // name.
        raceResults.setLength(0);

        // filasalto is the row being filled. Cells are appended to it, and it enters the table
        // only at a row break or after the loop.
        TableRow filasalto;
        filasalto = new TableRow(this);
        filasalto.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));


        filasalto.setGravity(Gravity.CENTER);

        // Todas las filas
        TextView textotablafilas = new TextView(GenerarCombinacion2.this);
        ImageView imagen = new ImageView(GenerarCombinacion2.this);

        TextView Raw = new TextView(GenerarCombinacion2.this);

        tabla = (TableLayout) findViewById(R.id.tableres3);

        // Clearing first makes a regenerate replace the previous cells instead of adding rows
        // below them.
        tabla.removeAllViews();
        for (int key = 0; key < seleccion.size(); key++) {
            // Layout params are reapplied on every pass because filasalto may be a row newly
            // created after a break.
            filasalto.setLayoutParams(new LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));

            draw = new TextView(GenerarCombinacion2.this);
            try {
                // tabla con los numeros
                draw.setTextColor(getResources().getColor(R.color.color_letra));
                draw.setTextSize(28);

                // Codes 9 to 13 and 18 show plain text with no background. Code 17 uses its own
                // background drawable. The rest use a ball image, which is green for codes 0 to 2
                // and for any code without a branch.
                if (selection == 9) {

                    draw.setText(seleccion.get(key).toString());
                } else if (selection == 17) {
                    textotablafilas = new TextView(GenerarCombinacion2.this);
                    textotablafilas.setTextSize(20);
                    textotablafilas.setTextColor(getResources().getColor(R.color.color_letra));
                    textotablafilas.setLayoutParams(new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            LayoutParams.WRAP_CONTENT));

                    // Each value gets its own labelled row. Keys 0 to 4 are labelled "Carrera:1:"
                    // to "Carrera:5:", and key 5, the sixth value, is labelled "Carrera 5(2):".
                    // The label also goes into raceResults ahead of the value, so the share text
                    // reads like "Carrera:1:7 ".
                    textotablafilas.setGravity(Gravity.CENTER);
                    // Filas
                    if (key == 5) {

                        textotablafilas.setText("Carrera 5(2):");
                        raceResults.append("Carrera 5(2):");
                    } else {

                        textotablafilas.setText("Carrera:" + (key + 1) + ":");
                        raceResults.append("Carrera:" + (key + 1) + ":");
                    }
                    // Cambiamos los resultados
                    filasalto.setLayoutParams(new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.caballo_quintuplerojo);
                    draw.setLayoutParams(new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                } else if (selection == 10 || selection == 12) {
                    draw.setText(seleccion.get(key).toString());
                } else if (selection == 11) {
                    draw.setText(seleccion.get(key).toString());
                } else if (selection == 3 || selection == 4 || selection == 16) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.redball2);
                } else if (selection == 14) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.blueball2);
                } else if (selection == 38) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.moradoball2);
                    draw.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (selection == 19) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.redball2);
                } else if (selection == 20) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.yellowball2);
                } else if (selection == 21) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.blueball2);
                } else if (selection == 22) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.redball2);
                } else if (selection == 27) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.yellowball2);
                } else if (selection == 13 || selection == 18) {
                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                } else {
                    // valores por defecto

                    draw.setText(seleccion.get(key).toString());
                    draw.setGravity(Gravity.CENTER);
                    draw.setBackgroundResource(R.drawable.greenball2);
                }
                // Every main value, whatever the code, is added to the share body followed by a
                // space.
                raceResults.append(seleccion.get(key)).append(" ");
                draw.setTypeface(fuente, Typeface.BOLD);

                // For code 17 the label cell comes before the value cell, and the row is committed
                // after each value so each label and value pair sits on its own line.
                if (selection == 17) {
                    filasalto.addView(textotablafilas);
                }
                filasalto.addView(draw);

                if (selection == 17) {// QuintuplePlus
                    tabla.addView(filasalto);
                    // The new row gets gravity only; its layout params are set at the top of the
                    // next iteration.
                    filasalto = new TableRow(GenerarCombinacion2.this);

                    filasalto.setGravity(Gravity.CENTER);
                }

                // Para el Super10
                if (selection == 21 && (key == 4 || key == 9 || key == 14
                        || key == 19)) {
                    tabla.addView(filasalto);
                    filasalto = new TableRow(GenerarCombinacion2.this);
                    filasalto.setGravity(Gravity.CENTER);
                }
                // Para el Superonce
                if (selection == 22 && (key == 4 || key == 9 || key == 14
                        || key == 19)) {
                    tabla.addView(filasalto);
                    filasalto = new TableRow(GenerarCombinacion2.this);
                    filasalto.setGravity(Gravity.CENTER);
                }

            } catch (Exception ex) {
                draw.setText(ex.toString());
            }

        }
        // Commits the last row. For games without breaks this is the only row and holds all the
        // values.
        tabla.addView(filasalto);

        ////////////////////
        // ESTRELLAS Y SOL
        ////////////////////
        ArrayList generadosLocal = new ArrayList();
        // Extras are drawn only after the main loop has finished, so they are appended to
        // generatedNumbers without appearing in tableres3. They do appear in the save dialog,
        // which lists generatedNumbers. Code 14 adds two values from 1..12.
        if (selection == 14) {
            generadosLocal = generateCombination(114);
            generatedNumbers.add(generadosLocal.get(0));
            generatedNumbers.add(generadosLocal.get(1));
        }
        if (selection == 38) {
            // Code 38 redraws a full set of its own game (6 of 1..40) and keeps element 0. Since
            // that set is sorted, this is its smallest value.
            generadosLocal = generateCombination(38);
            generatedNumbers.add(generadosLocal.get(0));
        }

        // Code 27 adds two values from 1..8, code 3 one from 1..8 and code 16 one from 1..11.
        if (selection == 27) {
            generadosLocal = generateCombination(117);
            generatedNumbers.add(generadosLocal.get(0));
            generatedNumbers.add(generadosLocal.get(1));
        }
        if (selection == 3) {
            generadosLocal = generateCombination(103);
            generatedNumbers.add(generadosLocal.get(0));
        }
        if (selection == 16) {
            generadosLocal = generateCombination(116);
            generatedNumbers.add(generadosLocal.get(0));
        }

        // The extras table is cleared on every call too, so a regenerate never leaves old extras
        // on screen.
        tabla = (TableLayout) findViewById(R.id.tableres2);

        tabla.removeAllViews();

        // The empty catch below swallows any failure while building the extras row. The row, with
        // whatever cells were already added, is still added to the table afterwards.
        try {

            filasalto = new TableRow(GenerarCombinacion2.this);

            filasalto.setGravity(Gravity.CENTER);

            new TextView(GenerarCombinacion2.this);
            descripcion = new TextView(GenerarCombinacion2.this);
            descripcion.setLayoutParams(new LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));

            descripcion.setGravity(Gravity.CENTER);

            textotablafilas = new TextView(GenerarCombinacion2.this);
            textotablafilas.setLayoutParams(new LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));

            textotablafilas.setGravity(Gravity.CENTER);
            // Code 4 uses text size 18 instead of 28; the same choice is repeated for each new
            // pair of views below.
            if (selection == 4) {
                descripcion.setTextSize(18);
                textotablafilas.setTextSize(18);
            } else {
                descripcion.setTextSize(28);
                textotablafilas.setTextSize(28);
            }

            filasalto.setGravity(Gravity.CENTER);

            // Code 14 shows two cells on the estrella background. The first label and value pair
            // is added here; the second pair is built here, then styled and added by the common
            // steps after the game blocks.
            if (selection == 14) {
                descripcion.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setText(generadosLocal.get(0).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.estrella);
                if (selection == 38) {

                    descripcion.setBackgroundResource(R.drawable.petalo);
                    descripcion.setTextColor(Color.parseColor("#FFFFFF"));
                }
                descripcion.setTypeface(fuente, Typeface.BOLD);
                descripcion.setTextColor(getResources().getColor(R.color.color_letra));
                if (selection == 38) {
                    descripcion.setTextColor(Color.parseColor("#FFFFFF"));
                }
                filasalto.addView(textotablafilas);
                filasalto.addView(descripcion);
                // Segunda estrella
                descripcion = new TextView(GenerarCombinacion2.this);
                textotablafilas = new TextView(GenerarCombinacion2.this);
                if (selection == 4) {
                    descripcion.setTextSize(18);
                    textotablafilas.setTextSize(18);
                } else {
                    descripcion.setTextSize(28);
                    textotablafilas.setTextSize(28);
                }

                descripcion.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setText(generadosLocal.get(1).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.estrella);
                if (selection == 38) {

                    descripcion.setBackgroundResource(R.drawable.petalo);
                    descripcion.setTextColor(Color.parseColor("#FFFFFF"));
                }
                descripcion.setTypeface(fuente, Typeface.BOLD);
                descripcion.setTextColor(getResources().getColor(R.color.color_letra));
                if (selection == 38) {
                    descripcion.setTextColor(getResources().getColor(R.color.white));
                }
            }// 14

            // Code 38 shows its single extra, the smallest value of a second draw from 1..40, as
            // white text on the petalo background.
            if (selection == 38) {

                descripcion.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setText(generadosLocal.get(0).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.petalo);
                descripcion.setTypeface(fuente, Typeface.BOLD);
                descripcion.setTextColor(getResources().getColor(R.color.white));
                descripcion.setTextColor(Color.parseColor("#FFFFFF"));

                filasalto.addView(textotablafilas);
                filasalto.addView(descripcion);
            }// 38

            // Code 27 follows the same pattern with two cells on the sol background: the first
            // pair is added here, the second by the common steps below.
            if (selection == 27) {
                // primer sol
                descripcion.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setText(generadosLocal.get(0).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.sol);
                descripcion.setTypeface(fuente, Typeface.BOLD);
                descripcion.setTextColor(getResources().getColor(R.color.color_letra));

                filasalto.addView(textotablafilas);
                filasalto.addView(descripcion);

                // segundo sol
                descripcion = new TextView(GenerarCombinacion2.this);
                textotablafilas = new TextView(GenerarCombinacion2.this);
                if (selection == 4) {
                    descripcion.setTextSize(18);
                    textotablafilas.setTextSize(18);
                } else {
                    descripcion.setTextSize(28);
                    textotablafilas.setTextSize(28);
                }

                descripcion.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setText(generadosLocal.get(1).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.sol);
                descripcion.setTypeface(fuente, Typeface.BOLD);
                descripcion.setTextColor(getResources().getColor(R.color.color_letra));

            }// 27

            // Codes 3 and 16 use the single pair created above, a text label and the drawn value,
            // which the common steps below style and add.
            if (selection == 3) {
                textotablafilas.setText(" Clave:");
                textotablafilas.setGravity(Gravity.CENTER);

                descripcion.setText(generadosLocal.get(0).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.redball2);

            }

            if (selection == 16) {
                textotablafilas.setText(" Reintegro:");
                textotablafilas.setGravity(Gravity.CENTER);

                descripcion.setText(generadosLocal.get(0).toString());
                descripcion.setGravity(Gravity.CENTER);
                descripcion.setBackgroundResource(R.drawable.redball2);

            }

            // Common styling for the last pair built. For codes without extras both views are
            // empty, so tableres2 gets a row of two blank cells.
            textotablafilas.setTypeface(fuente, Typeface.BOLD);
            textotablafilas.setTextColor(getResources().getColor(R.color.color_letra));
            descripcion.setTypeface(fuente, Typeface.BOLD);
            descripcion.setTextColor(getResources().getColor(R.color.color_letra));
            if (selection == 38) {
                descripcion.setTextColor(Color.parseColor("#FFFFFF"));
            }

            filasalto.addView(textotablafilas);
            filasalto.addView(descripcion);

        } catch (Exception e) {
        }
        // Cargamos la fila
        tabla.addView(filasalto);
    }

    /**
     * Create an action bar with a title, an icon and a set of actions
     * (Home, Share and Actionmenu)
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Initialised first so the field is never null; generateCombination's list replaces it
        // before the first draw.
        generatedNumbers = new ArrayList();

        Boolean.parseBoolean(getString(R.string.proxy));
        logEnabled = Boolean.parseBoolean(getString(R.string.log));
        Boolean.parseBoolean(getResources().getString(R.string.production_mode));

        /** Save data for sharing **/
        shareResults = new StringBuffer();
        raceResults = new StringBuffer();

        // The launching intent must carry extras; getExtras returns null otherwise and the lookups
        // below would fail.
        final Bundle bundle = getIntent().getExtras();
        connectionChecker = new ConnectionChecker(getApplicationContext());

        // Sacamos la apuesta correspondiente
        selection = bundle.getLong("N1", -1);

        if (selection == -1) {
            selection = bundle.getLong("N2", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N3", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N4", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N9", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N10", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N11", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N12", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N13", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N14", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N15", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N16", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N17", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N18", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N19", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N20", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N21", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N22", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N23", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N27", -1);
        }

        if (selection == -1) {
            selection = bundle.getLong("N38", -1);
        }

        if (selection == -1) {
            // This lookup has no -1 default, so a missing "seleccion" gives code 0, which is
            // generated like code 1.
            selection = bundle.getLong("seleccion");
        }

        drawDate = bundle.getString("fecha");

        if (drawDate == null) {
            drawDate = "";
        }

        if (logEnabled) Log.d("GenerarCombinacion2", "IconListView.Seleccionado.onCreate:"
                + selection);

        if (logEnabled) Log.d("GenerarCombinacion2", "IconListView.Fecha.onCreate:"
                + drawDate);

        try {

            // Para gestionar el Theme
            if (logEnabled) Log.d("GenerarCombinacion2", "seleccion para theme:"
                    + selection);

            // The theme is chosen before super.onCreate and setContentView so the views inflated
            // below take its attributes. Codes 0 and 1 share a theme, as do 10 to 12, and 16 and
            // 17. A code without a case, such as 23, gets the default one, and any failure here is
            // only logged.
            switch ((int) selection) {
                case 0:
                case 1://primitiva
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO PRIMITIVA");
                    setTheme(R.style.fondo_primitiva);
                    break;
                case 2:// Bonoloto
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO BONOLOTO");
                    setTheme(R.style.fondo_bonoloto);
                    break;

                case 3://gordo
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO GORDO");
                    setTheme(R.style.fondo_gordo);
                    break;
                case 4://649
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO GORDO");
                    setTheme(R.style.fondo_649);
                    break;
                case 27://eurojackpot
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_eurojackpot);
                    break;
                case 38://Euro Dreams
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO EDMS");
                    setTheme(R.style.fondo_edms);
                    break;
                case 9://loteria nacional
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_loteria);
                    break;
                case 10:// Once
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO ONCE");
                    setTheme(R.style.fondo_once);
                    break;
                case 11:// Once
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO ONCE");
                    setTheme(R.style.fondo_once);
                    break;
                case 12:// Once
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO ONCE");
                    setTheme(R.style.fondo_once);
                    break;

                case 13:// Quiniela
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO GORDO");
                    setTheme(R.style.fondo_quiniela);
                    break;

                case 14:// Euro millones
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO EUR");
                    setTheme(R.style.fondo_eurom);
                    break;

                case 16:// Lototurf
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO HIPICA");
                    setTheme(R.style.fondo_hipica);
                    break;
                case 17:// Quintuple
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO HIPICA");
                    setTheme(R.style.fondo_hipica);
                    break;

                case 18:// QuiniGol
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_quinigol);
                    break;

                case 19:// 739
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_739);
                    break;

                case 20:// Trio
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_trio);
                    break;
                case 21:// super10
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_super10);
                    break;

                case 22:// Superonce
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO LOTERIA");
                    setTheme(R.style.fondo_super11);
                    break;

                default:
                    if (logEnabled) Log.d("GenerarCombinacion2", "FONDO STANDARD");
                    setTheme(R.style.fondo_lototluck);
                    break;

            }

        } catch (Exception e) {
            if (logEnabled) Log.d("GenerarCombinacion2",
                    "IconListView.exception e:" + e);
        }

        super.onCreate(savedInstanceState);

        if (logEnabled) Log.d("GenerarCombinacion2", "seleccion***:" + selection);

        // Temas y Views
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.generarcombinacion2);

        // The layout must contain actionbar_barr. The null check below guards only the insets
        // setup; the home, title and action setup further down use the bar without a check.
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);

        if (actionBar != null) {
            // Registers an insets listener on the decor view and asks for insets to be dispatched
            // again, so the listener runs without waiting for the next change.
            View decorView = getWindow().getDecorView();
            ViewCompat.setOnApplyWindowInsetsListener(decorView, new TopMarginInsetsListener(actionBar, 2));
            ViewCompat.requestApplyInsets(decorView);
        }

        View view = findViewById(R.id.settings);
        if (view != null) {
            View decorView = getWindow().getDecorView();
            ViewCompat.setOnApplyWindowInsetsListener(decorView, new WindowInsetsListener(view, 1));
            ViewCompat.requestApplyInsets(decorView);
        }

        QuickActionPopup quickAction = new QuickActionPopup(this);

        // Initialize
        actionMenu = new ActionMenu(this);
        ActionItem myfavorites = new ActionItem(1, "Mis Apuestas", getResources().getDrawable(R.drawable.ic_action_favoritos));
        myfavorites.sticky = true;
        actionMenu.addItem(myfavorites);

        // Every selection is first marked through selectItem; only action id 0 starts the
        // favorites screen.
        actionMenu.listener = new ActionMenu.ActionMenuListener() {

            @Override
            public void onItemSelected(int actionId) {
                actionMenu.selectItem(actionId);
                if (actionId == 0) {
                    // Redirect to favorites view
                    Intent i = new Intent(getBaseContext(), MisApuestas2.class);
                    startActivityForResult(i, DEFAULT_REQUEST_CODE);
                }
            }
        };

        // Set data into the view.
        ActionBar mActionBar = actionBar;

        // The home action targets the intent from LotteryUtils.newTableIntent. The title is the
        // game name for the current code, the same text showCombination puts in shareResults.
        mActionBar.setHomeAction(new ActionBar.HomeAction(this, LotteryUtils
                .newTableIntent(this), R.drawable.ic_title_home_default));
        mActionBar.setTitle(LotteryUtils.getGameName((int) selection));

        if (logEnabled) Log.d("GenerarCombinacion2", "inicializarLocales.Seleccionado:"
                + selection);

        // Header image per game code. Codes without a branch here, such as 0, keep whatever image
        // the layout gives the icon view.
        ImageView icono = (ImageView) findViewById(R.id.icon);
        if (selection == 2) {
            icono.setImageResource(R.drawable.result_bnl);
        }

        if (selection == 1) {
            icono.setImageResource(R.drawable.result_primi);
        }

        if (selection == 3) {
            icono.setImageResource(R.drawable.result_gordo);
        }

        if (selection == 14) {
            icono.setImageResource(R.drawable.result_eurom);
        }

        if (selection == 16) {
            icono.setImageResource(R.drawable.result_lototurf);
        }

        if (selection == 17) {
            icono.setImageResource(R.drawable.result_qplus);
        }

        if (selection == 13) {
            icono.setImageResource(R.drawable.result_quini);
        }

        if (selection == 18) {
            icono.setImageResource(R.drawable.result_qngol);
        }

        if (selection == 10) {
            icono.setImageResource(R.drawable.cabecera_once_diario2);
        }

        if (selection == 11) {
            icono.setImageResource(R.drawable.cabecera_once_cuponazo2);
        }
        if (selection == 12) {
            icono.setImageResource(R.drawable.cabecera_once_finsemana2);
        }

        if (selection == 4) {
            icono.setImageResource(R.drawable.lotcat);
        }

        if (selection == 19) {
            icono.setImageResource(R.drawable.logo739);
        }

        if (selection == 20) {
            icono.setImageResource(R.drawable.logotrio);
        }

        if (selection == 21) {
            icono.setImageResource(R.drawable.logosuper10);
        }

        if (selection == 22) {
            icono.setImageResource(R.drawable.logosuperonce);
        }

        if (selection == 27) {
            icono.setImageResource(R.drawable.logo_eurojackpot);
        }

        if (selection == 9) {
            icono.setImageResource(R.drawable.decimotipo2);
        }

        if (selection == 38) {
            icono.setImageResource(R.drawable.result_edms);
        }

        // Creando la fuente personalizada
        Typeface fuente = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

        // Asignando la fuente a un TextView determinado
        final TextView textView = (TextView) findViewById(R.id.fecha);

        textView.setTypeface(fuente);

        // Si queremos ponerlo en negrita, podemos usar:
        textView.setTypeface(fuente, Typeface.BOLD);

        textView.setTextColor(getResources().getColor(R.color.color_letra));

        if (logEnabled) Log.d("GenerarCombinacion2",
                "***********************************");

        try {
            // Con el log activo el juego se marca como no disponible
            if (logEnabled) {
                throw new NullPointerException();
            }

        } catch (Exception e) {
            textView.setText("Juego No Disponible");
        }

        try {
            textView.setText("Apuesta Generada");
        } catch (Exception e) {
            textView.setText("");
        }

        // Created empty here; both are read as extras whenever the check-bets screen opens. The
        // first draw follows and fills generatedNumbers, both tables and the share buffers, using
        // the buffers created earlier in this method.
        winningCombination = new StringBuffer();
        winningReintegro = new StringBuffer();
        generatedNumbers = generateCombination(selection);

        showCombination(generatedNumbers);

        // Boton Generar

        Button generar = (Button) findViewById(R.id.Button02);
        // Regenerating replaces generatedNumbers with a new list before redrawing, so extras from
        // the previous draw are dropped and showCombination appends new ones.
        generar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generatedNumbers = generateCombination(selection);
                showCombination(generatedNumbers);

            }
        });

        // Boton Guardar

        Button guardar = (Button) findViewById(R.id.Button03);
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The game code is captured when the button is tapped and handed to the save
                // listener together with the name field.
                final int game = (int) selection;
                LayoutInflater factory = LayoutInflater.from(GenerarCombinacion2.this);

                // Inflated without a parent because the builder installs it as the dialog's
                // content view.
                final View dialogView = factory.inflate(R.layout.alert_dialog_text_entry, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(GenerarCombinacion2.this);
                builder.setIcon(R.drawable.icon);
                builder.setTitle("Añadir apuesta a Mis Favoritas");

                // The message lists generatedNumbers, including the extras showCombination
                // appended. For code 14 that is five main numbers followed by two values from
                // 1..12.
                StringBuilder buffer = new StringBuilder();
                Iterator i = generatedNumbers.iterator();
                while (i.hasNext()) {
                    buffer.append(i.next() + " ");
                }

                buffer.append("\nIntroduzca el nombre de la apuesta");
                builder.setMessage("Apuesta Generada.\n" + buffer.toString());

                builder.setView(dialogView);

                final EditText et = (EditText) dialogView.findViewById(R.id.editText1);

                myHelperr = new DatabaseHandler(GenerarCombinacion2.this);

                // The positive button passes this activity, the name field and the game code to
                // SaveFavoriteClickListener.
                builder.setPositiveButton("Añadir", new SaveFavoriteClickListener(GenerarCombinacion2.this, et, game));

                builder.setNegativeButton(
                        "Cancelar",
                        new NoOpDialogListener());

                builder.show();

            }
        });

        // Ocultamos las filas de resultados

        if (selection == 1 ||// Primi
                selection == 2 ||// Bnl
                selection == 3 ||// Gordo
                selection == 4 ||// 649
                selection == 14 ||// Euro
                selection == 16 ||// Turf
                selection == 17 ||// qplus
                selection == 19 ||// 739
                selection == 20 ||// Trio
                selection == 21 ||// Super 10
                selection == 22 ||// Super once
                selection == 27 // eurojackpot
        ) {

            // For the listed codes all three results rows are hidden; codes such as 9, 13, 18 and
            // 38 leave them visible. The layout must contain all three rows, since they are used
            // without null checks.
            final TableRow fwinning = (TableRow) findViewById(R.id.fila_resultados);
            final TableRow fwinningComp = (TableRow) findViewById(R.id.fila_resultados_comp);

            final TableRow flink = (TableRow) findViewById(R.id.fila_link);
            fwinning.setVisibility(View.GONE);
            fwinningComp.setVisibility(View.GONE);
            flink.setVisibility(View.GONE);
        }// Resultados

        // The share intent is built from the buffers at tap time, so it holds the combination shown.
        final Intent shareIntent = LotteryUtils.createShareIntent(shareResults.toString(), raceResults.toString());
        // The shareIntent passed to the constructor carries only the texts of the first draw; the
        // override below is what a tap uses.
        actionBar.addAction(new ActionBar.HomeAction(this, shareIntent, R.drawable.ic_title_share_default) {
            @Override
            public void performAction(View view) {
                startActivity(LotteryUtils.createShareIntent(shareResults.toString(), raceResults.toString()));
            }
        });

        // The second action receives actionMenu together with an intent for the ActionMenu class.
        actionBar.addAction(new ActionBar.HomeAction(this, new Intent(this, ActionMenu.class), actionMenu));

        Intent intenti = new Intent(getBaseContext(), ModelListViewActivity.class);
        Bundle bundlei = new Bundle();
        bundlei.putLong("juego", selection);
        bundlei.putLong("seleccion", selection);
        intenti.putExtras(bundlei);

        /*
         * Mis favoritas
         */
        ActionEntry quickA = new ActionEntry();
        quickA.title = "Mis Apuestas";
        quickA.icon = getResources().getDrawable(R.drawable.ic_action_favoritos);

        Bundle bundlecomprobar = new Bundle();
        bundlecomprobar.putLong("juego", selection);
        bundlecomprobar.putLong("seleccion", selection);
        bundlecomprobar.putString("combinacionganadora", winningCombination.toString());
        bundlecomprobar.putString("reintegrosganadora", winningReintegro.toString());

        Drawable myIcon = getResources().getDrawable(
                R.drawable.comprobarmisapuestas);

        Drawable generarIcon = getResources().getDrawable(R.drawable.generar);

        quickAction.addAction(quickA);

        // Setup the action item click listener
        quickAction.listener = new QuickActionPopup.OnActionSelectedListener() {

            @Override
            public void onActionSelected(int pos) {
                // Position 0 opens favorites. Position 1 opens the check-bets screen with the game
                // code and both buffers as text. Position 2 relaunches this activity with "juego"
                // and "seleccion"; the new instance finds no N-prefixed key and reads "seleccion".
                if (pos == 0) {// Mis Favoritas
                    Intent i = new Intent(getBaseContext(), MisApuestas2.class);
                    startActivityForResult(i, DEFAULT_REQUEST_CODE);
                } else if (pos == 1) {
                    // Comprobar Resultados
                    Bundle bundleC = new Bundle();
                    bundleC.putLong("juego", selection);
                    bundleC.putLong("seleccion", selection);
                    bundleC.putString("combinacionganadora", winningCombination.toString());
                    bundleC.putString("reintegrosganadora", winningReintegro.toString());
                    Intent C = new Intent(getBaseContext(), ComprobarApuestas2.class);
                    C.putExtras(bundleC);
                    startActivityForResult(C, DEFAULT_REQUEST_CODE);
                } else if (pos == 2) {
                    // Generar Combinacion
                    Bundle bundlecomprobar = new Bundle();

                    bundlecomprobar.putLong("juego", selection);
                    bundlecomprobar.putLong("seleccion", selection);

                    Intent i = new Intent(getBaseContext(), GenerarCombinacion2.class);
                    i.putExtras(bundlecomprobar);
                    startActivityForResult(i, DEFAULT_REQUEST_CODE);
                }

            }// End pulsado

        };

        // Obtener referencia al contenedor del banner
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // The banner is looked up by this class's simple name. A View can have only one parent, so
        // it is detached from any previous container before being added here.
        if (adContainer != null) {
            // Recuperar banner del preloader
            View banner = AdPreloader.getInstance().takeBanner(getClass().getSimpleName(), this);

            if (banner != null) {
                // Remover de cualquier contenedor padre previo si es necesario
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }

                // Configurar parámetros del contenedor
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // Limpiar contenedor y añadir el banner recuperado
                adContainer.removeAllViews();
                adContainer.addView(banner, params);

                Log.i("AdMobDebug", "GenerarCombinacion2: Banner recuperado con \u00e9xito de la cach\u00e9.");
            } else {
                // Sin banner en cache: se carga despues de pintar el contenedor
                adContainer.post(new DelayedTaskRunnable(this, 4));
            }
        }

        if (logEnabled) Log.d("GenerarCombinacion2", "*************************");
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (logEnabled) Log.d("GenerarCombinacion2", "onResume");

        // Cargar Datos
        final Bundle bundle = getIntent().getExtras();

        // Here only "seleccion" is read; when it is absent the current selection is kept. The
        // numbers already shown are not regenerated here.
        selection = bundle.getLong("seleccion", selection);

        // Because onNewIntent calls setIntent, these reads see the extras of the latest intent
        // delivered to this instance.
        drawDate = bundle.getString("fecha");

        if (drawDate == null) {
            drawDate = "";
        }

        if (logEnabled) Log.d("GenerarCombinacion2", "IconListView.Seleccionado.onCreate:"
                + selection);

        if (logEnabled) Log.d("GenerarCombinacion2", "IconListView.Fecha.onCreate:"
                + drawDate);

        // The check runs on every resume, so an offline device sees the alert each time the
        // activity returns to the foreground.
        if (!connectionChecker.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Mensaje");

            builder.setIcon(R.drawable.icon);

            builder.setMessage("No existe conexion de datos.Activela por favor.");

            builder.setPositiveButton("Aceptar", new GenerateCombinationClickListener(this));

            builder.show();
        }

        // Cargar Banner
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // This local adContainer shadows the field. The banner action is posted on every resume,
        // and the interstitial preload is requested each time as well.
        if (adContainer != null) {
            adContainer.post(new ViewPostAction(this, 7));
        }

        // Inicializar el intersticial en segundo plano
        AdPreloader.getInstance().preloadInterstitial(this);

    }// end onResume

    @Override
    public final void onPause() {
        super.onPause();

        if (logEnabled) Log.d("GenerarCombinacion2", "onPause");

    }// end onPause

    /**
     * Crea los dialogos de progreso y el de seleccion de fecha.
     */
    @Override
    public final Dialog onCreateDialog(int id) {

        // Local copy of the handler, passed to each new loader thread.
        final Handler progressHandlerLocal = progressHandler;

        // The date picker opens on today's date. Calendar.MONTH is zero-based, matching what
        // DatePickerDialog expects.
        final Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        int cday = c.get(Calendar.DAY_OF_MONTH);
        Dialog dialog = null;

        switch (id) {

            // Each progress case stores its dialog in progressDialog and starts a fresh
            // TotalTimerThread reporting to progressHandler, which updates and closes the dialog.
            case PROGRESS_DIALOG_RESULTADOS_PENDIENTES:
                progressDialog = new ProgressDialog(GenerarCombinacion2.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog
                        .setMessage("Cargando Lista completa de Premios y reintegros...");

                loaderThread = new TotalTimerThread(progressHandlerLocal);
                loaderThread.start();

                return progressDialog;

            case PROGRESS_DIALOG_RESULTADOS:
                progressDialog = new ProgressDialog(GenerarCombinacion2.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Cargando sorteos anteriores...");

                loaderThread = new TotalTimerThread(progressHandlerLocal);
                loaderThread.start();

                return progressDialog;

            case PROGRESS_DIALOG:
                progressDialog = new ProgressDialog(GenerarCombinacion2.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Cargando Estadsticas...");

                loaderThread = new TotalTimerThread(progressHandlerLocal);
                loaderThread.start();

                return progressDialog;

            case DATE_PICKER_ID:
                return new DatePickerDialog(this, this.dateSetListener, cyear, cmonth,
                        cday);

            default:
                break;
        }
        // Ids without a case return null.
        return dialog;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items of its own; returning true lets the menu be shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /** Every time a menu item is selected this method gets called **/
    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {

        // The superclass result is ignored. The switch below decides the return value, which is
        // false only for ids it does not list.
        super.onMenuItemSelected(featureId, item);

        // Get the id for the selected item
        switch (item.getItemId()) {

            case 11: {
                // Ventana Resultados
                startActivityForResult(new Intent(GenerarCombinacion2.this,
                        TableLotoLuck.class), DEFAULT_REQUEST_CODE);
            }
            break;

            // Comprobar Resultados
            case 13: {
                // Same extras as quick action position 1: the game code under two keys and the two
                // buffers as text.
                Bundle bundle = new Bundle();
                bundle.putLong("juego", selection);
                bundle.putLong("seleccion", selection);
                bundle.putString("combinacionganadora", winningCombination.toString());
                bundle.putString("reintegrosganadora", winningReintegro.toString());

                // Lanzamos la ventana de menu
                Intent i = new Intent(this, ComprobarApuestas2.class);
                i.putExtras(bundle);

                startActivityForResult(i, DEFAULT_REQUEST_CODE);

            }
            break;

            case 1:
                break;

            case 14:// Compartir
                shareResults.toString();
                String text = raceResults.toString();

                // The subject is the game name from shareResults and the body the values from
                // raceResults, the same pair the action bar's share action passes to
                // LotteryUtils.createShareIntent.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                // All this is only used by certain apps (like email)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        shareResults.toString());
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);

                // Setup the share intent
                startActivity(Intent.createChooser(shareIntent,
                        "Selecciona una opcion para compartir los resultados"));

                break;

            case 10:
                // Shows the progress dialog only; its loader thread starts the first time the
                // dialog is created.
                showDialog(PROGRESS_DIALOG_RESULTADOS_PENDIENTES);

                break;

            case 6:// Premios
                // Opens the progress dialog and immediately relaunches this activity for the same
                // game, which the new instance reads from "seleccion".
                showDialog(PROGRESS_DIALOG);
                Bundle bundle6 = new Bundle();
                bundle6.putLong("juego", selection);
                bundle6.putLong("seleccion", selection);

                Intent i6 = new Intent(this, GenerarCombinacion2.class);
                i6.putExtras(bundle6);
                startActivityForResult(i6, DEFAULT_REQUEST_CODE);
                break;

            case 12:// Seleccion de fecha
                // The picked date reaches DateSetListener, which relaunches this activity for that
                // date.
                showDialog(DATE_PICKER_ID);
                break;

            default:
                return false;

        }

        return true;
    }

    @Override
    public final void onDestroy() {

        if (logEnabled) Log.d("GenerarCombinacion2", "onDestroy");

        // Removes every child from the banner container, including a banner taken from the
        // preloader, before the activity is torn down.
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        super.onDestroy();

    }// end onDestroy

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would keep returning the intent that created
        // the activity and ignore the new extras.
        setIntent(intent);
    }

}
