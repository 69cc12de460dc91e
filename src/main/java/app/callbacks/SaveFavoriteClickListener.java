/*
 * Dialog button handler that saves the generated combination as a favourite bet under the typed
 * name and the given id. It then closes the dialog and shows a confirmation toast.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnelio.droid.GenerarCombinacion2;

import com.pelnelio.droid.sql.Apuesta;

public final class SaveFavoriteClickListener implements DialogInterface.OnClickListener {
    public final GenerarCombinacion2 activity;
    public final EditText combName;
    public final int id;
    public SaveFavoriteClickListener(GenerarCombinacion2 activity, EditText combName, int id) {
        this.activity = activity;
        this.combName = combName;
        this.id = id;
    }
    @Override
    public void onClick(DialogInterface d, int which) {
        StringBuilder nums = new StringBuilder();
        String nombre = combName.getText().toString();
        // Numbers are joined with a trailing "|": [3, 17, 42] becomes "3|17|42|", and an empty
        // list gives "".
        for (int i = 0; i < activity.generatedNumbers.size(); i++) {
            nums.append(activity.generatedNumbers.get(i)).append("|");
        }
        // The last two fields of the saved bet are stored as empty strings.
        activity.myHelperr.addApuesta(new Apuesta(id, nombre, nums.toString(), "", ""));
        d.dismiss();
        Toast.makeText(activity, "Apuesta Guardada en Favoritas", Toast.LENGTH_SHORT).show();
    }
}
