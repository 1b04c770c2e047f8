package com.nio.vomorderuisdk.feature.order.intention;

/**
 * Groups the presenter and view roles of the intent order confirm screen.
 */
public interface IntentOrderConfirmContract {

    public interface Presenter {
    }

    public interface View {
    }
}
