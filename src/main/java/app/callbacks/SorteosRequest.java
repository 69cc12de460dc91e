/*
 * Volley POST request (method 1) for the server's SorteosLN.txt file; the body goes to a
 * StatsResponseListener and errors go to ErrorResponseLogger2.
 */
package app.callbacks;

import com.pelnelio.droid.StatsResponseListener;

public final class SorteosRequest extends com.android.volley.toolbox.StringRequest{

	public SorteosRequest(StatsResponseListener src,ErrorResponseLogger2 dest){
		super(1,
				"http://www.app-server.example/LN/SorteosLN.txt",
				src, dest);
	}

}
