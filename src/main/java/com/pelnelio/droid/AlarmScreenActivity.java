/*
 * Shows a reminder screen listing every game stored in the "alarmasreg" preference and lets the
 * user turn the reminder off. The preference holds game ids separated by "|", and each id becomes
 * a line with that game's name. The button cancels the matching alarm and empties the preference.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import app.callbacks.LotteryUtils;

public class AlarmScreenActivity extends Activity {

  public SharedPreferences preferences;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mainalarma);
    TextView textView = (TextView)findViewById(R.id.textoalarma);

    preferences= this.getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);



      Bundle extras = getIntent().getExtras();
      long request_time=extras.getLong("seleccion");
      long interval=extras.getLong("juego");


    StringBuilder buffer = new StringBuilder();

    String str= preferences.getString("alarmasreg", "");
    List<String> listArray = new ArrayList<String>();

    // StringTokenizer skips empty tokens, so "1|14|" gives two lines; each token must parse as an
    // int or parseInt throws.
    StringTokenizer st = new StringTokenizer(""+str,"|");
    while (st.hasMoreTokens())
    {
      buffer.append("Recordatorio de Alarma de Apuesta de Juego " + LotteryUtils.getGameName(Integer.parseInt(st.nextToken()))+"\n");
    }  

    Typeface fontFace= Typeface.createFromAsset(getAssets(), getString(R.string.fuente));
    textView.setTypeface(fontFace, Typeface.BOLD);

    textView.setTextSize(20);
    textView.setText(buffer.toString());

   
    Button turnOff = (Button) findViewById(R.id.one_shot);
    // AlarmManager.cancel removes alarms whose PendingIntent matches this one, that is, the intent
    // that launched this activity with request code 0.
    final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, getIntent(), PendingIntent.FLAG_IMMUTABLE);
    turnOff.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Context context = getBaseContext();

        List listaRecordatorioList= new ArrayList<String>();
        final SharedPreferences.Editor edit = preferences.edit();
        StringBuilder output= new StringBuilder();
        // The list is empty, so the loop appends nothing and an empty string is committed,
        // clearing all stored reminders.
        for (Object object:listaRecordatorioList) output.append(object+"|");
        edit.putString("alarmasreg", output.toString());
        edit.commit();

      }
    });
  }
}
