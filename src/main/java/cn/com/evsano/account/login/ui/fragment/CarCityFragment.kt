package cn.com.evsano.account.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.com.evsano.account.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The car's city picker: the provinces, then the cities of the one picked. A pick of the province (primary) clears
 * the city (secondary) picked before.
 */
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // each entry: province,code,city,code,district,code
        val regions = resources.getStringArray(R.array.account_regions).map { it.split(",") }
        val list = ListView(inflater.context)
        fun show(rows: List<String>) {
            list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, rows)
        }
        show(regions.map { it[0] }.distinct())
        var showingCities = false
        list.setOnItemClickListener { _, _, position, _ ->
            val pick = list.adapter.getItem(position) as String
            if (!showingCities) {
                primaryPicks.onNext(pick)
                show(regions.filter { it[0] == pick }.map { it[2] }.distinct())
                showingCities = true
            } else {
                secondaryPicks.onNext(pick)
            }
        }
        return list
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
