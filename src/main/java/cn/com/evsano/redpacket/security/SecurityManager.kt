package cn.com.evsano.redpacket.security

import android.content.Context
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.Rx2Helper
import io.reactivex.Observable
import retrofit2.http.GET

/** The red packets' security check, run when the main screen starts. */
object SecurityManager {
    interface SecurityApi {
        @GET("app/api/redpacket/v1/security/report")
        fun report(): Observable<BaseModel<List<String>>>
    }

    /** Reports this device to the red-packet security service; the answer is not used. */
    @JvmStatic
    fun report(context: Context?) {
        NIONetwork.getInstance().create(SecurityApi::class.java).report()
            .compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(`SecurityManager$4`())
    }
}
