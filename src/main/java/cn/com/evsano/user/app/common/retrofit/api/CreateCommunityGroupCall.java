package cn.com.evsano.user.app.common.retrofit.api;

import cn.com.evsano.account.login.common.model.bean.KeyValueConfigRequestBean;
import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.user.app.common.bean.CommunityGroupManagerRule;
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRequest;
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRuleBean;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The calls of creating a community. */
public final class CreateCommunityGroupCall {
    public interface Api {
        /** May this user create one? Result code "0" yes, another code no (with the reason). */
        @GET("app/api/social/v2/community/create/check")
        Observable<BaseModel> check();

        @GET("app/api/social/v2/community/create/rule")
        Observable<BaseModel<CreateCommunityGroupRuleBean>> rule();

        /** The key-value config: category -> key -> value. */
        @POST("app/api/config/key_value")
        Observable<BaseModel<Map<String, Map<String, String>>>> keyValues(@Body List<KeyValueConfigRequestBean> body);

        @POST("app/api/social/v2/community/create")
        Observable<BaseModel<Object>> create(@Body CreateCommunityGroupRequest body);
    }

    private CreateCommunityGroupCall() {
    }

    private static Api api() {
        return NIONetwork.getInstance().create(Api.class);
    }

    public static Observable<BaseModel> requestBaseModel() {
        return api().check();
    }

    /** Creates the community; a refusal comes as a ServiceException. */
    public static Observable<BaseModel<Object>> requestCreate(CreateCommunityGroupRequest request) {
        return api().create(request).compose(Rx2Helper.<BaseModel<Object>>ioMain()).flatMap(model -> model.isSuccess()
                ? Observable.just(model)
                : Observable.<BaseModel<Object>>error(new cn.com.evsano.data.api.exceptions.ServiceException(-4, model.getResultCode(), model.getMessage(), model)));
    }

    public static Observable<CreateCommunityGroupRuleBean> requestCommunityRule() {
        return api().rule().compose(Rx2Helper.<CreateCommunityGroupRuleBean>handleResponse());
    }

    public static Observable<CommunityGroupManagerRule> requestManagerRule(List<KeyValueConfigRequestBean> params) {
        String category = params.isEmpty() ? null : params.get(0).category;
        return api().keyValues(params).compose(Rx2Helper.<Map<String, Map<String, String>>>handleResponse()).map(config -> {
            Map<String, String> values = config.get(category);
            if (values == null) {
                values = Collections.emptyMap();
            }
            return new CommunityGroupManagerRule(values.get("title"), values.get("content"));
        });
    }
}
