/*
 * Support screen with a home icon that returns to the main table. A send button passes the typed
 * text as the body, with subject "Soporte", to whichever mail app the user picks from a chooser.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelnelio.droid.widget.ActionBar;

/**
 * Support form ("Soporte" option of TableOpciones): the user writes a message and "Enviar" hands it
 * to an e-mail app addressed to the support contact that Ayuda also uses.
 */
public class FormFeedback extends Activity {

	public EditText messageText;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.formfeedback);

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		Intent homeIntent = new Intent(this, TableLotoLuck.class);
		// CLEAR_TOP finishes the screens above a main table already in the task, so going home
		// does not stack another copy on top of them.
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		actionBar.setHomeAction(new ActionBar.HomeAction(this, homeIntent, R.drawable.ic_title_home_default));
		actionBar.setTitle("Soporte");

		messageText = (EditText) findViewById(R.id.feedback_text);
		Button send = (Button) findViewById(R.id.feedback_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SENDTO with a mailto URI offers only apps that handle mail. The text is read
				// when the button is tapped, so an empty field sends an empty body.
				Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contacto@sorteoapps.example"));
				email.putExtra(Intent.EXTRA_SUBJECT, "Soporte");
				email.putExtra(Intent.EXTRA_TEXT, messageText.getText().toString());
				startActivity(Intent.createChooser(email, "Enviar"));
			}
		});
	}
}
