package com.pelnelio.droid;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.ViewPostAction;

import java.net.URL;

import h.BaseActivity;
import app.callbacks.ConnectionChecker;
import u2.TaskCallback;

public class Estadisticas extends BaseActivity implements DatePickerDialog.OnDateSetListener {

	private static final String TAG = "Estadisticas";
	public long seleccionado;
	public String fecha;
	public LinearLayout container;
	public int year;
	public int month;
	public int day;
	public ConnectionChecker connectivity;

	public boolean debug=true;

	@Override
	public final void onResume() {
		super.onResume();
		if(debug)Log.d(TAG, "onResume");

		// Extras are read on every resume, not only at creation, so a date passed through
		// onNewIntent is picked up; a launch without extras fails here.
		Bundle extras = getIntent().getExtras();
		seleccionado = extras.getLong("seleccion");

		// A missing "fecha" becomes an empty string, so later code never sees null.
		fecha = extras.getString("fecha") !=null ? extras.getString("fecha") : "";
		if(debug)Log.d(TAG, "IconListView.Seleccionado.onCreate:" + seleccionado);
		if(debug)Log.d(TAG, "IconListView.Fecha.onCreate:" + fecha);

        boolean conectado=this.connectivity.isConnected();
		// Without a connection only a notice is shown; the rest of the setup still runs.
		if (!conectado) {
		    showNotice(0, "No existe conexion de datos.Activela por favor.");
		}

		final FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
		if(adContainerView!=null){
			adContainerView.post(new ViewPostAction(this, 6));
		}
		AdPreloader.getInstance().preloadInterstitial(this);

	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if(debug)Log.d(TAG, "onDateSet");
		this.year =year;
		this.month=monthOfYear; 
		this.day=dayOfMonth;
		Bundle extras=getIntent().getExtras();
		
		StringBuilder string = new StringBuilder();
		string.append(year);
		// Month from the picker is zero-based, so add 1; month and day are padded so the key stays
		// eight digits, e.g. 2024, month 2, day 5 gives "20240305".
		string.append(padWithZeros(String.valueOf(monthOfYear+1)));
		string.append(padWithZeros(String.valueOf(dayOfMonth)));
		// This writes into a copy of the current extras, so "seleccion" is carried over to the new
		// screen unchanged.
		extras.putString("fecha", string.toString());

		// The chosen date opens a fresh instance of this same screen, which reads "fecha" in
		// onResume.
		Intent intent = new Intent(this, Estadisticas.class);
		intent.putExtras(extras);
		startActivityForResult(intent, 0);

	}

	@Override
	public final void onDestroy() {
		if(debug)Log.d(TAG, "onDestroy");
		// Destroy the AdView.
		final FrameLayout adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
		// Clears the ad views before the activity is torn down.
		if(adContainerView!=null)adContainerView.removeAllViews();
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so the next onResume reads the new extras.
		setIntent(intent);
	}

	@Override
	public final void onPause() {
		super.onPause();
		if(debug)Log.d(TAG, "onPause");
	}

	// Triggers the callback once a fixed delay has passed
	public final class DelayedAction implements Runnable {
	    private final int delayMilis = 3000;
	    public final Handler handler = new Handler();
	    public final Runnable delayedRunnable = new Runnable() {
	      @Override
	      public final void run() {
	    	  DelayedAction.this.queue.trigger();
	    	  // After trigger() returns, this line always throws a NullPointerException on the
	    	  // handler's thread.
	    	  throw null;
	      }
	    };
	    public final TaskCallback queue;
	    public DelayedAction(TaskCallback queue) { this.queue=queue; }
	    @Override
	    public final void run() {
	    	handler.postDelayed(delayedRunnable, delayMilis);
	    }
	  }

	public final class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {
		public final Context context;
		public final ImageView imageView;
	
		public BitmapLoadTask(ImageView imageView, Context context) {
			this.context=context;
			this.imageView = imageView;
		}
	
		@Override
		public final Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			String url = params[0];
			try {
				bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
			} catch (Exception e) {
				Log.e("Error Message", e.getMessage());
				e.printStackTrace();
				// Any failure to fetch or decode the URL falls back to a bundled drawable.
				bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.decimo);
			}
			return bitmap;
		}
	
		@Override
		public final void onPostExecute(Bitmap bitmap) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
