/*
 * Feeds the vehicle result of an Rx request into the model's mVehicleImageInfo and registers the
 * subscription in mDisposables so the model can cancel it. Service and other errors are ignored,
 * leaving the previous value in place.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus.viewModel

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.rx2.ExceptionObserver
import cn.com.evsano.im.teamtravel.bean.VehicleBean

import io.reactivex.disposables.Disposable

internal class TeamupStatusCarImageObserver(private val model: TeamupStatusModel) : ExceptionObserver<VehicleBean>() {
    override fun onNext(baseModel: VehicleBean) {
        model.mVehicleImageInfo.value = baseModel
    }

    override fun onOtherError(e: Throwable) {
    }

    override fun onServiceError(
        code: Int,
        message: String?,
        detail: String?,
        baseModel: BaseModel<*>?
    ) {
    }

    override fun onSubscribe(d: Disposable) {
        model.mDisposables?.add(d)
    }

}
