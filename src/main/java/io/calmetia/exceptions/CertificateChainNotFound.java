/*
 * Checked GeneralSecurityException that outside code can build only with a message.
 */
package io.calmetia.exceptions;

import java.security.GeneralSecurityException;

public class CertificateChainNotFound extends GeneralSecurityException {

    public static final String TAG = CertificateChainNotFound.class.getName();

    public CertificateChainNotFound(String message) {
        super(message);
    }

    /**
     * The no-argument and cause-taking constructors are private, so no other class can attach a
     * cause.
     */
    private CertificateChainNotFound() {
    }

    private CertificateChainNotFound(String message, Throwable cause) {
        super(message, cause);
    }

    private CertificateChainNotFound(Throwable cause) {
        super(cause);
    }
}
