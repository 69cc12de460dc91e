/*
 * Lets the user build or edit one saved lottery bet. A spinner picks the game; onItemSelected
 * draws that game's mark buttons or text fields plus its reintegro buttons; onClick flips marks
 * into the picks and reintegros maps; the save button checks the values and writes the bet through
 * DatabaseHandler. Every grid button carries a tag of row, colour word and value joined by dashes,
 * and its content description of "1" or "0" records whether it is marked. When the launching
 * intent names a saved bet, a spinner selection instead reads that bet from the apuestas table and
 * loadBet redraws the grid with its marks. Both maps must exist before the spinner listener is
 * set, because the first selection already clears or fills them.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import com.pelnelio.droid.sql.Apuesta;
import com.pelnelio.droid.sql.DatabaseHandler;

/**
 * Implements TextWatcher only so the generated EditText fields can register this activity as their
 * listener. All three callbacks are empty, so typed values are read back only when the bet is
 * saved.
 */
public class MiApuestaGrid extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener,
		TextWatcher{

	public static final int defaultValue = 0;
	/**
	 * Maps spinner position to game id. onItemSelected indexes this array with the selected item
	 * id, and gameToSpinnerPosition is its inverse, so the two must change together: index 17
	 * holds 27, and gameToSpinnerPosition(27) returns 17.
	 */
	public final Integer[] gameIds = new Integer[] {1, 2, 3, 4, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22,
			27, 35, 36, 38};
	/**
	 * Marks or typed values of the bet being built, always with Integer keys, but the meaning
	 * depends on the game. In number games key and value are the same number (7 -> "7"). In games
	 * 13 and 18 the key is the row and the value is that row's mark codes run together ("10M1").
	 * In form games the key is the field position from 0 and the value is the typed text.
	 */
	public HashMap picks;
	/**
	 * Selected reintegro numbers keyed by the number itself. When a bet is saved only the keys are
	 * written; the stored values are ignored.
	 */
	public HashMap reintegros;
	/**
	 * A non-blank name makes onItemSelected load the saved bet instead of starting a new one.
	 * onCreate fills it from the intent's "name" extra.
	 */
	public String betName = "";
	/**
	 * Row id of the bet being edited. When it is non-blank, saving updates that row instead of
	 * adding a new one, so Integer.parseInt must accept it.
	 */
	public String betKey = "";
	/**
	 * Game id of the bet being built. onItemSelected sets it from gameIds for a new bet, and
	 * onClick branches on it both when storing marks and when saving.
	 */
	public long gameId;
	public Spinner gameSpinner;
	public Button saveButton;
	public ActionBar actionBar;
	public AdView adView;
	/**
	 * Scratch reference to the button under construction. Every grid loop reassigns it, so after a
	 * build it only points at the last button added.
	 */
	public Button currentButton;
	public FrameLayout adContainer;

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
	
	/**
	 * Finds a game id's place in gameIds, counted from 1, and subtracts one to get the spinner
	 * index. Example: 9 is the fifth id, so case 9 gives 5 and the method returns 4, and
	 * gameIds[4] is 9. An id not listed, including 0, falls to the default and returns index 0,
	 * which is game 1.
	 */
	public static int gameToSpinnerPosition(int idpos) {
		
		int pos;
		
		switch (idpos) {
			case 1:
				pos = 1;
			break;
			case 2:
				pos = 2;
			break;
			case 3:
				pos = 3;
			break;
			case 4:
				pos = 4;
			break;
			case 9:
				pos = 5;
			break;
			case 10:
				pos = 6;
			break;
			case 11:
				pos = 7;
			break;
			case 12:
				pos = 8;
			break;
			case 13:
				pos = 9;
			break;
			case 14:
				pos = 10;
			break;
			case 16:
				pos = 11;
			break;
			case 17:
				pos = 12;
			break;
			case 18:
				pos = 13;
			break;
			case 19:
				pos = 14;
			break;
			case 20:
				pos = 15;
			break;
			case 21:
				pos = 16;
			break;
			case 22:
				pos = 17;
			break;
			case 27:
				pos = 18;
			break;
			case 35:
				pos = 19;
			break;
			case 36:
				pos = 20;
			break;
			case 38:
				pos = 21;
			break;
			default:
				pos = 1;
			break;
		}
		
		return pos - 1;
	}
	
	/**
	 * Number of mark units drawn for a game. For number games these are buttons 1 to n, for game
	 * 13 rows of 1/X/2 buttons, and for game 18 four-row score blocks. Example: game 1 gives 49
	 * buttons and game 18 gives 6 blocks. Game 0 shares game 1's count, and unlisted ids return 0,
	 * so no buttons are drawn for them.
	 */
	public static int pickCount(int gameId) {
		
		int count = 0;
		
		switch (gameId) {
			case 0:
			case 1:
			case 2:
			case 4:
				count = 49;
			break;
			case 3:
				count = 54;
			break;
			case 27:
			case 14:
				count = 50;
			break;
			case 38:
				count = 40;
			break;
			case 35:
				count = 1;
			break;
			case 36:
				count = 80;
			break;
			case 9:
			case 10:
			case 11:
			case 12:
				count = 1;
			break;
			case 13:
				count = 14;
			break;
			case 16:
				count = 31;
			break;
			case 17:
			case 18:
				count = 6;
			break;
			case 19:
				count = 39;
			break;
			case 20:
				count = 9;
			break;
			case 21:
				count = 68;
			break;
			case 22:
				count = 85;
			break;
			default:
				count = 0;
			break;
		}
		
		return count;
		
	}
	
	/**
	 * Highest numbered reintegro button for a game. Buttons run from 1 to this count, and games 1,
	 * 2, 3, 19 and 22 also get a 0 button in front. Example: game 1 returns 9 and shows buttons 0
	 * to 9. A result of 0, as for 13, 18 and 35, hides the reintegro title instead of drawing
	 * buttons.
	 */
	public static int reintegroCount(int idGame) {

		int count = 0;
		
		switch (idGame) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			count = 9;
		break;
		case 27:
			count = 12;
		break;
		case 35:
			count = 0;
		break;
		case 38:
			count = 6;
		break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			count = 0;
		break;
		case 14:
			count = 12;
		break;
		case 16:
			count = 12;
		break;
		case 19:
		case 22:
			count = 9;
		break;
		default:
			count = 0;
		break;
		}
		
		return count;
		
	}
	
	/**
	 * Number of pronostico text fields that the form games get in onItemSelected and loadBet.
	 * Example: game 36 gets four fields and game 9 gets one. Number games also have entries here,
	 * but those entries are only used when the game takes the form layout. Unlisted ids return 0.
	 */
	public static int pronosticoCount(long idGame) {
		
		int count = 0;
		
		switch ((int)idGame) {
		case 0:
		case 1:
		case 2:
			count = 6;
		break;
		case 3:
			count = 5;
		break;
		case 4:
			count = 6;
		break;
		case 27:
			count = 5;
		break;
		case 38:
			count = 6;
		break;
		case 35:
			count = 1;
		break;
		case 36:
			count = 4;
		break;
		case 9:
		case 10:
		case 11:
		case 12:
			count = 1;
		break;
		case 13:
			count = 14;
		break;
		case 14:
			count = 5;
		break;
		case 16:
		case 17:
		case 18:
			count = 6;
		break;
		case 19:
			count = 7;
		break;
		case 20:
			count = 3;
		break;
		case 21:
			count = 10;
		break;
		case 22:
			count = 11;
		break;
		default:
			count = 0;
		break;
		}
		
		return count;
		
	}	
	
	/**
	 * Number of extra text fields placed after the pronostico fields. Of the games that reach the
	 * form layout, only 9 to 12 get a non-zero count here, one field each; 17, 35 and 36 all
	 * return 0.
	 */
	public static int extraFieldCount(long idGame) {
		
		int campos = 0;
		
		switch ((int)idGame) {
		case 0:
		case 1:
		case 2:
			campos = 0;
		break;
		case 3:
		case 4:
		case 22:
			campos = 1;
		break;
		case 27:
		case 38:
			campos = 2;
		break;
		case 35:
		case 36:
			campos = 0;
		break;
		case 9:
		case 10:
		case 11:
		case 12:
			campos = 1;
		break;
		case 13:
			campos = 0;
		break;
		case 14:
			campos = 2;
		break;
		case 16:
		case 19:
			campos = 1;
		break;
		default:
			campos = 0;			
		break;
		}
		
		return campos;
	}
	
	/**
	 * Redraws the bet area for the chosen spinner entry. With a blank betName it starts a new bet:
	 * it clears both maps, shows or hides the joker and El Millon inputs, builds the layout that
	 * fits the game and the reintegro buttons, and seeds empty rows for games 13 and 18. With a
	 * name it reads the saved bet from the database and passes it to loadBet.
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		if(this.betName.trim().length() == 0) {
			// The item id is used directly as an index into gameIds, so it must lie between 0 and
			// 20, because the array holds 21 ids.
			final int gameSelected = (int) parent.getItemIdAtPosition(pos);
			final int juego = gameIds[gameSelected];
			// A new game starts with no marks (the previous game's were saved with it).
			picks.clear();
			reintegros.clear();
			
			// The joker label and input are shown only for game 1 and hidden for every other game.
			if(juego != 1) {
				TextView jokerText = (TextView)findViewById(R.id.texto_joker);
				jokerText.setVisibility(View.GONE);
				
				EditText jokerNumber = (EditText)findViewById(R.id.joker_apuesta);
				jokerNumber.setVisibility(View.GONE);
			} else { // shown again when the game goes back to 1
				findViewById(R.id.texto_joker).setVisibility(View.VISIBLE);
				findViewById(R.id.joker_apuesta).setVisibility(View.VISIBLE);
			}
			
			// For any game other than 14, the El Millon label and input are hidden here. For 14
			// the input is made visible again near the end of this branch.
			if(juego != 14) {
				TextView jokerText = (TextView)findViewById(R.id.texto_elmillon);
				jokerText.setVisibility(View.GONE);
				
				EditText jokerNumber = (EditText)findViewById(R.id.elmillon_apuesta);
				jokerNumber.setVisibility(View.GONE);
			}
			
			// Game 13 gets one table row per match (pickCount gives 14), each with buttons 1, X
			// and 2 tagged row-BLUE-value, for example 3-BLUE-X. The extra score row 15 is drawn
			// in a separate table by buildQuinielaGrid.
			if(juego == 13) {
				TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
				
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, 
						TableRow.LayoutParams.WRAP_CONTENT);
				myTableLayout.setLayoutParams(tableLayoutParams);
				
				myTableLayout.setGravity(Gravity.CENTER);
				// Clearing the table first drops the previous game's grid. Every layout reuses
				// this same table.
				myTableLayout.removeAllViews();
				
				TableLayout.LayoutParams firstRowParams = new TableLayout.LayoutParams(
						TableLayout.LayoutParams.WRAP_CONTENT,
						TableLayout.LayoutParams.WRAP_CONTENT);
				firstRowParams.setMargins(1, 1, 1, 1);
				
				TableRow myRow = new TableRow(this);
				myRow.setLayoutParams(firstRowParams);
				
				TextView myView = new TextView(this);

				// Each row starts with a label holding its row number, followed by three buttons.
				// A button starts unmarked, with the empty-cross background, normal type and no
				// content description, which onClick reads as unmarked.
				for(int row = 1; row <= pickCount(juego); row++) {
					
					myRow = new TableRow(this);
					myRow.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.FILL_PARENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					
					myView = new TextView(this);
					myView.setText(String.valueOf(row));
					myRow.addView(myView);
					
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("1");
					currentButton.setTag(row + "-BLUE-1");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("X");
					currentButton.setTag(row + "-BLUE-X");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("2");
					currentButton.setTag(row + "-BLUE-2");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton);

					myTableLayout.addView(myRow);
					
				}
				
				buildQuinielaGrid();
			}
			else if(juego == 18) {
				// Game 18: each of the pickCount(18) = 6 rows becomes a block of four table rows
				// with four score buttons each. The first character of the label changes across a
				// table row and the second changes down the block. Tags drop the dash, so 1-0 is
				// tagged row-BLUE-10 and M-M is tagged row-BLUE-MM; these two-character codes are
				// what onClick joins together per row.
				TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
				
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, 
						TableRow.LayoutParams.WRAP_CONTENT);
				myTableLayout.setLayoutParams(tableLayoutParams);
				
				myTableLayout.setGravity(Gravity.CENTER);
				myTableLayout.removeAllViews();
				
				TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT);
				
				TableRow myRow = new TableRow(this);
				myRow.setLayoutParams(tableRowParams);
				
				TextView myView = new TextView(this);

				// Only the first table row of each block shows the row number. The other three
				// rows start with a blank label so their buttons stay in the same columns.
				for(int row = 1; row <= pickCount(juego); row++) {
					// First Row //
					myRow = new TableRow(this);
					TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,
							TableLayout.LayoutParams.WRAP_CONTENT);
					rowParams.setMargins(1, 1, 1, 1);
					myRow.setLayoutParams(rowParams);
					
					myView = new TextView(this);
					myView.setText(String.valueOf(row));
					myRow.addView(myView);
					
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("0-0");
					currentButton.setTag(row + "-BLUE-00");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("1-0");
					currentButton.setTag(row + "-BLUE-10");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("2-0");
					currentButton.setTag(row + "-BLUE-20");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("M-0");
					currentButton.setTag(row + "-BLUE-M0");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					myRow.addView(currentButton);

					myTableLayout.addView(myRow);
					
					// Second Row //
					myRow = new TableRow(this);
					TableLayout.LayoutParams rowParams1 = new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,
							TableLayout.LayoutParams.WRAP_CONTENT);
					rowParams1.setMargins(1, 1, 1, 1);
					myRow.setLayoutParams(rowParams1);
					
					myView = new TextView(this);
					myView.setText(" ");
					myRow.addView(myView);
					
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("0-1");
					currentButton.setTag(row + "-BLUE-01");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("1-1");
					currentButton.setTag(row + "-BLUE-11");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("2-1");
					currentButton.setTag(row + "-BLUE-21");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("M-1");
					currentButton.setTag(row + "-BLUE-M1");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					myRow.addView(currentButton);

					myTableLayout.addView(myRow);
					
					// Third Row //
					myRow = new TableRow(this);
					myRow.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					
					myView = new TextView(this);
					myView.setText(" ");
					myRow.addView(myView);
					
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("0-2");
					currentButton.setTag(row + "-BLUE-02");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("1-2");
					currentButton.setTag(row + "-BLUE-12");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("2-2");
					currentButton.setTag(row + "-BLUE-22");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("M-2");
					currentButton.setTag(row + "-BLUE-M2");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					myRow.addView(currentButton);

					myTableLayout.addView(myRow);

					// Fourth Row //
					myRow = new TableRow(this);
					TableLayout.LayoutParams rowParams2 = new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,
							TableLayout.LayoutParams.WRAP_CONTENT);
					rowParams2.setMargins(1, 1, 1, 1);
					myRow.setLayoutParams(rowParams2);
					
					myView = new TextView(this);
					myView.setText(" ");
					myRow.addView(myView);
					
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("0-M");
					currentButton.setTag(row + "-BLUE-0M");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("1-M");
					currentButton.setTag(row + "-BLUE-1M");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("2-M");
					currentButton.setTag(row + "-BLUE-2M");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton); currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setText("M-M");
					currentButton.setTag(row + "-BLUE-MM");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton);

					myTableLayout.addView(myRow);
				}
				
			}
			else if(juego == 10 || juego == 11 || juego == 12 || juego == 17 || 
					juego == 9 || juego == 35 || juego == 36) {
				// Games 9 to 12, 17, 35 and 36 take typed values instead of buttons: one EditText
				// per pronostico, then any extra fields. Each field is the second child of its
				// table row, and the save path reads it back from exactly that position.
				TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
				
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, 
						TableRow.LayoutParams.WRAP_CONTENT);
				myTableLayout.setLayoutParams(tableLayoutParams);
				
				myTableLayout.setGravity(Gravity.CENTER);
				myTableLayout.removeAllViews();
				
				TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT);
				
				TableRow myRow = new TableRow(this);
				myRow.setLayoutParams(tableRowParams);
				
				// This local variable shadows the field. this.gameId is set from the spinner only
				// after the layout is built.
				long gameId = juego;
				
				// One row per pronostico, labelled from 1. Example: game 36 gets rows Pronóstico 1
				// to Pronóstico 4.
				for(int row = 0; row < pronosticoCount(gameId); row++) { // Pronosticos
					
					myRow = new TableRow(this);
					TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,
							TableLayout.LayoutParams.WRAP_CONTENT);
					rowParams.setMargins(1, 1, 1, 1);
					myRow.setLayoutParams(rowParams);
					
					EditText picksNumber = new EditText(this);
					// Game 36 accepts text from the keyboard; the other form games take digits
					// only.
					picksNumber.setInputType(juego == 36 ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
					
					picksNumber.addTextChangedListener(this);
					
					TextView pickIndex = new TextView(this);
					
					// Sets the maximum field length. The default is 2, games 9 to 12 get 6, game
					// 36 gets 4 and game 35 gets 3; each later check overrides the earlier choice.
					int digits;
					if (juego != 9 && juego != 10 && juego != 11 && juego != 12) {
						digits = 2;
					}
					else {
						digits = 6;
					}
					
					if (juego == 36) {
						digits = 4;
					}
					
					if (juego == 35){
						digits = 3;
					}
					
					// Lengths 1 and 2 get width 100 and anything longer gets 200, so game 9's
					// six-digit field is 200 wide.
					picksNumber.setWidth((digits != 2 && digits != 1) ? 200 : 100);
					
					pickIndex.setText("Pronóstico " + String.valueOf(row + 1));
					
					myRow.addView(pickIndex);
				  
					picksNumber.setFilters(new InputFilter[] 
										   {new InputFilter.LengthFilter(digits)});
					// Ids restart at 1 in each field group, so a pronostico field and an extra
					// field can share an id. The save path finds fields by their position in the
					// table, and uses the id only in its error message.
					picksNumber.setId(row + 1);
					
					myRow.addView(picksNumber);
					
					myTableLayout.addView(myRow, 
										  new TableLayout.LayoutParams(
												  TableLayout.LayoutParams.WRAP_CONTENT, 
												  TableLayout.LayoutParams.WRAP_CONTENT)
										 );
					
				}
				
				// Only games 9 to 12 create a field in this loop, because extraFieldCount returns
				// 0 for 17, 35 and 36. For those four games the checks below make it a single
				// Serie field limited to three digits.
				for (int joker = 0; joker < extraFieldCount(gameId); joker++) { // Extras
					
					myRow = new TableRow(this);
					myRow.setLayoutParams(
							new TableRow.LayoutParams(
									100, 
									TableRow.LayoutParams.WRAP_CONTENT));
					
					EditText picksNumber = new EditText(this);
					picksNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
					picksNumber.addTextChangedListener(this);
					
					TextView pickIndex = new TextView(this);
					
					int digits;
					if (juego == 4) {
						pickIndex.setText("Joker:" + String.valueOf(joker + 1));
						picksNumber.setHint("Joker");
						digits = 5;
					}
					else {
						digits = 2;
					}
				   
					if (juego == 14) {
						pickIndex.setText("Elmillon:" + String.valueOf(joker + 1));
						picksNumber.setHint("ElMillon");
						digits = 8;
					}
				   
					if (juego == 14) {
						pickIndex.setText("Estrella:" + String.valueOf(joker + 1));
						picksNumber.setHint("Estrella:" + String.valueOf(joker + 1));
						digits = 2;
					}
				   
					if (juego == 3) {
						pickIndex.setText("Clave");
						picksNumber.setHint("Clave");
						digits = 1;
					}
				   
					if (juego == 16) {
						pickIndex.setText("Caballo");
						picksNumber.setHint("Caballo");
						digits = 1;
					}
				   
					if (juego == 9 || juego == 10 || juego == 11 || juego == 12) {
						pickIndex.setText("Serie:");
						picksNumber.setHint("Serie");
						digits = 3;
					}
				  
					// A length of 2 or 1 gives width 100 and any other length gives 200, so the
					// three-digit Serie field is 200 wide.
					if (digits == 2) {
						picksNumber.setWidth(100);
					}
					else {
						picksNumber.setWidth((digits == 1 ? 100:200));
					}
					myRow.addView(pickIndex);
					picksNumber.setFilters(new InputFilter[] 
										   {new InputFilter.LengthFilter(digits)});
					picksNumber.setId(joker + 1);
					myRow.addView(picksNumber);
				   
					myTableLayout.addView(myRow, 
							new TableLayout.LayoutParams(
									TableLayout.LayoutParams.WRAP_CONTENT, 
									TableLayout.LayoutParams.WRAP_CONTENT));
					
				}
			}
			else {
				
				// Number games, and any id not handled above, get buttons 1 to pickCount with
				// seven buttons per table row. Example: game 19 has 39 buttons, which fill five
				// full rows and leave 4 in a sixth. The row in progress is added after the loop
				// even when it is empty, which happens when the count is a multiple of seven, such
				// as 49 for game 1.
				TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
				
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, 
						TableRow.LayoutParams.WRAP_CONTENT);
				myTableLayout.setLayoutParams(tableLayoutParams);
				
				myTableLayout.setGravity(Gravity.CENTER_VERTICAL);
				myTableLayout.removeAllViews();
				
				TableRow myRow = new TableRow(this);
				TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
						TableLayout.LayoutParams.WRAP_CONTENT,
						TableLayout.LayoutParams.WRAP_CONTENT);
				rowParams.setMargins(1, 1, 1, 1);
				myRow.setLayoutParams(rowParams);
				for(int row = 1; row <= pickCount(juego); row++) {
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					currentButton.setText(String.valueOf(row));
					// The number appears in both the first and third tag parts (23-BLUE-23), so
					// onClick can read it from either one.
					currentButton.setTag(row + "-BLUE-" + row);
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					myRow.addView(currentButton);
					
					// Row 7, 14, 21 and so on close the current table row and start a new one with
					// the same margins.
					if(row % 7 == 0) {
						myTableLayout.addView(myRow);
				  
						myRow = new TableRow(this);
						TableLayout.LayoutParams nextRowParams = new TableLayout.LayoutParams(
								TableLayout.LayoutParams.WRAP_CONTENT,
								TableLayout.LayoutParams.WRAP_CONTENT);
						nextRowParams.setMargins(1, 1, 1, 1);
						myRow.setLayoutParams(nextRowParams);
					}
				}

				myTableLayout.addView(myRow);
				
			}
			
			// Holds the same game id as juego, not a view tag; the reintegro section below
			// branches on it.
			int tag = gameIds[(int) parent.getItemIdAtPosition(pos)];
			
			TableLayout myReintegrosTableLayout = (TableLayout)findViewById(R.id.myTableLayoutR);
			
			/*
			 * REINTEGROS
			 */
			TableRow.LayoutParams tableLayoutParamsReintegro = new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, 
					TableRow.LayoutParams.WRAP_CONTENT);
			myReintegrosTableLayout.setLayoutParams(tableLayoutParamsReintegro);
			
			myReintegrosTableLayout.setGravity(Gravity.CENTER);
			myReintegrosTableLayout.removeAllViews();
			
			// Game 14 relabels the reintegro title as Estrellas and the El Millon title; other
			// games leave both texts as they are.
			TextView reintegrosTitle = (TextView)findViewById(R.id.texto_reintegros);
			if(tag == 14) {
				reintegrosTitle.setText("Estrellas:");
			}
			
			TextView elMillonTitle = (TextView)findViewById(R.id.texto_elmillon);
			if(tag == 14) {
				elMillonTitle.setText("El Millon");
			}
			
			TableRow reintegroRow = new TableRow(this);
			TableLayout.LayoutParams reintegroRowParams = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT,
					TableLayout.LayoutParams.WRAP_CONTENT);
			reintegroRowParams.setMargins(1, 1, 1, 1); 
			reintegroRow.setLayoutParams(reintegroRowParams);
			
			// With no reintegros the title is hidden. The reintegro table stays empty because it
			// was cleared above.
			if(reintegroCount(tag) > 0) {
				
				// Games 1, 2, 3, 19 and 22 get an extra button 0 before 1 to n, tagged 0-WHITE-0.
				if(tag == 3 || tag == 1 || tag == 2 || tag == 19 || tag == 22 ) {
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					currentButton.setText(String.valueOf(0));
					currentButton.setTag("0-WHITE-0");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					reintegroRow.addView(currentButton);
				
				}
				
				// Reintegro buttons are tagged n-WHITE-n, and the lack of BLUE is how onClick
				// tells them from pick buttons. A new table row starts after every eleventh
				// numbered button, so game 27 draws 1 to 11 in one row and 12 alone in the next.
				for(int buttons = 1; buttons <= reintegroCount(tag); buttons++) {
				
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					currentButton.setText(String.valueOf(buttons));
					currentButton.setTag(buttons + "-WHITE-" + buttons);
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					
					reintegroRow.addView(currentButton);
					
					if(buttons % 11 == 0) {
						myReintegrosTableLayout.addView(reintegroRow);
						
						reintegroRow = new TableRow(this);
						TableLayout.LayoutParams nextRowParams = new TableLayout.LayoutParams(
								TableLayout.LayoutParams.WRAP_CONTENT,
								TableLayout.LayoutParams.WRAP_CONTENT);
						nextRowParams.setMargins(1, 1, 1, 1); 
						reintegroRow.setLayoutParams(nextRowParams);
					}
				}

				// Adds the last row of reintegro buttons, which may be partial.
				myReintegrosTableLayout.addView(reintegroRow);
			}
			else {
				TextView reintegroText = (TextView)findViewById(R.id.texto_reintegros);
				reintegroText.setVisibility(View.GONE);
			}
			
			// gameId is assigned only after the grid is built; onClick and the save path read it.
			this.gameId = gameIds[(int) parent.getItemIdAtPosition(pos)].intValue();
			// Games 13 and 18 give every row an empty string. As a result onClick always finds
			// picks non-empty and takes its appending path, and on save any row left unmarked is
			// empty and fails isValidValue. Game 13 seeds rows 1 to 15, which includes the score
			// row drawn by buildQuinielaGrid.
			if(this.gameId == 18) {
				for (int row = 1; row <= pickCount((int)this.gameId); row++) {
					picks.put(row, "");
				}
				for (int row = 1; row <= reintegroCount((int)this.gameId); row++) {
					reintegros.put(row, "");
				}
			}
			
			if(this.gameId == 13) {
				for (int row = 1; row <= 15; row++) {
					picks.put(row, "");
				}
				for (int row = 1; row <= reintegroCount((int)this.gameId); row++) {
					reintegros.put(row, "");
				}
			}
			
			// Each time game 14 is selected, its El Millon input is shown and emptied.
			if(this.gameId == 14) {
				EditText elmillonText = (EditText)findViewById(R.id.elmillon_apuesta);
				elmillonText.setVisibility(View.VISIBLE);
				elmillonText.setText("");
			}
		}
		else {
			
			// Editing path: reads the bet whose name and id match betName and betKey from the
			// apuestas table. If anything in the read throws, for example because no row matches,
			// apuestaBd is set to null and the finally block closes the database.
			DatabaseHandler db = new DatabaseHandler(this);
			SQLiteDatabase mDb = null;
		
			Apuesta apuestaBd = null;
		
			String mKey = betKey;
			String mName = betName;
		  
			try {
				mDb = db.getReadableDatabase();
		
				Cursor c;
				
				String[] columns = new String[] {"id",
						"idjuego",
						"nombre",
						"valores",
						"reintegros",
						"joker"};
				
				c = mDb.query("apuestas",
						columns, 
						"nombre=? AND id = ?", 
						new String[] {mName, mKey}, null, null, null, null);
				 
				// moveToFirst puts the cursor on the first match, so only that row is read.
				if (c != null)
					c.moveToFirst();
				 
				// Columns are read by position in the requested order: id and game id are parsed
				// as integers, then the name, values, reintegros and joker strings are taken as
				// they are.
				apuestaBd = new Apuesta(Integer.parseInt(c.getString(0)), Integer.parseInt(c.getString(1)), 
						c.getString(2), c.getString(3), 
						c.getString(4), c.getString(5));
			}
			catch(Exception ecx) {
				apuestaBd = null;
			}
			finally {
				mDb.close();
			}
			
			EditText myEditText = (EditText)findViewById(R.id.nombre_apuesta);
			myEditText.setText(apuestaBd.getNombre());
			// Moves the spinner to the saved game's position, using gameToSpinnerPosition to turn
			// the game id into an index.
			gameSpinner = (Spinner)findViewById(R.id.juego); 
			gameSpinner.setSelection(gameToSpinnerPosition(apuestaBd.getIDJuego()));

			// loadBet builds the pick grid and fills picks from the saved values before the
			// reintegro buttons are drawn below.
			this.loadBet(apuestaBd);
			
			int juego = apuestaBd.getIDJuego();
			
			/*
			 * REINTEGROS
			 */
			
			TableLayout myReintegrosTableLayout = (TableLayout)findViewById(R.id.myTableLayoutR);
			TableRow.LayoutParams tableLayoutParamsReintegro = new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, 
					TableRow.LayoutParams.WRAP_CONTENT);
			myReintegrosTableLayout.setLayoutParams(tableLayoutParamsReintegro);
			
			myReintegrosTableLayout.setGravity(Gravity.CENTER);
			myReintegrosTableLayout.removeAllViews();
				
			TableRow reintegroRow = new TableRow(this);
			reintegroRow.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			
			TextView reintegrosTitle = (TextView)findViewById(R.id.texto_reintegros);
			// In this branch this.gameId still holds the game from the launching intent, because
			// nothing here assigns it from the loaded bet.
			if(this.gameId == 14) {
				reintegrosTitle.setText("Estrellas:");
			}
			
			// Reintegro buttons are rebuilt as for a new bet, with the same 0 button and
			// eleven-per-row wrapping. A button is also marked when one of the saved reintegro
			// tokens equals its number.
			if(reintegroCount(juego) > 0) {
				
				if(juego == 3 || juego == 1 || juego == 2 || juego == 19 || juego == 22 ) {
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					currentButton.setText(String.valueOf(0));
					currentButton.setTag("0-WHITE-0");
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					// A saved reintegro 0 marks this button, as the loop below does for 1 to n.
					StringTokenizer st =
							new StringTokenizer(apuestaBd.getReintegros().toString(),"|");
					while (st.hasMoreTokens()) {
						String value = st.nextToken().replace(" ", "");
						if(value.equals("0")) {
							currentButton.setBackgroundResource(R.drawable.cruz);
							currentButton.setTypeface(null, Typeface.BOLD);
							currentButton.setContentDescription("1");
							reintegros.put(0, value);
						}
					}
					
					reintegroRow.addView(currentButton);
					
				}
				
				for(int buttons = 1; buttons <= reintegroCount(juego); buttons++) {
				
					currentButton = new Button(this);
					currentButton.setOnClickListener(this);
					currentButton.setLayoutParams(
							new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.WRAP_CONTENT));
					currentButton.setText(String.valueOf(buttons));
					currentButton.setTag(buttons + "-WHITE-" + buttons);
					currentButton.setBackgroundResource(R.drawable.cruz_vacia);
					currentButton.setTypeface(null, Typeface.NORMAL);
					// Each button rescans the whole saved reintegro string. Example: saved "3|7|"
					// marks buttons 3 and 7 and stores them as 3 -> "3" and 7 -> "7". Spaces are
					// removed first, so a token " 3" still matches.
					StringTokenizer st = 
							new StringTokenizer(apuestaBd.getReintegros().toString(),"|"); 
					while (st.hasMoreTokens()) {		            
						String value = st.nextToken().replace(" ", "");
						if(value.equals(String.valueOf(buttons))) {
							currentButton.setBackgroundResource(R.drawable.cruz);
							currentButton.setTypeface(null, Typeface.BOLD);
							currentButton.setContentDescription("1");
							// For games 13 and 18 a matched reintegro is stored under key 0
							// instead of under its own number.
							if(this.gameId != 18 && this.gameId != 13) {
								reintegros.put(Integer.parseInt(value), value);
							}
							else {
								reintegros.put(Integer.parseInt("0"), value);
							}
						}
					}
				
					reintegroRow.addView(currentButton);
					
					if(buttons % 11 == 0) {
						myReintegrosTableLayout.addView(reintegroRow);
						
						reintegroRow = new TableRow(this);
						reintegroRow.setLayoutParams(new TableRow.LayoutParams(
								TableRow.LayoutParams.WRAP_CONTENT,
								TableRow.LayoutParams.WRAP_CONTENT));
					}
				}

				myReintegrosTableLayout.addView(reintegroRow);
			}
			else {
				TextView reintegroText = (TextView)findViewById(R.id.texto_reintegros);
				reintegroText.setVisibility(View.GONE);
			}
			
			// For game 1 the bet's joker column fills the joker input.
			if(apuestaBd.getIDJuego() == 1) {
				// Pone Joker si lo tiene:
				EditText jokerText = (EditText)findViewById(R.id.joker_apuesta);
				jokerText.setText(apuestaBd.getJoker());
				
			}
			
			// For game 14 the same joker column fills the El Millon input.
			if(apuestaBd.getIDJuego() == 14) {
				EditText elmillonText = (EditText)findViewById(R.id.elmillon_apuesta);
				elmillonText.setText(apuestaBd.getJoker());
				
			}
		}
	}
	
	/**
	 * Fills the separate quiniela table with the four-by-four score block for row 15, tagged
	 * 15-BLUE-00 to 15-BLUE-MM, the same layout game 18 uses for each of its rows. The table is
	 * cleared first, so repeated calls leave a single block. onClick keeps only one code under key
	 * 15 instead of appending.
	 */
	public final void buildQuinielaGrid() {
		
		TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayoutQuinigolQuiniela);
		
		TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, 
				TableRow.LayoutParams.WRAP_CONTENT);
		myTableLayout.setLayoutParams(tableLayoutParams);
		
		myTableLayout.setGravity(Gravity.CENTER);
		myTableLayout.removeAllViews();
		
		TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		
		TableRow myRow = new TableRow(this);
		myRow.setLayoutParams(tableRowParams);
		
		TextView myView = new TextView(this);

		// First Row //
		myRow = new TableRow(this);
		
		TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT, 
				TableLayout.LayoutParams.WRAP_CONTENT);
		rowParams.setMargins(1, 1, 1, 1);                          
		myRow.setLayoutParams(rowParams);
		
		myView = new TextView(this);
		myView.setText(String.valueOf(15));
		myRow.addView(myView);
		
		currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("0-0");
		currentButton.setTag("15-BLUE-00");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("1-0");
		currentButton.setTag("15-BLUE-10");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("2-0");
		currentButton.setTag("15-BLUE-20");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("M-0");
		currentButton.setTag("15-BLUE-M0");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton);

		myTableLayout.addView(myRow);
		
		// Second Row //
		myRow = new TableRow(this);
		TableLayout.LayoutParams rowParams1 = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT, 
				TableLayout.LayoutParams.WRAP_CONTENT);
		rowParams1.setMargins(1, 1, 1, 1); 
		myRow.setLayoutParams(rowParams1);
		
		myView = new TextView(this);
		myView.setText(" ");
		myRow.addView(myView);
		
		currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("0-1");
		currentButton.setTag("15-BLUE-01");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("1-1");
		currentButton.setTag("15-BLUE-11");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("2-1");
		currentButton.setTag("15-BLUE-21");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("M-1");
		currentButton.setTag("15-BLUE-M1");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		myRow.addView(currentButton);

		myTableLayout.addView(myRow);
		
		// Third Row //
		myRow = new TableRow(this);
		myRow.setLayoutParams(
				new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
		
		myView = new TextView(this);
		myView.setText(" ");
		myRow.addView(myView);
		
		currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("0-2");
		currentButton.setTag("15-BLUE-02");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("1-2");
		currentButton.setTag("15-BLUE-12");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("2-2");
		currentButton.setTag("15-BLUE-22");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("M-2");
		currentButton.setTag("15-BLUE-M2");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		myRow.addView(currentButton);

		myTableLayout.addView(myRow);

		// Fourth Row //
		myRow = new TableRow(this);
		TableLayout.LayoutParams rowParams2 = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT, 
				TableLayout.LayoutParams.WRAP_CONTENT);
		rowParams2.setMargins(1, 1, 1, 1); 
		myRow.setLayoutParams(rowParams2);
		
		myView = new TextView(this);
		myView.setText(" ");
		myRow.addView(myView);
		
		currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("0-M");
		currentButton.setTag("15-BLUE-0M");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("1-M");
		currentButton.setTag("15-BLUE-1M");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("2-M");
		currentButton.setTag("15-BLUE-2M");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton); currentButton = new Button(this);
		currentButton.setOnClickListener(this);
		currentButton.setText("M-M");
		currentButton.setTag("15-BLUE-MM");
		currentButton.setBackgroundResource(R.drawable.cruz_vacia);
		currentButton.setTypeface(null, Typeface.NORMAL);
		
		myRow.addView(currentButton);

		myTableLayout.addView(myRow);
			
	}
	
	/**
	 * Each time the screen comes back to the front, the action bar's progress indicator is hidden.
	 */
	@Override
	public final void onResume() {
		super.onResume();

		actionBar.setProgressBarVisibility(View.GONE);
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
	
	/**
	 * Sets up the layout, inset handling, action bar and banner ad, then reads key, name and game
	 * from the intent extras and wires up the spinner and save button. The maps are created before
	 * the spinner listener is registered, because the first onItemSelected call already clears or
	 * fills them.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The platform requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.simple_lotto_view);
		this.actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		
		if (actionBar != null) {
			final View decorView1 = this.getWindow().getDecorView();
			// The action bar receives the decor view's window insets through
			// TopMarginInsetsListener, and a new inset pass is requested so the listener runs.
			final TopMarginInsetsListener toolbarInsets = new TopMarginInsetsListener(this.actionBar, 4);
			ViewCompat.setOnApplyWindowInsetsListener(decorView1, toolbarInsets);
			ViewCompat.requestApplyInsets(decorView1);
		}
		
		View settingsBar = findViewById(R.id.settingslotto2);
		
		if (settingsBar != null) {
			final View decorView2 = this.getWindow().getDecorView();
			// The settings bar gets the decor view's insets through WindowInsetsListener in the
			// same way.
			final WindowInsetsListener insetsListener = new WindowInsetsListener(settingsBar, 6);
			ViewCompat.setOnApplyWindowInsetsListener(decorView2, insetsListener);
			ViewCompat.requestApplyInsets(decorView2);
		}
		
		this.setTheme(R.style.fondo_lototluck);
		
		// Tipo de Fuente
		Typeface lc = Typeface.createFromAsset(getAssets(), getString(R.string.fuente));

		picks = new HashMap();
		reintegros = new HashMap();
		
		this.actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		// The home action returns to TableLotoLuck and clears any activities above it in the task.
		final Intent intent = new Intent(this, TableLotoLuck.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new ActionBar.IntentAction(this, intent,
				R.drawable.ic_title_home_default));
		actionBar.setTitle("Mi Apuesta");
		
		adContainer = findViewById(R.id.ad_view_container);
		
		// The banner is created in code and placed in ad_view_container; its ad unit id comes from
		// a string resource.
		adView = new AdView(this);
		adView.setAdUnitId(getResources()
				.getString(R.string.claveadmob_nuevo_banner));
		
		// Adaptive banner as wide as the window, in dp
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels;
		int windowWidth = Build.VERSION.SDK_INT >= 30
				? getWindowManager().getCurrentWindowMetrics().getBounds().width()
				: widthPixels;
		// The window width is converted to dp for the adaptive size. Example: a 1080-pixel window
		// at density 2.75 gives 392.7, which the int cast truncates to 392.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
				(int) (windowWidth / displayMetrics.density));
		adView.setAdSize(adSize);
		// Clearing the container first keeps only one banner in it.
		adContainer.removeAllViews();
		adContainer.addView(adView);

		Bundle extras = new Bundle();
		extras.putString("collapsible", "bottom");
		
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		
		// getExtras returns null when the intent carries no extras. The reads below then throw,
		// and each catch falls back to an empty string or 0.
		Bundle extras2 = getIntent().getExtras();
		
		/* IMPORTANTE BETKEY var de clase no local */
		this.betKey = "";
		try {
			this.betKey = extras2.getString("key");
		}
		catch(Exception ecx) {
			this.betKey = "";
		}
		
		try {
			this.betName = extras2.getString("name", "");
		}
		catch(Exception ecx) {
			this.betName = "";
		}
		
		// getLong returns 0 for a missing key, and 0 here means the spinner is not preselected.
		try {
			this.gameId = extras2.getLong("juego");
		}
		catch(Exception oj) {
			this.gameId = 0;
		}
		// Once registered, spinner selections drive onItemSelected, which builds the grid for the
		// chosen game.
		gameSpinner = (Spinner)findViewById(R.id.juego); 
		gameSpinner.setOnItemSelectedListener(this);
		
		// A non-zero game moves the spinner to that game's position; otherwise the spinner stays
		// where the layout left it.
		if(this.gameId != 0) {
			gameSpinner.setSelection(gameToSpinnerPosition((int)this.gameId));
		}
		saveButton = (Button)findViewById(R.id.boton_guardar);
		saveButton.setOnClickListener(this);
		// onClick uses the GUARDAR tag to tell the save button apart from the grid buttons.
		saveButton.setTag("GUARDAR");
		
		EditText myEditText = (EditText)findViewById(R.id.nombre_apuesta);
		myEditText.setHint("Nombre apuesta.");
		// Bet names are limited to 15 characters.
		myEditText.setFilters(new InputFilter[] 
				{ new InputFilter.LengthFilter(15) });

		
	}

	/**
	 * Handles both grid buttons and the save button. A grid button flips between marked and
	 * unmarked, recorded in its content description, and adds or removes its value in picks or
	 * reintegros according to its tag. The save button gathers the values, validates them and
	 * writes the bet to the database.
	 */
	@Override
	public void onClick(View v) {
		
		if(!v.getTag().toString().trim().equals("GUARDAR")) {
			// A button that has never been clicked has no content description, and that counts as
			// unmarked.
			String valueStr = (String) v.getContentDescription();
			if(valueStr == null) {
				valueStr = "0";
			}
			
			// An unmarked button becomes marked: the cross background and the description "1" are
			// set before its value is stored.
			if(valueStr.equalsIgnoreCase("0")) {
				v.setBackgroundDrawable(
						getResources().getDrawable(R.drawable.cruz));
				v.setContentDescription("1");
				String mystatement = v.getTag().toString();
				
				// Tags that contain BLUE belong to pick buttons; any other tag belongs to a
				// reintegro button.
				if(mystatement.contains("BLUE")){
					// Game 18 appends the button's two-character code to its row's string.
					// Example: marking 1-0 and then M-1 in row 2 turns "" into "10" and then into
					// "10M1".
					if(this.gameId == 18) {
						String myValue = v.getTag().toString().split("-")[2];
						String myKey = v.getTag().toString().split("-")[0];
						if(this.picks.size() <= 0){
							this.picks.put(Integer.parseInt(myKey), myValue);
						}
						else {
							// If the lookup or the append throws, the code alone becomes the row's
							// value.
							try {
								if(this.picks.get(Integer.parseInt(myKey)) != null) {
									String Valor;
									Valor = (String)this.picks.get(Integer.parseInt(myKey));
									this.picks.remove(Integer.parseInt(myKey));
									this.picks.put(Integer.parseInt(myKey), Valor.concat(myValue));
								}
								else {
									this.picks.put(Integer.parseInt(myKey), myValue);
								}
							}
							catch(Exception ecx) {
								this.picks.put(Integer.parseInt(myKey), myValue);
							}
						}
					}
					else if(this.gameId == 13) {
						// Game 13 also keys marks by row, taken from the first tag part.
						String myValue = v.getTag().toString().split("-")[2];
						String myKey = v.getTag().toString().split("-")[0];
						if(this.picks.size() <= 0){
							this.picks.put(Integer.parseInt(myKey), myValue);
						}
						else {
							try {
								String Valor = (String)this.picks.get(Integer.parseInt(myKey));
								if(Valor == null) {
									this.picks.remove(Integer.parseInt(myKey));
								}
								// Keys 15 and 16 keep only the most recent mark. Other rows
								// append, so marking 1 and then X in row 4 stores "1X".
								if(myKey.equals("15") || myKey.equals("16")) {
									this.picks.put(Integer.parseInt(myKey), myValue);
								}
								else {
									myValue.indexOf(myKey);
									// Without a stored value concat fails and the plain value is stored
									this.picks.put(Integer.parseInt(myKey), Valor.concat(myValue));
								}
							}
							catch(Exception ecx) {
								this.picks.put(Integer.parseInt(myKey), myValue);
							}
						}
					}
					else {
						// Number games store the number under itself: tag 23-BLUE-23 gives 23 ->
						// "23".
						String myValue = v.getTag().toString().split("-")[0];
						this.picks.put(Integer.parseInt(myValue), myValue);
					}
				}
				else {
					// For 13 and 18 the key comes from the first tag part and the value from the
					// third. Other games store the reintegro under itself, so 7-WHITE-7 gives 7 ->
					// "7".
					if(this.gameId == 18 || this.gameId == 13) {
						this.reintegros.put(Integer.parseInt(v.getTag().toString().split("-")[0]), 
								v.getTag().toString().split("-")[2]);
					}
					else {
						String myKey = v.getTag().toString().split("-")[0];
						this.reintegros.put(Integer.parseInt(myKey), myKey);
					}
				}	
			}
			else {

				// Unmarking restores the empty-cross background and sets the description to "0",
				// which the next click reads as unmarked.
				v.setBackgroundDrawable(
						getResources().getDrawable(R.drawable.cruz_vacia));
				v.setContentDescription("0");
				if(v.getTag().toString().contains("BLUE")) {
					String blueValue = "";
					// At most one pass of this loop does any work, because every path inside it
					// reaches the break or the continue. The removal after the loop applies only
					// to number games, so games 13 and 18 keep the row's remaining marks.
					for(int saos = 1; saos <= this.picks.size(); saos++) {
						blueValue = v.getTag().toString().split("-")[0];
						String valorGuardado = (String)this.picks.get(Integer.parseInt(blueValue.trim()));
						// myPosicion is the code to drop: the number itself in number games, or
						// the mark code such as M1 in games 13 and 18.
						String myPosicion = (this.gameId != 18 && this.gameId != 13)
								? v.getTag().toString().split("-")[0]
								: v.getTag().toString().split("-")[2];
						
						if(this.picks.size() <= 0) {
							continue;
						}
						
						if(this.gameId != 18 && this.gameId != 13) {
							System.out.println(this.picks.remove(Integer.parseInt(blueValue.trim())) + " Removed from HashMap");
						}
						else {
							String Valor2 = "";
							// Rebuilds the row string in steps of the code's length and drops each
							// chunk that equals the code. Example: "10M1" minus "10" walks the
							// chunks "10" and "M1" and keeps "M1"; in game 13, "1X2" minus "X"
							// keeps "12". This only works when every code in a row has the same
							// length: two characters for game 18 and one for rows 1 to 14 of game
							// 13.
							for (int i = 0; i < valorGuardado.length(); i += myPosicion.length()) {
								if (!valorGuardado.startsWith(myPosicion, i)) {
									Valor2 += valorGuardado.substring(i, Math.min(i + myPosicion.length(), valorGuardado.length()));
								}
							}
							// The shortened string replaces the row's value, and may be empty once
							// the last mark is gone.
							this.picks.put(Integer.parseInt(blueValue.trim()), Valor2);
						}
						break;
					}
					if(this.gameId != 18 && this.gameId != 13) {
						System.out.println(this.picks.remove(Integer.parseInt(blueValue.trim())) + " Removed from HashMap");
					}
				}
				else {
					// The key to remove comes from the first tag part, or from the third for games
					// 13 and 18. If it fails to parse, the catch ignores the failure and nothing
					// is removed.
					String myBlueValue = (this.gameId != 18 && this.gameId != 13)
							? v.getTag().toString().split("-")[0]
							: v.getTag().toString().split("-")[2];
					try {
						System.out.println(this.reintegros.remove(Integer.parseInt(myBlueValue.trim())) + " Removed from HashMap");
					}
					catch(Exception ecx) { }	
				}
				 
			}
			
			// After every toggle, number games rebuild picks: the values are collected, sorted as
			// strings (so "10" comes before "2") and put back under their parsed value. Games 13
			// and 18 are excluded because codes such as X or M0 cannot be parsed as integers, and
			// so are games 9 to 12, 17 and 35.
			if(this.gameId != 9 && this.gameId != 10 && this.gameId != 11 && this.gameId != 12
					&& this.gameId != 13 && this.gameId != 17 && this.gameId != 18 && this.gameId != 35) {
				
				Iterator iterator = picks.keySet().iterator();
				ArrayList units = new ArrayList();
				while (iterator.hasNext()) {
					Object key = iterator.next();
					units.add(this.picks.get(key).toString());
				}
				
				this.picks.clear();
				Collections.sort(units);
				
				for(int ack = 0; ack < units.size(); ack++)
				{
					// Integer.parseInt succeeds on each value because in number games every value
					// is the number itself.
					this.picks.put(Integer.parseInt(units.get(ack).toString()), 
							(String)units.get(ack));
				}
			}
		}
		else {
			
			// Save path: each bet must have a non-empty name and pass the game's checks before it
			// is written.
			EditText mEditText = (EditText)findViewById(R.id.nombre_apuesta);
			boolean combinacionValida = true;
			
			DatabaseHandler db = new DatabaseHandler(this);

			//En esta Lista almacenaremos los pick que despues iremos añadiendo al nuevo
			//objeto apuesta:
			ArrayList combinacionArray = new ArrayList();
			 
			// Form games read the typed text from each table row's second child into picks, keyed
			// by row position from 0. Example: game 9 with 123456 and serie 7 gives {0: "123456",
			// 1: "7"}. The loop stops at the first value isValidValue rejects.
			if(this.gameId == 10 || this.gameId == 11 || this.gameId == 12 || this.gameId == 17
					|| this.gameId == 35 || this.gameId == 9 || this.gameId == 36) {
				TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
				TableRow.LayoutParams tableLayoutParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT, 
						TableRow.LayoutParams.WRAP_CONTENT);
				myTableLayout.setLayoutParams(tableLayoutParams);
				myTableLayout.setGravity(Gravity.CENTER);
				for (int i = 0; i < myTableLayout.getChildCount(); i++) {
					try {
						String myEditTextValue = ((EditText)((TableRow) myTableLayout.getChildAt(i))
								.getChildAt(1)).getText().toString();
						// The value is stored before it is checked, so a rejected or unparsable
						// value still sits in picks. A row whose second child is not an EditText
						// throws before this point, and the empty catch lets the loop continue.
						this.picks.put(i, myEditTextValue);
						
						if(!isValidValue((int)this.gameId, myEditTextValue)) {
							Toast.makeText(getBaseContext() , 
									"Valor No Valido:" + myEditTextValue + " en " + 
									((TableRow) myTableLayout.getChildAt(i)).getChildAt(1).getId()
									, Toast.LENGTH_LONG).show();
							combinacionValida = false;
							break;
						}
					}
					catch (Exception e) {
					}
				}
			}
			
			// With nothing marked or typed, the bet is not saved. For games 13 and 18 picks is
			// never empty here because their rows were seeded.
			if(this.picks.size() == 0) {
				Toast.makeText(getBaseContext() , 
						"Debes seleccionar pronosticos" 
						, Toast.LENGTH_LONG).show();
			}
			else {

				//Si no hay nombre entonces no dejo crear una apuesta:
				if(mEditText.getText().toString().trim().length() != 0) {
				  
					String valorActual = mEditText.getText().toString().toUpperCase().trim().replace(" ", "");  
					
					// Game 13 saves rows 1 to 15 in order. A row missing from the map throws on
					// toString and makes the combination invalid, as an empty row does.
					if (this.gameId == 13) {
						for (int asd = 1; asd <= 15; asd++) {
							try {
								String myCache = this.picks.get(asd).toString();
								// isValidValue has no case for 13, so any non-blank row passes. An
								// empty seeded row fails, shows a toast naming the row and stops
								// the save.
								if(isValidValue((int)this.gameId, myCache)) {
									combinacionArray.add(myCache);
								}
								else {
									Toast.makeText(getBaseContext() , 
											"Valor:" + asd + " No Valido:" + myCache 
											, Toast.LENGTH_LONG).show();
									combinacionValida = false;
									break;
								}
							}
							catch(Exception ac) {
								combinacionValida = false;
								break;
							}
						}
					}
					else if (this.gameId == 18) {
						// Game 18 saves rows 1 to pickCount(18) in order and skips missing rows
						// silently.
						for (int oasd = 1; oasd <= pickCount((int)this.gameId); oasd++) {
							try {
								// Rows seeded with "" fail isValidValue, so each of the six rows
								// needs at least one mark. An empty row shows a toast with its
								// number and ends the loop.
								String myCache = this.picks.get(oasd).toString();
								if(isValidValue((int)this.gameId, myCache)) {
									combinacionArray.add(myCache);
								}
								else {
									Toast.makeText(getBaseContext() , 
											"Valor:" + oasd + " No Valido:" + myCache 
											, Toast.LENGTH_LONG).show();
									combinacionValida = false;
									break;
								}
							}
							catch(Exception ac) {
							}
						}
					}
					else {
						Iterator combinacionIterator = this.picks.keySet().iterator();
						int ord = 0;
						while( combinacionIterator.hasNext() ){
							try {
								String myValue;
								// Form games take the typed values in field order, the rest the selected numbers
								if(this.gameId != 9 && this.gameId != 10 && this.gameId != 11
										&& this.gameId != 12 && this.gameId != 17 && this.gameId != 35 && this.gameId != 36) {
									// In number games the key is the number, so key 17 becomes
									// "17" and is checked against the game's bound.
									ord = (Integer)combinacionIterator.next();
									myValue = String.valueOf(ord);
								}
								else {
									((Integer)combinacionIterator.next()).intValue();
									// In form games the iterator is only advanced; ord counts 0,
									// 1, 2 and so on, so the values come out in field order, for
									// game 9 the number before the Serie.
									myValue = String.valueOf(this.picks.get(Integer.valueOf(ord)));
									ord++;
								}
								// A rejected value stops the loop with a toast. A value that makes
								// isValidValue throw lands in the empty catch and is left out of
								// the combination without any message.
								if(!isValidValue((int)this.gameId, myValue)) {
									Toast.makeText(getBaseContext() , 
											"Valor: No Valido:" + myValue 
											, Toast.LENGTH_LONG).show();
									combinacionValida = false;
									break;
								}
								combinacionArray.add(myValue);
							}
							catch (Exception e) {
							}
						}
					}
					
					ArrayList reintegrosArray = new ArrayList();
					
					// Only reintegro keys are saved, each converted through a string back to an
					// Integer, in the map's iteration order.
					Iterator reintegrosIterator = this.reintegros.keySet().iterator();
					
					while( reintegrosIterator.hasNext() ) {
						try {
							int key = ((Integer)reintegrosIterator.next()).intValue();
							reintegrosArray.add(Integer.valueOf(Integer.parseInt(String.valueOf(key))));
						}
						catch (Exception e) {
						}
					}
		
					// Example: picks 3, 17 and 42 with reintegro 5 give "3|17|42|" and "5|"; each
					// value, in the order collected above, is followed by a bar.
					if(combinacionValida) {
						//Creamos un String para guardar la combinacion
						StringBuilder combo = new StringBuilder();
						StringBuilder reintegros = new StringBuilder();
						for(Object x: combinacionArray){
							combo.append(x.toString()).append("|");
						}

						for(Object x: reintegrosArray){
							reintegros.append(x.toString()).append("|");
						}
						
						//Creamos una nueva apuesta con el juego y la combinacion
						//y la introducimos en la BD
						Apuesta nuevaApuesta;
						
						// Game 1 saves the joker input as the extra column. A non-blank betKey
						// updates the existing row; otherwise a new row is added.
						if(this.gameId == 1) {
							EditText jokerEditText = (EditText)findViewById(R.id.joker_apuesta);
						
							if(this.betKey.trim().length() > 0) {
								nuevaApuesta = new Apuesta(Integer.parseInt(this.betKey), (int)this.gameId,
										mEditText.getText().toString().trim(),
										combo.toString(), reintegros.toString(), 
										jokerEditText.getText().toString().trim());
								db.updateApuesta(nuevaApuesta);
							}
							else {
								nuevaApuesta = new Apuesta((int)this.gameId, mEditText.getText().toString().trim(),
										combo.toString(), reintegros.toString(), 
										jokerEditText.getText().toString().trim());
								db.addApuesta(nuevaApuesta);
							}
						}
						else if(this.gameId == 14) {
							// Game 14 saves the El Millon input in the same extra column, using
							// the same update-or-add rule.
							EditText jokerEditText = (EditText)findViewById(R.id.elmillon_apuesta);
						
							if(this.betKey.trim().length() > 0) {
								nuevaApuesta = new Apuesta(Integer.parseInt(this.betKey), (int)this.gameId,
										mEditText.getText().toString().trim(),
										combo.toString(), reintegros.toString(), 
										jokerEditText.getText().toString().trim());
								db.updateApuesta(nuevaApuesta);
							}
							else {
								nuevaApuesta = new Apuesta((int)this.gameId, mEditText.getText().toString().trim(),
										combo.toString(), reintegros.toString(), 
										jokerEditText.getText().toString().trim());
								db.addApuesta(nuevaApuesta);
							}
						}
						else {
							// Other games update without an extra value when editing, and add with
							// an empty extra value when the bet is new.
							if(this.betKey.trim().length() > 0) {
								nuevaApuesta = new Apuesta(Integer.parseInt(this.betKey), (int)this.gameId,
										mEditText.getText().toString().trim(),
										combo.toString(), reintegros.toString());
								db.updateApuesta(nuevaApuesta);
							}
							else {
								nuevaApuesta = new Apuesta((int)this.gameId, mEditText.getText().toString().trim(),
										combo.toString(), reintegros.toString(), 
										"");
								db.addApuesta(nuevaApuesta);
							}			    		
						}
					
						// After a successful save MisApuestas2 is opened and the method returns,
						// so no error toast follows.
						Intent myIntent = new Intent(getBaseContext(), MisApuestas2.class);
						startActivityForResult(myIntent, 0);
					
						return;
					} 
					else {
						// Reached when any value failed its check.
						String Error = "La combinacion no es valida";
						Toast.makeText(getBaseContext()
						, Error
						, Toast.LENGTH_LONG).show();
					}
				}
				else {
					// Reached when the name field is blank or contains only spaces.
					String Error = "El campo nombre de apuesta no puede estar vacio";
					Toast.makeText(getBaseContext()
					, Error
					, Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	/**
	 * Checks one value against a game's exclusive upper bound: game 1 accepts "49" and rejects
	 * "50", and game 35 accepts up to "999". There is no lower bound, so "0" passes. Null or blank
	 * is always false. Games without a case, such as 13, 18 and 36, accept any non-blank text. A
	 * non-numeric value for a game with a bound throws NumberFormatException, and callers catch
	 * it.
	 */
	public static boolean isValidValue(int juego, String valor) {
		
		if(valor == null) { return false; }
		
		if(valor.trim().length() == 0) { return false; }
	
		switch(juego)
		{
			case 1:
			case 2:
				if(Integer.parseInt(valor) < 50) { return true; }
				return false;
			case 3:
				if(Integer.parseInt(valor) < 55) { return true; }
				return false;
			case 14:
			case 27:
				if(Integer.parseInt(valor) < 51) { return true; }
				return false;
			case 16:
				if(Integer.parseInt(valor) < 32) { return true; }
				return false;
			case 19:
				if(Integer.parseInt(valor) < 40) { return true; }
				return false;
			case 35:
				if(Integer.parseInt(valor) < 1000) { return true; }
				return false;
			case 9:
			case 10:
			case 11:
			case 12:
				if(Integer.parseInt(valor) < 100000) { return true; }
				return false;
			default:
				return true;
		}

	}
	
	/**
	 * Records one saved mark while loadBet redraws a grid. Number games store the value under its
	 * own number and ignore key. Games 13 and 18 key by row and append the value only when the
	 * row's string does not already contain it, so several buttons matching the same saved token
	 * store it once: token "1X" is stored by button 1 and left as "1X" when button X matches it
	 * too.
	 */
	public final void storePick(String value, String key) {
		if(this.gameId != 18 && this.gameId != 13) {
			picks.put(Integer.parseInt(value), value);
		}
		else {
			// When picks is empty, or a lookup throws, the value becomes the row's whole string
			// through the final put.
			if(picks.size() > 0) {
				try {
					if(picks.get(Integer.parseInt(key)) != null) {
						String Valor = (String) picks.get(Integer.parseInt(key));
						picks.remove(Integer.parseInt(key));
						// Example: a row holding "1" given "1" stays "1"; a row holding "10" given
						// "M1" becomes "10M1".
						picks.put(Integer.parseInt(key), Valor.indexOf(value) == -1 ? Valor.concat(value) : Valor);
						return;
					}
					picks.put(Integer.parseInt(key), value);
					return;
				}
				catch(Exception ecx) {
				}
			}
			picks.put(Integer.parseInt(key), value);
		}
	}
	
	/**
	 * Redraws the pick area for a saved bet and restores its marks through storePick, using the
	 * same layouts and tags as onItemSelected. The saved values are tokens separated by "|". In
	 * games 13 and 18 a token's position is its row number; in number games any token equal to a
	 * button's number marks that button. Form games instead put the saved values into text fields
	 * and return early.
	 */
	public final void loadBet(Apuesta bet) {
		int juego = bet.getIDJuego();
		
		// The joker inputs stay visible only for game 1, and the El Millon inputs below only for
		// game 14.
		if(juego != 1) {
			((TextView)findViewById(R.id.texto_joker)).setVisibility(View.GONE);
			((EditText)findViewById(R.id.joker_apuesta)).setVisibility(View.GONE);
		}
		
		if(juego != 14) {
			((TextView)findViewById(R.id.texto_elmillon)).setVisibility(View.GONE);
			((EditText)findViewById(R.id.elmillon_apuesta)).setVisibility(View.GONE);
		}
		
		// Game 13: the same 1/X/2 rows as for a new bet, with marks restored from the saved
		// tokens.
		if(juego == 13) {
			TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
			myTableLayout.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			myTableLayout.setGravity(Gravity.CENTER);
			myTableLayout.removeAllViews();
			
			TableRow myRow = new TableRow(this);
			myRow.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			TextView myView = new TextView(this);
			
			for(int row = 1; row <= pickCount(juego); row++) {
				myRow = new TableRow(this);
				myRow.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				myView = new TextView(this);
				myView.setText(String.valueOf(row));
				myRow.addView(myView);
				
				StringTokenizer st;
				int pickPos;
				
				currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("1");
				currentButton.setTag(row + "-BLUE-1");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				// Each of the three buttons rescans the whole values string. pickPos counts tokens
				// from 1, so only the token whose position equals the row can mark this row's
				// buttons.
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					// Example: values "1|X2|..." mark button 1 in row 1 and buttons X and 2 in row
					// 2. When a token equals the code, both checks fire, and storePick's
					// containment test keeps the row's string from doubling.
					if(value.equals("1") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("1") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("X");
				currentButton.setTag(row + "-BLUE-X");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("X") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("X") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("2");
				currentButton.setTag(row + "-BLUE-2");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("2") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("2") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				myRow.addView(currentButton);
				myTableLayout.addView(myRow);
			}
			
			// The extra row 15 is rebuilt empty, and its saved mark, the 15th value, is then
			// restored.
			buildQuinielaGrid();
			// The fifteenth token, at index 14, holds row 15's score code, for example "21", which
			// finds the button tagged 15-BLUE-21. If that token is missing or matches no button,
			// row 15 stays unmarked.
			String[] savedRows = bet.getValores().toString().split("\\|");
			if(savedRows.length >= 15) {
				String rowValue = savedRows[14].replace(" ", "");
				Button rowButton = (Button)findViewById(R.id.myTableLayoutQuinigolQuiniela)
						.findViewWithTag("15-BLUE-" + rowValue);
				if(rowButton != null) {
					rowButton.setBackgroundResource(R.drawable.cruz);
					rowButton.setTypeface(null, Typeface.BOLD);
					rowButton.setContentDescription("1");
					picks.put(15, rowValue);
				}
			}
		}
		else if(juego == 18) {
			TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
			myTableLayout.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			myTableLayout.setGravity(Gravity.CENTER);
			myTableLayout.removeAllViews();
			
			TableRow myRow = new TableRow(this);
			myRow.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			TextView myView = new TextView(this);
			
			// Game 18 uses the same token-per-row matching over six blocks of sixteen score
			// buttons. A button is marked when its row's token contains the button's two-character
			// code; token "20", for example, marks only 2-0.
			for(int row = 1; row <= pickCount(juego); row++) {
				StringTokenizer st;
				int pickPos;
				
				// First Row //
				myRow = new TableRow(this);
				myRow.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				myView = new TextView(this);
				myView.setText(String.valueOf(row));
				myRow.addView(myView);
				
				currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("0-0");
				currentButton.setTag(row + "-BLUE-00");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("00") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("00") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("1-0");
				currentButton.setTag(row + "-BLUE-10");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("10") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("10") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("2-0");
				currentButton.setTag(row + "-BLUE-20");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("20") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("20") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("M-0");
				currentButton.setTag(row + "-BLUE-M0");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("M0") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("M0") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				myRow.addView(currentButton);
				myTableLayout.addView(myRow);
				
				// Second Row //
				myRow = new TableRow(this);
				myRow.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				myView = new TextView(this);
				myView.setText(" ");
				myRow.addView(myView);
				
				currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("0-1");
				currentButton.setTag(row + "-BLUE-01");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("01") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("01") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("1-1");
				currentButton.setTag(row + "-BLUE-11");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("11") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("11") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("2-1");
				currentButton.setTag(row + "-BLUE-21");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("21") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("21") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("M-1");
				currentButton.setTag(row + "-BLUE-M1");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("M1") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("M1") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				myRow.addView(currentButton);
				myTableLayout.addView(myRow);
				
				// Third Row //
				myRow = new TableRow(this);
				myRow.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				myView = new TextView(this);
				myView.setText(" ");
				myRow.addView(myView);
				
				currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("0-2");
				currentButton.setTag(row + "-BLUE-02");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("02") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("02") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("1-2");
				currentButton.setTag(row + "-BLUE-12");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("12") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("12") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("2-2");
				currentButton.setTag(row + "-BLUE-22");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("22") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("22") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("M-2");
				currentButton.setTag(row + "-BLUE-M2");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("M2") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("M2") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				myRow.addView(currentButton);
				myTableLayout.addView(myRow);
				
				// Fourth Row //
				myRow = new TableRow(this);
				myRow.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				myView = new TextView(this);
				myView.setText(" ");
				myRow.addView(myView);
				
				currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("0-M");
				currentButton.setTag(row + "-BLUE-0M");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("0M") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("0M") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("1-M");
				currentButton.setTag(row + "-BLUE-1M");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("1M") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("1M") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("2-M");
				currentButton.setTag(row + "-BLUE-2M");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("2M") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("2M") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				
				myRow.addView(currentButton); currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setText("M-M");
				currentButton.setTag(row + "-BLUE-MM");
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				st = new StringTokenizer(bet.getValores().toString(), "|");
				pickPos = 1;
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals("MM") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					if(value.contains("MM") && pickPos == row) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1"); this.storePick(value, String.valueOf(row));
					}
					pickPos++;
				}
				myRow.addView(currentButton);
				myTableLayout.addView(myRow);
			}
		}
		else {
			// Form games get their pronostico and extra fields back, with field lengths matching
			// the new-bet layout: 2 by default, 6 for 9 to 12, 3 for 35 and 4 for 36.
			if(juego == 10 || juego == 11 || juego == 12 || juego == 17 ||
					juego == 9 || juego == 35 || juego == 36) {
				TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
				myTableLayout.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				myTableLayout.setGravity(Gravity.CENTER);
				myTableLayout.removeAllViews();
				
				TableRow myRow = new TableRow(this);
				myRow.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				
				String pick = "";
				String temporal = "";
				long gameId = juego;
				
				for(int row = 0; row < pronosticoCount(gameId); row++) { // Pronosticos
					myRow = new TableRow(this);
					myRow.setLayoutParams(new TableRow.LayoutParams(
							100,
							TableRow.LayoutParams.WRAP_CONTENT));
					
					EditText picksNumber = new EditText(this);
					if (juego == 36) {
						picksNumber.setInputType(InputType.TYPE_CLASS_TEXT);
					}
					else {
						picksNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
					picksNumber.addTextChangedListener(this);
					
					TextView pickIndex = new TextView(this);
					
					int digits;
					if (juego != 9 && juego != 10 && juego != 11 && juego != 12) {
						digits = 2;
					}
					else {
						digits = 6;
					}
					
					if (juego == 35) {
						digits = 3;
					}
					
					if (juego == 36) {
						digits = 4;
					}
					
					picksNumber.setWidth((digits != 2 && digits != 1) ? 200 : 100);
					
					// Quintuple (17) keeps one value per field, like 36.
					if (juego != 36 && juego != 17) {
						// For games 9 to 12 and 35 the tokens are read in pairs, pick then
						// temporal, so the last complete pair is kept. If the count is odd,
						// nextToken throws, the catch ends the loop, and pick holds the last
						// token. Example: "123456|045|" gives pick "123456" and temporal "045",
						// while "123|" gives pick "123". Every pronostico field receives the same
						// pick.
						StringTokenizer st = new StringTokenizer(bet.getValores().toString(), "|");
						try {
							while (st.hasMoreTokens()) {
								pick = st.nextToken().replace(" ", "");
								temporal = st.nextToken().replace(" ", "");
							}
						}
						catch (Exception e) {
						}
					}
					else {
						// Games 36 and 17 take one token per field by index, so the saved string needs at
						// least pronosticoCount values.
						String[] values = bet.getValores().toString().split("\\|");
						// temporal receives the same token here, so it has no separate role for
						// these two games.
						pick = values[row].replace(" ", "");
						temporal = values[row].replace(" ", "");
					}
					pickIndex.setText("Pronóstico " + String.valueOf(row + 1));
					
					myRow.addView(pickIndex);
					
					picksNumber.setFilters(new InputFilter[] 
										   {new InputFilter.LengthFilter(digits)});
					picksNumber.setId(row + 1);
					// The field is filled with the value found above, and the length filter set
					// before it limits the text shown.
					picksNumber.setText(pick);
					
					myRow.addView(picksNumber);
					
					myTableLayout.addView(myRow, 
										  new TableLayout.LayoutParams(
												  TableLayout.LayoutParams.WRAP_CONTENT, 
												  TableLayout.LayoutParams.WRAP_CONTENT));
				}
				
				// As in onItemSelected, only games 9 to 12 create a field here, a Serie field that
				// gets temporal, the token saved after the number.
				for (int joker = 0; joker < extraFieldCount(gameId); joker++) { // Extras
					myRow = new TableRow(this);
					myRow.setLayoutParams(new TableRow.LayoutParams(
							100,
							TableRow.LayoutParams.WRAP_CONTENT));
					
					EditText picksNumber = new EditText(this);
					if (juego == 36) {
						picksNumber.setInputType(InputType.TYPE_CLASS_TEXT);
					}
					else {
						picksNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
					picksNumber.addTextChangedListener(this);
					
					TextView pickIndex = new TextView(this);
					
					new StringTokenizer(bet.getReintegros().toString(), "|");
					// The label first shows temporal; for games 9 to 12, the only ones that reach
					// this loop with a field, it is then replaced by Serie:.
					pickIndex.setText(temporal);
					
					int digits;
					if (juego == 4) {
						pickIndex.setText("Joker:" + String.valueOf(joker + 1));
						picksNumber.setHint("Joker");
						digits = 5;
					}
					else {
						digits = 2;
					}
					
					if (juego == 14) {
						pickIndex.setText("Estrella:" + String.valueOf(joker + 1));
						picksNumber.setHint("Estrella:" + String.valueOf(joker + 1));
						digits = 2;
					}
					
					if (juego == 3) {
						pickIndex.setText("Clave");
						picksNumber.setHint("Clave");
						digits = 1;
					}
					
					if (juego == 16) {
						pickIndex.setText("Caballo");
						picksNumber.setHint("Caballo");
						digits = 1;
					}
					
					if (juego == 9 || juego == 10 || juego == 11 || juego == 12) {
						pickIndex.setText("Serie:");
						picksNumber.setHint("Serie");
						digits = 3;
						// the saved serie is the value after the number
						picksNumber.setText(temporal);
					}
					
					if (digits == 2) {
						picksNumber.setWidth(100);
					}
					else {
						picksNumber.setWidth((digits == 1 ? 100:200));
					}
					myRow.addView(pickIndex);
					picksNumber.setFilters(new InputFilter[] 
										   {new InputFilter.LengthFilter(digits)});
					picksNumber.setId(joker + 1);
					myRow.addView(picksNumber);
					
					myTableLayout.addView(myRow, 
							new TableLayout.LayoutParams(
									TableLayout.LayoutParams.WRAP_CONTENT, 
									TableLayout.LayoutParams.WRAP_CONTENT));
				}
				// Form games stop here and skip the number-button grid below.
				return;
			}
			
			// Number games get buttons 1 to pickCount, eight per table row instead of seven as for
			// a new bet. A button is marked when any saved token equals its number.
			TableLayout myTableLayout = (TableLayout)findViewById(R.id.myTableLayout);
			myTableLayout.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			myTableLayout.setGravity(Gravity.CENTER);
			myTableLayout.removeAllViews();
			
			TableRow myRow = new TableRow(this);
			myRow.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			for(int row = 1; row <= pickCount(juego); row++) {
				currentButton = new Button(this);
				currentButton.setOnClickListener(this);
				currentButton.setLayoutParams(
						new TableRow.LayoutParams(
								TableRow.LayoutParams.WRAP_CONTENT,
								TableRow.LayoutParams.WRAP_CONTENT));
				currentButton.setText(String.valueOf(row));
				currentButton.setTag(row + "-BLUE-" + row);
				currentButton.setBackgroundResource(R.drawable.cruz_vacia);
				currentButton.setTypeface(null, Typeface.NORMAL);
				
				// Example: values "5|12|40|" mark buttons 5, 12 and 40.
				StringTokenizer st = new StringTokenizer(bet.getValores().toString(), "|");
				while (st.hasMoreTokens()) {
					String value = st.nextToken().replace(" ", "");
					if(value.equals(String.valueOf(row))) {
						currentButton.setBackgroundResource(R.drawable.cruz);
						currentButton.setTypeface(null, Typeface.BOLD);
						currentButton.setContentDescription("1");
						// storePick ignores the key "0" for these games and stores the number
						// under itself, for example 12 -> "12".
						this.storePick(String.valueOf(row), "0");
					}
				}
				
				myRow.addView(currentButton);
				
				// Every eighth button closes the table row, so game 1's 49 buttons fill six rows
				// of eight and a seventh row holding only 49.
				if(row % 8 == 0) {
					myTableLayout.addView(myRow);
					
					myRow = new TableRow(this);
					myRow.setLayoutParams(new TableRow.LayoutParams(
							TableRow.LayoutParams.WRAP_CONTENT,
							TableRow.LayoutParams.WRAP_CONTENT));
				}
			}
			
			// Adds the last table row after the loop, even when it is partial or empty.
			myTableLayout.addView(myRow);
		}
	}
	
}
