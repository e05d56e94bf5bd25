/*
 * Mutable holder filled through its setters, for instance by its JSON mapper; until then code
 * reads 0 and message null, and toString prints both.
 */
package com.cyvano.vpn.http.api.model.auth;

/**
 * Error body of an API reply: {"code": ..., "message": ...}.
 */
public final class ResponseError {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ResponseError(code=" + code + ", message=" + message + ")";
    }
}
