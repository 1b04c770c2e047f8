/*
 * RxJava observer for a join-group request that reports each outcome through the view model's
 * joinGroupStatus value. A result sets "success", and an error sets the server message. Its
 * subscription is added to the view model's disposables when they exist.
 */
package cn.com.evsano.im.teamtravel.feature.teamupJoin.viewModel

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.im.IMManager
import cn.com.evsano.im.R

import com.nio.common.widget.toast.NToastUtils

import io.reactivex.disposables.Disposable

class TeamupJoinGroupObserver(private val viewModel: TeamupJoinGroupDetailViewModel) : ConsumerObserver<BaseModel<Void>>() {

    override fun onSubscribe(d: Disposable) {
        viewModel.mDisposables?.add(d)
    }

    override fun onError(code: Int, resultCode: String?, message: String?, result: BaseModel<*>?) {
        // Code -1 shows a refresh toast instead, so observers of joinGroupStatus see no change.
        if (code == -1) {
            NToastUtils.a(IMManager.getContext(), R.string.click_to_refresh1)
        } else {
            viewModel.joinGroupStatus.value = message
        }
    }

    override fun onNext(voidBaseModel: BaseModel<Void>) {
        viewModel.joinGroupStatus.value = "success"
    }
}
