package app.callbacks;

import android.util.Log;

public final class ErrorResponseLogger2 implements u2.q_2.a_2{

	@Override
	public final void a(u2.u_2 paramVolleyError) {
		Log.d("Error.Response",paramVolleyError.toString());
		
	}
    

}
