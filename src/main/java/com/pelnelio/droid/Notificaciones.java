/*
 * Shows the stored Firebase messaging token and the latest push message, driven by two local
 * broadcasts. onCreate requests the token, builds the receiver and shows the current token.
 * onResume registers the receiver for "registrationComplete" and "pushNotification", and onPause
 * unregisters it, so broadcasts reach this screen only while it is in the foreground. onResume
 * also posts a ViewPostAction to the ad container when it exists and preloads an interstitial.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;

import app.activity.ViewPostAction;
import app.notification.FcmTokenListener;

public class Notificaciones extends Activity{
	/**
	 * Request code that showRegistrationId passes to startActivityForResult.
	 */
	public  static final int DEFAULT_CODE = 0;
	public TextView regIdView,pushMessageView;
	public BroadcastReceiver receiver; 

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Obtain the token task; its listener stores the token as "regId"
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_notificaciones);
        regIdView = (TextView) findViewById(R.id.txt_reg_id);
        pushMessageView = (TextView) findViewById(R.id.txt_push_message);
 
        receiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "registrationComplete" re-reads the token from preferences; "pushNotification"
                // shows the "message" extra in a toast and the text view, and a missing extra
                // shows as null in the toast.
                if (intent.getAction().equals("registrationComplete")) {
                	FirebaseMessaging.getInstance().isAutoInitEnabled();
                	showRegistrationId();
                } else if (intent.getAction().equals("pushNotification")) {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                    pushMessageView.setText(message);
                }
            }
        };
        getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
		showRegistrationId();
	}
    @Override
	public final void onResume() {
        super.onResume();
        // One receiver is registered under two filters; the single unregisterReceiver in onPause
        // removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("pushNotification"));
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

		super.onResume();

		if (adContainerView != null) {
			// post queues the action on the UI thread, so it runs after onResume returns rather
			// than during it.
			adContainerView.post(new ViewPostAction(this, 9));
		}
		AdPreloader.getInstance().preloadInterstitial(this);
    }

    @Override
	public final void onStart() {
		super.onStart();
    }

    @Override
	public final void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onPause();
    }

    /**
     * Reads "regId" from the "com.pelnelio.droid" preferences, then starts ModelListViewActivity. Every
     * call, including the one for each registrationComplete broadcast, opens that screen again.
     */
    public final void showRegistrationId() {
    	SharedPreferences pref = getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
        // A null default and TextUtils.isEmpty treat a missing token and an empty one alike, so
        // both show the not-received text.
        String regId = pref.getString("regId", null);
        
        Log.e("Notificaciones", "Firebase reg id: " + regId);
        
        if(!TextUtils.isEmpty(regId))regIdView.setText("Firebase Reg Id: " + regId);
        else regIdView.setText("Firebase Reg Id is not received yet!");
        Intent intent = new Intent(this, ModelListViewActivity.class);
        startActivityForResult(intent, DEFAULT_CODE);
    }
}
