/*
 * Maps numeric game ids to display resources and labels, and builds two intents. getGameIcon,
 * getGameName and getGameColor each turn an int id into a value through a switch with a fallback
 * default. setResultImage takes a long id and sets an ImageView directly, and formatPrizeCategory
 * rewrites a prize-category description differently for each game. The public arrays hold id lists
 * and drawable ids for callers to read; no method here reads them. Every member is static and no
 * method keeps state between calls, so calls can come in any order.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.pelnelio.droid.R;
import com.pelnelio.droid.TableLotoLuck;

/**
 * Utilidades compartidas para manejar IDs de juegos, etiquetas y recursos de la interfaz.
 */
public final class LotteryUtils {

    /**
     * Twenty-six game ids, the same count as logoIcons, so any index valid for one is valid for
     * the other. Every id here has a case in getGameName, with 998 giving "Opciones". Every id but
     * 998 has a case in getGameIcon. final fixes only the reference, so every reader shares this
     * one array and its elements.
     */
    public static final Integer[] gameIds = new Integer[]{
            2, 1, 3, 14, 38, 9, 13, 18, 17, 16, 10, 11, 12, 27, 35, 22, 36, 40, 4,
            20, 21, 37, 23, 26, 25, 998
    };

    /**
     * Six sequential ids from 0 to 5, the same length as menuIcons.
     */
    public static final Integer[] shortGameIds = new Integer[]{
            0, 1, 2, 3, 4, 5
    };

    /**
     * Nine sequential ids from 0 to 8. No other array here has this length.
     */
    public static final Integer[] extendedGameIds = new Integer[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8
    };

    /**
     * These are Android drawable resource ids, not game ids, so passing them to the id-keyed
     * lookups below only reaches their default branches.
     */
    public static final Integer[] logoIcons = new Integer[]{
            R.drawable.logo_bonoloto, R.drawable.logo_primitiva, R.drawable.logo_gordo,
            R.drawable.logo_euromillones, R.drawable.logo_edms, R.drawable.logo_loteria,
            R.drawable.logo_quiniela, R.drawable.logo_quinigol, R.drawable.logo_quintuple,
            R.drawable.logo_lototurf, R.drawable.cupon_diario, R.drawable.cuponazo,
            R.drawable.supercupon_finsemana, R.drawable.logo_eurojackpot, R.drawable.logo_triplex,
            R.drawable.logosuperonce, R.drawable.logomidia, R.drawable.logo_dupla,
            R.drawable.lotcat, R.drawable.logotrio, R.drawable.logosuper10,
            R.drawable.logolagrosa, R.drawable.logoonceextraordinario, R.drawable.logonacionalnavidad,
            R.drawable.logoelnino, R.drawable.masopciones
    };

    /**
     * Six drawable resource ids, the same length as shortGameIds.
     */
    public static final Integer[] menuIcons = new Integer[]{
            R.drawable.ic_action_favoritos_c, R.drawable.logo_notif_c, R.drawable.scan_c,
            R.drawable.moneyjaricon_c, R.drawable.contacto, R.drawable.tv
    };

    /**
     * Four drawable ids. The first three also appear in logoIcons, and setResultImage sets them
     * for ids 26, 25 and 23 in that order. The fourth is used nowhere else in this class.
     */
    public static final Integer[] specialLogos = new Integer[]{
            R.drawable.logonacionalnavidad, R.drawable.logoelnino,
            R.drawable.logoonceextraordinario, R.drawable.extraordinario
    };

    /**
     * Builds an explicit intent for TableLotoLuck and returns it without starting it, so the
     * caller still has to pass it to startActivity.
     */
    public static Intent newTableIntent(Context context) {
        Intent intent = new Intent(context, TableLotoLuck.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a TableLotoLuck instance is already in the task, the
        // activities above it are finished. Without FLAG_ACTIVITY_SINGLE_TOP or a singleTop launch
        // mode, that instance is also recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser, so the system asks the user which app to share
     * with on every call instead of using a remembered default. Both arguments must be non-null,
     * because calling toString() on null throws NullPointerException before any intent is built.
     */
    public static Intent createShareIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type limits the offered targets to apps that declare they accept plain
        // text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The returned intent is the chooser, with this string as its dialog title, and it is the
        // intent to start. The inner ACTION_SEND is carried inside it.
        return Intent.createChooser(intent, "Selecciona una opcion para compartir los resultados");
    }

    /**
     * Returns a small icon drawable for a game id. Several ids share an icon: 10, 11, 12 and 23
     * all give once_30, and 16 and 17 both give hipica_30. An id with no case, such as 15 or 998,
     * gets estrella, so the method always returns a drawable id.
     */
    public static int getGameIcon(int gameid) {
        switch (gameid) {
            case 1: return R.drawable.primitiva_30;
            case 2: return R.drawable.bonoloto_30;
            case 3: return R.drawable.elgordo_30;
            case 4: return R.drawable.lotcat_30;
            case 9: return R.drawable.lot_nacional_30;
            // These cases fall through on purpose, so 10 and 11 reach the return under case 12.
            case 10:
            case 11:
            case 12: return R.drawable.once_30;
            case 13: return R.drawable.quiniela_30;
            case 14: return R.drawable.euromillones_30;
            case 16:
            case 17: return R.drawable.hipica_30;
            case 18: return R.drawable.result_quinigol;
            case 19: return R.drawable.logo739_30;
            case 20: return R.drawable.logotrio_30;
            case 21: return R.drawable.logosuper10_30;
            case 22: return R.drawable.logosuperonce_30;
            case 23: return R.drawable.once_30;
            case 25: return R.drawable.logo_nino_30;
            case 26: return R.drawable.logo_navidad_30;
            case 27: return R.drawable.logo_eurojackpot_30;
            case 35: return R.drawable.logo_triplex_30;
            case 36: return R.drawable.logo_midia;
            case 37: return R.drawable.logo_lagrosssa;
            case 38: return R.drawable.edms_30;
            case 40: return R.drawable.logo_dupla;
            // The fallback also covers negative ids and any id added to gameIds without a case
            // here.
            default: return R.drawable.estrella;
        }
    }

    /**
     * Unknown ids return the empty string, not null, so the result can be concatenated or compared
     * without a null check; for example, getGameName(5) gives "". It names 15, 19 and 997, which
     * gameIds does not list.
     */
    public static String getGameName(int gameid) {
        switch (gameid) {
            case 1: return "Primitiva";
            case 2: return "BonoLoto";
            case 3: return "El Gordo";
            case 4: return "Lotto 6/49";
            case 9: return "Lotería";
            case 10: return "Cupon Diario";
            case 11: return "Cuponazo";
            case 12: return "Sueldazo";
            case 13: return "Quiniela";
            case 14: return "Euromillones";
            case 15: return "El Combo";
            case 16: return "lototurf";
            case 17: return "Quintuple";
            case 18: return "Quinigol";
            case 19: return "7/39";
            case 20: return "Trio";
            case 21: return "Super 10";
            case 22: return "SuperOnce";
            case 23: return "Extra Once";
            case 25: return "L.Niño";
            case 26: return "L.Navidad";
            case 27: return "EuroJackpot";
            case 35: return "Triplex";
            case 36: return "Mi Dia";
            case 37: return "La Grossa";
            case 38: return "Eurodreams";
            case 40: return "Dupla";
            // 998 is the last entry of gameIds. 997 has a name here but no icon case, so
            // getGameIcon(997) falls back to estrella.
            case 998: return "Opciones";
            case 997: return "Escanear";
            default: return "";
        }
    }

    /**
     * Returns a color resource id, not an ARGB value. It must be resolved through the app's
     * Resources, for example with ContextCompat.getColor, before it is drawn.
     */
    public static int getGameColor(int gameid) {
        switch (gameid) {
            case 1: return R.color.Primitiva;
            case 2: return R.color.BonoLoto;
            case 3: return R.color.Gordo;
            case 4: return R.color.Lotto649;
            case 9: return R.color.LoteriaNacional;
            case 10: return R.color.ONCEOrdinario;
            case 11: return R.color.Cuponazo;
            case 12: return R.color.ONCEfinsemana;
            case 13: return R.color.Quiniela;
            case 14: return R.color.Euromillones;
            case 15: return R.color.ElCombo;
            case 16: return R.color.Lototurf;
            case 17: return R.color.QuintuplePlus;
            case 18: return R.color.Quinigol;
            case 19: return R.color.Loto739;
            case 20: return R.color.Trio;
            case 21: return R.color.Super10;
            case 22: return R.color.SuperOnce;
            // 27 deliberately reuses the SuperOnce color of case 22, so both games share one
            // color.
            case 27: return R.color.SuperOnce;
            case 35: return R.color.Triplex;
            case 36: return R.color.MiDia;
            case 37: return R.color.LaGrossa;
            case 38: return R.color.Eurodreams;
            case 40: return R.color.Dupla;
            // 999 appears in no other method or array here. Ids 23, 25, 26 and 998 have no case
            // and get defecto.
            case 999: return R.color.Extraordinarios;
            default: return R.color.defecto;
        }
    }

    /**
     * Sets the large result image for an id passed as a long, unlike the int-keyed lookups above.
     * The conditions are independent ifs over distinct ids, so at most one fires. An id without a
     * branch, such as 5 or 998, leaves whatever image the view already shows. imageView is
     * dereferenced only when an id matches.
     */
    public static void setResultImage(ImageView imageView, long gameId) {
        if (gameId == 2L) imageView.setImageResource(R.drawable.result_bnl);
        if (gameId == 1L) imageView.setImageResource(R.drawable.result_primi);
        if (gameId == 3L) imageView.setImageResource(R.drawable.result_gordo);
        if (gameId == 14L) imageView.setImageResource(R.drawable.result_eurom);
        if (gameId == 16L) imageView.setImageResource(R.drawable.result_lototurf);
        if (gameId == 17L) imageView.setImageResource(R.drawable.result_qplus);
        if (gameId == 13L) imageView.setImageResource(R.drawable.result_quini);
        if (gameId == 18L) imageView.setImageResource(R.drawable.result_qngol);
        if (gameId == 10L) imageView.setImageResource(R.drawable.cabecera_once_diario3);
        if (gameId == 11L) imageView.setImageResource(R.drawable.cabecera_once_cuponazo3);
        if (gameId == 12L) imageView.setImageResource(R.drawable.cabecera_once_finsemana3);
        if (gameId == 4L) imageView.setImageResource(R.drawable.lotcat2);
        if (gameId == 19L) imageView.setImageResource(R.drawable.logo7392);
        if (gameId == 20L) imageView.setImageResource(R.drawable.logotrio2);
        if (gameId == 21L) imageView.setImageResource(R.drawable.logosuper102);
        if (gameId == 22L) imageView.setImageResource(R.drawable.logosuperonce2);
        if (gameId == 26L) imageView.setImageResource(R.drawable.logonacionalnavidad);
        if (gameId == 25L) imageView.setImageResource(R.drawable.logoelnino);
        if (gameId == 23L) imageView.setImageResource(R.drawable.logoonceextraordinario);
        if (gameId == 27L) imageView.setImageResource(R.drawable.logo_eurojackpot);
        // Id 9 gets the decimo drawable. The other methods handle id 9 too, but they use their own
        // resources for it.
        if (gameId == 9L) imageView.setImageResource(R.drawable.decimo);
        // Ids 28 to 32 have images only here. getGameName returns "" for them, and the icon and
        // color lookups fall back to their defaults.
        if (gameId == 28L) imageView.setImageResource(R.drawable.logo_quini9_grande);
        if (gameId == 29L) imageView.setImageResource(R.drawable.logo_quinihandball_grande);
        if (gameId == 30L) imageView.setImageResource(R.drawable.logo_quinibasket_grande);
        if (gameId == 31L) imageView.setImageResource(R.drawable.logo_quinifutsal_grande);
        if (gameId == 32L) imageView.setImageResource(R.drawable.logo_super13_grande);
        if (gameId == 37L) imageView.setImageResource(R.drawable.logo_lagrosssa);
        if (gameId == 36L) imageView.setImageResource(R.drawable.logo_midia);
        if (gameId == 35L) imageView.setImageResource(R.drawable.logo_triplex_big);
        if (gameId == 38L) imageView.setImageResource(R.drawable.result_edms);
        if (gameId == 40L) imageView.setImageResource(R.drawable.result_dupla);
    }

    /**
     * Convierte la descripción de una categoría de premio en una etiqueta corta según el juego.
     * Si no se reconoce, se devuelve la descripción tal cual.
     */
    public static String formatPrizeCategory(long gameId, String descripcion) {
        // descrip starts as the caller's reference. Each case either returns a fixed label early
        // or overwrites descrip and breaks, and every break ends at the single return below. A
        // null descripcion throws NullPointerException for any game that has a case, since each
        // case calls a method on it first. For a game with no case, null is returned as null.
        String descrip = descripcion;
        // The long id is narrowed to int, which keeps only its low 32 bits. For example,
        // 4294967297L (2^32 + 1) becomes 1 and takes the case 0/1 branch. Ids with no case, such
        // as 5, 12 or 998, skip the switch and get the description back unchanged.
        switch ((int) gameId) {
            case 0:
            case 1:
                if (descrip.equalsIgnoreCase("1")) return "1\u00aa (6 Aciertos) ";
                if (descrip.equalsIgnoreCase("2")) return "2\u00aa (5 Aciertos + C) ";
                if (descrip.equalsIgnoreCase("3")) return "3\u00aa (5 Aciertos) ";
                if (descrip.equalsIgnoreCase("4")) return "4\u00aa (4 Aciertos) ";
                if (descrip.equalsIgnoreCase("5")) return "5\u00aa (3 Aciertos) ";
                if (descrip.equalsIgnoreCase("R")) return "Reintegro";
                if (descrip.equalsIgnoreCase("1\u00aa")) return "1\u00aa (6 Aciertos) ";
                if (descrip.equalsIgnoreCase("2\u00aa")) return "2\u00aa (5 Aciertos + C) ";
                if (descrip.equalsIgnoreCase("3\u00aa")) return "3\u00aa (5 Aciertos) ";
                if (descrip.equalsIgnoreCase("4\u00aa")) return "4\u00aa (4 Aciertos) ";
                if (descrip.equalsIgnoreCase("5\u00aa")) return "5\u00aa (3 Aciertos) ";
                if (descrip.equalsIgnoreCase("6\u00aa")) return "Reintegro";
                if (descrip.equalsIgnoreCase("1\u00c2\u00aa")) return "1\u00aa (6 Aciertos) ";
                if (descrip.equalsIgnoreCase("2\u00c2\u00aa")) return "2\u00aa (5 Aciertos + C) ";
                if (descrip.equalsIgnoreCase("3\u00c2\u00aa")) return "3\u00aa (5 Aciertos) ";
                if (descrip.equalsIgnoreCase("4\u00c2\u00aa")) return "4\u00aa (4 Aciertos) ";
                if (descrip.equalsIgnoreCase("5\u00c2\u00aa")) return "5\u00aa (3 Aciertos) ";
                if (descrip.equalsIgnoreCase("6\u00c2\u00aa")) return "Reintegro";
                // These labels are tested only after every tier spelling has failed. "7 cifras" is
                // matched without the word "últimas", unlike the 2 to 6 entries.
                if (descrip.equalsIgnoreCase("7 cifras")) return "7 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("6 \u00faltimas cifras")) return "6 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("5 \u00faltimas cifras")) return "5 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("4 \u00faltimas cifras")) return "4 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("3 \u00faltimas cifras")) return "3 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("2 \u00faltimas cifras")) return "2 ult.cifras Jok";
                descrip = descrip.replace("\u00c2\u00aa", "\u00da");
                break;
            case 2:
                if (descrip.equalsIgnoreCase("1")) return "1\u00aa (6 Aciertos) ";
                if (descrip.equalsIgnoreCase("2")) return "2\u00aa (5 Aciertos + C) ";
                if (descrip.equalsIgnoreCase("3")) return "3\u00aa (5 Aciertos) ";
                if (descrip.equalsIgnoreCase("4")) return "4\u00aa (4 Aciertos) ";
                if (descrip.equalsIgnoreCase("5")) return "5\u00aa (3 Aciertos) ";
                if (descrip.equalsIgnoreCase("R")) return "Reintegro";
                if (descrip.equalsIgnoreCase("1\u00aa")) return "1\u00aa (6 Aciertos) ";
                if (descrip.equalsIgnoreCase("2\u00aa")) return "2\u00aa (5 Aciertos + C) ";
                if (descrip.equalsIgnoreCase("3\u00aa")) return "3\u00aa (5 Aciertos) ";
                if (descrip.equalsIgnoreCase("4\u00aa")) return "4\u00aa (4 Aciertos) ";
                if (descrip.equalsIgnoreCase("5\u00aa")) return "5\u00aa (3 Aciertos) ";
                if (descrip.equalsIgnoreCase("6\u00aa")) return "Reintegro";
                if (descrip.equalsIgnoreCase("7 cifras")) return "7 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("6 \u00faltimas cifras")) return "6 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("5 \u00faltimas cifras")) return "5 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("4 \u00faltimas cifras")) return "4 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("3 \u00faltimas cifras")) return "3 ult.cifras Jok";
                if (descrip.equalsIgnoreCase("2 \u00faltimas cifras")) return "2 ult.cifras Jok";
                break;
            // Eight tiers are labelled with two counts joined by "+". Tier 9 is assigned rather
            // than returned, which reaches the same result through break. The label for "1" has no
            // trailing space, while 2 to 8 and the Reintegro label do.
            case 3:
                if (descrip.equalsIgnoreCase("1")) return "1\u00aa (5 + 1)";
                if (descrip.equalsIgnoreCase("2")) return "2\u00aa (5 + 0) ";
                if (descrip.equalsIgnoreCase("3")) return "3\u00aa (4 + 1) ";
                if (descrip.equalsIgnoreCase("4")) return "4\u00aa (4 + 0) ";
                if (descrip.equalsIgnoreCase("5")) return "5\u00aa (3 + 1) ";
                if (descrip.equalsIgnoreCase("6")) return "6\u00aa (3 + 0) ";
                if (descrip.equalsIgnoreCase("7")) return "7\u00aa (2 + 1) ";
                if (descrip.equalsIgnoreCase("8")) return "8\u00aa (2 + 0) ";
                if (descrip.equalsIgnoreCase("9")) descrip = "Reintegro (0 + 1) ";
                break;
            // Tiers 1 to 5 become counts of numbers, with "2" giving "5 números + C". Any other
            // text, including "6", is returned as given.
            case 4:
                if (descrip.equalsIgnoreCase("1")) return "6 n\u00fameros";
                if (descrip.equalsIgnoreCase("2")) return "5 n\u00fameros + C";
                if (descrip.equalsIgnoreCase("3")) return "5 n\u00fameros";
                if (descrip.equalsIgnoreCase("4")) return "4 n\u00fameros";
                if (descrip.equalsIgnoreCase("5")) descrip = "3 n\u00fameros";
                break;
            // A case-sensitive replace that works anywhere in the text: "Premio Especial 2"
            // becomes "Esp 2". Text without that exact phrase is returned unchanged.
            case 9:
                descrip = descrip.replace("Premio Especial", "Esp");
                break;
            case 10:
                // The else-if chain lets at most one branch apply. Each branch accepts the count
                // written in words or as a digit, ignoring case; for example, "A las 3 últimas
                // cifras" gives "3 ult.cifras". Text that matches no branch stays as given.
                if (descrip.equalsIgnoreCase("A las cinco cifras") || descrip.equalsIgnoreCase("A las 5 cifras")) descrip = "5 ult.cifras";
                else if (descrip.equalsIgnoreCase("A las cuatro \u00faltimas cifras") || descrip.equalsIgnoreCase("A las 4 \u00faltimas cifras")) descrip = "4 ult.cifras";
                else if (descrip.equalsIgnoreCase("A las tres \u00faltimas cifras") || descrip.equalsIgnoreCase("A las 3 \u00faltimas cifras")) descrip = "3 ult.cifras";
                else if (descrip.equalsIgnoreCase("A las dos \u00faltimas cifras") || descrip.equalsIgnoreCase("A las 2 \u00faltimas cifras")) descrip = "2 ult.cifras";
                else if (descrip.equalsIgnoreCase("A la \u00faltima cifra") || descrip.equalsIgnoreCase("A la \u00faltima cifra")) descrip = "Ultima cifra";
                else if (descrip.equalsIgnoreCase("A la primera cifra")) descrip = "Primera cifra";
                else if (descrip.equalsIgnoreCase("A los n\u00fameros anterior y posterior al premiado")) descrip = "Ant y Post";
                break;
            case 11:
                // The exact "y serie" forms are tested first. Next, contains, which is
                // case-sensitive unlike equalsIgnoreCase, catches the "serie adicional" wording
                // anywhere in the text. The result puts "5 cif+serie ad:" before the original text
                // with the phrase "Cinco cifras y serie adicional" removed. For example, "a las
                // Cinco cifras y serie adicional 3" becomes "5 cif+serie ad:a las  3", with the
                // two spaces kept. The remaining branches match case 10 but lack its first-digit
                // and neighbour-number entries.
                if (descrip.equalsIgnoreCase("A las cinco cifras y serie") || descrip.equalsIgnoreCase("A las 5 cifras y serie")) descrip = "5 cif+serie";
                else if (descrip.contains("a las Cinco cifras y serie adicional") || descrip.contains("A las 5 cifras y serie adicional")) descrip = "5 cif+serie ad:" + descrip.replace("Cinco cifras y serie adicional", "");
                else if (descrip.equalsIgnoreCase("A las cinco cifras") || descrip.equalsIgnoreCase("A las 5 cifras")) descrip = "5 ult.cifras";
                else if (descrip.equalsIgnoreCase("A las cuatro \u00faltimas cifras") || descrip.equalsIgnoreCase("A las 4 \u00faltimas cifras")) descrip = "4 ult.cifras";
                else if (descrip.equalsIgnoreCase("A las tres \u00faltimas cifras") || descrip.equalsIgnoreCase("A las 3 \u00faltimas cifras")) descrip = "3 ult.cifras";
                else if (descrip.equalsIgnoreCase("A las dos \u00faltimas cifras") || descrip.equalsIgnoreCase("A las 2 \u00faltimas cifras")) descrip = "2 ult.cifras";
                else if (descrip.equalsIgnoreCase("A la \u00faltima cifra")) descrip = "Ultima cifra";
                break;
            // Hit counts map to tiers in reverse order. "15" is the top label, and "14" down to
            // "10" become tiers 1ª to 5ª. "10" is assigned rather than returned, with the same
            // result.
            case 13:
                if (descrip.equalsIgnoreCase("15")) return "Pleno al 15";
                if (descrip.equalsIgnoreCase("14")) return "1\u00aa (14 Aciertos) ";
                if (descrip.equalsIgnoreCase("13")) return "2\u00aa (13 Aciertos) ";
                if (descrip.equalsIgnoreCase("12")) return "3\u00aa (12 Aciertos) ";
                if (descrip.equalsIgnoreCase("11")) return "4\u00aa (11 Aciertos) ";
                if (descrip.equalsIgnoreCase("10")) descrip = "5\u00aa (10 Aciertos) ";
                break;
            case 14:
                // The input is trimmed before each test. Both "07" and "7" are accepted for tiers
                // 1 to 9, while 10 to 13 are accepted only unpadded. For example, " 07 " becomes
                // "7ª 4 + 0". Trimming is used only for matching, so unmatched text comes back
                // with its spaces intact.
                if (descrip.trim().equalsIgnoreCase("01") || descrip.trim().equalsIgnoreCase("1")) descrip = "1\u00aa 5 + 2";
                else if (descrip.trim().equalsIgnoreCase("02") || descrip.trim().equalsIgnoreCase("2")) descrip = "2\u00aa 5 + 1";
                else if (descrip.trim().equalsIgnoreCase("03") || descrip.trim().equalsIgnoreCase("3")) descrip = "3\u00aa 5 + 0 ";
                else if (descrip.trim().equalsIgnoreCase("04") || descrip.trim().equalsIgnoreCase("4")) descrip = "4\u00aa 4 + 2";
                else if (descrip.trim().equalsIgnoreCase("05") || descrip.trim().equalsIgnoreCase("5")) descrip = "5\u00aa 4 + 1";
                else if (descrip.trim().equalsIgnoreCase("06") || descrip.trim().equalsIgnoreCase("6")) descrip = "6\u00aa 3 + 2";
                else if (descrip.trim().equalsIgnoreCase("07") || descrip.trim().equalsIgnoreCase("7")) descrip = "7\u00aa 4 + 0";
                else if (descrip.trim().equalsIgnoreCase("08") || descrip.trim().equalsIgnoreCase("8")) descrip = "8\u00aa 2 + 2";
                else if (descrip.trim().equalsIgnoreCase("09") || descrip.trim().equalsIgnoreCase("9")) descrip = "9\u00aa 3 + 1";
                else if (descrip.trim().equalsIgnoreCase("10")) descrip = "10\u00aa 3 + 0";
                else if (descrip.trim().equalsIgnoreCase("11")) descrip = "11\u00aa 1 + 2";
                else if (descrip.trim().equalsIgnoreCase("12")) descrip = "12\u00aa 2 + 1";
                else if (descrip.trim().equalsIgnoreCase("13")) descrip = "13\u00aa 2 + 0";
                break;
            // Digits 1 to 7 name a count of numbers with or without the horse, and "8" is
            // Reintegro. Any other text passes through unchanged.
            case 16:
                if (descrip.equalsIgnoreCase("1")) return "1\u00aa (6 N\u00fam + Caballo)";
                if (descrip.equalsIgnoreCase("2")) return "2\u00aa (6 N\u00fam)";
                if (descrip.equalsIgnoreCase("3")) return "3\u00aa (5 N\u00fam + Caballo)";
                if (descrip.equalsIgnoreCase("4")) return "4\u00aa (5 N\u00fam)";
                if (descrip.equalsIgnoreCase("5")) return "5\u00aa (4 N\u00fam + Caballo)";
                if (descrip.equalsIgnoreCase("6")) return "6\u00aa (4 N\u00fam)";
                if (descrip.equalsIgnoreCase("7")) return "7\u00aa (3 N\u00fam + Caballo)";
                if (descrip.equalsIgnoreCase("8")) return "Reintegro";
                break;
            // Digit inputs are tested first, then substrings in a fixed order where the first hit
            // wins: "Especial", then "1a", "2a", "3a" and "4a". These substring tests are
            // case-sensitive, so "1A" matches none of them. The digit "1" and "Especial" give the
            // same special label, and digits 2 to 5 map to tiers 1ª to 4ª, one below the digit.
            case 17:
                if (descrip.equalsIgnoreCase("1")) return "Esp (1 acertante de 1\u00aa Cat)";
                if (descrip.equalsIgnoreCase("2")) return "1\u00aa (5 Caballos Gan+2\u00aa de 5\u00aa)";
                if (descrip.equalsIgnoreCase("3")) return "2\u00aa (5 Caballos)";
                if (descrip.equalsIgnoreCase("4")) return "3\u00aa (4 Caballos +2\u00aa de 5\u00aaCarrera)";
                if (descrip.equalsIgnoreCase("5")) return "4\u00aa (4 Caballos)";
                if (descrip.contains("Especial")) return "Esp (1 acertante de 1\u00aa Cat)";
                if (descrip.contains("1a")) return "1\u00aa (5 Caballos Gan+2\u00aa de 5\u00aa)";
                if (descrip.contains("2a")) return "2\u00aa (5 Caballos)";
                if (descrip.contains("3a")) return "3\u00aa (4 Caballos +2\u00aa de 5\u00aaCarrera)";
                if (descrip.contains("4a")) return "4\u00aa (4 Caballos)";
                break;
            // Reverse order, as in case 13: "6" is tier 1ª and so on down to "2" as tier 5ª. Any
            // other digit is returned unchanged.
            case 18:
                if (descrip.equalsIgnoreCase("6")) return "1\u00aa (6 Aciertos) ";
                if (descrip.equalsIgnoreCase("5")) return "2\u00aa (5 Aciertos ) ";
                if (descrip.equalsIgnoreCase("4")) return "3\u00aa (4 Aciertos) ";
                if (descrip.equalsIgnoreCase("3")) return "4\u00aa (3 Aciertos) ";
                if (descrip.equalsIgnoreCase("2")) descrip = "5\u00aa (2 Aciertos) ";
                break;
            // Any text containing "__0" is replaced as a whole. All other text is returned
            // unchanged.
            case 20:
                if (descrip.contains("__0")) descrip = "El \u00faltimo Numero";
                break;
            case 27:
                // Unlike case 14, tiers are keyed by "Nª" or a bare "N" with no zero padding. From
                // tier 6 on, the pairs differ from case 14: here 6ª is 4 + 0 and 7ª is 3 + 2.
                // Tiers 10 to 13 need the ª form, so a bare "10" is returned as given.
                if (descrip.trim().equalsIgnoreCase("1\u00aa") || descrip.trim().equalsIgnoreCase("1")) descrip = "1\u00aa 5 + 2";
                else if (descrip.trim().equalsIgnoreCase("2\u00aa") || descrip.trim().equalsIgnoreCase("2")) descrip = "2\u00aa 5 + 1";
                else if (descrip.trim().equalsIgnoreCase("3\u00aa") || descrip.trim().equalsIgnoreCase("3")) descrip = "3\u00aa 5 + 0 ";
                else if (descrip.trim().equalsIgnoreCase("4\u00aa") || descrip.trim().equalsIgnoreCase("4")) descrip = "4\u00aa 4 + 2";
                else if (descrip.trim().equalsIgnoreCase("5\u00aa") || descrip.trim().equalsIgnoreCase("5")) descrip = "5\u00aa 4 + 1";
                else if (descrip.trim().equalsIgnoreCase("6\u00aa") || descrip.trim().equalsIgnoreCase("6")) descrip = "6\u00aa 4 + 0";
                else if (descrip.trim().equalsIgnoreCase("7\u00aa") || descrip.trim().equalsIgnoreCase("7")) descrip = "7\u00aa 3 + 2";
                else if (descrip.trim().equalsIgnoreCase("8\u00aa") || descrip.trim().equalsIgnoreCase("8")) descrip = "8\u00aa 3 + 1";
                else if (descrip.trim().equalsIgnoreCase("9\u00aa") || descrip.trim().equalsIgnoreCase("9")) descrip = "9\u00aa 2 + 2";
                else if (descrip.trim().equalsIgnoreCase("10\u00aa")) descrip = "10\u00aa 3 + 0";
                else if (descrip.trim().equalsIgnoreCase("11\u00aa")) descrip = "11\u00aa 1 + 2";
                else if (descrip.trim().equalsIgnoreCase("12\u00aa")) descrip = "12\u00aa 2 + 1";
                else if (descrip.trim().equalsIgnoreCase("13\u00aa")) descrip = "13\u00aa 2 + 0";
                break;
            case 38:
                if (descrip.trim().equalsIgnoreCase("01") || descrip.trim().equalsIgnoreCase("1") || descrip.trim().equalsIgnoreCase("1\u00c2\u00aa")) descrip = "6 + 1";
                else if (descrip.trim().equalsIgnoreCase("02") || descrip.trim().equalsIgnoreCase("2") || descrip.trim().equalsIgnoreCase("2\u00c2\u00aa")) descrip = "6 + 0";
                else if (descrip.trim().equalsIgnoreCase("03") || descrip.trim().equalsIgnoreCase("3") || descrip.trim().equalsIgnoreCase("3\u00c2\u00aa")) descrip = "5 + 0 ";
                else if (descrip.trim().equalsIgnoreCase("04") || descrip.trim().equalsIgnoreCase("4") || descrip.trim().equalsIgnoreCase("4\u00c2\u00aa")) descrip = "4 + 0";
                else if (descrip.trim().equalsIgnoreCase("05") || descrip.trim().equalsIgnoreCase("5") || descrip.trim().equalsIgnoreCase("5\u00c2\u00aa")) descrip = "3 + 0";
                else if (descrip.trim().equalsIgnoreCase("06") || descrip.trim().equalsIgnoreCase("6") || descrip.trim().equalsIgnoreCase("6\u00c2\u00aa")) descrip = "2 + 0";
                break;
        }
        // Reached by every case that breaks and by ids with no case. It returns the rewritten
        // label, or the caller's own string when no branch changed it.
        return descrip;
    }
}
