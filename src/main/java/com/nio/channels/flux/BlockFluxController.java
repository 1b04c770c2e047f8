package com.nio.channels.flux;

import cn.com.evsano.base.flux.stores.IStoreChange;
import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;

import com.nio.channels.flux.data.FollowNotifyData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import timber.log.Timber;

/** The follow store: follows or unfollows users on the server and tells its listeners ("click_follow"). */
public class BlockFluxController {
    private static final BlockFluxController INSTANCE = new BlockFluxController();
    private final List<IStoreChange> stores = new CopyOnWriteArrayList<>();

    interface FollowApi {
        @FormUrlEncoded
        @POST("api/1/social/follow")
        Observable<BaseModel<Object>> follow(@Field("user_id") String userId, @Field("follow") boolean follow);
    }

    public static BlockFluxController getInstance() {
        return INSTANCE;
    }

    public void register(IStoreChange store) {
        stores.add(store);
    }

    public void unregister(IStoreChange store) {
        stores.remove(store);
    }

    public static void follow(String userId, boolean follow) {
        NIONetwork.getInstance().create(FollowApi.class).follow(userId, follow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        for (IStoreChange store : INSTANCE.stores) {
                            store.onStoreChange("click_follow", new FollowNotifyData(userId));
                        }
                    }
                }, error -> Timber.w(error, "follow failed"));
    }
}
