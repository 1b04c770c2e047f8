package com.nio.vomorderuisdk.feature.order.details.pe

import android.util.Log
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.charge.PEOrderListInfo
import com.nio.vomuicore.base.BasePresenterMvp
import com.nio.vomuicore.utils.AppToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Loads a PE order for its detail page, and downloads its contract once storage may be written. */
class PeDetailPresenter : BasePresenterMvp<PEDetailActivity>() {
    private var orderNo: String? = null
    private var order: PEOrderListInfo.PEOrderItem? = null
    private var peDetail: IMPeDetail? = null

    @Suppress("UNCHECKED_CAST")
    fun queryDetail(orderNo: String?) {
        this.orderNo = orderNo
        addDisposable(OrderRepositoryImp.getInstance()!!.queryPeOrderList(orderNo, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entry ->
                    val item = entry.resultData?.list?.firstOrNull()
                    (`PeDetailPresenter$$Lambda$5`.INSTANCE as Consumer<Boolean>).accept(item != null)
                    val view = getMMvpView()
                    if (item != null && view != null) {
                        order = item
                        val detail = PEDetailModel(view, item)
                        peDetail = detail
                        view.showDetail(detail, item.invoice)
                    }
                }, `PeDetailPresenter$$Lambda$10`(this) as Consumer<Throwable>))
    }

    /** The contract download: the storage permission is asked first, then PeDetailPresenter$2 downloads. */
    fun downloadContract() {
        getMMvpView()?.requestStorage(`PeDetailPresenter$2`(this))
    }

    fun onQueryError(e: Throwable) {
        AppToast.show(e.message)
    }

    fun onDownloadResult(path: String, result: Any?) {
        AppToast.show(path)
    }

    /** The saved contract: the page tells where it is. */
    fun onContractSaved(file: File) {
        @Suppress("UNCHECKED_CAST")
        (`PeDetailPresenter$$Lambda$12`(this, file.absolutePath) as Consumer<Any?>).accept(file)
    }

    companion object {
        @JvmStatic
        fun doCancelPe() {
            Log.i("PeDetailPresenter", "cancel of the PE order dismissed")
        }

        @JvmStatic
        fun onDetailInfoQueried(found: Boolean) {
            Log.i("PeDetailPresenter", "PE order found: $found")
        }

        @JvmStatic
        fun getDefaultNo(presenter: PeDetailPresenter): String? = presenter.orderNo

        @JvmStatic
        fun getChargerInfo(presenter: PeDetailPresenter): PEOrderListInfo.PEOrderItem? = presenter.order

        @JvmStatic
        fun getPeDetail(presenter: PeDetailPresenter): IMPeDetail? = presenter.peDetail

        @JvmStatic
        fun createContractFile(presenter: PeDetailPresenter, contractId: String?, businessNo: String?): File {
            val dir = File(presenter.getMMvpView()!!.getExternalFilesDir(null), "contracts")
            dir.mkdirs()
            return File(dir, "${contractId ?: businessNo}.pdf")
        }
    }
}
