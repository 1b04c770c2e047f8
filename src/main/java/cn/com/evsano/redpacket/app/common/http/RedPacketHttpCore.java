package cn.com.evsano.redpacket.app.common.http;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.api.rx2.Rx2Helper;

import io.reactivex.Observable;

import retrofit2.http.GET;

/** The red-packet service's calls. */
public final class RedPacketHttpCore {
    interface RedPacketApi {
        @GET("app/api/redpacket/v1/permission")
        Observable<BaseModel<Object>> sendPermission();
    }

    private RedPacketHttpCore() {
    }

    /** Whether the signed-in user may send red packets, as the service answers it. */
    public static Observable<Object> getSendPermission() {
        return NIONetwork.getInstance().create(RedPacketApi.class).sendPermission()
                .compose(Rx2Helper.<Object>handleResponse())
                .compose(Rx2Helper.<Object>applySchedulers());
    }
}
