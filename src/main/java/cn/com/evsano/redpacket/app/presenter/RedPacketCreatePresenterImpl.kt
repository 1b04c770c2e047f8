package cn.com.evsano.redpacket.app.presenter

import android.widget.Toast
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.Rx2Helper
import cn.com.evsano.redpacket.R
import cn.com.evsano.redpacket.app.common.bean.RedPacketCreateBean
import cn.com.evsano.redpacket.app.common.data.RedPacketIntentData
import cn.com.evsano.redpacket.app.common.http.RPRequestErrorHelper
import cn.com.evsano.redpacket.app.ui.activity.RedPacketCreateActivity
import cn.com.evsano.redpacket.app.ui.activity.RedPacketOpenResultActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The create screen's presenter: creates a credit red packet, or opens one of a group and shows the open result. */
class RedPacketCreatePresenterImpl(private val screen: RedPacketCreateActivity) : RedPacketCreatePresenter {
    interface Api {
        @FormUrlEncoded
        @POST("app/api/redpacket/v1/credit/create")
        fun create(@Field("amount") amount: Int, @Field("credit") credit: Int, @Field("link") link: String?,
                   @Field("cover_url") coverUrl: String?, @Field("title") title: String?,
                   @Field("subtitle") subtitle: String?, @Field("note") note: String?): Observable<BaseModel<RedPacketCreateBean>>

        @GET("app/api/redpacket/v1/credit/open")
        fun load(@Query("id") id: String?, @Query("group_id") groupId: String?): Observable<BaseModel<RedPacketIntentData>>
    }

    private val disposables = CompositeDisposable()
    private val api get() = NIONetwork.getInstance().create(Api::class.java)

    override fun createRedPacket(amount: Int, credit: Int, link: String?, coverUrl: String?, title: String?, subtitle: String?, note: String?) {
        disposables.add(api.create(amount, credit, link, coverUrl, title, subtitle, note)
            .compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe({ screen.onRedPacketCreated(it.credit_red_packet_id) }, { toast(it) }))
    }

    override fun loadRedPacket(id: String?, groupId: String?) {
        disposables.add(api.load(id, groupId).compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe({
                RedPacketOpenResultActivity.start(screen, it)
                screen.finish()
            }, { toast(it) }))
    }

    private fun toast(error: Throwable) = Toast.makeText(screen,
        RPRequestErrorHelper.getErrorMessage(error, R.string.red_packet_create_fail), Toast.LENGTH_SHORT).show()

    override fun onStart() {}

    override fun onStop() {}

    override fun onPause() {}

    override fun release() = disposables.clear()
}
