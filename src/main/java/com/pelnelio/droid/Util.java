/*
 * Maps this app's integer game ids to drawables, color resources, labels and shortened
 * prize-category names, and builds a few intents and the about text. The parallel arrays drive the
 * menu grids: the same index in a thumbnail array, an id array and a name array describes one
 * tile. Each switch or if-chain repeats the id numbers as literals, so the numbers are what tie
 * the members together. Every member used here is static and no call order is needed. Most lookups
 * fall back to a star drawable, a default color, an empty string or the unchanged input when an id
 * has no case.
 */
package com.pelnelio.droid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageView;

public class Util {

    /**
     * Log tag used only when the package lookup in getSbTextoLegal fails.
     */
    private static final String TAG = "Util";
    /**
     * Game ids. The switches below match these numbers and mostly repeat them as literals, so
     * changing a value here also means changing every case label that spells out the old number.
     */
    static final int NoJuego = 0;
    static final int Primitiva = 1;
    static final int BonoLoto = 2;
    static final int GordoPrimitiva = 3;
    static final int Lotto649 = 4;

    /**
     * Values 5 to 8 have no game constant; in mJuegoOpciones and mJuegoOtros they appear as plain
     * list positions instead.
     */
    static final int LoteriaNacional = 9;
    static final int Quiniela = 13;
    static final int Quinigol = 18;
    static final int Siete39 = 19;
    static final int Trio = 20;
    static final int Super10 = 21;
    static final int Super11 = 22;
    static final int OnceExtraordinario = 23;
    static final int NinoLoteriaNacional = 25;
    static final int GordoLoteriaNacional = 26;
    /**
     * Constants are declared out of numeric order. A duplicate value would make two games match
     * the same case in every switch.
     */
    static final int Euromillones = 14;
    static final int QuintuplePlus = 17;
    static final int Lototurf = 16;
    static final int Triplex = 35;
    static final int MiDia = 36;
    static final int LaGrossa = 37;
    static final int ONCEOrdinario = 10;
    static final int CuponazoONCE = 11;
    static final int Eurodreams = 38;
    static final int EuroJackpot = 27;
    static final int ONCEfinsemana = 12;
    static final int ElCombo = 15;
    static final int Quini9 = 28;
    static final int QuiniHandball = 29;
    static final int QuiniFutsal = 31;
    static final int QuiniBasket = 30;
    static final int Super13 = 32;
    /**
     * Parallel to mJuego and nombreJuego: all three hold 25 entries, and index i gives the logo,
     * id and name of one tile. The last entry pairs with id 998 and the label "Opciones". An
     * insertion must go at the same index in all three arrays or tiles get the wrong logo or name.
     */
    public static Integer[] mThumbIds = {R.drawable.logo_bonoloto,
            R.drawable.logo_primitiva, R.drawable.logo_gordo,
            R.drawable.logo_euromillones, R.drawable.logo_edms, R.drawable.logo_loteria,
            R.drawable.logo_quiniela, R.drawable.logo_quinigol, R.drawable.logo_quintuple, R.drawable.logo_lototurf, R.drawable.cupon_diario, R.drawable.cuponazo, R.drawable.supercupon_finsemana, R.drawable.logo_eurojackpot, R.drawable.logo_triplex, R.drawable.logosuperonce, R.drawable.logomidia, R.drawable.lotcat, R.drawable.logotrio, R.drawable.logosuper10, R.drawable.logolagrosa, R.drawable.logoonceextraordinario, R.drawable.logonacionalnavidad, R.drawable.logoelnino, R.drawable.masopciones};

    /**
     * Six option icons, parallel by index with mJuegoOpciones, whose values 0 to 5 are the keys
     * getTextoOpciones turns into labels.
     */
    public static Integer[] mThumbIdsOpciones = {R.drawable.ic_action_favoritos_c,
            R.drawable.logo_notif_c, R.drawable.scan_c,
            R.drawable.moneyjaricon_c, R.drawable.contacto, R.drawable.tv};

    /**
     * Four large logos for special draws; no id array of the same length is declared alongside it.
     */
    public static Integer[] mThumbIdsOtrosSin = {R.drawable.logonacionalnavidad,
            R.drawable.logoelnino, R.drawable.logoonceextraordinario,
            R.drawable.extraordinario};
    /**
     * Nine logos parallel with mJuegoOtros and the keys 0 to 8 of getTextoOtros. Entries 0 and 1
     * use the same drawable, so those two tiles look alike even though their labels differ.
     */
    public static Integer[] mThumbIdsOtros = {R.drawable.logonacionalnavidad,
            R.drawable.logonacionalnavidad, R.drawable.logoonceextraordinario,
            R.drawable.extraordinario, R.drawable.logo_quini9_grande, R.drawable.logo_quinibasket_grande, R.drawable.logo_super13_grande, R.drawable.logo_quinifutsal_grande, R.drawable.logo_quinihandball_grande};

    /**
     * Game ids in grid order; index i matches mThumbIds[i] and nombreJuego[i]. 998 has no named
     * constant; getTexto(998) returns "Opciones".
     */
    public static Integer[] mJuego = {BonoLoto, Primitiva, GordoPrimitiva,
            Euromillones, Eurodreams, LoteriaNacional, Quiniela, Quinigol, QuintuplePlus,
            Lototurf, ONCEOrdinario, CuponazoONCE, ONCEfinsemana, EuroJackpot, Triplex, Super11, MiDia, Lotto649, Trio, Super10, LaGrossa, OnceExtraordinario, GordoLoteriaNacional, NinoLoteriaNacional, 998};
    /**
     * Grid labels by index. They do not always match getTexto for the same id: index 10 holds
     * "Diario", while getTexto(10) returns "Cupon Diario".
     */
    public static String[] nombreJuego = {"BonoLoto", "Primitiva", "GordoPrimitiva",
            "Euromillones", "Eurodreams", "LoteriaNacional", "Quiniela", "Quinigol", "QuintuplePlus",
            "Lototurf", "Diario", "Cuponazo", "Sueldazo", "EuroJackpot", "Triplex", "Super11", "Mi Dia", "6/49", "Trio", "Super10", "La Grossa", "Once Extra ", "Gordo Navidad", "El Niño", "Opciones"};
    /**
     * The values are 0 to 5, each equal to its own index. They are written with game constant
     * names, but getTextoOpciones reads them as option keys: 0 gives "Mis Apuestas" and 4 gives
     * "Soporte".
     */
    public static Integer[] mJuegoOpciones = {NoJuego,
            Primitiva, BonoLoto, GordoPrimitiva, Lotto649, 5};

    /**
     * Values 0 to 8 in order, read by getTextoOtros as keys: 4 gives "Quini 9" and 8 gives "Quini
     * HandBall".
     */
    public static Integer[] mJuegoOtros = {NoJuego, Primitiva,
            BonoLoto, GordoPrimitiva, Lotto649, 5, 6, 7, 8};

    private boolean activo = false;

    /**
     * Returns the drawable id for a result notification of game dato. Unknown ids, such as 23 or
     * 28 to 32, fall to the default star. Ids 27, 36 and 37 return drawables whose names lack the
     * _notif suffix.
     */
    public static int get30(int dato) {
        switch (dato) {
            case 13:
                return R.drawable.quiniela_notif;
            case 3:
                return R.drawable.elgordo_notif;
            case 2:
                return R.drawable.bonoloto_notif;
            case 1:
                return R.drawable.primitiva_notif;
            case 9:
                return R.drawable.lot_nacional_notif;
            case 14:
                return R.drawable.euromillones_notif;
            // 4 is Lotto649, shown with the lotcat drawable.
            case 4:
                return R.drawable.lotcat_notif;
            // Several ids share one drawable: 16 and 17 both give hipica_notif, and 10, 11 and 12
            // all give once_notif.
            case 16:
                return R.drawable.hipica_notif;
            case 17:
                return R.drawable.hipica_notif;
            case 18:
                return R.drawable.result_quinigol_notif;
            case 10:
                return R.drawable.once_notif;
            case 11:
                return R.drawable.once_notif;
            case 12:
                return R.drawable.once_notif;
            case 38:
                return R.drawable.edms_notif;
            case 15:
                return R.drawable.estrella_notif;
            case 19:
                return R.drawable.logo739_notif;
            case 20:
                return R.drawable.logotrio_notif;
            case 21:
                return R.drawable.logosuper10_notif;
            case 22:
                return R.drawable.logosuperonce_notif;
            // 26 and 25 return the same star as the default, as do 15 and 999.
            case 26:
                return R.drawable.estrella_notif;
            case 25:
                return R.drawable.estrella_notif;
            case 27:
                return R.drawable.logo_eurojackpot;
            case 35:
                return R.drawable.logo_triplex_notif;
            case 36:
                return R.drawable.logo_midia;
            case 37:
                return R.drawable.logo_lagrosssa;
            case 999:
                return R.drawable.estrella_notif;


            default:
                return R.drawable.estrella_notif;
        }
    }


    /**
     * Returns the small icon drawable for game dato, used where a compact logo is needed. Ids
     * without a case, such as 28 to 32, get the plain star, which is also what 15 and 999 return.
     */
    public static int getIcon(int dato) {
        switch (dato) {
            case 15:
                return R.drawable.estrella;
            case 1:
                return R.drawable.primitiva_30;
            case 2:
                return R.drawable.bonoloto_30;
            case 25:
                return R.drawable.logo_nino_30;
            case 3:
                return R.drawable.elgordo_30;
            case 14:
                return R.drawable.euromillones_30;
            case 13:
                return R.drawable.quiniela_30;
            case 9:
                return R.drawable.lot_nacional_30;
            case 4:
                return R.drawable.lotcat_30;
            case 38:
                return R.drawable.edms_30;
            case 19:
                return R.drawable.logo739_30;
            case 16:
                return R.drawable.hipica_30;
            case 17:
                return R.drawable.hipica_30;
            // Quinigol has no _30 variant here and uses the result_quinigol drawable instead.
            case 18:
                return R.drawable.result_quinigol;
            case 10:
                return R.drawable.once_30;
            case 11:
                return R.drawable.once_30;
            case 12:
                return R.drawable.once_30;
            case 20:
                return R.drawable.logotrio_30;
            case 21:
                return R.drawable.logosuper10_30;
            // 36 returns the same logo_midia drawable that get30 uses, and 37 likewise shares
            // logo_lagrosssa, so these games have no separate small icon.
            case 36:
                return R.drawable.logo_midia;

            case 999:
                return R.drawable.estrella;
            case 27:
                return R.drawable.logo_eurojackpot_30;
            // 23 reuses the ONCE icon shared with ids 10, 11 and 12.
            case 23:
                return R.drawable.once_30;
            case 22:
                return R.drawable.logosuperonce_30;
            case 26:
                return R.drawable.logo_navidad_30;
            case 35:
                return R.drawable.logo_triplex_30;
            case 37:
                return R.drawable.logo_lagrosssa;
            default:
                return R.drawable.estrella;
        }

    }

    /**
     * Builds an intent that returns to the TableLotoLuck activity.
     */
    public static Intent createIntent(Context context) {
        Intent in = new Intent(context, TableLotoLuck.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if TableLotoLuck already runs in the task, the activities
        // above it are finished and that instance comes to the front instead of a new one being
        // stacked.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return in;
    }

    /**
     * Builds a plain-text share chooser holding a subject and a body.
     */
    public static Intent createShareIntent(String AMPLIE_SUBJECT, String AMPLIE_TEXT) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // toString is called on both arguments, so neither may be null or a NullPointerException
        // is thrown here.
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AMPLIE_SUBJECT
                .toString());
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, AMPLIE_TEXT
                .toString());
        // Wrapping the send intent in a chooser makes Android show the app picker with this
        // Spanish title each time, rather than reusing a default handler.
        return Intent.createChooser(shareIntent,
                "Selecciona una opcion para compartir los resultados");
    }

    /**
     * Returns a color resource id, not a color value; callers must resolve it through Resources
     * before drawing. Ids without a case, such as 23, 25, 26 and 28 to 32, get R.color.defecto.
     */
    public static int getColor(int dato) {
        switch (dato) {
            case 13:
                return R.color.Quiniela;
            case 3:
                return R.color.Gordo;
            case 2:
                return R.color.BonoLoto;
            case 1:
                return R.color.Primitiva;
            case 9:
                return R.color.LoteriaNacional;
            case 14:
                return R.color.Euromillones;
            case 4:
                return R.color.Lotto649;
            case 16:
                return R.color.Lototurf;
            case 17:
                return R.color.QuintuplePlus;
            case 18:
                return R.color.Quinigol;
            case 10:
                return R.color.ONCEOrdinario;
            case 11:
                return R.color.Cuponazo;
            case 12:
                return R.color.ONCEfinsemana;
            case 15:
                return R.color.ElCombo;
            case 20:
                return R.color.Trio;
            case 21:
                return R.color.Super10;
            case 22:
                return R.color.SuperOnce;
            case 19:
                return R.color.Loto739;
            // 999 is the only id mapped to the Extraordinarios color.
            case 999:
                return R.color.Extraordinarios;
            // EuroJackpot shares the SuperOnce color rather than having its own.
            case 27:
                return R.color.SuperOnce;
            case 35:
                return R.color.Triplex;
            case 38:
                return R.color.Eurodreams;
            case 36:
                return R.color.MiDia;
            case 37:
                return R.color.LaGrossa;
            default:
                return R.color.defecto;
        }
    }


    /**
     * Sets the large header image used on the statistics screen for game id_juego. img must be
     * non-null for any id that matches a branch. The id is a long compared with int literals,
     * which Java widens, so 2L matches 2.
     */
    public static void setImageIconEstadisticas(ImageView img, long id_juego) {

        // Independent ifs rather than a switch; the tested values are all different, so at most
        // one branch runs. When none matches, such as for 15, the ImageView keeps whatever image
        // it had.
        if (id_juego == 2) img.setImageResource(R.drawable.result_bnl);
        if (id_juego == 1) img.setImageResource(R.drawable.result_primi);
        if (id_juego == 3) img.setImageResource(R.drawable.result_gordo);
        if (id_juego == 14) img.setImageResource(R.drawable.result_eurom);


        if (id_juego == 16) img.setImageResource(R.drawable.result_lototurf);
        if (id_juego == 17) img.setImageResource(R.drawable.result_qplus);


        if (id_juego == 13) img.setImageResource(R.drawable.result_quini);
        if (id_juego == 18) img.setImageResource(R.drawable.result_qngol);

        // ONCE games here use the headers ending in 3; setImageIconDialogo uses the plain ones.
        if (id_juego == 10) img.setImageResource(R.drawable.cabecera_once_diario3);
        if (id_juego == 11) img.setImageResource(R.drawable.cabecera_once_cuponazo3);
        if (id_juego == 12) img.setImageResource(R.drawable.cabecera_once_finsemana3);

        // Lotto649 and the games below use logos ending in 2 here, while the dialog variant uses
        // the unsuffixed ones.
        if (id_juego == 4) img.setImageResource(R.drawable.lotcat2);
        if (id_juego == 19) img.setImageResource(R.drawable.logo7392);
        if (id_juego == 20) img.setImageResource(R.drawable.logotrio2);
        if (id_juego == 21) img.setImageResource(R.drawable.logosuper102);
        if (id_juego == 22) img.setImageResource(R.drawable.logosuperonce2);
        // 26, 25 and 23 are handled only here; setImageIconDialogo has no branch for them.
        if (id_juego == 26) img.setImageResource(R.drawable.logonacionalnavidad);
        if (id_juego == 25) img.setImageResource(R.drawable.logoelnino);
        if (id_juego == 23) img.setImageResource(R.drawable.logoonceextraordinario);
        if (id_juego == 27) img.setImageResource(R.drawable.logo_eurojackpot);
        if (id_juego == 9) img.setImageResource(R.drawable.decimo);
        // Ids 28 to 32 have no named constant in use in the switches above; here they select the
        // large Quini 9, handball, basket, futsal and Super 13 logos.
        if (id_juego == 28) img.setImageResource(R.drawable.logo_quini9_grande);
        if (id_juego == 29) img.setImageResource(R.drawable.logo_quinihandball_grande);
        if (id_juego == 30) img.setImageResource(R.drawable.logo_quinibasket_grande);
        if (id_juego == 31) img.setImageResource(R.drawable.logo_quinifutsal_grande);
        if (id_juego == 32) img.setImageResource(R.drawable.logo_super13_grande);
        if (id_juego == 37) img.setImageResource(R.drawable.logo_lagrosssa);
        if (id_juego == 36) img.setImageResource(R.drawable.logo_midia);
        if (id_juego == 35) img.setImageResource(R.drawable.logo_triplex_big);
        if (id_juego == 38) img.setImageResource(R.drawable.result_edms);

    }


    /**
     * Same pattern as setImageIconEstadisticas but with the dialog images. It covers fewer ids:
     * 23, 25, 26, 28 to 32, 36 and 37 have no branch, so for them the ImageView keeps its previous
     * image.
     */
    public static void setImageIconDialogo(ImageView img, long id_juego) {

        if (id_juego == 2) img.setImageResource(R.drawable.result_bnl);
        if (id_juego == 1) img.setImageResource(R.drawable.result_primi);
        if (id_juego == 3) img.setImageResource(R.drawable.result_gordo);
        if (id_juego == 14) img.setImageResource(R.drawable.result_eurom);


        if (id_juego == 16) img.setImageResource(R.drawable.result_lototurf);
        if (id_juego == 17) img.setImageResource(R.drawable.result_qplus);


        if (id_juego == 13) img.setImageResource(R.drawable.result_quini);
        if (id_juego == 18) img.setImageResource(R.drawable.result_qngol);

        if (id_juego == 10) img.setImageResource(R.drawable.cabecera_once_diario);
        if (id_juego == 11) img.setImageResource(R.drawable.cabecera_once_cuponazo);
        if (id_juego == 12) img.setImageResource(R.drawable.cabecera_once_finsemana);

        if (id_juego == 4) img.setImageResource(R.drawable.lotcat);
        if (id_juego == 19) img.setImageResource(R.drawable.logo739);
        if (id_juego == 20) img.setImageResource(R.drawable.logotrio);
        if (id_juego == 21) img.setImageResource(R.drawable.logosuper10);
        if (id_juego == 22) img.setImageResource(R.drawable.logosuperonce);
        if (id_juego == 27) img.setImageResource(R.drawable.logo_eurojackpot);
        // Loteria Nacional uses result_nacional here, whereas the statistics variant shows decimo.
        if (id_juego == 9) img.setImageResource(R.drawable.result_nacional);
        if (id_juego == 35) img.setImageResource(R.drawable.logo_triplex);
        if (id_juego == 38) img.setImageResource(R.drawable.result_edms);
    }


    /**
     * Builds the about text: string acercade0, a version line, a blank line, then strings
     * acercade1 to acercade22 each on its own line. The version comes from the installed package
     * named nombrePackage.
     */
    public static StringBuffer getSbTextoLegal(Resources resources, PackageManager manager, String nombrePackage) {
        String versionName = "";
        try {
            // Flags 0 asks only for the basic package fields, which include versionName.
            PackageInfo info = manager.getPackageInfo(nombrePackage, 0);

            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged; versionName stays the empty string, so the text is
            // still built with an empty "Version:" line.
            Log.d(TAG, e.getMessage());
        }
        StringBuffer sb = new StringBuffer();
        // The two newlines after the version leave one blank line between the header and the body.
        sb.append(resources.getString(R.string.acercade0)).append("\nVersion:").append(versionName).append("\n\n");

        // Each resource string is followed by a newline, so acercade1 to acercade22 appear one per
        // line in this fixed order.
        sb.append(resources.getString(R.string.acercade1)).append("\n");
        sb.append(resources.getString(R.string.acercade2)).append("\n");
        sb.append(resources.getString(R.string.acercade3)).append("\n");

        sb.append(resources.getString(R.string.acercade4)).append("\n");
        sb.append(resources.getString(R.string.acercade5)).append("\n");
        sb.append(resources.getString(R.string.acercade6)).append("\n");
        sb.append(resources.getString(R.string.acercade7)).append("\n");
        sb.append(resources.getString(R.string.acercade8)).append("\n");
        sb.append(resources.getString(R.string.acercade9)).append("\n");


        sb.append(resources.getString(R.string.acercade10)).append("\n");
        sb.append(resources.getString(R.string.acercade11)).append("\n");
        sb.append(resources.getString(R.string.acercade12)).append("\n");
        sb.append(resources.getString(R.string.acercade13)).append("\n");
        sb.append(resources.getString(R.string.acercade14)).append("\n");

        sb.append(resources.getString(R.string.acercade15)).append("\n");
        sb.append(resources.getString(R.string.acercade16)).append("\n");
        sb.append(resources.getString(R.string.acercade17)).append("\n");
        sb.append(resources.getString(R.string.acercade18)).append("\n");
        sb.append(resources.getString(R.string.acercade19)).append("\n");

        sb.append(resources.getString(R.string.acercade20)).append("\n");
        sb.append(resources.getString(R.string.acercade21)).append("\n");
        sb.append(resources.getString(R.string.acercade22)).append("\n");

        // A StringBuffer is returned, so the caller can keep appending before turning it into
        // text.
        return sb;
    }

    /**
     * Maps a game id to a code string: 1 gives "1" and every other id, including all other games,
     * gives the empty string.
     */
    public static String getJuegoLae(long juego) {

        // The long id is cast to int; values outside int range wrap before matching.
        switch ((int) juego) {
            case 1:
                return "1"; // Primitiva
            default:
                return "";

        }

    }

    /**
     * Returns the short display name for a game id. Labels may differ from nombreJuego for the
     * same game: 17 gives "Quintuple" here and "QuintuplePlus" there.
     */
    public static String getTexto(int juegoId) {

        switch (juegoId) {

            case 13:
                return "Quiniela";
            case 3:
                return "El Gordo";
            case 2:
                return "BonoLoto";
            case 1:
                return "Primitiva";
            case 9:
                return "Loter\u00eda";
            case 14:
                return "Euromillones";
            case 4:
                return "Lotto 6/49";
            case 16:
                return "lototurf";
            case 17:
                return "Quintuple";
            case 18:
                return "Quinigol";
            case 10:
                return "Cupon Diario";
            case 11:
                return "Cuponazo";
            case 12:
                return "Sueldazo";
            case 15:
                return "El Combo";
            case 21:
                return "Super 10";
            case 22:
                return "SuperOnce";
            case 38:
                return "Eurodreams";
            case 25:
                return "L.Niño";
            case 23:
                return "Extra Once";
            case 27:
                return "EuroJackpot";
            case 26:
                return "L.Navidad";
            case 35:
                return "Triplex";
            case 20:
                return "Trio";
            case 19:
                return "7/39";
            case 36:
                return "Mi Dia";
            case 37:
                return "La Grossa";
            // 997 and 998 are not game constants but tile ids; 998 is the last entry of mJuego, so
            // the options tile gets the label "Opciones".
            case 997:
                return "Escanear";
            case 998:
                return "Opciones";
        }
        // Ids with no case, such as 0, 28 to 32 and 999, give the empty string.
        return "";
    }

    /**
     * Turns an option key from mJuegoOpciones into its label; keys outside 0 to 5 give the empty
     * string.
     */
    public static String getTextoOpciones(int juegoId) {
        switch (juegoId) {
            case 5:
                return "Sorteos En Directo";
            case 4:
                return "Soporte";
            case 3:
                return "Botes";
            case 2:
                return "Comprobar Decimo";
            case 1:
                return "Notificaciones";
            case 0:
                return "Mis Apuestas";

            default:
                return "";
        }

    }

    /**
     * Turns a key from mJuegoOtros into its label; keys outside 0 to 8 give the empty string.
     */
    public static String getTextoOtros(int otro) {
        switch (otro) {
            case 0:
                return "Gordo de Navidad";
            case 1:
                return "Sorteo del Niño";
            case 2:
                return "Cupon Extraordinario";
            case 3:
                return "Otros";
            case 4:
                return "Quini 9";
            case 5:
                return "QuiniBasket";
            case 6:
                return "Super 13";
            case 7:
                return "Quini Futsal";
            case 8:
                return "Quini HandBall";

            default:
                return "";
        }

    }

    // Traduce el nombre de categoría recibido a una etiqueta corta según el juego;
    // las variantes con "Âª" cubren textos con la codificación rota.
    public static String dimeCategoria(String nombreCatego, long juego) {
        // Picks a branch by game id and compares nombreCatego against the codes and phrases that
        // game uses, returning a short label. Matches are mostly exact, and mostly
        // case-insensitive through equalsIgnoreCase; only some games trim first. Input that
        // matches nothing comes back unchanged. nombreCatego must be non-null for nearly every
        // handled game, since each branch calls a method on it.
        String nombreNew = nombreCatego;
        // categoria holds the result for branches that assign rather than return; it starts as the
        // input, so unmatched input comes back as given.
        String categoria = nombreCatego;
        // The long id is cast to int, and the int constants serve as case labels; ids beyond int
        // range wrap before matching.
        switch ((int) juego) {
            // BonoLoto uses the same six-number labels as Primitiva. Plain codes "1" to "5" and
            // "R" return at once. The ª forms and the Joker-digit phrases set categoria and reach
            // the return at the end of this case. The Âª forms the Primitiva branch handles are
            // not matched here and come back unchanged.
            case (int) BonoLoto:
                if (nombreCatego.equalsIgnoreCase("1")) {
                    return "1\u00AA (6 Aciertos) ";

                } else if (nombreCatego.equalsIgnoreCase("2")) {
                    return "2\u00AA (5 Aciertos + C) ";
                } else if (nombreCatego.equalsIgnoreCase("3")) {
                    return "3\u00AA (5 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("4")) {
                    return "4\u00AA (4 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("5")) {
                    return "5\u00AA (3 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("R")) {
                    return "Reintegro";
                } else if (nombreCatego.equalsIgnoreCase("1ª")) {
                    categoria = "1\u00AA (6 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("2ª")) {
                    categoria = "2\u00AA (5 Aciertos + C) ";
                } else if (nombreCatego.equalsIgnoreCase("3ª")) {
                    categoria = "3\u00AA (5 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("4ª")) {
                    categoria = "4\u00AA (4 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("5ª")) {
                    categoria = "5\u00AA (3 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("6ª")) {
                    categoria = "Reintegro";
                } else if (nombreCatego.equalsIgnoreCase("7 cifras")) {
                    categoria = "7 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("6 últimas cifras")) {
                    categoria = "6 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("5 últimas cifras")) {
                    categoria = "5 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("4 últimas cifras")) {
                    categoria = "4 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("3 últimas cifras")) {
                    categoria = "3 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("2 últimas cifras")) {
                    categoria = "2 ult.cifras Jok";
                }
                // Returns the label set above, or the original input when nothing matched.
                return categoria;
            // No game (0) shares the Primitiva labels. Each recognised form returns at once, so
            // the branch never falls through to the next case.
            case (int) NoJuego:
            case (int) Primitiva:
                if (nombreCatego.equalsIgnoreCase("1")) {
                    return "1\u00AA (6 Aciertos) ";

                } else if (nombreCatego.equalsIgnoreCase("2")) {
                    return "2\u00AA (5 Aciertos + C) ";
                } else if (nombreCatego.equalsIgnoreCase("3")) {
                    return "3\u00AA (5 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("4")) {
                    return "4\u00AA (4 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("5")) {
                    return "5\u00AA (3 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("R")) {
                    return "Reintegro";
                } else if (nombreCatego.equalsIgnoreCase("1ª")) {
                    return "1\u00AA (6 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("2ª")) {
                    return "2\u00AA (5 Aciertos + C) ";
                } else if (nombreCatego.equalsIgnoreCase("3ª")) {
                    return "3\u00AA (5 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("4ª")) {
                    return "4\u00AA (4 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("5ª")) {
                    return "5\u00AA (3 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("6ª")) {
                    return "Reintegro";
                } else if (nombreCatego.equalsIgnoreCase("1Âª")) {
                    return "1\u00AA (6 Aciertos) ";

                } else if (nombreCatego.equalsIgnoreCase("2Âª")) {
                    return "2\u00AA (5 Aciertos + C) ";
                } else if (nombreCatego.equalsIgnoreCase("3Âª")) {
                    return "3\u00AA (5 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("4Âª")) {
                    return "4\u00AA (4 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("5Âª")) {
                    return "5\u00AA (3 Aciertos) ";
                } else if (nombreCatego.equalsIgnoreCase("6Âª")) {
                    return "Reintegro";
                } else if (nombreCatego.equalsIgnoreCase("7 cifras")) {
                    return "7 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("6 últimas cifras")) {
                    return "6 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("5 últimas cifras")) {
                    return "5 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("4 últimas cifras")) {
                    return "4 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("3 últimas cifras")) {
                    return "3 ult.cifras Jok";
                } else if (nombreCatego.equalsIgnoreCase("2 últimas cifras")) {
                    return "2 ult.cifras Jok";
                } else {
                    // Any other input is returned with each Âª sequence replaced by Ú; text
                    // without that sequence is returned unchanged.
                    nombreNew = categoria.replace("Âª", "Ú");
                    return nombreNew;
                }

            // El Gordo category codes 1 to 8 become the rank followed by main numbers + key
            // number; for example "5" gives "5ª (3 + 1) ". Code 9 is the refund, shown as
            // "Reintegro (0 + 1) ".
            case (int) GordoPrimitiva:
                if (nombreCatego.equalsIgnoreCase("1")) {
                    return "1\u00AA (5 + 1)";
                }
                if (nombreCatego.equalsIgnoreCase("2")) {
                    return "2\u00AA (5 + 0) ";

                }
                if (nombreCatego.equalsIgnoreCase("3")) {
                    return "3\u00AA (4 + 1) ";

                }
                if (nombreCatego.equalsIgnoreCase("4")) {
                    return "4\u00AA (4 + 0) ";

                }
                if (nombreCatego.equalsIgnoreCase("5")) {
                    return "5\u00AA (3 + 1) ";

                }
                if (nombreCatego.equalsIgnoreCase("6")) {
                    return "6\u00AA (3 + 0) ";

                }
                if (nombreCatego.equalsIgnoreCase("7")) {
                    return "7\u00AA (2 + 1) ";

                }
                if (nombreCatego.equalsIgnoreCase("8")) {
                    return "8\u00AA (2 + 0) ";

                }
                if (nombreCatego.equalsIgnoreCase("9")) {
                    return "Reintegro (0 + 1) ";

                }
                // Codes outside 1 to 9, including padded or trimmed-looking ones like " 1", are
                // returned as given because this branch does not trim.
                return nombreCatego;

            // Lotto 6/49 codes 1 to 5 become hit counts with no rank prefix; code 2 adds the
            // complementary number.
            case (int) Lotto649:
                if (nombreCatego.equalsIgnoreCase("1")) {
                    return "6 números";

                }
                if (nombreCatego.equalsIgnoreCase("2")) {
                    return "5 números + C";

                }
                if (nombreCatego.equalsIgnoreCase("3")) {
                    return "5 números";

                }
                if (nombreCatego.equalsIgnoreCase("4")) {
                    return "4 números";

                }
                if (nombreCatego.equalsIgnoreCase("5")) {
                    return "3 números";

                }
                return nombreCatego;


            // The Quiniela code is the number of hits: "15" is the Pleno al 15, and from 14 down
            // to 10 the rank is 15 minus the hits, so "12" gives "3ª (12 Aciertos) ".
            case (int) Quiniela:
                if (nombreCatego.equalsIgnoreCase("15")) {
                    return "Pleno al 15";

                }
                if (nombreCatego.equalsIgnoreCase("14")) {
                    return "1\u00AA (14 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("13")) {
                    return "2\u00AA (13 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("12")) {
                    return "3\u00AA (12 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("11")) {
                    return "4\u00AA (11 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("10")) {
                    return "5\u00AA (10 Aciertos) ";
                }
                return nombreCatego;

            // Euromillones codes are trimmed first, and 1 to 9 are accepted with or without a
            // leading zero, so " 07 " and "7" both give "7ª 4 + 0". The label is rank, then main
            // numbers + stars.
            case (int) Euromillones:


                if (nombreCatego.trim().equalsIgnoreCase("01") || nombreCatego.trim().equalsIgnoreCase("1")) {
                    nombreCatego = "1\u00AA 5 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("02") || nombreCatego.trim().equalsIgnoreCase("2")) {
                    nombreCatego = "2\u00AA 5 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("03") || nombreCatego.trim().equalsIgnoreCase("3")) {
                    nombreCatego = "3\u00AA 5 + 0 ";
                } else if (nombreCatego.trim().equalsIgnoreCase("04") || nombreCatego.trim().equalsIgnoreCase("4")) {
                    nombreCatego = "4\u00AA 4 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("05") || nombreCatego.trim().equalsIgnoreCase("5")) {
                    nombreCatego = "5\u00AA 4 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("06") || nombreCatego.trim().equalsIgnoreCase("6")) {
                    nombreCatego = "6\u00AA 3 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("07") || nombreCatego.trim().equalsIgnoreCase("7")) {
                    nombreCatego = "7\u00AA 4 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("08") || nombreCatego.trim().equalsIgnoreCase("8")) {
                    nombreCatego = "8\u00AA 2 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("09") || nombreCatego.trim().equalsIgnoreCase("9")) {
                    nombreCatego = "9\u00AA 3 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("10")) {
                    nombreCatego = "10\u00AA 3 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("11")) {
                    nombreCatego = "11\u00AA 1 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("12")) {
                    nombreCatego = "12\u00AA 2 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("13")) {
                    nombreCatego = "13\u00AA 2 + 0";
                } else {
                    // Unmatched input is returned as received, untrimmed, since only the
                    // comparisons used the trimmed copy.
                    return nombreCatego;
                }

                return nombreCatego;
            // Quinigol counts down: the rank is 7 minus the hits, so "6" gives the first category
            // and "2" the fifth.
            case (int) Quinigol:
                if (nombreCatego.equalsIgnoreCase("6")) {
                    return "1\u00AA (6 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("5")) {
                    return "2\u00AA (5 Aciertos ) ";
                }
                if (nombreCatego.equalsIgnoreCase("4")) {
                    return "3\u00AA (4 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("3")) {
                    return "4\u00AA (3 Aciertos) ";
                }
                if (nombreCatego.equalsIgnoreCase("2")) {
                    return "5\u00AA (2 Aciertos) ";
                }
                return nombreCatego;
            // Any Trio category containing "__0" becomes "El último Numero"; other values are
            // returned unchanged.
            case (int) Trio:
                if (nombreCatego.contains("__0")) {
                    return "El último Numero";
                }
                return nombreCatego;

            // Eurodreams codes are trimmed and accepted as zero-padded, bare or with the Âª
            // suffix. The result is only main numbers + dream number, with no rank, so "02" gives
            // "6 + 0".
            case (int) Eurodreams:
                if (nombreCatego.trim().equalsIgnoreCase("01") || nombreCatego.trim().equalsIgnoreCase("1")
                        || nombreCatego.trim().equalsIgnoreCase("1Âª")
                        || nombreCatego.trim().equalsIgnoreCase("1Âª")) {
                    nombreCatego = "6 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("02") || nombreCatego.trim().equalsIgnoreCase("2")
                        || nombreCatego.trim().equalsIgnoreCase("2Âª")
                        || nombreCatego.trim().equalsIgnoreCase("2Âª")) {
                    nombreCatego = "6 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("03") || nombreCatego.trim().equalsIgnoreCase("3")
                        || nombreCatego.trim().equalsIgnoreCase("3Âª")
                        || nombreCatego.trim().equalsIgnoreCase("3Âª")) {
                    nombreCatego = "5 + 0 ";
                } else if (nombreCatego.trim().equalsIgnoreCase("04") || nombreCatego.trim().equalsIgnoreCase("4")
                        || nombreCatego.trim().equalsIgnoreCase("4Âª")
                        || nombreCatego.trim().equalsIgnoreCase("4Âª")) {
                    nombreCatego = "4 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("05") || nombreCatego.trim().equalsIgnoreCase("5")
                        || nombreCatego.trim().equalsIgnoreCase("5Âª")
                        || nombreCatego.trim().equalsIgnoreCase("5Âª")) {
                    nombreCatego = "3 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("06") || nombreCatego.trim().equalsIgnoreCase("6")
                        || nombreCatego.trim().equalsIgnoreCase("6Âª")
                        || nombreCatego.trim().equalsIgnoreCase("6Âª")) {
                    nombreCatego = "2 + 0";
                } else {
                    return nombreCatego;
                }

                return nombreCatego;
            // EuroJackpot accepts "1ª" to "9ª" or the bare digits 1 to 9, after trimming. From the
            // sixth category on, the hit pairs differ from the Euromillones table: here "6" gives
            // "6ª 4 + 0".
            case (int) EuroJackpot:

                if (nombreCatego.trim().equalsIgnoreCase("1ª") || nombreCatego.trim().equalsIgnoreCase("1")
                        || nombreCatego.trim().equalsIgnoreCase("1ª")
                        || nombreCatego.trim().equalsIgnoreCase("1ª")) {
                    nombreCatego = "1\u00AA 5 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("2ª") || nombreCatego.trim().equalsIgnoreCase("2")
                        || nombreCatego.trim().equalsIgnoreCase("2ª")
                        || nombreCatego.trim().equalsIgnoreCase("2ª")) {
                    nombreCatego = "2\u00AA 5 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("3ª") || nombreCatego.trim().equalsIgnoreCase("3")
                        || nombreCatego.trim().equalsIgnoreCase("3ª")
                        || nombreCatego.trim().equalsIgnoreCase("3ª")) {
                    nombreCatego = "3\u00AA 5 + 0 ";
                } else if (nombreCatego.trim().equalsIgnoreCase("4ª") || nombreCatego.trim().equalsIgnoreCase("4")
                        || nombreCatego.trim().equalsIgnoreCase("4ª")
                        || nombreCatego.trim().equalsIgnoreCase("4ª")) {
                    nombreCatego = "4\u00AA 4 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("5ª") || nombreCatego.trim().equalsIgnoreCase("5")
                        || nombreCatego.trim().equalsIgnoreCase("5ª")
                        || nombreCatego.trim().equalsIgnoreCase("5ª")) {
                    nombreCatego = "5\u00AA 4 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("6ª") || nombreCatego.trim().equalsIgnoreCase("6")
                        || nombreCatego.trim().equalsIgnoreCase("6ª")
                        || nombreCatego.trim().equalsIgnoreCase("6ª")) {
                    nombreCatego = "6\u00AA 4 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("7ª") || nombreCatego.trim().equalsIgnoreCase("7")
                        || nombreCatego.trim().equalsIgnoreCase("7ª")
                        || nombreCatego.trim().equalsIgnoreCase("7ª")) {
                    nombreCatego = "7\u00AA 3 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("8ª") || nombreCatego.trim().equalsIgnoreCase("8")
                        || nombreCatego.trim().equalsIgnoreCase("8ª")
                        || nombreCatego.trim().equalsIgnoreCase("8ª")) {
                    nombreCatego = "8\u00AA 3 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("9ª") || nombreCatego.trim().equalsIgnoreCase("9")
                        || nombreCatego.trim().equalsIgnoreCase("9ª")
                        || nombreCatego.trim().equalsIgnoreCase("9ª")) {
                    nombreCatego = "9\u00AA 2 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("10ª")) {
                    nombreCatego = "10\u00AA 3 + 0";
                } else if (nombreCatego.trim().equalsIgnoreCase("11ª")) {
                    nombreCatego = "11\u00AA 1 + 2";
                } else if (nombreCatego.trim().equalsIgnoreCase("12ª")) {
                    nombreCatego = "12\u00AA 2 + 1";
                } else if (nombreCatego.trim().equalsIgnoreCase("13ª")) {
                    nombreCatego = "13\u00AA 2 + 0";
                } else {
                    return nombreCatego;
                }

                return nombreCatego;
            // Tile id 997 returns the input as given, without any method call, so a null input is
            // returned as null here.
            case (int) 997:
                return nombreCatego;
            // Every occurrence of "Premio Especial" is shortened to "Esp"; the rest of the text
            // stays as it was.
            case (int) LoteriaNacional:
                String nombreNacional = nombreCatego.replace("Premio Especial", "Esp");
                return nombreNacional;
            // Numeric QuintuplePlus codes are shifted by one against the ranks: "1" is the special
            // category and "2" gives the first, so "3" gives "2ª (5 Caballos)".
            case (int) QuintuplePlus:
                if (nombreCatego.equalsIgnoreCase("1")) {
                    return "Esp (1 acertante de 1\u00AA Cat)";
                } else if (nombreCatego.equalsIgnoreCase("2")) {
                    return "1\u00AA (5 Caballos Gan+2\u00AA de 5\u00AA)";
                } else if (nombreCatego.equalsIgnoreCase("3")) {
                    return "2\u00AA (5 Caballos)";
                } else if (nombreCatego.equalsIgnoreCase("4")) {
                    return "3\u00AA (4 Caballos +2\u00AA de 5\u00AaCarrera)";
                } else if (nombreCatego.equalsIgnoreCase("5")) {
                    return "4\u00AA (4 Caballos)";
                } else if (nombreCatego.contains("Especial")) {
                    return "Esp (1 acertante de 1\u00AA Cat)";
                } else if (nombreCatego.contains("1a")) {
                    return "1\u00AA (5 Caballos Gan+2\u00AA de 5\u00AA)";
                } else if (nombreCatego.contains("2a")) {
                    return "2\u00AA (5 Caballos)";
                } else if (nombreCatego.contains("3a")) {
                    return "3\u00AA (4 Caballos +2\u00AA de 5\u00AaCarrera)";
                } else if (nombreCatego.contains("4a")) {
                    return "4\u00AA (4 Caballos)";
                } else {
                    categoria = nombreCatego;
                }
                return categoria;

            // Lototurf codes 1 to 7 give the rank with the numbers hit and whether the horse was
            // hit; code 8 is the refund.
            case (int) Lototurf:
                if (nombreCatego.equalsIgnoreCase("1")) {
                    return "1\u00AA (6 Núm + Caballo)";
                } else if (nombreCatego.equalsIgnoreCase("2")) {
                    return "2\u00AA (6 Núm)";
                } else if (nombreCatego.equalsIgnoreCase("3")) {
                    return "3\u00AA (5 Núm + Caballo)";
                } else if (nombreCatego.equalsIgnoreCase("4")) {
                    return "4\u00AA (5 Núm)";
                } else if (nombreCatego.equalsIgnoreCase("5")) {
                    return "5\u00AA (4 Núm + Caballo)";
                } else if (nombreCatego.equalsIgnoreCase("6")) {
                    return "6\u00AA (4 Núm)";
                } else if (nombreCatego.equalsIgnoreCase("7")) {
                    return "7\u00AA (3 Núm + Caballo)";
                } else if (nombreCatego.equalsIgnoreCase("8")) {
                    return "Reintegro";
                } else {
                    categoria = nombreCatego;
                }

                return categoria;
            // ONCE daily phrases are matched exactly, ignoring case, in their word form or digit
            // form, so "A las 3 últimas cifras" and "A las tres últimas cifras" both give "3
            // ult.cifras".
            case (int) ONCEOrdinario:


                if (nombreCatego.equalsIgnoreCase("A las cinco cifras") || nombreCatego.equalsIgnoreCase("A las 5 cifras")) {
                    return "5 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A las cuatro últimas cifras") || nombreCatego.equalsIgnoreCase("A las 4 últimas cifras")) {
                    return "4 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A las tres últimas cifras") || nombreCatego.equalsIgnoreCase("A las 3 últimas cifras")) {
                    return "3 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A las dos últimas cifras") || nombreCatego.equalsIgnoreCase("A las 2 últimas cifras")) {
                    return "2 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A la última cifra") || nombreCatego.equalsIgnoreCase("A la última cifra")) {
                    return "Ultima cifra";
                } else if (nombreCatego.equalsIgnoreCase("A la primera cifra")) {
                    return "Primera cifra";
                } else if (nombreCatego.equalsIgnoreCase("A los números anterior y posterior al premiado")) {
                    return "Ant y Post";
                } else {
                    categoria = nombreCatego;
                }

                return categoria;

            // Cuponazo checks the exact five-digits-plus-series phrase first, then the
            // additional-series phrase by case-sensitive contains, then the same digit phrases as
            // the daily coupon.
            case (int) CuponazoONCE:


                if (nombreCatego.equalsIgnoreCase("A las cinco cifras y serie") || nombreCatego.equalsIgnoreCase("A las 5 cifras y serie")) {
                    return "5 cif+serie";
                } else if (nombreCatego.contains("a las Cinco cifras y serie adicional") || nombreCatego.contains("A las 5 cifras y serie adicional")) {
                    return "5 cif+serie ad:" + nombreCatego.replace("Cinco cifras y serie adicional", "");
                } else if (nombreCatego.equalsIgnoreCase("A las cinco cifras") || nombreCatego.equalsIgnoreCase("A las 5 cifras")) {
                    return "5 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A las cuatro últimas cifras") || nombreCatego.equalsIgnoreCase("A las 4 últimas cifras")) {
                    return "4 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A las tres últimas cifras") || nombreCatego.equalsIgnoreCase("A las 3 últimas cifras")) {
                    return "3 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A las dos últimas cifras") || nombreCatego.equalsIgnoreCase("A las 2 últimas cifras")) {
                    return "2 ult.cifras";
                } else if (nombreCatego.equalsIgnoreCase("A la última cifra")) {
                    return "Ultima cifra";
                } else {
                    categoria = nombreCatego;
                }

                return categoria;
        }

        // Games with no case here, such as Super11 or Triplex, reach this line and get the input
        // back unchanged.
        return categoria;
    }

}
