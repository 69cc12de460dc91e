/*
 * Lists the user's saved lottery bets from a local SQLite database and lets the user add, edit,
 * delete, back up, restore, export and import them through a position-indexed action menu.
 * loadBets first migrates any entries left in the old "apuestas" shared preferences into the
 * database, then turns each stored Apuesta into a RankedItem for the list adapter. refreshList
 * rebuilds that adapter, and it runs in onStart, onResume and onPause so the list follows changes
 * made by other screens. Export writes one pipe-separated line per bet; import, restore and
 * migration split such lines with the same rule, using getGameNumbers to decide how many trailing
 * tokens are extra numbers. The field preferences is reused as scratch space by loadBets and
 * restoreFromBackup.
 */
package com.pelnelio.droid;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import app.callbacks.ApuestasDialogListener;
import app.callbacks.ConnectionChecker;
import app.callbacks.LotteryBetAdapter;
import app.callbacks.RankedItem;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;

import com.pelnelio.droid.sql.Apuesta;
import com.pelnelio.droid.sql.DatabaseBackupHandler;
import com.pelnelio.droid.sql.DatabaseHandler;

import menu.ActionItem;
import menu.ActionMenu;

import app.dispatch.DispatchRunnable;

public class MisApuestas2 extends ListActivity {
    /**
     * Passed to requestPermissions with request code 1 when neither storage permission has been
     * granted yet.
     */
    public static final String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    public ConnectionChecker conectionValidator;
    public LotteryBetAdapter adapter;
    /**
     * Scratch map overwritten by loadBets and restoreFromBackup with the full contents of
     * whichever preferences file they read.
     */
    public Map<String,String> preferences;
    public ActionMenu actionMenu;
    /**
     * Both handlers are created in onCreate and also created lazily in loadBets if still null; the
     * "apuestas" table of each is wiped before a restore or a backup rewrites it.
     */
    public DatabaseHandler betDatabase;
    public DatabaseBackupHandler backupDatabase;

    // Variables para la publicidad
    public FrameLayout adContainerView;
    /**
     * Either a banner handed over by AdPreloader or null, in which case loading is posted to the
     * container instead.
     */
    public AdView adView;

    /**
     * Returns how many trailing tokens of a stored bet line hold extra numbers for the given game
     * id: 0, 1 or 2. Any id with no case here, such as 5, returns 0, so every token after the
     * header is then treated as a regular number.
     */
    public static int getGameNumbers(long juego){
        int numeros = 0;
        // The long id is narrowed to int so it can be used in the switch; ids outside int range
        // would wrap.
        final int juegofinal = (int) juego;
        switch (juegofinal){
            case 13:
                numeros = 0;
                break;
            case 9:
                numeros = 1;
                break;
            case 16:
                numeros = 1;
                break;

            case 11:
                numeros = 1;
                break;

            case 12:
                numeros = 1;
                break;
            case 10:
                numeros = 1;
                break;
            case 35:
                numeros = 0;
                break;
            case 0:
                numeros = 1;
                break;
            case 2:
                numeros = 1;
                break;
            case 1:
                numeros = 1;
                break;
            case 4:
                numeros = 1;
                break;
            case 27:
                numeros = 2;
                break;
            case 14:
                numeros = 2;

                break;
            case 3:
                numeros = 1;
                break;
            // 7/39, SuperOnce and EuroDreams also keep one reintegro/sueño
            case 19:
            case 22:
            case 38:
                numeros = 1;
                break;

        }

        // Read by restoreFromBackup and importFromUri to place the boundary between regular
        // numbers and extras.
        return numeros;
    }

    /**
     * Migrates legacy preference entries if any exist, then reads every bet from the database and
     * builds one RankedItem per bet, also updating the intro text to say whether the list is
     * empty. Must run after setContentView, because it looks up the intro TextView.
     */
    public final ArrayList loadBets() {
        //actualizar base de datos con las preferencias antiguas si existen
        preferences = (Map<String,String>) getSharedPreferences("apuestas", Context.MODE_PRIVATE).getAll();

            // The old entries are restored through the backup preferences, then both are cleared,
            // so old entries are migrated once and then dropped.
            if (preferences.size() >0) {
                // The old entries are copied into "apuestasbackup" and committed before
                // restoreFromBackup runs, because that method reads that file with getAll;
                // restoreFromBackup also deletes every row of the bets table first, so migration
                // replaces the database contents.
                final SharedPreferences.Editor backup = getSharedPreferences("apuestasbackup", Context.MODE_PRIVATE).edit();
                for (final String key : preferences.keySet()) backup.putString(key, preferences.get(key));
                backup.commit();
                restoreFromBackup();
                // The backup file is cleared once it has been consumed, so the next restore does
                // not replay these entries.
                backup.clear();
                backup.commit();
                // Clearing the old file makes preferences.size() zero on later calls, so the
                // migration runs only once.
                final SharedPreferences.Editor editor = getSharedPreferences("apuestas", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();

            }

         ArrayList<RankedItem> rankList = new ArrayList<RankedItem>();

        if(betDatabase == null) betDatabase = new DatabaseHandler(this);
        if(backupDatabase== null) backupDatabase = new DatabaseBackupHandler(this);

        // Bets come back in the order getAllApuestas returns them; that order becomes the list
        // order and the adapter index used by the menu actions.
        List<Apuesta> bets = betDatabase.getAllApuestas();

        TextView instrucciones = (TextView)findViewById(R.id.intromisapuestas);
        final Typeface face = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));
        instrucciones.setTypeface(face);
        instrucciones.setTextSize(20.0F);
        instrucciones.setTypeface(face,Typeface.BOLD);

        // With no bets the text is a fixed string and its colour is set; otherwise it comes from
        // resources.
        if (bets.size() == 0){
            instrucciones.setText("Mis Apuestas.\nNo dispones de apuestas a validar."+
                "Pulsa Añadir Apuesta para guardar una apuesta propia.");
            instrucciones.setTextColor(getResources().getColor(R.color.color_letra));
        }else {
            instrucciones.setText(getResources().getString(R.string.intromisapuestas));
        }

        // Values and reintegros are stored as pipe-separated strings, usually with a trailing
        // pipe, which StringTokenizer skips, so "05|12|" gives the list [05, 12].
        for (Apuesta bet : bets) {
            final int juegoint = bet.getIDJuego();
            final String tag = bet.getNombre();
            final String apuesta = bet.getValores();
            final String apuestaRein = bet.getReintegros();
            final String clave = String.valueOf(bet.getID());
            final String summary = bet.getJoker();


            final ArrayList<String> regularNumbers = new ArrayList<String>();
            final ArrayList<String> electpossiblerein = new ArrayList<String>();
            final StringTokenizer regulartoke;
            final StringTokenizer reintegrotoke;
            regulartoke = new StringTokenizer(apuesta, "|");
            while (regulartoke.hasMoreTokens()) {
                regularNumbers.add(regulartoke.nextToken());
            }

            reintegrotoke = new StringTokenizer(apuestaRein, "|");
            while (reintegrotoke.hasMoreTokens()) {
                electpossiblerein.add(reintegrotoke.nextToken());
            }

            RankedItem item = null;
            // A non-blank joker becomes the item summary; a null or blank one becomes an empty
            // summary, and that item is also marked unselected.
            if (summary != null && summary.trim().length() > 0)
                item = new RankedItem(juegoint, tag, summary, regularNumbers, electpossiblerein, clave);
            else {
                item = new RankedItem(juegoint, tag, "", regularNumbers, electpossiblerein, clave);
                item.selected = false;

            }

            rankList.add(item);
        }

        return rankList;
    }

    /**
     * Replaces the whole bets table with the entries found in the "apuestasbackup" preferences;
     * each value is one bet line of the form game|name|numbers..., and keys are not used.
     */
    public final void restoreFromBackup(){

        //borramos datos de apuestas
        SQLiteDatabase db = null;
        try {
            // All rows are removed first, so the database ends up holding only the backup entries;
            // a failure here is swallowed and the re-adding below still runs.
            db = betDatabase.getWritableDatabase();
            db.delete("apuestas",null,null);
            db.close();
        } catch (Exception e) {
            // se ignora; la base de datos se cierra en finally
        } finally {
            db.close();
        }

        //Usamos las preferencias antiguas
       preferences = (Map<String,String>) getSharedPreferences("apuestasbackup", Context.MODE_PRIVATE).getAll();
          // Entries are read in map iteration order, so the order in which the bets are re-added
          // is not the order in the file.
          for (final String key :  preferences.keySet()){
              String bet = preferences.get(key).trim();

              String apuesta;
              String name= "";
              String reintegro="";
              int count = 0;
              final StringTokenizer regulartoke = new StringTokenizer(bet, "|");
              StringBuilder regulars = new StringBuilder();
              StringBuilder reintegros = new StringBuilder();
              // Total token count including the game id and name; apuestacount - 2 is the number
              // of value tokens.
              int apuestacount = regulartoke.countTokens();
              int lottery = 0;
              int position = 0;
              while (regulartoke.hasMoreTokens()) {
                  apuesta = regulartoke.nextToken().toUpperCase().trim();
                  // Token 0 must parse as an int game id; a non-numeric first token throws
                  // NumberFormatException, which this method does not catch.
                  if (position ==0) {
                      lottery = Integer.parseInt(apuesta);
                  }else if (position ==1){
                      name = apuesta;
                  }else {
                      count++;
                      //Es entre estos valores donde se ubican las apuestas estrellas o reintegro y otros datos
                      if (count > apuestacount - 2 - this.getGameNumbers(lottery)) {
                          // For game 1 an extra token longer than two characters goes into the
                          // fifth Apuesta field instead of the reintegros list, and a later such
                          // token overwrites an earlier one.
                          if (lottery == 1 && apuesta.length() > 2) {
                              reintegro = apuesta;
                          } else {
                              reintegros.append(apuesta);
                              reintegros.append("|");
                          }

                      } else {
                          regulars.append(apuesta);
                          regulars.append("|");
                      }
                  }
                  position ++;
              }
              // Both joined strings keep their trailing pipe, matching the format that loadBets
              // splits and exportToUri concatenates.
              betDatabase.addApuesta( new Apuesta(lottery, name, regulars.toString().trim(), reintegros.toString().trim(), reintegro));

          }
    }

    /**
     * Shows a dialog whose Aceptar button hands the action code to ApuestasDialogListener; action
     * 0 is used for plain notices, 1 when a selection is missing, and 2, 3 and 4 by the restore,
     * export and import menu entries.
     */
    public final void showMessageDialog(final int action, String mensaje) {
        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        dialogo1.setTitle("Mensaje");
        dialogo1.setIcon(R.drawable.icon);
        dialogo1.setMessage(mensaje);
        dialogo1.setPositiveButton("Aceptar", new ApuestasDialogListener(this, action));
        // Action 1 gets only Aceptar; all other actions also get Cancelar, whose handler does
        // nothing beyond the dialog closing.
        if (action != 1) {
            dialogo1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogo1, int id) {

                }

            });
        }
        dialogo1.show();

    }

    /**
     * Clears the old adapter and installs a new one over freshly loaded bets, so loadBets, and any
     * pending migration, runs on every refresh.
     */
    public final void refreshList() {
        if (this.adapter != null) this.adapter.clear();
        this.adapter = new LotteryBetAdapter(this,this.loadBets());
        this.setListAdapter(adapter);

    }

    /**
     * Reads the picked document line by line and adds one bet per line to the database, without
     * removing existing bets. Each line is split exactly as restoreFromBackup splits a preference
     * value.
     */
    public final String importFromUri(final Uri uri)
            throws IOException {

        //We load de db
        final InputStream caratula = this.getContentResolver().openInputStream(uri);
        // InputStreamReader without a charset uses the platform default to decode the file.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(caratula));
        StringBuilder data = new StringBuilder();
        String apuesta, line;
        // Lines are added as they are parsed, so if a later line throws, the bets from earlier
        // lines are already stored.
        while ((line = reader.readLine()) != null) {
            final StringTokenizer regulartoke = new StringTokenizer(line.trim(), "|");
            StringBuilder regulars = new StringBuilder();
            StringBuilder reintegros = new StringBuilder();
            int apuestacount = regulartoke.countTokens();
            int position = 0;
            String name= "";
            String reintegro="";
            int count = 0;
            int lottery = 0;
            while (regulartoke.hasMoreTokens()) {
                apuesta = regulartoke.nextToken().toUpperCase().trim();
                if (position ==0) {
                    lottery = Integer.parseInt(apuesta);
                }else if (position ==1){
                    name = apuesta;
                }else {
                    count++;
                    //Es entre estos valores donde se ubican las apuestas estrellas o reintegro y otros datos
                    if (count > apuestacount - 2 - this.getGameNumbers(lottery)) {
                        if (lottery == 1 && apuesta.length() > 2) {
                            reintegro = apuesta;
                        } else {
                            reintegros.append(apuesta);
                            reintegros.append("|");
                        }

                    } else {
                        regulars.append(apuesta);
                        regulars.append("|");
                    }
                }
                position ++;
            }

            betDatabase.addApuesta( new Apuesta(lottery, name, regulars.toString().trim(), reintegros.toString().trim(), reintegro));

        }
        // The stream is closed only when every line parses; an exception leaves this method before
        // this point.
        caratula.close();
        // Returns the text of data, which the loop above never appends to.
        return data.toString();
    }

    /**
     * Writes every bet to the document behind uri as one line: game id, a pipe, name, a pipe, then
     * the stored values, reintegros and joker concatenated. The values and reintegros strings
     * carry their own trailing pipes, so the line reads back with importFromUri.
     */
    public final void exportToUri(final Uri uri) {
        try {
            // Mode "w" opens the document for writing through the content resolver; the descriptor
            // must stay open until the stream is closed below.
            final ParcelFileDescriptor descriptor = this.getContentResolver().openFileDescriptor(uri, "w");
            final FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
            List<Apuesta> bets =  betDatabase.getAllApuestas();
            for (Apuesta bet : bets) {
                // getBytes uses the platform default charset, matching the default decoding used
                // on import.
                final String textToSave = new StringBuffer().append(bet.getIDJuego())
                        .append("|").append(bet.getNombre()).append("|")
                        .append(bet.getValores())
                        .append(bet.getReintegros())
                        .append(bet.getJoker()).append("\n").toString();
                fileOutputStream.write(textToSave.getBytes());
            }
             fileOutputStream.close();

            descriptor.close();

        } catch (final FileNotFoundException e){
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds the screen in a fixed order: window feature and layout, insets, action menu items,
     * permission request, menu listener, home action, database handlers, banner, initial list,
     * connection check and finally any message passed in the intent. The action menu button is
     * added to the bar only when a connection is present; without one the method returns early and
     * the intent message is not shown.
     */
    @Override
    public final void onCreate(final Bundle icic){
        super.onCreate(icic);
        // requestWindowFeature must be called before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.mainmisapuestas2);

        // Insets de la barra de acciones
        final ActionBar actionBar = findViewById(R.id.actionbar_barr);
        if (actionBar != null) {
            // Insets listeners are attached to the decor view and then re-requested, so they
            // receive the current insets immediately.
            ViewCompat.setOnApplyWindowInsetsListener(
                    getWindow().getDecorView(),
                    new TopMarginInsetsListener(actionBar, 0)
            );
            ViewCompat.requestApplyInsets(getWindow().getDecorView());
        }

        // Insets de los ajustes inferiores
        final View settingsmisapuestas = findViewById(R.id.settingsmisapuestas);
        if (settingsmisapuestas != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                    getWindow().getDecorView(),
                    new WindowInsetsListener(settingsmisapuestas, 2)
            );
            ViewCompat.requestApplyInsets(getWindow().getDecorView());
        }

        // Created here and read again in onResume, so it must exist before the first resume.
        conectionValidator = new ConnectionChecker(getApplicationContext());
        //creamos los menus
        actionMenu = new ActionMenu(this);


        final Drawable add = getResources().getDrawable(R.drawable.anadir);
        // The numeric ids given to the items are not what the listener switches on; it uses the
        // position of each item in the order addItem is called below.
        final ActionItem addItem = new ActionItem(1, "Añadir Apuesta", add);

        final Drawable del = getResources().getDrawable(R.drawable.borrar);
        final ActionItem delete = new ActionItem(2, "Borrar Apuesta", del);

        final Drawable edit = getResources().getDrawable(R.drawable.edit);
        final ActionItem edicion = new ActionItem(3, "Editar Apuesta", edit);

        //imagen escaner
        final Drawable scan = getResources().getDrawable(R.drawable.scan);

        //imagen backup
        final Drawable bck = getResources().getDrawable(R.drawable.backup);
        final ActionItem backup = new ActionItem(5, "Backup Apuestas", bck);

        //imagen recuperar
        final Drawable br = getResources().getDrawable(R.drawable.restore);
        final ActionItem borrarApuestas = new ActionItem(6, "Recuperar Backup", br);

        // Permitir exportar o importar apuestas
        final Drawable iconSave = getResources().getDrawable(R.drawable.file_export_icon);
        final ActionItem guardarPublic = new ActionItem(6, "Exportar Apuestas", iconSave);

        final Drawable iconEdit = getResources().getDrawable(R.drawable.file_import_icon);
        final ActionItem borrarPublic = new ActionItem(6, "Importar Apuestas", iconEdit);


        final SharedPreferences settings = getSharedPreferences("com.pelnelio.droid", MODE_PRIVATE);

        addItem.enabled = true;
        delete.enabled = true;
        edicion.enabled = true;
        backup.enabled = true;
        borrarApuestas.enabled = true;
        guardarPublic.enabled = true;
        borrarPublic.enabled = true;

        // This order defines the positions used by onItemSelected: 0 add, 1 delete, 2 edit, 3
        // backup, 4 restore, 5 export, 6 import.
        actionMenu.addItem(addItem);
        actionMenu.addItem(delete);
        actionMenu.addItem(edicion);
        actionMenu.addItem(backup);
        actionMenu.addItem(borrarApuestas);
        actionMenu.addItem(guardarPublic);
        actionMenu.addItem(borrarPublic);

        // Si no se ha concedido ninguno de los dos permisos, se solicitan
        if (ContextCompat.checkSelfPermission(this,
                  WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                  &&
                  ContextCompat.checkSelfPermission(this,
                          READ_EXTERNAL_STORAGE)
                        !=  PackageManager.PERMISSION_GRANTED) {
            // Requested only when both permissions are missing; the result is not handled in this
            // class.
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS,
                    1);
        }

        // Dispatches menu taps by item position; every branch reads the current list through
        // adapter, so the adapter must already be set when a tap arrives.
        actionMenu.listener = new ActionMenu.ActionMenuListener() {

                    @Override
                    public void onItemSelected(final int position) {

                        // Marks the tapped item before acting on it.
                        actionMenu.selectItem(position);
                        if (position == 0) {

                            // Opens the editor with no extras, which starts a new bet; request
                            // code 0 has no case in onActivityResult, and onStart or onResume
                            // refreshes the list when this screen returns.
                            Intent intent = new Intent(getBaseContext(), MiApuestaGrid.class);
                            startActivityForResult(intent, 0);

                        } else
                            if (position == 1) {
                                // The loop runs as many times as there are bets in the database
                                // and reads adapter rows with the same index, so it relies on the
                                // adapter holding one row per bet in the same order.
                                final List<Apuesta> bets = betDatabase.getAllApuestas();

                                for (int i = 0; i < bets.size(); i++) {

                                    if (((RankedItem) adapter.getItem(i)).selected){
                                        final String name = ((RankedItem) adapter.getItem(i)).name.trim();
                                        final String key = ((RankedItem) adapter.getItem(i)).tag.trim();
                                        SQLiteDatabase db = null;
                                        try {
                                            db = betDatabase.getWritableDatabase();
                                            // Each selected row is deleted by matching its name
                                            // and tag against the nombre and id columns.
                                            db.delete("apuestas", "nombre = ? AND id = ?", new String[]{name, key});
                                            db.close();
                                        } catch (Exception e) {
                                            // se ignora; la base de datos se cierra en finally
                                        } finally {
                                            db.close();
                                        }
                                    }

                                }

                                // Rebuilds the list after every selected row has been removed.
                                refreshList();
                            }
                            else if ( position == 2 ) {

                                // Only the first selected row is edited; the loop stops there, and
                                // its game id, tag and name travel in the bundle as juego, key and
                                // name.
                                Intent intent = new Intent(getBaseContext(), MiApuestaGrid.class);
                                boolean  elementoselecionado = false;
                                final List<Apuesta> bets = betDatabase.getAllApuestas();
                                Bundle bundle = new Bundle();
                                for (int i = 0; i < bets.size(); i++) {
                                    if (((RankedItem) adapter.getItem(i)).selected) {

                                        bundle.putLong("juego", ((RankedItem) adapter.getItem(i)).priority);
                                        bundle.putString("key", ((RankedItem) adapter.getItem(i)).tag);
                                        bundle.putString("name", ((RankedItem) adapter.getItem(i)).name);
                                        elementoselecionado = true;
                                        break;
                                    }
                                }

                                // With nothing selected, a notice with only Aceptar is shown
                                // instead of opening the editor.
                                if (!elementoselecionado) {
                                    MisApuestas2.this.showMessageDialog(1, "No has selecionado ninguna apuesta favorita,elige una");
                                } else {
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 0);
                                }


                            } else if (position == 3) {

                                // Below API 29 the backup is a file written to external storage by
                                // handleStorageAction; from API 29 on it is a copy into the second
                                // database.
                                if (Build.VERSION.SDK_INT < 29) {
                                    handleStorageAction(MisApuestas2.this, "GUARDAR");
                                } else {
                                    Toast.makeText(MisApuestas2.this, "Realizando backup....", Toast.LENGTH_LONG).show();
                                    try {
                                        // Bets are read before the backup table is wiped, so the
                                        // copy holds the current list even though both handlers
                                        // are opened here.
                                        final List<Apuesta> bets = betDatabase.getAllApuestas();

                                        SQLiteDatabase db = null;
                                        try {
                                            db = backupDatabase.getWritableDatabase();
                                            db.delete("apuestas",null,null);
                                            db.close();
                                        } catch (Exception e) {
                                            // se ignora; la base de datos se cierra en finally
                                        } finally {
                                            db.close();
                                        }

                                        // Each bet is added on its own; if one fails, the rows
                                        // added before it stay and the failure toast is shown.
                                        for (Apuesta bet : bets) {
                                            backupDatabase.addApuesta(bet);
                                        }
                                        Toast.makeText(MisApuestas2.this.getBaseContext(), "El backup de apuestas se ha realizado!!!", Toast.LENGTH_LONG).show();
                                    }catch (Exception e) {
                                        Toast.makeText(MisApuestas2.this.getBaseContext(), "La operacion no se ha podido completar", Toast.LENGTH_LONG).show();

                                    }
                                    }
                            }    else if (position == 4 ) {
                                // Restore, export and import only ask for confirmation here; the
                                // work starts from ApuestasDialogListener with action codes 2, 3
                                // and 4.
                                showMessageDialog(2, "La accion de recuperar apuestas hara que desaparezcan la apuestas actuales.Deseas Continuar?");
                            } else if (position == 5) {
                                    showMessageDialog(3, "Va a exportar las apuestas favoritas a un fichero.¿Deseas Continuar?");

                            } else if (position == 6 ) {
                                showMessageDialog(4, "Va a importar las apuestas favoritas de un fichero.¿Deseas Continuar?");
                            }
                    }
                };
        // Configurar ActionBar
        Intent intenthome = new Intent(this, TableLotoLuck.class);
        // CLEAR_TOP brings back an existing home activity and closes the screens above it instead
        // of stacking a new one.
        intenthome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        actionBar.setHomeAction(new ActionBar.HomeAction(this,intenthome,R.drawable.ic_title_home_default));
        actionBar.setTitle("Mis Apuestas");

        // These replace any handlers created earlier, and they must exist before loadBets runs
        // below.
        betDatabase = new DatabaseHandler(this);
        backupDatabase = new DatabaseBackupHandler(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // takeBanner keys the preloaded banner by this class's simple name.
        adView = AdPreloader.getInstance().takeBanner(getClass().getSimpleName(), this);

        // A preloaded banner is first detached from any previous parent, because Android rejects
        // adding a view that already has one; without a banner, loading is posted to run after the
        // container is laid out.
        if (adView != null) {
            // Ya estaba cargado, lo pegamos directamente
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // The banner spans the container's width and takes its own height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            adContainerView.removeAllViews();
            adContainerView.addView(adView, params);
        } else {
            // Cargar ahora
            adContainerView.post(new DispatchRunnable(3, this, adContainerView));
        }

        //cargamos las apuestas iniciales
        final ArrayList<RankedItem> rankList = loadBets();
        // The first adapter is set here; later refreshes replace it through refreshList.
        this.adapter = new LotteryBetAdapter(this,rankList);
        setListAdapter(adapter);
        final List<String> selectedApuestas = new ArrayList<String>();
        // Comprobamos que haya conexion
        final boolean conectado = conectionValidator.isConnected();
        // Without a connection a notice is shown and onCreate stops here.
        if (!conectado) {
            showMessageDialog(0, "No existe conexion de datos.Activela por favor.");
            return;
        } else {
            final Intent actionhelp2 = new Intent(this, ActionMenu.class);
            actionBar.addAction(new ActionBar.HomeAction(this,actionhelp2, actionMenu));

            final String apuestasaComprobar = "";
            final StringTokenizer regulartoke = new StringTokenizer(apuestasaComprobar, "|");
            while (regulartoke.hasMoreTokens()) {
                final String apuestaDelSorteo = regulartoke.nextToken();
                for (int i = 0; i < loadBets().size(); i++) {
                    final int juego = ((RankedItem) adapter.getItem(i)).priority;
                    if (juego == Integer.parseInt(apuestaDelSorteo)) {

                    }
                }
            }
        }

        // Mensaje recibido en el intent
        Bundle extras = getIntent().getExtras();

        // An optional "mensaje" extra is shown in a notice dialog when it is non-blank.
        if(extras != null)

        {
            String mensaje = extras.getString("mensaje");

            if(mensaje != null && mensaje.trim().length() != 0)
            {
                showMessageDialog(0, mensaje);
            }

        }

    }



    /**
     * Runs on every return to the screen: warns again if there is no connection, asks AdPreloader
     * for a new banner and an interstitial, and reloads the list so edits made in MiApuestaGrid
     * appear.
     */
    @Override

    public final void onResume() {
        super.onResume();
        if (!conectionValidator.isConnected()) {
            showMessageDialog(0, "No existe conexion de datos.Activela por favor.");
        }

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        if (adContainerView != null) {
            // Posting defers the banner preload until the container has been laid out.
            adContainerView.post(() -> AdPreloader.getInstance().preloadBanner(this, getClass().getSimpleName()));
        }

        AdPreloader.getInstance().preloadInterstitial(this);

        // Reloading here also picks up bets added or changed while another activity was in front.
        refreshList();
    }

    /** Called by ApuestasDialogListener once an export/import picker is started; no state is kept. */
    public void onBackupHandled() {
    }

    /**
     * Opens the system document creator for a plain-text file named BackupMisApuestas.txt; the
     * chosen document comes back to onActivityResult with request code 40.
     */
    public void savePublicly(View Caja){
        //We call the system file explorer to save the file

        final Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, "BackupMisApuestas.txt");
        startActivityForResult(intent, 40);

        // This dialog appears as soon as the picker is launched; the write itself happens later in
        // onActivityResult.
        showMessageDialog(0, "Datos Exportados");
    }

    /**
     * Handles only RESULT_OK: codes 40 and 42 export to the returned document and 41 imports from
     * it. Other codes, cancelled pickers and a null intent do nothing.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intentData){
        String loadedData = null;

        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 40:
                    case 42:
                        // A picker can return OK with no intent, so the URI is read only when the
                        // intent exists.
                        if (intentData == null) return;
                        exportToUri(intentData.getData());
                        break;

                    case 41:
                        if (intentData == null) return;
                        final Uri uri = intentData.getData();
                        // Read or parse errors are swallowed, so a partly read file leaves its
                        // earlier bets added with no message; on success the list is rebuilt.
                        try {
                            loadedData = this.importFromUri(uri);
                            if (loadedData != null){
                                showMessageDialog(0, "Datos recuperados");
                                this.refreshList();
                            } else {
                                showMessageDialog(0, "No hay datos disponibles");
                            }

                        } catch (final IOException | NumberFormatException ignored) { }
                        break;
                }
                break;
        }


    }
    /**
     * Backup and restore through a fixed file on external storage, used below API 29. "GUARDAR"
     * rewrites the file from the database; "ABRIR" loads it into the "apuestasbackup" preferences,
     * lets restoreFromBackup replace the bets table, then clears those preferences. Any other op
     * does nothing.
     */
    public static void handleStorageAction(MisApuestas2 self, final String op) {
        try {
            String state = Environment.getExternalStorageState();

            // Stops with a toast unless external storage is mounted.
            if (! Environment.MEDIA_MOUNTED.equals(state)) {
                Toast.makeText(self.getBaseContext(), "El almacenamiento externo no se encuentra disponible", Toast.LENGTH_LONG).show();
                return;
            }

            File secRoot =  Environment.getExternalStorageDirectory();

            // The file is BackupMisApuestas in the ResultadosLoteriasYApuestas folder under the
            // storage root; mkdirs creates the folder if it is missing.
            if (op.equals("GUARDAR")) {
                try {
                    String fileName = "BackupMisApuestas";
                    File subdir = new File(secRoot.getAbsolutePath() + "/ResultadosLoteriasYApuestas");
                    subdir.mkdirs();
                    File file = new File(subdir, fileName);

                    // The old file is removed and a new stream opened, so each backup holds only
                    // the current bets.
                    file.delete();
                    FileOutputStream fout = new FileOutputStream(file);
                    OutputStreamWriter fich = new OutputStreamWriter(fout);

                    final List<Apuesta> bets = self.betDatabase.getAllApuestas();

                    for (final Apuesta bet : bets) {

                        fich.write(new StringBuffer().append(bet.getIDJuego())
                                .append("|").append(bet.getNombre()).append("|")
                                .append(bet.getValores())
                                .append(bet.getReintegros())
                                .append(bet.getJoker()).toString() + "\n");

                        // Each line is flushed as it is written, so lines written before a failure
                        // reach the file.
                        fich.flush();
                    }
                    fich.close();
                    Toast.makeText(self.getBaseContext(), "El archivo se ha almacenado!!!", Toast.LENGTH_LONG).show();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    Toast.makeText(self.getBaseContext(), "El archivo no se ha almacenado!!!", Toast.LENGTH_LONG).show();

                }

            }

            // Restore replaces all current bets with the lines of the same file.
            if (op.equals("ABRIR")) {
                try {
                    String fileName = "BackupMisApuestas";
                    File subdir = new File(secRoot.getAbsolutePath() + "/ResultadosLoteriasYApuestas");
                    File myfile = new File(subdir, fileName);
                    FileInputStream fin = new FileInputStream(myfile);
                    BufferedReader ficbr = new BufferedReader(new InputStreamReader(fin));

                    String linea;

                    // Each line is used as both key and value, so identical lines share one key
                    // and that bet is restored once.
                    final SharedPreferences.Editor editor = self.getSharedPreferences("apuestasbackup", MODE_PRIVATE).edit();
                    while ((linea = ficbr.readLine()) != null)
                        editor.putString(linea, linea);

                    editor.commit();

                    // The preferences must be committed before this call, since restoreFromBackup
                    // reads them back with getAll.
                    self.restoreFromBackup();

                    fin.close();

                    Toast.makeText(self.getBaseContext(), "El archivo ha sido cargado", Toast.LENGTH_LONG).show();


                    //borramos las preferencias temporales para utilzar el backup
                    final SharedPreferences.Editor editor2 = self.getSharedPreferences("apuestasbackup", MODE_PRIVATE).edit();
                    // Clearing afterwards stops loadBets or a later restore from replaying these
                    // lines.
                    editor2.clear();
                    editor2.commit();

                    self.refreshList();

                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    Toast.makeText(self.getBaseContext(), "El archivo no ha sido cargado", Toast.LENGTH_LONG).show();

                }
            }


        } catch (Exception ign) {
        }

    }
    /**
     * Empties the ad container before the activity is torn down, detaching the banner from this
     * layout.
     */
    @Override
    public final void onDestroy() {
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        if(adContainerView != null){
            adContainerView.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Reloads the list on pause as well.
     */
    @Override

    public final void onPause() {
        super.onPause();
        refreshList();
    }

    /**
     * Refreshes on start, so a restart after onStop rebuilds the list from the database.
     */
    @Override
    public final void onStart() {
        super.onStart();


        refreshList();

    }

    @Override
    public final void onStop(){
        super.onStop();
    }



}
