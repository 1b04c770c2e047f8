/*
 * Holds the ID of one XML resource as an inlined int constant.
 */
package com.nio.onlineservicelib;

public final class R$xml {
    public static final int filepaths = 2132017157;

    private R$xml() {
    }
}
