package com.nio.debug.sdk.ui.contract;

import android.os.Bundle;

import com.nio.debug.sdk.data.bean.ListCountBean;
import com.nio.debug.sdk.data.entity.FeedbackGetListResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;

/** Contract of a tab of the user's feedback list. */
public interface CFeedbackList {
    interface IVFeedbackList {
        void postTabCount(ListCountBean listCount);

        void showListData(FeedbackGetListResponse response, boolean isSuccess);

        void setRefreshing(boolean isRefresh);

        void setListVisible(boolean isVisible);

        void setEmptyState(boolean isEmpty);

        void refreshData();
    }

    interface IPFeedbackList {
        void onAttach(IVFeedbackList view);

        void onDetach();

        void loadData(Bundle args, LifecycleTransformer transformer);

        void loadPage(int pageIndex, LifecycleTransformer transformer);
    }
}
