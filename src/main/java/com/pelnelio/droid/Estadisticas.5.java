package com.pelnelio.droid;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import app.BaseActivity;
import app.lottery.GameResult;
import util.ErrorLogger;
import java.util.List;


public class Estadisticas extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    public List<GameResult> boteList;

    public long gameId = 0;

    public boolean debug = true;

    public StringBuffer debugLogBuffer;

    public StringBuffer buffer;
    public StringBuffer numbersBuffer;
    public StringBuffer extraBuffer;
    public StringBuffer jokerText;

    public boolean decimoDisponible = false;

    /**
     * Builds the result view from the first draw in the list, in two passes. The first pass puts
     * the main numbers into tableres3 and the second puts the extra results into tableres2. Both
     * passes append text to buffer, numbersBuffer, extraBuffer and jokerText, so those buffers
     * must exist before this is called. The list must hold at least one draw, since get(0) is read
     * before any check.
     */
    public final void showResults(List<GameResult> results) {
        // Use the Typeface for your app

        Typeface tf = Typeface.createFromAsset(getAssets(), (getString(R.string.fuente)));

        TableRow row = new TableRow(this);
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER);

        TextView textoCon = new TextView(this);
        new ImageView(this);

        TableLayout tablelayout = findViewById(R.id.tableres3);
        TextView textView3 = new TextView(this);
        // An empty result list for the first draw skips both tables and shows the no-results
        // message instead.
        if ((results.get(0).getResults()).size() > 0) {
            for (int i = 0; i < results.get(0).getResults().size(); i++) {

                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                textoCon = new TextView(this);
                try {
                    textoCon.setTextColor(getResources().getColor(R.color.color_letra));
                    textoCon.setShadowLayer(3,-1,1,Color.WHITE);
                    textoCon.setTextSize(28);
                    // extra results are shown in the second table
                    if (results.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Complementario") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Reintegro") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Clave") ||
                            boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Joker") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("joker")
                            || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Plus") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("plus") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Joquer")
                            || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("E1") || boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("E2") || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Lluvia"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Millon")) || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("s1")) || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("s2"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Caballo"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("N\u00c3\u00bamero"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Serie"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("La Paga"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Fraccion"))

                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Diana"))
                            || (boteList.get(0).getResults().get(i).getMeaning().equalsIgnoreCase("Terminaciones"))
                    ) {
                    } else if (this.gameId == 9) {
                        // This is reached only when the meaning is none of the extra kinds listed
                        // above, so extra results never get a ball in the first table. gameId 9
                        // gets text only, with no ball background.
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.buffer.append(results.get(0).getResults().get(i).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");

                    } else if (this.gameId == 17) {
                        textView3 = new TextView(this);
                        textView3.setTextSize(20);
                        textView3.setTextColor(getResources().getColor(R.color.color_letra));
                        textView3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        textView3.setGravity(Gravity.CENTER);
                        // Each entry gets its own label. Index 0 to 4 read "Carrera:1:" to
                        // "Carrera:5:", and index 5 gets a distinct second Carrera 5 label.
                        if (i != 5) {
                            textView3.setText("Carrera:" + (i + 1) + ":");
                            this.numbersBuffer.append("Carrera:");
                            this.numbersBuffer.append(i + 1);
                            this.numbersBuffer.append(":");
                        } else {
                            textView3.setText("Carrera 5(2\u00c2\u00ba):");
                            this.numbersBuffer.append("Carrera 5(2\u00c2\u00ba):");
                        }
                        // For game 17 the row wraps its content, so a label and its value sit side
                        // by side.
                        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.caballo_quintuplerojo);
                        textoCon.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                    } else if(this.gameId == 10){
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");
                    }
                    else if(this.gameId == 12){
                        // Games 12 and 11 always read entry 0, so every iteration shows the first
                        // value again.
                        textoCon.setText(results.get(0).getResults().get(0).getValue());
                        this.buffer.append(boteList.get(0).getResults().get(0).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(0).getValue() + " ");
                    }else if(this.gameId == 11) {
                        textoCon.setText(results.get(0).getResults().get(0).getValue());
                        this.buffer.append(boteList.get(0).getResults().get(0).getValue() + "|");
                        this.numbersBuffer.append(results.get(0).getResults().get(0).getValue() + " ");
                    }else if(this.gameId == 14 || this.gameId == 38){

                        // A null or blank value draws nothing for this entry. It only prints a
                        // line and leaves the view empty.
                        if(results.get(0).getResults().get(i).getValue()!=null && results.get(0).getResults().get(i).getValue().trim().length()>0){
                            // Millon, Lluvia, P1 and the two spellings of the dream meaning get
                            // their own handling below. Everything else is drawn as a ball.
                            if(!results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Millon") && !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Lluvia") && !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u00b1o") && !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("P1")&& !results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u0192\u00c2\u00b1o")){

                                this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                                this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");
                                textoCon.setText(results.get(0).getResults().get(i).getValue());
                                textoCon.setGravity(Gravity.CENTER);
                                // Game 38 uses a purple ball with white text, and game 14 uses the
                                // blue ball.
                                if(this.gameId == 38){
                                    textoCon.setBackgroundResource(R.drawable.moradoball2);
                                    textoCon.setTextColor(Color.parseColor((String) "#FFFFFF"));
                                }else{
                                    textoCon.setBackgroundResource(R.drawable.blueball2);
                                }
                            }else{

                                if(results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Millon")){

                                    this.numbersBuffer.append("ElMillon:" + results.get(0).getResults().get(i).getValue() + " ");
                                    final TextView resultados_elmillon = findViewById(R.id.resultados_elmillon);
                                    ImageView elmillonlogo = findViewById(R.id.imgelmillon);
                                    elmillonlogo.setImageResource(R.drawable.logoelmillon);
                                    // The El Millon logo and text are shown only when the value is
                                    // non-blank. Otherwise both are hidden.
                                    if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                                        resultados_elmillon.setVisibility(View.VISIBLE);
                                        elmillonlogo.setVisibility(View.VISIBLE);
                                        resultados_elmillon.setTypeface(tf, 1);
                                        resultados_elmillon.setText(results.get(0).getResults().get(i).getValue());
                                        resultados_elmillon.setTextSize(15);
                                    }else{
                                        resultados_elmillon.setVisibility(View.GONE);
                                        elmillonlogo.setVisibility(View.GONE);
                                    }



                                    resultados_elmillon.setTextColor(Color.parseColor((String) "#3e79b0"));
                                    resultados_elmillon.setTextSize(15);
                                    resultados_elmillon.setGravity(Gravity.CENTER);

                                } else if(results.get(0).getResults().get(i).getMeaning().trim().equalsIgnoreCase("Lluvia") ) { //lluvia por millones


                                    this.numbersBuffer.append("Lluvia:" + results.get(0).getResults().get(i).getValue() + " ");
                                    TextView resultados_lluviamillones = findViewById(R.id.resultados_lluviamillones);

                                    resultados_lluviamillones.setTypeface(tf, 1);
                                    resultados_lluviamillones.setText(results.get(0).getResults().get(i).getValue());
                                    resultados_lluviamillones.setTextColor(Color.parseColor((String) "#3e79b0"));
                                    resultados_lluviamillones.setTextSize(15);
                                    resultados_lluviamillones.setGravity(Gravity.CENTER);


                                    resultados_lluviamillones = findViewById(R.id.resultados_lluviamillones);
                                    ImageView iluvia = findViewById(R.id.imglluviamillones);

                                    // The lluvia text and logo are hidden when the value is blank,
                                    // even though the text was set just above.
                                    if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                                        resultados_lluviamillones.setVisibility(View.VISIBLE);
                                        iluvia.setVisibility(View.VISIBLE);
                                        resultados_lluviamillones.setTypeface(tf, 1);
                                        resultados_lluviamillones.setTextSize(15);
                                    }else{
                                        resultados_lluviamillones.setVisibility(View.GONE);
                                        iluvia.setVisibility(View.GONE);  //ocultar logo
                                    }


                                    //tabla aparte

                                    final TableLayout tabluvia = findViewById(R.id.tablelluviammillones);
                                    tabluvia.setStretchAllColumns(true);
                                    tabluvia.setGravity(Gravity.CENTER_VERTICAL);

                                    TableRow row5 = new TableRow(this);
                                    row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                                    ImageView imglluvia = findViewById(R.id.imglluviamillones);
                                    View row7 = new TextView(this);
                                    row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    row5.setGravity(Gravity.CENTER_VERTICAL);
                                    for (int ii = 0; i < results.get(0).getResults().get(ii).getValues().size(); ii++) {

                                        ((TextView) row7).setText(results.get(0).getResults().get(ii).getValues().get(ii).getValue());

                                        ((TextView) row7).setPadding(2, 2, 2, 2);
                                        ((TextView) row7).setTypeface(tf, 1);
                                        ((TextView) row7).setTextColor(getResources().getColor(R.color.color_letra));
                                        ((TextView) row7).setTypeface(tf, 1);
                                        ((TextView) row7).setText(results.get(0).getResults().get(ii).getValues().get(ii).getValue());
                                        ((TextView) row7).setTextColor(Color.parseColor((String) "#3e79b0"));
                                        ((TextView) row7).setTextSize(13);
                                        ((TextView) row7).setGravity(Gravity.CENTER);
                                        row7.setVisibility(View.VISIBLE);
                                        imglluvia.setVisibility(View.VISIBLE);
                                        imglluvia.setImageResource(R.drawable.logolluvia);
                                        row5.addView(row7);

                                        row7 = new TextView(this);
                                        row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        tabluvia.addView(row5);

                                        row5 = new TableRow(this);
                                        row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        row5.setGravity(Gravity.CENTER_VERTICAL);


                                    }

                                }

                            }
                        }else{
                            System.out.println("no pinta nada");
                        }

                    }else if (this.gameId == 3 || this.gameId == 4 || this.gameId == 16 || this.gameId == 22 || this.gameId == 40) {

                        // buffer gets the value separated by "|", and numbersBuffer gets it
                        // separated by a space. Both run in draw order.
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");

                        // Every game reaching this branch gets white text on a red ball.
                        if (this.gameId == 3 || this.gameId == 4 || this.gameId == 16 || this.gameId == 22 || this.gameId == 40) {
                            textoCon.setTextColor(Color.parseColor((String) "#FFFFFF"));
                        }
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.redball2);
                        // Game 16 keeps the white text but replaces the red ball with its own
                        // background.
                        if (this.gameId == 16) {
                            textoCon.setBackgroundResource(R.drawable.lototurfball);
                        }
                    }else if(this.gameId == 27){

                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.yellowball2);
                    } else if(this.gameId == 19){
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.redball2);
                    }else if(this.gameId == 20){
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.yellowball2);
                    }else if(this.gameId == 21){
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.blueball2);
                    }else if(this.gameId == 22){
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setTextColor(Color.WHITE);
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.redball2);
                        textoCon.setTextColor(Color.WHITE);
                    }else if(this.gameId == 40){
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setTextColor(Color.WHITE);
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.yellowball2);
                        textoCon.setTextColor(Color.WHITE);
                    }else {
                        textoCon.setText(results.get(0).getResults().get(i).getValue());
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue()+ " ");
                        this.buffer.append(boteList.get(0).getResults().get(i).getValue() + "|");
                        textoCon.setGravity(Gravity.CENTER);
                        textoCon.setBackgroundResource(R.drawable.greenball2);
                    }
                    // The style value 1 asks for the bold style of the app font.
                    textoCon.setTypeface(tf, 1);

                    if(this.gameId == 17){
                        row.addView(textView3);
                    }
                    row.addView(textoCon);

                    // Game 17 adds one row per race, so each label and value pair is its own table
                    // row.
                    if(this.gameId == 17){  //guardar tabla actual y crear otra fila
                        tablelayout.addView(row);
                        row = new TableRow(this);
                        row.setGravity(Gravity.CENTER);
                    }

                    if(this.gameId == 21){
                        // Rows break after indices 4, 9, 14 and 19, giving rows of five balls. For
                        // example, 22 entries give rows of 5, 5, 5, 5 and then 2, and the last row
                        // is added after the loop.
                        if(i==4 || i==9 || i==14 || i==19){
                            tablelayout.addView(row);
                            row = new TableRow(this);
                            row.setGravity(Gravity.CENTER);
                        }
                    }

                    if(this.gameId == 22){
                        if(i==4 || i==9 || i==14 || i==19){
                            tablelayout.addView(row);
                            row = new TableRow(this);
                            row.setGravity(Gravity.CENTER);
                        }
                    }
                    if(this.gameId == 40){
                        if(i==4 || i==9 || i==14 || i==19){
                            tablelayout.addView(row);
                            row = new TableRow(this);
                            row.setGravity(Gravity.CENTER);
                        }
                    }
                } catch (Exception ex) {
                	// A failure on one entry shows its message in that entry's view, and the loop
                	// goes on with the next entry.
                	textoCon.setText(ex.toString());
                }

            }

            // Adds the last row, which holds whatever the row breaks above left over. For most
            // games this is the only row.
            tablelayout.addView(row);
            // From here on the same row variable fills the second table, tableres2.
            tablelayout = findViewById(R.id.tableres2);
            try {
                row = new TableRow(this);
                row.setGravity(Gravity.CENTER);
                new TextView(this);

                // Every entry adds a label view and a value view to one shared row, including
                // entries whose meaning matches none of the cases below. Those entries add empty
                // views.
                for (int i = 0; i < results.get(0).getResults().size(); i++) {


                    //cargamos las dos lineas necesarias
                    final TextView textoCon1, textoCon2;
                    textoCon1 = new TextView(this);
                    textoCon1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    textoCon1.setGravity(Gravity.CENTER);

                    textoCon2 = new TextView(this);
                    // textoCon points at the current value view so the catch below can clear it.
                    textoCon = textoCon2;
                    textoCon2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    textoCon2.setGravity(Gravity.CENTER);


                    // Games 4 and 1 use a smaller size so the extra results fit.
                    if(this.gameId == 4 || this.gameId == 1){
                        textoCon1.setTextSize(18);
                        textoCon2.setTextSize(18);
                    }else{
                        textoCon1.setTextSize(28);
                        textoCon2.setTextSize(28);
                    }


                    row.setGravity(Gravity.CENTER);

                    // Each extra result adds "label:value" and a newline to numbersBuffer, and
                    // adds value then "|" to extraBuffer.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Reintegro")) {

                        textoCon1.setText(" Reint:");
                        this.numbersBuffer.append(" Reint:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        if (this.gameId == 4) {
                            textoCon1.setText(" Reint:");
                        }
                        // Games 16 and 19 draw the reintegro with white text on their own ball.
                        // Game 4 gets no background.
                        if(this.gameId == 16 || this.gameId == 19){
                            textoCon1.setText(" Reint:");
                            textoCon2.setTextColor(Color.WHITE);
                            textoCon2.setBackgroundResource(R.drawable.lototurfball);
                        }else if(this.gameId != 4){
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                        }
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Complementario")) {

                        textoCon1.setText(" Comp:");
                        textoCon2.setText(results.get(0).getResults().get(i).getValue());

                        this.numbersBuffer.append(" Comp:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");
                        textoCon2.setGravity(Gravity.CENTER);
                        // Game 4 shows the complementario without a ball.
                        if (this.gameId == 4) {
                            textoCon1.setText(" Comp:");
                        } else {
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                        }
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Clave")) {
                        textoCon1.setText(" Clave:");
                        this.numbersBuffer.append(" Clave:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon1.setGravity(Gravity.CENTER);

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue().trim());
                        textoCon2.setGravity(Gravity.CENTER);
                        if(this.gameId == 3){
                            textoCon2.setTextColor(Color.WHITE);
                        }

                        textoCon2.setBackgroundResource(R.drawable.redball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Joker")) {

                        textoCon1.setText(" Joker:");
                        this.numbersBuffer.append(" Joker:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        // jokerText receives the raw value with no separator, so a second joker
                        // entry would be joined onto the first.
                        this.jokerText.append(results.get(0).getResults().get(i)
                                .getValue());
                        if (this.gameId == 4 || this.gameId == 1) {
                            textoCon1.setText(" Joker:");
                        }
                        if (this.gameId == 1) {
                            textoCon2.setTextSize(14);
                            textoCon1.setTextSize(14);
                        }
                    }
                    // This is a second spelling of the joker meaning, and it is handled the same
                    // way as Joker.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Joquer")) {
                        textoCon1.setText(" Joker:");
                        this.numbersBuffer.append(" Joker:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        this.jokerText.append(results.get(0).getResults().get(i)
                                .getValue());
                        if (this.gameId == 4 || this.gameId == 1) {
                            textoCon1.setText(" Joker:");
                        }
                        if (this.gameId == 1) {
                            textoCon2.setTextSize(14);
                            textoCon1.setTextSize(14);
                        }
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Plus")) {

                        textoCon1.setText(" Plus:");
                        this.numbersBuffer.append(" Plus:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);

                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        if (this.gameId == 4) {
                            textoCon1.setText(" Plus:");
                        }
                    }
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("E1")) {


                        this.numbersBuffer.append(" E1:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.estrella);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }

                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("E2")) {


                        this.numbersBuffer.append(" E2:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.estrella);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                    }


                    // Two spellings of the same meaning are accepted. Both are written to
                    // numbersBuffer with the first spelling.
                    if (((results.get(0).getResults().get(i)).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u00b1o")) || (results.get(0).getResults().get(i)).getMeaning().trim().equalsIgnoreCase("Sue\u00c3\u0192\u00c2\u00b1o")) {

                        this.numbersBuffer.append(" Sue\u00c3\u00b1o:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.petalo);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");
                        textoCon2.setTextColor(Color.parseColor((String) "#FFFFFF"));

                    }

                    // P1 is recorded under the same label as the dream meaning above.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("P1")) {


                        this.numbersBuffer.append(" Sue\u00c3\u00b1o:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i).getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i).getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.petalo);

                        this.extraBuffer.append(results.get(0).getResults().get(i).getValue() + "|");
                        textoCon2.setTextColor(Color.parseColor((String) "#FFFFFF"));

                    }


                    // The El Millon view is shown only for a non-blank value. A blank value leaves
                    // the view as it was.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Millon")) {
                        //si hay millon
                        if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                            //Hay Millon
                            final TextView resultados_elmillon = (TextView) findViewById(R.id.resultados_elmillon);
                            ImageView elmillonlogo = findViewById(R.id.imgelmillon);
                            elmillonlogo.setImageResource(R.drawable.logoelmillon);
                            resultados_elmillon.setVisibility(View.VISIBLE);
                            resultados_elmillon.setTypeface(tf, 1);
                            resultados_elmillon.setText(results.get(0).getResults().get(i).getValue());
                            resultados_elmillon.setTextColor(Color.parseColor((String) "#3e79b0"));
                            resultados_elmillon.setTextSize( 15);
                            resultados_elmillon.setGravity(Gravity.CENTER);
                            elmillonlogo.setVisibility(View.VISIBLE);
                            elmillonlogo.setImageResource(R.drawable.logoelmillon);

                        }

                    }


                    // The lluvia table is built only when the entry carries a list of values.
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Lluvia")) {
                        //si hay lluvia
                        if((results.get(0).getResults().get(i)).getValues().size()>0){
                            final TextView resultados_lluviamillones = (TextView) findViewById(R.id.resultados_lluviamillones);
                            ImageView iluvia = findViewById(R.id.imglluviamillones);
                            resultados_lluviamillones.setVisibility(View.VISIBLE);
                            iluvia.setVisibility(View.VISIBLE);
                            iluvia.setImageResource(R.drawable.logolluvia);




                            final TableLayout tabluvia = findViewById(R.id.tablelluviammillones);
                            tabluvia.setStretchAllColumns(true);
                            tabluvia.setGravity(Gravity.CENTER_VERTICAL);

                            TableRow row5 = new TableRow(this);
                            row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                            View row7 = new TextView(this);
                            row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            row5.setGravity(Gravity.CENTER_VERTICAL);
                            for (int ii = 0; ii < (results.get(0).getResults().get(i)).getValues().size(); ii++) {

                                ((TextView) row7).setText((results.get(0).getResults().get(i)).getValues().get(ii).getValue());

                                ((TextView) row7).setPadding(2, 2, 2, 2);
                                ((TextView) row7).setTypeface(tf, 1);
                                ((TextView) row7).setTextColor(getResources().getColor(R.color.color_letra));
                                ((TextView) row7).setTypeface(tf, 1);
                                ((TextView) row7).setText(results.get(0).getResults().get(i).getValues().get(ii).getValue());
                                ((TextView) row7).setTextColor(Color.parseColor((String) "#3e79b0"));
                                ((TextView) row7).setTextSize(13);
                                ((TextView) row7).setGravity(Gravity.CENTER);
                                row7.setVisibility(View.VISIBLE);
                                iluvia.setImageResource(R.drawable.logolluvia);
                                row5.addView(row7);

                                row7 = new TextView(this);
                                row7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                                System.out.println("txto:" + results.get(0).getResults().get(i).getValues().get(ii).getValue());
                                System.out.println("size:" + (results.get(0).getResults().get(i)).getValues().size());
                                System.out.println("ii:" + ii);


                                System.out.println("Cociente:" + (ii / 4));
                                System.out.println("resto:" + (ii % 4));
                                System.out.println("************");

                                // A row is added when ii % 4 is 0, so the first row holds one
                                // value and the following rows hold four each. For example, 9
                                // values give rows of 1, 4 and 4. The call after the loop then
                                // adds a further row that is empty.
                                if ((ii % 4) == 0) {
                                    tabluvia.addView(row5);

                                    row5 = new TableRow(this);
                                    row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    row5.setGravity(Gravity.CENTER_VERTICAL);

                                }


                            }
                            // Adds the values left after the last break. The row is empty when the
                            // count minus one is a multiple of four.
                            tabluvia.addView(row5);
                            row5 = new TableRow(this);
                            row5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            row5.setGravity(Gravity.CENTER_VERTICAL);

                        }
                    }

                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("s1")) {

                        this.numbersBuffer.append(" Sol1:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.sol);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }

                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("s2")) {

                        this.numbersBuffer.append(" Sol2:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.sol);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    ////meaning caballo
                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Caballo")) {
                        textoCon1.setText("Caballo:");

                        this.numbersBuffer.append(" Caballo:");
                        this.numbersBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "\n");

                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.caballo_quintuplerojo);
                        textoCon2.setTextColor(Color.WHITE);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Serie")) {

                        textoCon1.setText("Serie:");

                        this.numbersBuffer.append(" Serie:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        // A blank serie value leaves the value view empty, but the value is still
                        // appended to both buffers.
                        if (results.get(0).getResults().get(i).getValue().trim().length() > 0) {
                            textoCon2.setText(results.get(0).getResults().get(i)
                                    .getValue());
                            textoCon2.setGravity(Gravity.CENTER);
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                        }
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }else if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("La Paga")) {

                        // La Paga is labelled and recorded as "Serie:". It draws no ball
                        // background.
                        textoCon1.setText("Serie:");

                        this.numbersBuffer.append(" Serie:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        if(results.get(0).getResults().get(i).getValue().trim().length()>0){
                            textoCon2.setText(results.get(0).getResults().get(i)
                                    .getValue());
                            textoCon2.setGravity(Gravity.CENTER);
                        }

                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Fraccion")) {
                        textoCon1.setText("Fraccion:");

                        this.numbersBuffer.append(" Fraccion:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.greenball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }


                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Terminaciones")) {
                        textoCon1.setText("Terminaciones:");

                        this.numbersBuffer.append(" Terminaciones:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.greenball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }

                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Terminaci\u00c3\u00b3n") || (results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Terminacion")) {

                        // The terminacion is shown only when decimoDisponible is false. Otherwise
                        // the entry adds two empty views.
                        if(!decimoDisponible){
                            textoCon1.setText("Terminaci\u00c3\u00b3n:");

                            this.numbersBuffer.append(" Terminaci\u00c3\u00b3n:");
                            this.numbersBuffer
                                    .append(results.get(0).getResults().get(i).getValue() + "\n");
                            textoCon2.setText(results.get(0).getResults().get(i)
                                    .getValue());
                            textoCon2.setGravity(Gravity.CENTER);
                            textoCon2.setBackgroundResource(R.drawable.greenball2);
                            this.extraBuffer.append(results.get(0).getResults().get(i)
                                    .getValue() + "|");

                        }
                    }



                    if ((results.get(0).getResults().get(i)).getMeaning().equalsIgnoreCase("Diana")) {
                        textoCon1.setText("Diana:");

                        this.numbersBuffer.append(" Diana:");
                        this.numbersBuffer
                                .append(results.get(0).getResults().get(i).getValue() + "\n");
                        textoCon2.setText(results.get(0).getResults().get(i)
                                .getValue());
                        textoCon2.setGravity(Gravity.CENTER);
                        textoCon2.setBackgroundResource(R.drawable.blueball2);
                        this.extraBuffer.append(results.get(0).getResults().get(i)
                                .getValue() + "|");

                    }



                    textoCon1.setTypeface(tf, 1);
                    textoCon1.setTextColor(getResources().getColor(R.color.color_letra));
                    textoCon2.setTypeface(tf, 1);

                    // This colour is applied last, so it overrides any text colour set per meaning
                    // above. For example, games other than 3 and 38 lose the white set for
                    // Caballo.
                    if (this.gameId == 3 || this.gameId == 38) {
                        textoCon2.setTextColor(Color.parseColor((String) "#FFFFFF"));
                    }else{
                        textoCon2.setTextColor(getResources().getColor(R.color.color_letra));
                    }


                    row.addView(textoCon1);
                    row.addView(textoCon2);
                }
            } catch (Exception e) {
                // The error is logged only while debug is true. The print below always runs.
                if (debug == true)
                    ErrorLogger.log(e, new StringBuilder("Exception:"), "Estadisticas");
                System.out.println("Exception e:" + e.toString());
                // textoCon refers to the value view of the entry that failed, or to the last one
                // created.
                textoCon.setText("");
            }
            // The row is added even after a failure, holding the pairs built up to that point.
            tablelayout.addView(row);
        } else {
            // This branch is reached only when the first draw has no results.
            showMessage(0, "No existen resultados del ultimo sorteo.");
        }
    }

}
