package com.nio.vomuicore.view.picker.inside;

import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

/** A BDialog shown inside its screen, from the bottom. */
public class BInsideDialog extends BDialog {
    public BInsideDialog(DialogBuilder builder) {
        super(builder.setGravity(android.view.Gravity.BOTTOM));
    }
}
