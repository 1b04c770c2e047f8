package com.nio.core.http.exception;

/** A failed request: the server's result code (or the transport failure) and its message. */
public class BaseException extends Exception {
    private final String code;

    public BaseException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
