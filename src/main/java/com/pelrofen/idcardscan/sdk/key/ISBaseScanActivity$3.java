/*
 * Toggles the camera flash on each click. The on/off flag is held on the activity. A click chooses
 * the branch from that flag, swaps the button icon, switches the light with the activity's static
 * helper, flips the flag, and then reports the click to the Sensors analytics helper.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ISBaseScanActivity$3 implements View.OnClickListener {
    final ISBaseScanActivity activity;
    final Bitmap drawableLeft_close;
    final Bitmap drawableLeft;
    final ImageView flashImageView;

    ISBaseScanActivity$3(ISBaseScanActivity activity, ImageView flashImageView, Bitmap drawableLeft_close, Bitmap drawableLeft) {
        this.activity = activity;
        this.flashImageView = flashImageView;
        this.drawableLeft_close = drawableLeft_close;
        this.drawableLeft = drawableLeft;
    }

    @SensorsDataInstrumented
    public void onClick(View paramView) {
        // When the flag is true, the click turns the light off and shows drawableLeft_close;
        // otherwise it turns the light on and shows drawableLeft. The flag is flipped only after
        // the camera call.
        if (activity.isFlight) {
            flashImageView.setImageBitmap(drawableLeft_close);
            ISBaseScanActivity.turnLightOff(activity.mCamera);
            activity.isFlight = false;
        } else {
            flashImageView.setImageBitmap(drawableLeft);
            ISBaseScanActivity.turnLightOn(activity.mCamera);
            activity.isFlight = true;
        }
        // The click is reported after the toggle, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
