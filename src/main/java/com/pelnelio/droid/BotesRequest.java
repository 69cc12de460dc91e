package com.pelnelio.droid;

import requests.TextRequest;

public final class BotesRequest extends TextRequest {


    /**
     * Plain GET (method 0) for the jackpot XML.
     */
    public BotesRequest(BotesResponseListener callback, NetworkErrorFilter onError) {
        super(0,
                "https://files.example/cloud/botes.xml",
                callback,
                onError);
    }
}
