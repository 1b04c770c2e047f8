package com.nio.vomconfuisdk.feature.conf.interior

import com.nio.vomconfuisdk.data.repository.CarRepositoryImp
import com.nio.vomconfuisdk.domain.bean.ItemInteriorDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

interface IInteriorDetail {
    interface IInteriorDetailView {
        fun showLoading()
        fun hideLoading()
        fun showDetails(details: List<ItemInteriorDetail>)
    }
}

/** Loads the interior details of a car type for its view. */
class InteriorDetailPresenter(private var view: IInteriorDetail.IInteriorDetailView?) {
    private val disposables = CompositeDisposable()

    fun getView() = view

    fun loadDetails(carType: String?) {
        view?.showLoading()
        disposables.add(CarRepositoryImp.getInstance().getInteriorDetails(carType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(InteriorDetailDataConsumer(this), { view?.hideLoading() }))
    }

    fun detach() {
        view = null
        disposables.clear()
    }
}
