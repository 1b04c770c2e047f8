package com.nio.app.br.station.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.view.RxView
import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.bean.StationRangeTimeBean
import com.nio.app.br.map.BatteryMapActivityInitClick4
import com.nio.app.br.stattistics.BrAnalytics
import io.reactivex.disposables.Disposable

/** A station's page: its name and address, navigation to it, and its time slots to pick from. */
class BrStationTimeFragment : Fragment() {
    private var navigationClicks: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.br_fragment_station_time, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val station = requireArguments().getParcelable<PickupStationItemBean>(BrStationTimeActivity.EXTRA_STATION)!!
        view.findViewById<TextView>(R.id.tv_station_name).text = station.name
        view.findViewById<TextView>(R.id.tv_location_info).text = station.address
        navigationClicks = RxView.clicks(view.findViewById(R.id.tv_navigation_icon))
            .subscribe(BrStationTimeUpdateConsumer(this, station.resourceId, station.location, station.address),
                BatteryMapActivityInitClick4)
        if (childFragmentManager.findFragmentById(R.id.time_container) == null) {
            val range = BrStationTimeRangeFragment.newInstance(station.rangeTime ?: StationRangeTimeBean(emptyList()),
                station.resourceId, station.location, station.address, station.name)
            childFragmentManager.beginTransaction().add(R.id.time_container, range).commit()
        }
    }

    fun trackEvent(actionName: String?) {
        context?.let { BrAnalytics.trackEvent(it, "BatteryRentClick", mapOf("action_name" to actionName)) }
    }

    override fun onDestroyView() {
        navigationClicks?.dispose()
        super.onDestroyView()
    }
}
