/*
 * Error consumer for the version list request. It always hides loading first, then picks the state
 * to show from whether a color was already selected.
 */
package com.nio.vomconfuisdk.feature.car

import com.nio.core.http.consumer.ErrorConsumer
import com.nio.core.http.exception.BaseException
import com.nio.vomuicore.R
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.context.App

class SelectVersionPresenterRequestVersionList2 internal constructor(private val presenter: SelectVersionPresenter,private val isColorSelected: Boolean): ErrorConsumer() {
    override fun onError(e: BaseException) {
        presenter.getView()?.hideLoading()
        // With isColorSelected false, only showErrorState runs. With it true, showEmptyState runs
        // and a no-data toast from the vomuicore string resources is shown.
        if (!isColorSelected) {
            presenter.getView()?.showErrorState()
        } else {
            presenter.getView()?.showEmptyState()
            AppToast.show(App.getContext().getString(R.string.app_vom_no_data3))
        }
    }
}
