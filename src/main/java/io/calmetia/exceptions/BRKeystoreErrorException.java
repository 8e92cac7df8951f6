/*
 * Checked exception that carries only a message; TAG holds the class's full name.
 */
package io.calmetia.exceptions;

public class BRKeystoreErrorException extends Exception {

    public static final String TAG = BRKeystoreErrorException.class.getName();

    public BRKeystoreErrorException(String message) {
        super(message);
    }
}
