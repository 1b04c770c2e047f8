/*
 * Error consumer whose onError has an empty body, so any BaseException it receives is dropped with
 * no logging or change to the fragment.
 */
package com.nio.vomconfuisdk.feature.conf;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;

class BConfFragment$1 extends ErrorConsumer {
    final BConfFragment fragment;

    BConfFragment$1(BConfFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(BaseException baseException) {
    }
}
