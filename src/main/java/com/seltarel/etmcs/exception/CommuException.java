package com.seltarel.etmcs.exception;

/**
 * A link to the ES, the KMS or the reader cannot be checked.
 */
public class CommuException extends Exception {

    public CommuException(String message, Throwable cause) {
        super(message, cause);
    }
}
