/*
 * RxJava mapping function holding a fragment, a list and a text fixed at construction; for each
 * emitted list it returns mergeLists called with the held list, the text and the emitted list, in
 * that order.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Function;

import java.util.List;

final class BConfFragment$$Lambda$19 implements Function {
    private final BConfFragment fragment;
    private final List list;
    private final String text;

    BConfFragment$$Lambda$19(BConfFragment fragment, List list, String text) {
        this.fragment = fragment;
        this.list = list;
        this.text = text;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return this.fragment.mergeLists(this.list, this.text, (List) obj);
    }
}
