package com.nio.vom.feature.bill.battery

import android.app.Activity
import com.nio.infrastructure.BaseMvpPresenter
import com.nio.vom.dao.v2.DataRepositoryImp
import com.nio.vomuicore.base.IBaseViewMvp
import com.nio.vomuicore.utils.AppToast
import io.reactivex.functions.Consumer

/** Sends a changed transfer account. Done: the screen closes. */
class WireTransferInfoPresenter : BaseMvpPresenter<IBaseViewMvp>(), WireTransferInfoContract.Presenter<IBaseViewMvp> {
    override fun submitTransferInfo(accountName: String, bankName: String, accountNumber: String) {
        showLoading()
        addDisposable(DataRepositoryImp.getInstance().updateTransferInfo(accountName, bankName, accountNumber)
            .doFinally { hideLoading() }
            .subscribe(Consumer {
                AppToast.show(if (it.isSuccess) "提交成功" else it.resultDesc ?: "提交失败")
                if (it.isSuccess) (mMvpView as? Activity)?.finish()
            }, Consumer { AppToast.show("提交失败") }))
    }
}
