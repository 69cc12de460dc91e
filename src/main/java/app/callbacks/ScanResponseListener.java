/*
 * Handles the draw list fetched after a lottery ticket barcode scan. It looks up the draw date for
 * the barcode's draw number and year digit, then opens ResultadoScan or CompruebaDecimo with the
 * ticket number, series, fraction and draw as extras. The list is read as lines of
 * semicolon-separated fields: draw number, year, date. Most paths close the progress dialog before
 * or after the launch.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;

import com.pelnelio.droid.CompruebaDecimo;
import com.pelnelio.droid.ResultadoScan;
import com.pelnelio.droid.Scaner;

import java.io.BufferedReader;
import java.io.StringReader;

public final class ScanResponseListener implements Response.Listener<String> {
    public final Scaner activity;
    public final String barcode;
    public ScanResponseListener(Scaner activity, String barcode) {
        this.activity = activity; this.barcode = barcode;
    }
    @Override
    public void onResponse(String resp) {
        String xml = (String) resp;
        Log.d("Response", xml);
        // The draw number is characters 1 to 3 with leading zeros removed, so a barcode starting
        // "X045" gives "45" and "X000" gives "". Barcodes shorter than 5 characters throw here,
        // outside any catch.
        String sorteo = barcode.substring(1, 4).replaceFirst("^0*", "");
        // The year digit is character 4, matched later against the list's year field with "202" in
        // front of it.
        String year = barcode.substring(4, 5);
        if (xml.trim().length() > 0) {
            try {
                String fecha = "";
                String line;
                BufferedReader in = new BufferedReader(new StringReader(xml));
                while ((line = in.readLine()) != null) {
                    try {
                        String[] parts = line.split("\\;");
                        // Fields are compared ignoring case, and the first matching line sets
                        // fecha and stops the scan. With no match, fecha stays empty.
                        if (parts[0].equalsIgnoreCase(sorteo) && parts[1].equalsIgnoreCase("202" + year)) {
                            fecha = parts[2];
                            break;
                        }
                    } catch (Exception e) {
                        // A malformed line ends the search without a date
                        e.printStackTrace();
                        break;
                    }
                }
                Bundle b = new Bundle();
                b.putString("boleto", "LOTERIA");
                Intent i;
                // No date found, or pendingFlag false, leads to ResultadoScan. Only a found date
                // with pendingFlag set opens CompruebaDecimo, which adds deltiron "SI".
                if (fecha.trim().length() <= 0 || !activity.pendingFlag) {
                    i = new Intent(activity.getBaseContext(), ResultadoScan.class);
                    // Fields are cut from the end of the barcode, which needs at least 15
                    // characters. For a 20-character barcode, contents is characters 11–15, serie
                    // is 7–9 and fraccion is 5–6.
                    b.putString("contents", barcode.substring(barcode.length() - 9, barcode.length() - 4));
                    b.putString("serie", barcode.substring(barcode.length() - 13, barcode.length() - 10));
                    b.putString("fraccion", barcode.substring(barcode.length() - 15, barcode.length() - 13));
                    b.putString("sorteo", barcode.substring(1, 4).replaceFirst("^0*", ""));
                    b.putString("fecha", fecha);
                } else {
                    i = new Intent(activity.getBaseContext(), CompruebaDecimo.class);
                    b.putString("contents", barcode.substring(barcode.length() - 9, barcode.length() - 4));
                    b.putString("serie", barcode.substring(barcode.length() - 13, barcode.length() - 10));
                    b.putString("fraccion", barcode.substring(barcode.length() - 15, barcode.length() - 13));
                    b.putString("sorteo", barcode.substring(1, 4).replaceFirst("^0*", ""));
                    b.putString("fecha", fecha);
                    b.putString("deltiron", "SI");
                }
                if (activity.progressDialog != null) activity.progressDialog.dismiss();
                i.putExtras(b);
                activity.startActivityForResult(i, 0);
            } catch (Exception e) {
                // A failure while reading the list or building the intent is only logged, and no
                // screen opens.
                Log.d("Scaner", e.toString());
            } finally {
                // Runs on success and on failure, so the dialog closes even when no screen opens.
                if (activity.progressDialog != null) activity.progressDialog.dismiss();
            }
        } else {
            // An empty response opens ResultadoScan with the same ticket fields but no fecha
            // extra. A barcode under 15 characters throws here with no catch.
            if (activity.progressDialog != null) activity.progressDialog.dismiss();
            Bundle b = new Bundle();
            b.putString("boleto", "LOTERIA");
            Intent i = new Intent(activity.getBaseContext(), ResultadoScan.class);
            b.putString("contents", barcode.substring(barcode.length() - 9, barcode.length() - 4));
            b.putString("serie", barcode.substring(barcode.length() - 13, barcode.length() - 10));
            b.putString("fraccion", barcode.substring(barcode.length() - 15, barcode.length() - 13));
            b.putString("sorteo", barcode.substring(1, 4).replaceFirst("^0*", ""));
            i.putExtras(b);
            activity.startActivityForResult(i, 0);
        }
    }
}
