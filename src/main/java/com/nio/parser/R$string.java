/*
 * Holds one string resource ID, for Resources.getString or Context.getString.
 */
package com.nio.parser;

public final class R$string {
    public static final int app_name = 2131821758;

    private R$string() {
    }
}
