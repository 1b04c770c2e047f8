package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.vomuicore.view.textview.SpannableTextView;

import java.util.List;

final class IntentOrderConfirmPresenter$$Lambda$0 implements SpannableTextView.OnSpanClickListener {
    private final IntentOrderConfirmPresenter arg$1;
    private final List arg$2;

    IntentOrderConfirmPresenter$$Lambda$0(IntentOrderConfirmPresenter presenter, List list) {
        this.arg$1 = presenter;
        this.arg$2 = list;
    }

    @Override
    public void onClick(int position) {
        this.arg$1._lambda$assembleProtocol$0$IntentOrderConfirmPresenter(this.arg$2, position);
    }
}
