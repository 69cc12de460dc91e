/*
 * Shows the how-to-play response in the intronotificaciones TextView under a "Como Jugar" heading
 * line. The view is styled with the app font in bold and the text colour resource before any text
 * is set.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelnelio.droid.ComoJugar;
import com.pelnelio.droid.R;

import java.io.BufferedReader;
import java.io.StringReader;

public final class HowToPlayResponseListener implements Response.Listener<String> {
    public final ComoJugar activity;
    public HowToPlayResponseListener(ComoJugar activity) { this.activity = activity; }
    @Override
    public void onResponse(String resp) {
        String xml = (String) resp;
        Log.d("Response", xml);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.fuente));
        TextView text = activity.findViewById(R.id.intronotificaciones);
        text.setTextColor(activity.getResources().getColor(R.color.color_letra));
        text.setTypeface(tf, Typeface.BOLD);
        String result = "Como Jugar\n";
        StringBuilder sb = new StringBuilder(result);
        // A blank or whitespace-only body clears the view, heading included.
        if (xml.trim().length() > 0) {
            try {
                BufferedReader in = new BufferedReader(new StringReader(new String(xml.getBytes(), "UTF-8")));
                String line;
                // readLine strips line breaks and nothing adds them back, so the body's lines run
                // together after the heading: "a\nb" shows as "Como Jugar\nab".
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            } catch (Exception e) {
                text.setText("");
            }
            // This also runs after a read failure, so any lines read before the failure replace
            // the blank set in the catch.
            text.setText(sb.toString());
        } else {
            text.setText("");
        }
    }
}
