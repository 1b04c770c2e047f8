package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.vomuicore.view.textview.SpannableTextView;

import java.util.List;

final class IntentOrderConfirmPresenter$$Lambda$0 implements SpannableTextView.OnSpanClickListener {
    private final IntentOrderConfirmPresenter presenter;
    private final List protocols;

    IntentOrderConfirmPresenter$$Lambda$0(IntentOrderConfirmPresenter presenter, List protocols) {
        this.presenter = presenter;
        this.protocols = protocols;
    }

    @Override
    public void onClick(int position) {
        this.presenter.onProtocolClick(this.protocols, position);
    }
}
