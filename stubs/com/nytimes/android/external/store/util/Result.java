// Stand-in for the NYTimes Store library's Result (com.nytimes.android.external.store.util; no artifact of this
// package is served here): a value with where it came from, the network or the cache.
package com.nytimes.android.external.store.util;

public final class Result<T> {
    public enum Source { CACHE, NETWORK }

    private final Source source;
    private final T value;

    private Result(Source source, T value) {
        this.source = source;
        this.value = value;
    }

    public static <T> Result<T> createFromNetwork(T value) {
        return new Result<>(Source.NETWORK, value);
    }

    public static <T> Result<T> createFromCache(T value) {
        return new Result<>(Source.CACHE, value);
    }

    public T value() {
        return value;
    }

    public Source source() {
        return source;
    }

    public boolean isFromNetwork() {
        return source == Source.NETWORK;
    }
}
