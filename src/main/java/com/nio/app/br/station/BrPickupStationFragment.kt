package com.nio.app.br.station

import androidx.lifecycle.Observer
import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.bean.PickupStationsBean
import com.nio.app.br.bean.response.BrService
import com.nio.app.br.comm.adapter.BrCommAdapter
import com.nio.app.br.station.event.BrStationOperationEvent
import com.nio.app.br.station.time.BrStationTimeActivity
import com.nio.app.br.utils.BatteryServiceListBeanUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The stations to pick a battery up at, a page at a time from now on; a tap opens the station's time slots. */
class BrPickupStationFragment : BrStationFragment() {
    private var hasMore = false
    private var loadingMore = false

    override fun initContent() {
        adapter = BrCommAdapter()
        adapter.addProxy(BrStationReturnVhProxy(PickupEvent()))
        recycleView.adapter = adapter
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.stationsLiveData?.observe(viewLifecycleOwner, Observer { showStations(it) })
    }

    /** refresh: from the first page, else the page after the last station (while there is one). */
    override fun refreshData(refresh: Boolean, visible: Boolean) {
        if (!refresh && !hasMore) return
        loadingMore = !refresh
        val last = (adapter.getData().lastOrNull() as? PickupStationItemBean)?.resourceId
        viewModel?.getPickupStations(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()), PAGE_SIZE, null,
            if (refresh) null else last, null, visible, refresh && !visible)
    }

    private fun showStations(bean: PickupStationsBean) {
        val stations = (if (loadingMore) adapter.getData() else emptyList()).filterIsInstance<PickupStationItemBean>() +
            bean.stations.orEmpty()
        hasMore = bean.hasMore
        recycleView.isLoadMoreEnabled = hasMore
        if (stations.isEmpty()) {
            showEmptyView()
            return
        }
        adapter.setData(stations)
        BatteryServiceListBeanUtils.getInstance().setServiceList(stations.map { BrService(it.name, it.address, it.location) })
    }

    inner class PickupEvent : BrStationOperationEvent {
        override fun onStationSelected(itemStationBean: PickupStationItemBean) {
            val activity = activity ?: return
            activity.startActivityForResult(BrStationTimeActivity.intent(activity, itemStationBean), BrStationActivity.REQUEST_TIME)
            trackAction(getString(R.string.br_click_pickup_battery_station_event))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
