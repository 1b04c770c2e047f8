/*
 * Error handler for the cloud price detail load. It nulls the model's list, interior mapping,
 * configure map and subsidy, shows the emptied model, hides loading and logs the error.
 */
package com.nio.vomconfuisdk.feature.car

import com.nio.core.log.Logger
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel
import io.reactivex.functions.Consumer

internal class SelectVersionPresenterInitDataWithMapFromCloud2(private val presenter: SelectVersionPresenter,private val model: PriceDetailModel):
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        model.setList(null)
        model.setInteriorMapping(null)
        model.setConfigureMap(null)
        model.setSubsidy(null)
        presenter.getView()?.showPriceDetail(model)
        presenter.getView()?.hideLoading()
        // Logging comes after the view update; it.message may be null.
        Logger.e(it.message)
    }
}
