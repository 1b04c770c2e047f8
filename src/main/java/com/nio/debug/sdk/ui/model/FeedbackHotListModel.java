package com.nio.debug.sdk.ui.model;

import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.data.bean.PageBean;
import com.nio.debug.sdk.http.DebugApi;
import com.nio.debug.sdk.ui.presenter.FeedbackHotListPresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The frequent questions: the tabs, the hot questions, a category's first page (kept per category) and an answer. */
public class FeedbackHotListModel {
    private static final int PAGE_SIZE = 20;
    private final FeedbackHotListPresenter presenter;
    private final Map<String, List<FaqBean>> cache = new HashMap<>();
    private final Map<String, PageBean> firstPageBeans = new HashMap<>();
    private int pageIndex;
    private PageBean pageBean;
    private String categoryKey;

    public FeedbackHotListModel(FeedbackHotListPresenter presenter) {
        this.presenter = presenter;
    }

    static FeedbackHotListPresenter getPresenter(FeedbackHotListModel model) {
        return model.presenter;
    }

    public static PageBean getPageBean(FeedbackHotListModel model) {
        return model.pageBean;
    }

    static void setPageBean(FeedbackHotListModel model, PageBean pageBean) {
        model.pageBean = pageBean;
        if (model.pageIndex == 1) {
            model.firstPageBeans.put(model.categoryKey, pageBean);
        }
    }

    static Map<String, List<FaqBean>> getCache(FeedbackHotListModel model) {
        return model.cache;
    }

    static String getCategoryKey(FeedbackHotListModel model) {
        return model.categoryKey;
    }

    private static DebugApi api() {
        return NIONetwork.getInstance().create(DebugApi.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> onMain(Observable<T> call, LifecycleTransformer transformer) {
        return call.compose(transformer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void requestTabs(LifecycleTransformer transformer) {
        onMain(api().getRecommendTabs(), transformer).subscribe(
                entry -> presenter.onTabsLoaded(entry.isSuccess() ? entry.getData() : null), error -> presenter.onTabsLoaded(null));
    }

    public void requestTopics(LifecycleTransformer transformer) {
        onMain(api().getTopicList(), transformer).subscribe(entry -> {
            if (entry.isSuccess() && entry.getData() != null) {
                presenter.onTopicsLoaded(entry.getData());
            }
        }, Throwable::printStackTrace);
    }

    /** A category's first page comes from the cache once loaded. */
    public void requestFaqList(String categoryKey, int pageIndex, LifecycleTransformer transformer) {
        this.categoryKey = categoryKey;
        this.pageIndex = pageIndex;
        if (pageIndex == 1 && cache.containsKey(categoryKey)) {
            pageBean = firstPageBeans.get(categoryKey);
            presenter.onFaqListLoaded(cache.get(categoryKey));
            return;
        }
        onMain(api().getFaqList(categoryKey, pageIndex, PAGE_SIZE), transformer).subscribe(new FeedbackHotListModel$3(this));
    }

    public void requestFaqDetail(int faqId, int position, LifecycleTransformer transformer) {
        onMain(api().getFaqDetail(faqId), transformer).subscribe(entry -> {
            if (entry.isSuccess() && entry.getData() != null) {
                presenter.onDetailLoaded(entry.getData(), position);
            } else {
                presenter.onDetailFailed();
            }
        }, error -> presenter.onDetailFailed());
    }
}
