package com.pelnelio.droid.asynchttp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class AsyncHttp {

	private static final String TAG = "AsyncHttp";
	private boolean D = false;
	private boolean P = false;

	String res = "";

	public void downloadTwitterIcon() {
		/**
		 * Create a new Handler that receives messages from the HttpConnection
		 * using the Handler-Callback interface.
		 */
		Handler h = new Handler() {
			public void handleMessage(Message msg) {
				// HttpConnection sends 0 on start, 1 on failure with an Exception in obj, 2 on
				// success with the result in obj.
				switch (msg.what) {

				case 0: { // connection started
					Log.d("Twitter Icon", "Starting Connection");
					break;
				}

				case 2: { // connection succeeded
					// The decoded bitmap is not kept or shown.
					Bitmap bitmap = (Bitmap) msg.obj;
					break;
				}

				case 1: { // connection failed
					Exception e = (Exception) msg.obj;
					e.printStackTrace();
					break;
				}
				}
			}
		};

		/**
		 * Create a new HttpConnection and store the handler for callback.
		 */
		HttpConnection connection = new HttpConnection(h);
		/**
		 * Now use one of the functions provided by HttpConnection to queue and
		 * execute an http-request with the handler for callback.
		 */
		connection
				.bitmap("http://a1.twimg.com/profile_images/398455304/gvsu-cis-avatar_bigger.jpg");
	}

	public void downloadTwitterStream(final String url_) {

		Handler h = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 0: { // connection started
					// D is false and nothing here sets it, so these logs stay off.
					if (D)
						Log.d(TAG, "Starting connection...");
					break;
				}

				case 2: { // connection succeeded
					String response = (String) msg.obj;
					// Set later on the Handler's thread, so res stays empty right after this
					// method returns.
					res = response;
					break;
				}

				case 1: { // connection failed
					Exception e = (Exception) msg.obj;
					e.printStackTrace();

					if (D)
						Log.d(TAG, "Connection failed downloadTwitterStream.");
					break;
				}
				}
			}
		};

		HttpConnection connection = new HttpConnection(h);
		connection.get(url_);
	}
}
