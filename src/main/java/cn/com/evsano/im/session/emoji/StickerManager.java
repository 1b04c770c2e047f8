package cn.com.evsano.im.session.emoji;

import android.text.TextUtils;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.session.emoji.net.bean.StickerIds;
import cn.com.evsano.im.session.emoji.net.bean.StickerItemList;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in user's sticker categories: loaded when the IM user logs in (each category's ids, then its items page
 * by page), dropped at logout. Stickers are added to a category and moved to its front.
 */
public class StickerManager {
    static final int PAGE_SIZE = 20;

    interface StickerApi {
        @GET("app/api/social/v2/im/sticker/groups")
        Observable<BaseModel<List<StickerCategory>>> categories();

        @GET("app/api/social/v2/im/sticker/ids")
        Observable<BaseModel<StickerIds>> ids(@Query("sticker_group") String group);

        @GET("app/api/social/v2/im/sticker/items")
        Observable<BaseModel<StickerItemList>> items(@Query("sticker_group") String group, @Query("ids") String ids);

        @POST("app/api/social/v2/im/sticker/add")
        Observable<BaseModel<StickerIds>> add(@Body Map<String, String> body);

        @POST("app/api/social/v2/im/sticker/move")
        Observable<BaseModel<StickerIds>> move(@Body Map<String, Object> body);
    }

    private final List<StickerCategory> mCategories = new ArrayList<>();
    private final CompositeDisposable mLoading = new CompositeDisposable();

    private static StickerApi api() {
        return NIONetwork.getInstance().create(StickerApi.class);
    }

    public void onLogIn() {
        clearData();
        mLoading.add(api().categories()
                .compose(Rx2Helper.<List<StickerCategory>>handleResponse())
                .compose(Rx2Helper.<List<StickerCategory>>applySchedulers())
                .subscribe(categories -> {
                    synchronized (this) {
                        mCategories.addAll(categories);
                    }
                    for (StickerCategory category : categories) {
                        mLoading.add(api().ids(category.getName()).compose(Rx2Helper.<StickerIds>handleResponse())
                                .compose(Rx2Helper.<StickerIds>applySchedulers())
                                .subscribe(ids -> loadStickItems(0, ids), Rx2Helper.logError()));
                    }
                }, Rx2Helper.logError()));
    }

    public synchronized List<StickerCategory> getCategories() {
        return new ArrayList<>(mCategories);
    }

    public synchronized StickerCategory getCategory(String name) {
        for (StickerCategory category : mCategories) {
            if (TextUtils.equals(category.getName(), name)) {
                return category;
            }
        }
        return null;
    }

    /** Loads one page of the category's items. */
    public void loadStickItems(int position, StickerIds ids) {
        List<String> all = ids.mIds == null ? new ArrayList<>() : ids.mIds;
        List<String> page = all.subList(Math.min(position * PAGE_SIZE, all.size()), Math.min((position + 1) * PAGE_SIZE, all.size()));
        mLoading.add(api().items(ids.mType, TextUtils.join(",", page)).compose(Rx2Helper.applySchedulers())
                .subscribe(new LoadStickItemsConsumer(this, position, ids), Rx2Helper.logError()));
    }

    /** A page arrived: its items join the category, and the next page is asked for. */
    final void onStickItemsLoaded(int position, StickerIds ids, BaseModel model) {
        StickerCategory category = getCategory(ids.mType);
        StickerItemList list = (StickerItemList) model.getData();
        if (category == null || !model.isSuccess() || list == null) {
            return;
        }
        if (position == 0) {
            category.setStickerIds(null);
            category.setStickerIds(ids.mIds);
        }
        category.setStickers(list.mStickerItems, position);
        if (ids.mIds != null && (position + 1) * PAGE_SIZE < ids.mIds.size()) {
            loadStickItems(position + 1, ids);
        }
    }

    /** Adds a sticker (a picture of a message) to the user's collection: the collection's new ids. */
    @SuppressWarnings("unchecked")
    public Observable<StickerIds> addSticker(String stickerId) {
        return Observable.fromCallable(new AddStickerCallable(this, stickerId)).compose(Rx2Helper.applySchedulers());
    }

    final Object addStickerBlocking(String stickerId) {
        Map<String, String> body = new HashMap<>();
        body.put("sticker_id", stickerId);
        StickerIds ids = api().add(body).compose(Rx2Helper.<StickerIds>handleResponse()).blockingFirst();
        StickerCategory category = getCategory(ids.mType);
        if (category != null) {
            category.setStickerIds(ids.mIds);
        }
        return ids;
    }

    /** Moves the picked stickers (in the order picked) to the front of the category: the category in its new order. */
    @SuppressWarnings("unchecked")
    public Observable<StickerCategory> moveSticker(StickerCategory category, List<String> stickerIds) {
        Map<String, Object> body = new HashMap<>();
        body.put("sticker_group", category.getName());
        body.put("ids", stickerIds);
        return api().move(body).map(new MoveStickerFunction(this, category)).compose(Rx2Helper.applySchedulers());
    }

    final Object applyMoveResult(StickerCategory category, BaseModel model) {
        StickerIds ids = (StickerIds) model.getData();
        if (!model.isSuccess()) {
            throw new IllegalStateException("Moving stickers failed");
        }
        if (ids != null) {
            category.setStickerIds(ids.mIds);
        }
        return category;
    }

    public synchronized void clearData() {
        mLoading.clear();
        mCategories.clear();
    }
}
