package cn.com.evsano.web.service;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.web.service.bean.WebDevAuth;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Asks the server to authorize a web developer (client id) for the signed-in user; keeps the last authorization. */
public class WebAuthorizeService {
    interface Api {
        @GET("api/1/web/dev/authorize")
        Observable<BaseModel<WebDevAuth>> authorize(@Query("client_id") String clientId);
    }

    private WebDevAuth auth;

    public Observable<BaseModel<WebDevAuth>> authorize(String clientId) {
        return NIONetwork.getInstance().create(Api.class).authorize(clientId)
                .subscribeOn(Schedulers.io())
                .map(new WebAuthorizeService$1(this));
    }

    public WebDevAuth getAuth() {
        return auth;
    }

    static void _access$000(WebAuthorizeService service, WebDevAuth auth) {
        service.auth = auth;
    }
}
