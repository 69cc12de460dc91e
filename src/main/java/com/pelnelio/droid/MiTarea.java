/*
 * Sends a device's registration details to a server in the background and then tells the user,
 * through a notification, whether the change was saved. doInBackground posts the deviceId,
 * registrationId and juegos entries from the supplied map as a URL-encoded form to the URL given
 * as the first execute argument. It returns the response body, or an empty string on failure.
 * onPostExecute turns that string into a saved or not-saved message and hands it to
 * ServerUtilities.createNotification.
 */
package com.pelnelio.droid;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class MiTarea extends AsyncTask<String,Float,String> {
    private ProgressDialog progressBar;
    int mensaje=0;
    HashMap<String,String> data;
    Context context;
    ServerUtilities su;

    /**
     * The map is read in both doInBackground and onPostExecute, so it must still hold its entries
     * when the task finishes.
     */
    public MiTarea(HashMap<String,String> data_,Context context_) {
    	data=data_;
    	context=context_;
    	su=new ServerUtilities(context);
    }

    @Override protected void onPreExecute() {
	Log.d("C2DM","Registrando........");
    }

    /**
     * Only params[0] is used. A non-200 status and any thrown exception both yield "", so the
     * caller cannot tell a failure from an empty body.
     */
    @Override protected String doInBackground(String... params) {
	String response="";
	HttpClient hc = new DefaultHttpClient();
	HttpPost post = new HttpPost(params[0]);
	try 
	{
	    // Add your data
	    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
	    // The map's camelCase keys become lowercase form field names; a missing key posts a null
	    // value.
	    nameValuePairs.add(new BasicNameValuePair("deviceid",data.get("deviceId")));
	    nameValuePairs.add(new BasicNameValuePair("registrationid",data.get("registrationId")));
	    nameValuePairs.add(new BasicNameValuePair("juegos",data.get("juegos")));
	    post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	    // Execute HTTP Post Request
	    HttpResponse httpResponse = hc.execute(post);
	    publishProgress();
	    StatusLine statusLine = httpResponse.getStatusLine();
	    int statusCode = statusLine.getStatusCode();			    			    			    
	    if(statusCode == HttpStatus.SC_OK)
	    {
	        byte[] resultBytes = EntityUtils.toByteArray(httpResponse.getEntity());
	        // The body is decoded as UTF-8 whatever charset the response declares.
	        response = new String(resultBytes, "UTF-8");
	    }	 
	} catch (IOException e) {
	    response="";
	    e.printStackTrace();
	}
	catch (Exception e)
	{
	    response="";
	    e.printStackTrace();
	}	    
        return response;
    }

    /**
     * A trimmed non-empty result means saved; "" or "   " means not saved.
     */
    @Override protected void onPostExecute(String result) {
	StringBuilder sbmensaje=new StringBuilder();
	if(result!=null)
	{
	    if(result.trim().length()>0)
	    {
		// Nothing is shown when juegos is blank.
		if(data.get("juegos").trim().length()>0)
		{
		    sbmensaje.append("Cambios en Notificaciones Guardados\n");
		    su.createNotification(context,data.get("registrationId"),sbmensaje.toString());
		}		
	    }
	    else
	    {
		if(data.get("juegos").trim().length()>0)
		{
		    sbmensaje.append("Cambios en Notificaciones No Guardados\n");
		    su.createNotification(context,data.get("registrationId"),sbmensaje.toString());
		}		
	    }
	}
	else
	{
	    if(data.get("juegos").trim().length()>0)
	    {
		sbmensaje.append("Cambios en Notificaciones No Guardados\n");
		su.createNotification(context,data.get("registrationId"),sbmensaje.toString());
	    }
	}
    }
}
