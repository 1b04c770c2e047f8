package com.nio.media.upload.http;

class RetrofitFactory$RetrofitHolder {
    /**
     * This runs once, when this class is first initialized. JVM class initialization makes that
     * single creation thread-safe without locking.
     */
    private static RetrofitFactory instance = new RetrofitFactory(null);

    RetrofitFactory$RetrofitHolder() {
    }
}
