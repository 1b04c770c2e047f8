/*
 * Bridges a dialog's SureClickListener to CommonPreviewActivity, so that each sure click calls
 * onConfirmed on the activity held since construction.
 */
package nio.com.gallery.internal.ui;

import nio.com.gallery.dialog.SureClickListener;

final /* synthetic */ class CommonPreviewActivity$$Lambda$1 implements SureClickListener {
    private final CommonPreviewActivity activity;

    CommonPreviewActivity$$Lambda$1(CommonPreviewActivity commonPreviewActivity) {
        this.activity = commonPreviewActivity;
    }

    public void onSureClick() {
        this.activity.onConfirmed();
    }
}
