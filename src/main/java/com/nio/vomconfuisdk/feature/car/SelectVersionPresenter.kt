package com.nio.vomconfuisdk.feature.car

import com.nio.vomconfuisdk.data.repository.CarRepositoryImp
import com.nio.vomconfuisdk.domain.bean.CarVersionBean
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/** Loads a series' versions and, for a chosen version, its price breakdown (price rows, configuration, subsidy). */
class SelectVersionPresenter(private var view: View?) : VersionSelector {
    interface View {
        fun showVersions(versions: CarVersionBean)
        fun showPriceDetail(model: PriceDetailModel)
        fun showLoading()
        fun hideLoading()
        fun showErrorState()
        fun showEmptyState()
    }

    private val disposables = CompositeDisposable()

    fun getView() = view

    fun detach() {
        view = null
        disposables.clear()
    }

    private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** isColorSelected: a colour is already chosen, so a failure shows an empty page rather than the error page. */
    fun requestVersionList(carSeries: String?, isColorSelected: Boolean) {
        view?.showLoading()
        disposables.add(CarRepositoryImp.getInstance().getVersions(carSeries).onMain().subscribe({
            view?.hideLoading()
            view?.showVersions(it)
        }, SelectVersionPresenterRequestVersionList2(this, isColorSelected)))
    }

    /** The price breakdown of a version; without it the breakdown shows with what is known (none of it). */
    fun initDataAndSelect(carType: String?) {
        val model = PriceDetailModel(carType, null)
        val repository = CarRepositoryImp.getInstance()
        disposables.add(Observable.zip(repository.getPriceItems(carType), repository.getConfigureMap(carType),
            repository.getSubsidy(carType), Function3 { items: List<com.nio.vomuicore.feature.pricedetail.PriceDetailItem>,
                                                        map: com.nio.vomuicore.domain.bean.ConfigureMap,
                                                        subsidy: com.nio.vomuicore.domain.bean.SubsidyBean ->
                model.setList(items)
                model.setConfigureMap(map)
                model.setSubsidy(subsidy)
                model
            }).onMain().subscribe({
            view?.showPriceDetail(it)
            view?.hideLoading()
        }, SelectVersionPresenterInitDataAndSelect2(this, model)))
    }

    /** A version with a configuration kept in the cloud (type -> option id): its price breakdown with that one, at its price. */
    fun initDataWithMapFromCloud(carType: String?, selection: Map<String, String>) {
        val model = PriceDetailModel(carType, null)
        val repository = CarRepositoryImp.getInstance()
        disposables.add(repository.selectMultiConfigure(carType, "", selection)
            .flatMap { configure -> repository.getPriceItems(carType).map { items -> model.setList(items); configure } }
            .onMain().subscribe({
                model.setConfigureMap(it.configureMap)
                model.setCarPrice(it.price)
                view?.showPriceDetail(model)
                view?.hideLoading()
            }, SelectVersionPresenterInitDataWithMapFromCloud2(this, model)))
    }

    override fun selectVersion(carId: String?, source: String) = initDataAndSelect(carId)
}

/** Picks a version by id for a source of the pick ("CONFIGURATOR"). */
interface VersionSelector {
    fun selectVersion(carId: String?, source: String)
}
