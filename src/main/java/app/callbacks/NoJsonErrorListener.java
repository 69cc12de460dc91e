/*
 * Volley error listener that only prints the error to standard output; this listener does not
 * retry the request.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoJsonErrorListener implements Response.ErrorListener {

    public NoJsonErrorListener() {}

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("no hay json:" + error);
    }
}
