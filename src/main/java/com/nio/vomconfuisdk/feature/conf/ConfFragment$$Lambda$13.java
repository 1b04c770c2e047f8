/*
 * Runnable bound to one ConfFragment; running it calls that fragment's onViewReady on whatever
 * thread runs it.
 */
package com.nio.vomconfuisdk.feature.conf;

final class ConfFragment$$Lambda$13 implements Runnable {
    private final ConfFragment fragment;

    ConfFragment$$Lambda$13(ConfFragment confFragment) {
        this.fragment = confFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.onViewReady();
    }
}
