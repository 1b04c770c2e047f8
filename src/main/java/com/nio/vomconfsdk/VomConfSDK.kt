package com.nio.vomconfsdk

import com.nio.vomconfsdk.data.domain.repository.Repository4Configurator
import com.nio.vomconfsdk.data.domain.repository.Repository4ConfiguratorInstanceFactory
import com.nio.vomconfsdk.model.InitData
import com.nio.vomconfsdk.model.InitDataRequestInfo
import com.nio.vomconfsdk.model.ModifyOptionRequestInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The configurator SDK's entry: loads a configuration, changes its options, fetches the configuration (images) of an
 * option set; answers on the main thread through a Callback.
 */
class VomConfSDK private constructor() {
    interface Callback {
        fun onSuccess(data: InitData)
        fun onFailure(message: String?)
    }

    fun initData(info: InitDataRequestInfo, callback: Callback?): Disposable =
        deliver(Repository4ConfiguratorInstanceFactory.invoke().initData(info), callback)

    fun modifyOption(info: ModifyOptionRequestInfo, callback: Callback?): Disposable =
        deliver(Repository4ConfiguratorInstanceFactory.invoke().modifyOption(info), callback)

    fun fetchConfiguration(carType: String?, options: Map<String, String>, language: String?, provider: ApiProvider,
                           callback: Callback?): Disposable =
        deliver(Repository4Configurator(provider).fetchConfiguration(carType, options, language), callback)

    private fun deliver(call: Observable<InitData>, callback: Callback?): Disposable =
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback?.onSuccess(it) }, { callback?.onFailure(it.message) })

    companion object {
        private val instance = VomConfSDK()

        @JvmStatic
        fun getInstance() = instance
    }
}
