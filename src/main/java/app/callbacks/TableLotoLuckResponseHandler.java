/*
 * Volley success listener for TableLotoLuck whose action depends on type. Type 1 shows the
 * response as an HTML message with linked text, but only when it differs from the text stored
 * under "isFirstRunNoticias". Type 2 reads a "version|notes" body and compares it with the
 * installed versionName, then shows an update dialog, an out-of-date toast or an up-to-date toast.
 * Type 3 shows a confirm dialog handled by GooglePlayOkListener and hides the action bar progress.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnelio.droid.R;
import com.pelnelio.droid.TableLotoLuck;

import java.util.StringTokenizer;

public final class TableLotoLuckResponseHandler implements com.android.volley.Response.Listener<String> {
    public final TableLotoLuck luck;
    /**
     * The values are 1 for the message, 2 for the version check and 3 for the confirm dialog; any
     * other value only logs the response.
     */
    public final int type;

    public TableLotoLuckResponseHandler(TableLotoLuck activity,int type) {
        this.luck=activity;
        this.type=type;
    }

    @Override
    public final void onResponse(String o) {

        // Installed version name; it stays empty if the package lookup fails, and compareVersions
        // then ranks any server version with digits as newer.
        String str1 = "";

        String response = (String) o;
        Log.i("TableLotoLuck", "response:" + response);
        if (this.type == 1) {
            SharedPreferences localSharedPreferences = luck.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(luck, R.style.AlertDialogStyle);
            localBuilder.setTitle("Mensaje");
            localBuilder.setIcon(R.drawable.icon);
            SpannableString localSpannableString = new SpannableString(Html.fromHtml(response));
            Linkify.addLinks(localSpannableString, Linkify.ALL);
            Log.i("TableLotoLuck", "isFirstRunNoticias:" + localSharedPreferences.getString("isFirstRunNoticias", ""));
            // Both sides drop "<br>" and newlines, are trimmed and are compared ignoring case, so
            // a text that only gains a line break counts as already seen and shows no dialog.
            if (!localSharedPreferences.getString("isFirstRunNoticias", "").trim().replace("<br>", "").replace("\n", "").equalsIgnoreCase(response.trim().replace("<br>", "").replace("\n", "")))
                try {

                    // The dialog cannot be cancelled, so the user must press Aceptar;
                    // FirstRunSaveListener receives the preferences and the raw response.
                    localBuilder.setMessage(localSpannableString).setView(null).setCancelable(false).setPositiveButton( "Aceptar",new FirstRunSaveListener(localSharedPreferences,response)).show();

                } catch (Exception  localException) {
                    localException.printStackTrace();
                    return;
                }

        } else if (this.type == 2) {
            try {
                str1 = luck.getBaseContext().getPackageManager().getPackageInfo(luck.getBaseContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException localNameNotFoundException2) {
                localNameNotFoundException2.printStackTrace();
            }
            // Expected form is "version|notes": for example, "3.4|Fixes" gives message "3.4" and
            // notes "Fixes". The notes token is read only when the update dialog is built.
            StringTokenizer localStringTokenizer = new StringTokenizer(response.trim(), "|");
            luck.message = localStringTokenizer.nextToken();
            if (compareVersions(luck.message, str1) > 0) {
                // cambioVersion defaults to true, so the dialog appears until false is stored
                // under that key; after that, only a toast reports the newer version.
                if (luck.prefs.getBoolean("cambioVersion", true)) {
                    String str3 = localStringTokenizer.nextToken();
                    Dialog localDialog = new Dialog(luck);
                    localDialog.setContentView(R.layout.maindialog);
                    localDialog.setTitle(luck.getResources().getString(R.string.cambioversion));
                    localDialog.setCancelable(true);
                    ((TextView) localDialog.findViewById(R.id.TextView01)).setText(new StringBuffer().append(luck.getResources().getString(R.string.version0)).append("\n").append(luck.getResources().getString(R.string.nuevaversion)).append(luck.message).append("\n\n").append(luck.getResources().getString(R.string.version1)).append("\n").append(str3).toString());
                    ((ImageView) localDialog.findViewById(R.id.ImageView01)).setImageResource(R.drawable.icon);
                    // The checkbox and update-button listeners both hold the dialog, so they can
                    // act on it while it is open.
                    CheckBox localCheckBox = (CheckBox) localDialog.findViewById(R.id.chkVersion);

                    localCheckBox.setOnCheckedChangeListener(new VersionCheckListener(luck,localCheckBox,localDialog));

                    Button localButton = (Button) localDialog.findViewById(R.id.Button02);
                    localButton.setText(luck.getResources().getString(R.string.actualizarversion));
                    localButton.setVisibility(View.VISIBLE);

                    localButton.setOnClickListener(new UpdateClickListener(luck,localDialog));
                    ((ImageView) localDialog.findViewById(R.id.rayas)).setVisibility(View.GONE);
                    ((ImageView) localDialog.findViewById(R.id.rayas2)).setVisibility(View.GONE);
                    localDialog.show();
                    return;
                }

                Toast.makeText(luck, luck.getResources().getString(R.string.appnoactualizada) + ":" + luck.message.trim(), Toast.LENGTH_LONG).show();
                return;
            }

            // Reached when the server version is equal to or older than the installed one; the
            // toast shows the installed version.
            Toast.makeText(luck, luck.getResources().getString(R.string.appactualizada) + ":" + str1.trim(), Toast.LENGTH_LONG).show();
            return;

        } else if (this.type == 3) {
            AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(luck, R.style.AlertDialogStyle);
            localBuilder1.setTitle("Mensaje");
            localBuilder1.setIcon(R.drawable.icon);
            localBuilder1.setMessage(luck.getResources().getString(R.string.mensajegoogleplay));
            localBuilder1.setNegativeButton("Cancelar",new NoOpDismissListener());
            localBuilder1.setPositiveButton("Aceptar",new GooglePlayOkListener(this));
            localBuilder1.show();
            // 8 is the value of View.GONE.
            luck.actionBar.setProgressBarVisibility( 8);
        }
    }

    /**
     * Compares dotted versions part by part and returns a positive, zero or negative result. Each
     * part keeps only its digits, without leading zeros. Parts are compared by length first and
     * then as text, which orders numbers of any size. A missing part counts as zero. Example:
     * "1.10" against "1.9" has equal first parts, then "10" is longer than "9", giving 1. "2.0"
     * equals "2" because "0" strips to empty.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "").replaceFirst("^0+", "") : "";
            if (p.length() != q.length()) return p.length() - q.length();
            int c = p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }
}
