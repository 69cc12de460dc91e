/*
 * Builds a status text for a certificate check. It picks a status word from the debug flag and a
 * CertValidator result, hashes the certificate bytes with SHA-256, and formats these with the
 * package name and flag.
 */
package app.signature;

import com.google.android.gms.common.internal.Preconditions;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

import util.ByteEncoding;

public final class CertCheckTask implements Callable {
    public final boolean debugAllowed;
    public final String packageName;
    public final ByteSource certificate;

    public CertCheckTask(boolean allowDebug, String packageName, ByteSource certificate) {
        this.debugAllowed = allowDebug;
        this.packageName = packageName;
        this.certificate = certificate;
    }

    @Override
    public final Object call() {
        String status;
        boolean debugAllowed = this.debugAllowed;
        String packageName = this.packageName;
        ByteSource certificate = this.certificate;

        // CertValidator runs only when debug is not allowed. The status is "debug cert rejected"
        // only when that check also reports allowed.
        if (1 == (!debugAllowed && CertValidator.check(packageName, certificate, true, false).allowed ? 1 : 0)) {
            status = "debug cert rejected";
        } else {
            status = "not allowed";
        }

        MessageDigest sha256 = null;
        // Getting the SHA-256 digest is tried at most twice, and failures are ignored. If both
        // tries fail, checkNotNull throws.
        for (int i = 0; i < 2; i++) {
            try {
                sha256 = MessageDigest.getInstance("SHA-256");
                if (sha256 != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
                // Ignore
            }
        }

        Preconditions.checkNotNull(sha256);

        byte[] digest = sha256.digest(certificate.getBytes());

        return String.format("", status, packageName, ByteEncoding.encode(digest), Boolean.valueOf(debugAllowed), "12451000.false");
    }
}
