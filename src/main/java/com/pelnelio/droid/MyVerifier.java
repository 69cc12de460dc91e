/*
 * A hostname verifier that extends AbstractVerifier but hands every verify call to the wrapped
 * X509HostnameVerifier. Whether a host is accepted, or an SSLException is thrown, is decided by
 * the delegate.
 */
package com.pelnelio.droid;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

class MyVerifier extends AbstractVerifier {

    private final X509HostnameVerifier delegate;

    public MyVerifier
            (
                    final X509HostnameVerifier delegate
            ) {
        this.delegate = delegate;
    }


    @Override
    public void verify(
            final String host,
            final String[] cns,
            final String[] subjectAlts)
            throws SSLException {
        this.delegate.verify(host, cns, subjectAlts);
    }

}
