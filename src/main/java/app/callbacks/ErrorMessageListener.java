/*
 * Volley error callback that turns a failed statistics request into a user-facing message on the
 * Estadisticas screen, then hides its container layout.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pelnelio.droid.Estadisticas;

public final class ErrorMessageListener implements Response.ErrorListener {
	
	public final Estadisticas stats;
	
	public ErrorMessageListener(Estadisticas stats) {
		super();
		this.stats = stats;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

			String result="Parece que esta tardando bastante en contestar el servidor." +
					"Intentalo otra vez o espera un poco para consultar de nuevo los resultados." +
					"Gracias!!!";
			// No HTTP response was received, so a TimeoutError gets the fixed timeout text and any
			// other error class has its class name appended to the default.
			if(error.networkResponse==null){
				 if(error.getClass().equals(TimeoutError.class)){
				    result="Parece que esta tardando bastante en contestar el servidor.Intentalo otra vez o espera un poco para consultar de nuevo los resultados.Gracias!!! (TimeoutError)";
				 }
				 else{
					 result+=error.getClass().toString();
				 }
			}
			else{
				// 403 gets a date message; other codes are appended bare, so 500 ends the text
				// with "Gracias!!!500".
				if(error.networkResponse.statusCode==403){
					result="Parece que la fecha que buscas no es correcta.Gracias!!!";
				}
				else{
					result+=error.networkResponse.statusCode;
				}
			}

		stats.showResults(result);

		// If hiding the layout throws, the default message plus the exception text is shown
		// instead.
		try{
			if(stats.containerLayout!=null){
				stats.containerLayout.setVisibility(View.GONE);
			}
		}
		catch(Exception e){
			stats.showResults("Parece que esta tardando bastante en contestar el servidor.Intentalo otra vez o espera un poco para consultar de nuevo los resultados.Gracias!!!"
					+ e.getMessage());
		}
	}
	
}
