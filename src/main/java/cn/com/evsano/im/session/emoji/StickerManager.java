package cn.com.evsano.im.session.emoji;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.api.rx2.Rx2Helper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;

/** The signed-in user's sticker categories: loaded when the IM user logs in, dropped at logout. */
public class StickerManager {
    interface StickerApi {
        @GET("app/api/social/v2/im/sticker/groups")
        Observable<BaseModel<List<StickerCategory>>> categories();
    }

    private final List<StickerCategory> mCategories = new ArrayList<>();
    private Disposable mLoading;

    public void onLogIn() {
        clearData();
        mLoading = NIONetwork.getInstance().create(StickerApi.class).categories()
                .compose(Rx2Helper.<List<StickerCategory>>handleResponse())
                .compose(Rx2Helper.<List<StickerCategory>>applySchedulers())
                .subscribe(categories -> {
                    synchronized (this) {
                        mCategories.addAll(categories);
                    }
                }, Rx2Helper.e());
    }

    public synchronized void clearData() {
        if (mLoading != null) {
            mLoading.dispose();
        }
        mCategories.clear();
    }
}
