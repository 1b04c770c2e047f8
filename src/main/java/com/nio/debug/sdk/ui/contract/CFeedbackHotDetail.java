package com.nio.debug.sdk.ui.contract;

import android.content.Intent;

import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;

/** Contract of the screen of one frequent question. */
public interface CFeedbackHotDetail {
    interface IVHotList {
        void setLoadingVisible(boolean visible);

        void setEmptyVisible(boolean visible);

        void showDetail(FaqDetailResponse detail, int type);
    }

    interface IPHotList {
        void onAttach(IVHotList view);

        void parseIntent(Intent intent);

        void loadDetail(int faqId, int type, LifecycleTransformer transformer);
    }
}
