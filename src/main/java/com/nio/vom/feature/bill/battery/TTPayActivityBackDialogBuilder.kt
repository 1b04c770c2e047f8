/*
 * Each invoke builds a new CommonAlertDialog2 with the vom_tt_open_confirm_edit message and
 * cancel/submit labels. BackDialogLeftClick and BackDialogRightClick receive this builder and
 * reach the activity through its activity property.
 */
package com.nio.vom.feature.bill.battery

import com.nio.vom.R
import com.nio.vomuicore.view.dialog.CommonAlertDialog2
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment
import com.nio.vomuicore.view.dialog.base.DialogBuilder

internal class TTPayActivityBackDialogBuilder(val activity: TTPayActivity) : () -> BaseDialogFragment {

    override fun invoke() = CommonAlertDialog2.build(
            DialogBuilder.instance(),
            activity.getString(R.string.vom_tt_open_confirm_edit),
            activity.getString(R.string.pickerview_cancel),
            activity.getString(R.string.pickerview_submit),
            BackDialogLeftClick(this),
            BackDialogRightClick(this)
    )
}
