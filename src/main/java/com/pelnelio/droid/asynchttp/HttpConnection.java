package com.pelnelio.droid.asynchttp;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Threaded HTTP helper that AsyncHttp names (missing from the recovered source; written from its calls). The
 * request runs off the UI thread and reports through the Handler: what 0 = started, 1 = failed (obj is the
 * Exception), 2 = done (obj is the body as a String for get, a Bitmap for bitmap).
 */
public class HttpConnection {
	private final Handler handler;

	public HttpConnection(Handler handler) {
		this.handler = handler;
	}

	public void get(String url) {
		request(url, false);
	}

	public void bitmap(String url) {
		request(url, true);
	}

	private void request(final String url, final boolean image) {
		new Thread(new Runnable() {
			public void run() {
				handler.sendMessage(Message.obtain(handler, 0));
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = connection.getInputStream();
					Object result;
					if (image) {
						result = BitmapFactory.decodeStream(in);
					} else {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
						result = out.toString("UTF-8");
					}
					in.close();
					handler.sendMessage(Message.obtain(handler, 2, result));
				} catch (Exception e) {
					handler.sendMessage(Message.obtain(handler, 1, e));
				}
			}
		}).start();
	}
}
