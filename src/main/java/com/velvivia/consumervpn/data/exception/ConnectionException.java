package com.velvivia.consumervpn.data.exception;

/**
 * Thrown when authentication fails for want of a connection.
 */
public final class ConnectionException extends RuntimeException {

    public ConnectionException(String message) {
        super(message);
    }
}
