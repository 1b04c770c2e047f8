/*
 * Completion listener for an OwnerInfoView that calls the activity's static _access$000 hook with
 * its activity on every completion.
 */
package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.vomorderuisdk.feature.carowner.view.OwnerInfoView;

class IntentOrderConfirmActivity$1 implements OwnerInfoView.OnCompleteListener {
    final IntentOrderConfirmActivity intentOrderConfirmActivity;

    IntentOrderConfirmActivity$1(IntentOrderConfirmActivity intentOrderConfirmActivity) {
        this.intentOrderConfirmActivity = intentOrderConfirmActivity;
    }

    public void onComplete(boolean isComplete) {
        // The isComplete flag is not passed on, so the hook runs alike for true and false.
        IntentOrderConfirmActivity._access$000(this.intentOrderConfirmActivity);
    }
}
