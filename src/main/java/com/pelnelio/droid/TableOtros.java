/*
 * Shows an options screen with a grid of game tiles, two per row, and opens the matching screen
 * when a tile is tapped, passing a numeric "seleccion" code where one applies. onCreate reads the
 * proxy and logging switches from string resources, builds the action bar and the grid, and loads
 * a banner only when a data connection exists. A tapped tile swaps its icon for a progress bar,
 * and onResume swaps them back for the last tapped tile. Without a connection, taps and resumes
 * show a dialog instead.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import androidx.core.view.ViewCompat;

import app.callbacks.ConnectionChecker;
import app.callbacks.LotteryUtils;
import app.callbacks.TableOtrosRestartListener;
import app.callbacks.TopMarginInsetsListener;

public class TableOtros extends Activity implements View.OnClickListener	{
	public AdView adView;
	public ActionBar actionBar;

	public static final int DEFAULT_SELECTION = 0;
	/**
	 * The last tapped tile, kept so onResume can restore its icon and hide its spinner.
	 */
	public View selectedView;
	public boolean logEnabled	=	false;
	public ConnectionChecker connectionChecker;
	public final void showDialog(final String sMessage){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Mensaje");
		builder.setIcon(R.drawable.icon);
		builder.setMessage(sMessage);

		builder.setPositiveButton("Aceptar", new TableOtrosRestartListener(this));
		final AlertDialog alert = builder.create();
		alert.show();
	}


	@Override
	public void onClick(View view) {
		
		// Checked first, so without a connection no screen is started and the tile keeps its icon.
		if(!connectionChecker.isConnected()){
			showDialog("No existe conexion de datos.Activela por favor.");
		}else{	//Probar hay conexion
			
			if(logEnabled)
				Log.d("TableOtros", "juego Seleccionado: "+view.getTag().toString());

			Bundle oBundle = new Bundle();
			Intent  oInv;
			
			selectedView	=	view;
			ImageView oBoton = (ImageView) view.findViewById(R.id.icon_image);
			

			// The tile tag holds a game index; a tag that is not a whole number makes
			// Long.parseLong throw. Indexes 0, 1, 2, 4, 5, 6, 7 and 8 open Estadisticas with the
			// codes 26, 25, 23, 28, 30, 32, 31 and 29 in that order. Index 3 opens Extraordinarios
			// with no code, and any other index opens TableLotoLuck.
			if (Long.parseLong(view.getTag().toString()) == 0){
				oBundle.putLong("seleccion", 26);


				oInv = new Intent(view.getContext(),Estadisticas.class); 


			}        
			else if (Long.parseLong(view.getTag().toString()) == 1){
				oBundle.putLong("seleccion", 25);
				oInv = new Intent(view.getContext(),Estadisticas.class);  

			}        
			else if (Long.parseLong(view.getTag().toString()) == 2){
				oBundle.putLong("seleccion", 23);

				oInv = new Intent(view.getContext(),Estadisticas.class);  
			}   
			else if (Long.parseLong(view.getTag().toString()) == 3){
				oInv = new Intent(view.getContext(),Extraordinarios.class);  

			}            
			else if (Long.parseLong(view.getTag().toString()) == 4){
				oBundle.putLong("seleccion", 28);
				oInv = new Intent(view.getContext(),Estadisticas.class);

			}
			else if (Long.parseLong(view.getTag().toString()) == 5){
				oBundle.putLong("seleccion", 30);
				oInv = new Intent(view.getContext(),Estadisticas.class);


			}
			else if (Long.parseLong(view.getTag().toString()) == 6){
				oBundle.putLong("seleccion", 32);
				oInv = new Intent(view.getContext(),Estadisticas.class);


			}
			else if (Long.parseLong(view.getTag().toString()) == 7){
				oBundle.putLong("seleccion", 31);
				oInv = new Intent(view.getContext(),Estadisticas.class);
				
			}
			else if (Long.parseLong(view.getTag().toString()) == 8){
				oBundle.putLong("seleccion", 29);
				oInv = new Intent(view.getContext(),Estadisticas.class);


			}

			
			else{
				oInv = new Intent(view.getContext(),TableLotoLuck.class);

			}
			
			oBoton.setVisibility(View.GONE);
			ProgressBar oView = (ProgressBar) view.findViewById(R.id.progresobar);
			oView.setVisibility(View.VISIBLE);
			oInv.putExtras(oBundle);
			// onActivityResult does nothing, so the tile is reset in onResume when this screen
			// comes back to the front.
			startActivityForResult(oInv, 0); 


		}//Fin Else Hay conextivida
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) { 
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		final String PROXY = "http.proxyHost";
		final String PUERTO = "http.proxyPort";
		// System properties are process-wide, so once set, the proxy values stay for the rest of
		// the process, not just this screen.
		Boolean bProxy	=	Boolean.parseBoolean(getString(R.string.proxy));
		logEnabled	=	Boolean.parseBoolean(getString(R.string.log));

		
		if(bProxy){
			System.setProperty(PROXY, "gateway.example");
			System.setProperty(PUERTO, "3128");
		}
		
        super.onCreate(savedInstanceState);       
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tableotros);
        
        
        
		actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
        
		if(actionBar != null) {
			// Aplicamos los insets de la ventana
			View decorView = getWindow().getDecorView();
			TopMarginInsetsListener insetsListener = new TopMarginInsetsListener(actionBar, 0);
			ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
			// Insets are requested right after the listener is installed, so it runs without
			// waiting for the next inset change.
			ViewCompat.requestApplyInsets(decorView);
		}
		
		

		Context context = getApplicationContext();
		connectionChecker = new ConnectionChecker(context);
		
		// The returned preferences are not kept; the call only opens the "com.pelnelio.droid" file.
		getSharedPreferences("com.pelnelio.droid", Activity.MODE_PRIVATE);
		actionBar = (ActionBar) findViewById(R.id.actionbar_barr);


		final Intent i = new Intent(this, TableLotoLuck.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new ActionBar.HomeAction(this, i, R.drawable.ic_title_home_default));

		final String title	=	"Opciones";
		actionBar.setTitle(title);
		
		
		
		RelativeLayout si = (RelativeLayout) findViewById(R.id.settings_lotoluck);
		Typeface oFont =  Typeface.createFromAsset(getAssets(),getString(R.string.fuente) );
		//Creando tabla con columnas y filas dinamicas.
		TableRow oRow	=	new TableRow(this);
		oRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView oText	= new TextView(this);
		ImageView oImage = new ImageView(this);
		
		//Inflamos el lay
		TableLayout oTabla	=	(TableLayout) findViewById(R.id.table_opciones);
		String sTabla	=	"";

		// Four tiles are built. Tile i1 takes its tag and image from the LotteryUtils arrays at
		// index i1, so those arrays need at least four entries.
		for (int i1=0; i1< 4; i1++){
			//Definimos el parametro por defecto para crear filas 
			oRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			oRow.setPadding(1,1,1,1);
			
			View o1 = getLayoutInflater().inflate(R.layout.icontablelotoluck, null);
			
			o1.setPadding(1,1,1,1);
			o1.setTag(LotteryUtils.extendedGameIds[i1]);
			o1.setOnClickListener(this);
			oText = (TextView) o1.findViewById(R.id.icon_text);
			switch (i1) {
			case 0:
				sTabla = "Gordo de Navidad";
				break;
			case 1:
				sTabla = "Sorteo del Niño";
				break;
			case 2:
				sTabla = "Cupon Extraordinario";
				break;
			case 3:
				sTabla = "Otros";
				break;
			case 4:
				sTabla = "Quini 9";
				
				break;
				
			case 5:
				sTabla = "QuiniBasket";
			
				break;
			case 6:
				sTabla = "Super 13";
				break;
			case 7:
				sTabla = "Quini Futsal";
			
				break;
			case 8:
				sTabla = "Quini HandBall";
			
				break;
			
				
			default:
				sTabla = "";
				break;
			}

			oText.setText(sTabla);
			oText.setTextColor(getResources().getColor(R.color.color_letra));
			oText.setTypeface(oFont, Typeface.BOLD);
			oText.setTextSize(15);
			
			
			//Definimos la imagen
			oImage = (ImageView) o1.findViewById(R.id.icon_image);
			oImage.setImageResource(LotteryUtils.specialLogos[i1]);


			ProgressBar oView = (ProgressBar) o1.findViewById(R.id.progresobar);
			oView.setVisibility(View.GONE);
			oRow.addView(o1);
			// After the second and fourth tiles (i1 = 1 and 3), the row is full: it is added to
			// the table and a fresh row begins.
			if( (i1+1 ) % 2 == 0){
				//Ver si hemosllegado a 2 articulos por fila
				oTabla.addView(oRow);



				oRow	=	new TableRow(this);
				oRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


			}
		}
		// Adds the row in progress. With four tiles, this is the fresh row started after the last
		// full one, and it holds no tiles.
		oTabla.addView(oRow);
		
		
		// The banner is built only when a connection exists; otherwise adView stays null, which
		// onDestroy checks before destroying it.
		if(!connectionChecker.isConnected()){
			
		
			showDialog(getResources().getString(R.string.noexisteconexiondatos));
			
		}else{
	
			adView = new AdView(this);
			adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));
			adView.setAdSize(AdSize.SMART_BANNER);		
			// Add the AdView to the view hierarchy.
			LinearLayout oDinamic = (LinearLayout) findViewById(R.id.settings);  
			oDinamic.addView(adView);
			AdRequest request = new AdRequest.Builder().build();			
			adView.loadAd(request);
		}
		
		
		
	}
	@Override
	public final void onResume() {
		super.onResume();
		if(logEnabled)
			Log.d("TableOtros", "onResume");
		if(!connectionChecker.isConnected()){
			
		
			showDialog("No existe conexion de datos.Activela por favor.");
			
		}else{
	
	
			// Null until a tile has been tapped, for example on the first resume after onCreate.
			if (selectedView != null) {
				ImageView oBoton = (ImageView) selectedView.findViewById(R.id.icon_image);
				oBoton.setVisibility(View.VISIBLE);
				View oProgress = (ProgressBar) selectedView
						.findViewById(R.id.progresobar);
				oProgress.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public final void onDestroy() {
		if(logEnabled)
			Log.d("TableOtros", "onDestroy");
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		if(logEnabled)
			Log.d("TableOtros", "onPause");	
	}
}
