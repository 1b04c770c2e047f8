package com.nio.debug.sdk.ui.presenter;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.data.bean.PageBean;
import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.nio.debug.sdk.data.entity.RecommendTabResponse;
import com.nio.debug.sdk.data.entity.TopicListResponse;
import com.nio.debug.sdk.ui.contract.CFeedbackHotList$IVHotList;
import com.nio.debug.sdk.ui.model.FeedbackHotListModel;
import com.nio.debug.sdk.utils.AppToast;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import cn.com.evsano.start.App;

/** Drives the frequent-questions screen: its tabs and hot questions, the selected tab's questions, an answer. */
public class FeedbackHotListPresenter {
    private final FeedbackHotListModel model = new FeedbackHotListModel(this);
    private CFeedbackHotList$IVHotList view;

    public void onAttach(CFeedbackHotList$IVHotList view) {
        this.view = view;
    }

    public void loadTabs(LifecycleTransformer transformer) {
        view.setLoadingVisible(true);
        model.requestTabs(transformer);
        model.requestTopics(transformer);
    }

    public void loadFaqList(String categoryKey, LifecycleTransformer transformer) {
        view.setRefreshing(true);
        model.requestFaqList(categoryKey, 1, transformer);
    }

    public void loadFaqDetail(int faqId, int position, LifecycleTransformer transformer) {
        model.requestFaqDetail(faqId, position, transformer);
    }

    /** No tabs (a failed call or an empty answer) leaves the page empty. */
    public void onTabsLoaded(RecommendTabResponse tabs) {
        view.setLoadingVisible(false);
        boolean empty = tabs == null || tabs.getList() == null || tabs.getList().isEmpty();
        view.setEmptyVisible(empty);
        view.setListVisible(!empty);
        if (!empty) {
            view.showRecommendTab(tabs);
        }
    }

    public void onTopicsLoaded(TopicListResponse topics) {
        view.showTopicList(topics);
    }

    public void onFaqListLoaded(List<FaqBean> list) {
        view.setRefreshing(false);
        boolean empty = list == null || list.isEmpty();
        view.setEmptyVisible(empty);
        view.setListVisible(!empty);
        PageBean page = FeedbackHotListModel.getPageBean(model);
        view.showFaqList(list, page != null && page.hasMore());
        view.showPageIndex(page == null ? 1 : page.getPageIndex());
    }

    /** A failed page keeps what is shown; with nothing loaded yet, the page is empty. */
    public void onFaqListFailed(PageBean page) {
        view.setRefreshing(false);
        if (page == null) {
            view.setEmptyVisible(true);
            view.setListVisible(false);
        } else {
            view.showPageIndex(page.getPageIndex());
        }
    }

    public void onDetailLoaded(FaqDetailResponse detail, int position) {
        view.showFaqDetail(detail, position);
    }

    public void onDetailFailed() {
        AppToast.show(App.getInstance().getString(R.string.debug_toast_network_error));
    }
}
