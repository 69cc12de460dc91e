package app.callbacks;

import android.widget.TextView;

import com.pelnelio.droid.SplashActivity;

public final class SplashErrorHandler implements  u2.q_2.a_2{

	public final SplashActivity activity;
	public final TextView errorView;

	public SplashErrorHandler(SplashActivity activity,TextView textView){
		this.activity=activity;
		this.errorView=textView;
	}

	@Override
	public final  void  a(u2.u_2 paramVolleyError){


		errorView.setText("Error en respuesta....");	 	
		
		SplashActivity.loadAmazonConfig(activity,true,errorView);

	}
}
