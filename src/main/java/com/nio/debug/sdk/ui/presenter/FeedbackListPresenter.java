package com.nio.debug.sdk.ui.presenter;

import android.os.Bundle;

import com.nio.core.http.entry.BaseEntry;
import com.nio.debug.sdk.data.entity.FeedbackGetListResponse;
import com.nio.debug.sdk.http.DebugApi;
import com.nio.debug.sdk.ui.contract.CFeedbackList;
import com.trello.rxlifecycle2.LifecycleTransformer;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** Loads the pages of one tab (its "status" argument) of the user's feedbacks for the list view. */
public class FeedbackListPresenter implements CFeedbackList.IPFeedbackList {
    private static final int PAGE_SIZE = 10;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CFeedbackList.IVFeedbackList view;
    private String status;

    @Override
    public void onAttach(CFeedbackList.IVFeedbackList view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
        disposables.clear();
    }

    @Override
    public void loadData(Bundle args, LifecycleTransformer transformer) {
        status = args == null ? null : args.getString("status");
        view.setRefreshing(true);
        loadPage(1, transformer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadPage(int pageIndex, LifecycleTransformer transformer) {
        disposables.add(NIONetwork.getInstance().create(DebugApi.class).getFeedbackList(status, pageIndex, PAGE_SIZE)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> onPage(pageIndex, (BaseEntry<FeedbackGetListResponse>) entry), error -> onPage(pageIndex, null)));
    }

    private void onPage(int pageIndex, BaseEntry<FeedbackGetListResponse> entry) {
        if (view == null) {
            return;
        }
        view.setRefreshing(false);
        boolean ok = entry != null && entry.isSuccess() && entry.getData() != null;
        if (ok && pageIndex == 1) {
            boolean empty = entry.getData().getList() == null || entry.getData().getList().isEmpty();
            view.setEmptyState(empty);
            view.setListVisible(!empty);
            view.postTabCount(entry.getData().getListCount());
        }
        view.showListData(ok ? entry.getData() : null, ok);
    }
}
