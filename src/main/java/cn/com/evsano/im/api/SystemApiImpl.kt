package cn.com.evsano.im.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.ApiException
import cn.com.evsano.data.api.Callback
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.api.model.TencentAccount
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET

/** The IM module's calls to the app's server. */
object SystemApiImpl {
    interface SystemApi {
        @GET("/app/api/social/v2/im/account")
        fun tencentAccount(): Single<BaseModel<TencentAccount>>
    }

    /** The signed-in user's IM account; answered on the main thread. */
    @JvmStatic
    fun getTencentAccount(callback: Callback<TencentAccount>) {
        NIONetwork.getInstance().create(SystemApi::class.java).tencentAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val account = model.data
                if (model.isSuccess && account != null) callback.onSuccess(account)
                else callback.onFailure(ApiException(model.message ?: model.resultCode))
            }, { error -> callback.onFailure(ApiException(error.message, error)) })
    }
}
