package com.velvivia.consumervpn.data.exception;

/**
 * Thrown when authentication fails on the server's side.
 */
public final class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}
