/*
 * Error handler for the price detail load. It clears the list, interior mapping, configure map and
 * subsidy on the model, shows that emptied model in the view and hides loading.
 */
package com.nio.vomconfuisdk.feature.car

import com.nio.vomuicore.feature.pricedetail.PriceDetailModel
import io.reactivex.functions.Consumer

internal class SelectVersionPresenterInitDataAndSelect2(private val presenter: SelectVersionPresenter,private val model: PriceDetailModel) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        model.setList(null)
        model.setInteriorMapping(null)
        model.setConfigureMap(null)
        model.setSubsidy(null)
        // The view still receives the model, so it is shown the emptied model rather than nothing.
        presenter.getView()?.showPriceDetail(model)
        presenter.getView()?.hideLoading()
    }
}
