package cn.com.evsano.okpower.ui.holder;

import android.view.MotionEvent;

import io.reactivex.functions.Predicate;

final class EntrustPreferencesHolder$$Lambda$0 implements Predicate {
    /**
     * Keeps no state, so one shared instance serves every subscriber. Every item must be a
     * MotionEvent or the cast throws.
     */
    static final Predicate INSTANCE = new EntrustPreferencesHolder$$Lambda$0();

    private EntrustPreferencesHolder$$Lambda$0() {
    }

    public boolean test(Object event) {
        return EntrustPreferencesHolder.filterTouchEvent((MotionEvent) event);
    }
}
