package com.nio.debug.sdk.ui.presenter;

import android.content.Intent;

import com.nio.core.http.entry.BaseEntry;
import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.nio.debug.sdk.http.DebugApi;
import com.nio.debug.sdk.ui.contract.CFeedbackHotDetail;
import com.trello.rxlifecycle2.LifecycleTransformer;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads one frequent question with its answer for the view. */
public class FeedbackHotDetailPresenter implements CFeedbackHotDetail.IPHotList {
    private CFeedbackHotDetail.IVHotList view;
    private int faqId;

    @Override
    public void onAttach(CFeedbackHotDetail.IVHotList view) {
        this.view = view;
    }

    @Override
    public void parseIntent(Intent intent) {
        faqId = intent.getIntExtra("faqId", 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadDetail(int faqId, int type, LifecycleTransformer transformer) {
        // The screen asks before it hands on its intent (initPresenter, then initData): the id is read on the main
        // thread's next turn, when the request starts.
        Observable<BaseEntry<FaqDetailResponse>> call = Observable.defer(() -> NIONetwork.getInstance().create(DebugApi.class)
                .getFaqDetail(faqId != 0 ? faqId : this.faqId).subscribeOn(Schedulers.io())).compose(transformer);
        call.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> {
                    view.setLoadingVisible(false);
                    boolean ok = entry.isSuccess() && entry.getData() != null;
                    view.setEmptyVisible(!ok);
                    if (ok) {
                        view.showDetail(entry.getData(), type);
                    }
                }, error -> {
                    view.setLoadingVisible(false);
                    view.setEmptyVisible(true);
                });
    }
}
