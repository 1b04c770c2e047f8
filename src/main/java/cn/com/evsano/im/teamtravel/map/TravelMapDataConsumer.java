/*
 * Bridges an RxJava stream to the map fragment: each emitted item is cast to a raw List and handed
 * to handleInitData, so a non-List item throws ClassCastException.
 */
package cn.com.evsano.im.teamtravel.map;

import io.reactivex.functions.Consumer;

import java.util.List;

final class TravelMapDataConsumer implements Consumer {

    private final TravelMapFragment fragment;

    TravelMapDataConsumer(TravelMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.handleInitData((List) o);
    }
}
