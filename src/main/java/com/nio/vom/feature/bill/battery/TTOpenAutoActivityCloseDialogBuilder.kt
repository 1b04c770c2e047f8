/*
 * Each invoke builds a new CommonAlertDialog2 with the vom_tt_open_confirm_close message and
 * cancel/submit labels. The left and right click handlers receive this builder and reach the
 * activity through its activity property.
 */
package com.nio.vom.feature.bill.battery

import com.nio.vom.R
import com.nio.vomuicore.view.dialog.CommonAlertDialog2
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment
import com.nio.vomuicore.view.dialog.base.DialogBuilder

internal class TTOpenAutoActivityCloseDialogBuilder(val activity: TTOpenAutoActivity) : () -> BaseDialogFragment {

    override fun invoke() = CommonAlertDialog2.build(
            DialogBuilder.instance(),
            activity.getString(R.string.vom_tt_open_confirm_close),
            activity.getString(R.string.pickerview_cancel),
            activity.getString(R.string.pickerview_submit),
            CloseDialogLeftClick(this),
            CloseDialogRightClick(this))
}
