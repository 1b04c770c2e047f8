/*
 * Handles a failed request by hiding the presenter view's loading indicator, then showing either a
 * network-error view or a page message in the fl_content container.
 */
package com.nio.vomorderuisdk.feature.order.details

import com.nio.core.http.consumer.ErrorConsumer
import com.nio.core.http.exception.BaseException
import com.niohouse.orderuisdk.R

class SalesPromotionsErrorConsumer internal constructor(private val presenter: PreOrderEquityPresenter) : ErrorConsumer() {
    override fun onError(e: BaseException?) {
        presenter.mMvpView?.hideLoading()
        // Only codes 1007 and 1005 get the network-error view; a null exception or any other code
        // gets the page message.
        if ("1007" == e?.code || "1005" == e?.code) {
            presenter.mMvpView?.showNetErrorView(R.id.fl_content)
        } else {
            presenter.mMvpView?.showPageMessage(R.id.fl_content, "您要找的页面不见啦！")
        }
    }
}
