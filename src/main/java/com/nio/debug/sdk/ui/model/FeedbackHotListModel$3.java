/*
 * Observer for an FAQ list request. On success it records the page info on the model, caches the
 * FAQ list under the current category key, and passes the list to the presenter. On failure it
 * reports the last stored page info instead.
 */
package com.nio.debug.sdk.ui.model;

import com.nio.core.http.entry.BaseEntry;
import com.nio.debug.sdk.data.bean.PageBean;
import com.nio.debug.sdk.data.entity.FaqListResponse;
import com.nio.debug.sdk.http.DebugSdkObserver;

class FeedbackHotListModel$3 extends DebugSdkObserver<FaqListResponse> {
    final FeedbackHotListModel model;

    FeedbackHotListModel$3(FeedbackHotListModel model) {
        this.model = model;
    }

    protected void onEntryFailed(BaseEntry<FaqListResponse> entry) {
        // No new PageBean is set on failure, so the presenter receives the page info from the last
        // successful load.
        FeedbackHotListModel.getPresenter(this.model).onFaqListFailed(FeedbackHotListModel.getPageBean(this.model));
    }

    @Override
    protected void onSuccess(FaqListResponse faqListResponse) {
        // Totals, page count, index and size all come from the response, so the next page request
        // is based on the server's values.
        FeedbackHotListModel.setPageBean(this.model,new PageBean(faqListResponse.getTotalCount(), faqListResponse.getPageTotal(), faqListResponse.getPageIndex(), faqListResponse.getPageSize()));
        // Caching under the category key replaces any list stored earlier for that category.
        FeedbackHotListModel.getCache(this.model).put(FeedbackHotListModel.getCategoryKey(this.model), faqListResponse.getList());
        FeedbackHotListModel.getPresenter(this.model).onFaqListLoaded(faqListResponse.getList());
    }
}
