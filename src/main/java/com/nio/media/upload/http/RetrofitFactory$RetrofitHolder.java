/*
 * Holds one shared RetrofitFactory, created once when this class initializes.
 */
package com.nio.media.upload.http;

class RetrofitFactory$RetrofitHolder {
    static RetrofitFactory instance = new RetrofitFactory();

    RetrofitFactory$RetrofitHolder() {
    }
}
