package com.nio.vom.feature.bill.battery

import com.nio.vom.dao.v2.DataRepositoryImp
import com.nio.vomuicore.view.dialog.CommonAlertDialog

/** Closing auto transfer: cancel keeps it. */
internal class CloseDialogLeftClick(private val builder: TTOpenAutoActivityCloseDialogBuilder) :
    CommonAlertDialog.OnLeftClickListener {
    override fun onLeftClick() {}
}

/** Closing auto transfer: confirm switches it off on the server. */
internal class CloseDialogRightClick(private val builder: TTOpenAutoActivityCloseDialogBuilder) :
    CommonAlertDialog.OnRightClickListener {
    override fun onRightClick() {
        val activity = builder.activity
        activity.showLoading()
        activity.addDisposable(DataRepositoryImp.getInstance().changeAutoTT(activity.orderNo, false)
            .subscribeWith(TTOpenAutoActivityChangeAutoTTObserver(activity, false)))
    }
}

/** Leaving the transfer edit: cancel stays. */
internal class BackDialogLeftClick(private val builder: TTPayActivityBackDialogBuilder) :
    CommonAlertDialog.OnLeftClickListener {
    override fun onLeftClick() {}
}

/** Leaving the transfer edit: confirm leaves without saving. */
internal class BackDialogRightClick(private val builder: TTPayActivityBackDialogBuilder) :
    CommonAlertDialog.OnRightClickListener {
    override fun onRightClick() {
        builder.activity.finish()
    }
}
