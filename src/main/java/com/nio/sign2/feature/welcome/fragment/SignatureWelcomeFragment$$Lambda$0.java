/*
 * Click listener that forwards each click to the fragment's onViewClicked and then reports the
 * click to the Sensors Data auto-track helper. Tracking runs after the fragment's handler, so it
 * does not run if that handler throws.
 */
package com.nio.sign2.feature.welcome.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class SignatureWelcomeFragment$$Lambda$0 implements View.OnClickListener {
    private final SignatureWelcomeFragment fragment;

    SignatureWelcomeFragment$$Lambda$0(SignatureWelcomeFragment signatureWelcomeFragment) {
        this.fragment = signatureWelcomeFragment;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.fragment.onViewClicked(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
