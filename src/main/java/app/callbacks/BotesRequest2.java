/*
 * Volley GET request (method 0) for a fixed XML resource; the text goes to listener and failures
 * go to handler1.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

public final class BotesRequest2 extends StringRequest {
    public BotesRequest2(LuckResponseListener2 listener, NetworkErrorListener2 handler1){
        super(0,"https://storage.example/botes.xml",listener,handler1);
    }

}
