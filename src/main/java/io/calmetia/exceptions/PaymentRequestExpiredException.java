/*
 * Security exception whose public constructor always stores one fixed detail message.
 */
package io.calmetia.exceptions;

import java.security.GeneralSecurityException;

public class PaymentRequestExpiredException extends GeneralSecurityException {

    public static final String TAG = PaymentRequestExpiredException.class.getName();

    public PaymentRequestExpiredException(String message) {
        // The message argument is not passed on, so getMessage returns the fixed text for every
        // instance built here.
        super("The request is expired!");
    }

    private PaymentRequestExpiredException() {
    }

    private PaymentRequestExpiredException(String message, Throwable cause) {
        super(message, cause);
    }

    private PaymentRequestExpiredException(Throwable cause) {
        super(cause);
    }
}
