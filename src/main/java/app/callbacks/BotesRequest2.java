package app.callbacks;

import app.requests.TextRequest;

/**
 * Text request with method code 0 for the fixed botes XML address.
 */
public final class BotesRequest2 extends TextRequest {
    public BotesRequest2(LuckResponseListener listener, NetworkErrorListener handler1){
        super(0,"https://storage.example/botes.xml",listener,handler1);
    }

}
