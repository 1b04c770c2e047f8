package cn.com.evsano.web.api;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.ApiException;
import cn.com.evsano.data.api.NIONetwork;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The H5 bridge's user calls: the block list and reporting a user; a refusal comes as an error with its message. */
public class CommonApi {
    interface Service {
        @FormUrlEncoded
        @POST("api/1/social/blacklist")
        Observable<BaseModel<Object>> blackList(@Field("user_id") String userId, @Field("add") boolean add);

        @FormUrlEncoded
        @POST("api/1/social/report")
        Observable<BaseModel<Object>> report(@Field("user_id") String userId, @Field("user_name") String userName);
    }

    /** Adds (true) or removes the user from the block list. */
    public static Observable<BaseModel<Object>> updateBlackList(boolean add, String userId) {
        return call(NIONetwork.getInstance().create(Service.class).blackList(userId, add));
    }

    public static Observable<BaseModel<Object>> reportUser(String userId, String userName) {
        return call(NIONetwork.getInstance().create(Service.class).report(userId, userName));
    }

    private static Observable<BaseModel<Object>> call(Observable<BaseModel<Object>> request) {
        return request.subscribeOn(Schedulers.io())
                .map(model -> {
                    if (!model.isSuccess()) {
                        throw new ApiException(model.getMessage(), null);
                    }
                    return model;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
