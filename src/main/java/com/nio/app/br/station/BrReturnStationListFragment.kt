package com.nio.app.br.station

import androidx.lifecycle.Observer
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.bean.PickupStationsBean
import com.nio.app.br.bean.response.BrService
import com.nio.app.br.comm.adapter.BrCommAdapter
import com.nio.app.br.comm.vhm.ServicePhase
import com.nio.app.br.utils.BatteryServiceListBeanUtils

/** The stations to return the battery to; the screen's extra service_phase tells whether a tap picks one. */
class BrReturnStationListFragment : BrReturnStationFragment() {
    private var hasMore = false
    private var loadingMore = false

    override fun initContent() {
        servicePhase = activity?.intent?.getStringExtra(BrStationActivity.EXTRA_PHASE)?.let { ServicePhase.valueOf(it) }
        adapter = BrCommAdapter()
        adapter.addProxy(BrStationReturnVhProxy(StationReturnEvent()))
        recycleView.adapter = adapter
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.returnStationsLiveData?.observe(viewLifecycleOwner, Observer { showStations(it) })
    }

    override fun refreshData(refresh: Boolean, visible: Boolean) {
        if (!refresh && !hasMore) return
        loadingMore = !refresh
        val last = (adapter.getData().lastOrNull() as? PickupStationItemBean)?.resourceId
        viewModel?.getReturnStations(null, null, if (refresh) null else last, null, visible, refresh && !visible)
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
}
