package cn.com.evsano.account.login.ui.fragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/** The car's city picker: a pick of the province (primary) clears the city (secondary) picked before. */
class CarCityFragment : AccountLifecycleFragment() {
    val primaryPicks: PublishSubject<Any> = PublishSubject.create()
    val secondaryPicks: PublishSubject<Any> = PublishSubject.create()
    var primary: Any? = null
        private set
    var secondary: Any? = null
        private set
    private val disposables = CompositeDisposable()

    init {
        disposables.add(primaryPicks.subscribe(CarCityFragmentPrimaryConsumer(this)))
        disposables.add(secondaryPicks.subscribe(CarCityFragmentSecondaryConsumer(this)))
    }

    fun onPrimaryEvent(event: Any?) {
        primary = event
        secondary = null
    }

    fun onSecondaryEvent(event: Any?) {
        secondary = event
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
