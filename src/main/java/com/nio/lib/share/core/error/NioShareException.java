package com.nio.lib.share.core.error;

/** A share that cannot go on. */
public class NioShareException extends Exception {
    public NioShareException(String message) {
        super(message);
    }
}
