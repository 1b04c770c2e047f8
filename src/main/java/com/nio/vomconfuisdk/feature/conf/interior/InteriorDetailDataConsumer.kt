/*
 * Takes the interior detail list from a request, hides the presenter's loading state, then shows
 * the details; each step is skipped when the presenter has no view.
 */
package com.nio.vomconfuisdk.feature.conf.interior

import com.nio.vomconfuisdk.domain.bean.ItemInteriorDetail
import com.nio.vomuicore.http.CommonConsumer

internal class InteriorDetailDataConsumer(private val presenter: InteriorDetailPresenter) :
    CommonConsumer<List<ItemInteriorDetail>>() {
    protected override fun handleSuccess(details: List<ItemInteriorDetail>) {
        val view: IInteriorDetail.IInteriorDetailView? = presenter.getView()
        if (view != null) {
            view.hideLoading()
        }
        val detailView: IInteriorDetail.IInteriorDetailView? = presenter.getView()
        if (detailView != null) {
            detailView.showDetails(details)
        }
    }

    override fun onSuccess(response: Any) {
        // A response that isn't a List fails here with a ClassCastException before handleSuccess
        // runs.
        handleSuccess(response as List<ItemInteriorDetail>)
    }
}
