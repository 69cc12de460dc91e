package app.callbacks;

import com.pelnelio.droid.ConsentHelper;

/**
 * Passes the consent error on to the callback, which is cast to n0.f0_2.
 */
public final class ResponseForwarder implements d6.b_2.a_2 {
    public final ConsentHelper.ConsentCallback callback;
    public ResponseForwarder(ConsentHelper.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d6.f_2 error) {
        ((n0.f0_2) callback).b(error);
    }
}
