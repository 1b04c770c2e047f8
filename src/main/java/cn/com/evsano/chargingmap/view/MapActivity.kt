package cn.com.evsano.chargingmap.view

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evsano.base.UserLocation
import cn.com.evsano.chargingmap.checkversion.MapVersionManager
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.statistics.ResourceEvent
import cn.com.evsano.chargingmap.service.model.VehicleBatteryDataModel
import cn.com.evsano.chargingmap.ui.PoiSearchActivity
import cn.com.evsano.chargingmap.view.adapter.MapSortAdapter
import cn.com.evsano.chargingmap.view.common.ResourceCardsView
import cn.com.evsano.chargingmap.view.widget.MapDragView
import cn.com.evsano.chargingmap.viewholder.RecommendResourceHolder
import cn.com.evsano.chargingmap.viewmodel.MapViewModel
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter
import cn.com.evsano.common.base.storage.BaseData
import cn.com.evsano.chargingpile.ItemMarker
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.statistics.MapPageSwappinClickTrackAction
import cn.com.evsano.map.R
import cn.com.evsano.map.android.clustering.ClusterManager
import cn.com.evsano.map.databinding.ActivityMapBinding
import com.calrario.journey.helpers.MapViewHelper
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker

/**
 * The charging map: resources around the camera centre as clustered markers, a card for the tapped one, the sort
 * panel, the recommend list in the bottom sheet, search, filter and vehicle entries, and the module version check.
 */
class MapActivity : AppCompatActivity() {
    lateinit var binding: ActivityMapBinding
    lateinit var viewModel: MapViewModel
    lateinit var filterAdapter: MapSortAdapter
    private lateinit var markerManager: MarkerManager
    private val recommendAdapter by lazy {
        BaseRecyclerAdapter<BaseData>(this).apply {
            addHolder(RecommendResourceHolder(this@MapActivity, R.layout.chargingmap_recommend_resource_item,
                    object : RecommendResourceHolder.Listener {
                        override fun onResourceClick(resource: RecommendResource?) = showResource(resource)
                    }))
        }
    }
    private val resourceRequestManager by lazy { ResourceRequestManager(this) }
    private val exposure by lazy(RecommendExposureFactory(this))
    private val versionManager = MapVersionManager()
    /** The resource cards (charger, swap, swap clone) at the bottom of the screen. */
    val resourceCards by lazy {
        ResourceCardsView(this).also {
            addContentView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            it.onCardAction = { action, _ ->
                if (action == "close" || action == "reset") resetMapSelection()
                if (action == "location") UserLocation.getLocation(this)?.let { here -> moveCamera(here) }
            }
        }
    }
    private var coordinate: String? = null
    private var filterOption: HashMap<String, String> = HashMap()
    private var filterMode: HashMap<String, String> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map)
        lifecycle.addObserver(MapViewHelper(this, binding.mapView))
        viewModel = ViewModelProviders.of(this).get(MapViewModel::class.java)

        val map = binding.mapView.map
        val clusterManager = ClusterManager<ItemMarker>(map, (48 * resources.displayMetrics.density).toInt())
        clusterManager.setOnClusterItemClickListener(ClusterItemClickListener(this))
        markerManager = MarkerManager(map, clusterManager)
        map.setOnMapClickListener(MapClickListener(this))

        filterAdapter = MapSortAdapter(listOf(
            MapSortAdapter.SortItem(getString(R.string.chargingmap_sort_default), MapViewModel.SORT_DEFAULT),
            MapSortAdapter.SortItem(getString(R.string.chargingmap_sort_distance), MapViewModel.SORT_DISTANCE),
            MapSortAdapter.SortItem(getString(R.string.chargingmap_sort_price), MapViewModel.SORT_PRICE)
        )) { pickSort(it) }
        binding.filterList.layoutManager = LinearLayoutManager(this)
        binding.filterList.adapter = filterAdapter
        binding.recommendResourceList.layoutManager = LinearLayoutManager(this)
        binding.recommendResourceList.adapter = recommendAdapter
        binding.recommendResourceList.addOnScrollListener(ExposureScrollListener(exposure))

        binding.search.setOnClickListener(SearchClickListener(this))
        binding.filter.setOnClickListener(FilterClickListener(this))
        binding.vehicle.setOnClickListener(VehicleClickListener(this))
        binding.sort.setOnClickListener(SortClickListener(this))
        binding.dragView.setOnClickListener(DragViewClickListener(this))
        binding.cardMore.setOnClickListener {
            binding.dragView.tag = 2
            binding.dragView.performClick()
        }
        binding.favoriteView.collectedIds = viewModel.collectedIds
        binding.favoriteView.setOnClickListener(FavoriteClickListener(this))

        viewModel.sortOpened.observe(this, FilterVisibilityObserver(this))
        viewModel.loading.observe(this, FlagChangedObserver(this))
        viewModel.markers.observe(this, Observer { refreshMapMarkers() })
        viewModel.recommendResources.observe(this, Observer {
            recommendAdapter.setData(it)
            exposure.reset()
            binding.recommendResourceList.post { exposure.handleScroll(binding.recommendResourceList, 0, 0) }
        })

        versionManager.versionCheckCallback = VersionCheckListener(this)
        versionManager.checkCurrentVersion(VERSION_MODULE, this)

        val start = UserLocation.getLocation(this) ?: DEFAULT_CENTER
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 12f))
        viewModel.loadResources(start)
    }

    override fun onDestroy() {
        versionManager.disposable?.dispose()
        super.onDestroy()
    }

    fun tencentMap(): TencentMap? = binding.mapView.map

    fun dragView(): MapDragView? = binding.dragView

    fun cardView(): MapDragView? = binding.dragView

    fun currentMarker(): Marker? = markerManager.currentMarker

    fun selectedMarker(): Marker? = markerManager.selectedMarker

    /** The shown card's position as "longitude,latitude". */
    fun cachedCoordinate(): String? = coordinate

    fun resourceRequestManager(): ResourceRequestManager? = resourceRequestManager

    fun onClusterItemClicked(item: ItemMarker): Boolean {
        if (item.data.getPower()?.getResourceType() == ResourceType.POWER_SWAP) {
            MapPageSwappinClickTrackAction(ResourceEvent(resourcesId = item.data.getPower()?.getId()), this, this).track()
        }
        markerManager.select(item)
        showCard(item.data)
        return true
    }

    private fun showResource(resource: RecommendResource?) {
        val data = viewModel.markers.value?.firstOrNull { it.getPower()?.getId() == resource?.id } ?: return
        data.getPosition()?.let { moveCamera(it) }
        showCard(data)
    }

    private fun showCard(data: MarkerManager.MarkerData) {
        val card = SimpleMapCardData()
        card.id = data.getPower()?.getId()
        card.type = when (data.getPower()?.getResourceType()) {
            ResourceType.CHARGE_STATION, ResourceType.POWER_CHARGER -> "CS"
            null -> null
            else -> "PS"
        }
        card.name = data.name
        card.location = data.location
        coordinate = data.location
        binding.dragView.data = card
        binding.cardBatteries.visibility = View.GONE
        binding.cardName.text = data.name
        binding.cardDetail.text = data.distance
        binding.favoriteView.resourceId = card.id
        binding.favoriteView.refresh()
        binding.dragView.open()
        card.id?.let { resourceCards.show(data.getPower()?.getResourceType(), it, data.getPosition(), this) }
    }

    /** A tap on the card: the camera goes to the resource (when its place is known) and the list folds away. */
    fun onCardClick(end: LatLng?, card: SimpleMapCardData) {
        end?.let { moveCamera(it) }
        binding.bottomSheet.collapse()
        binding.cardName.text = card.name
    }

    /** Shows a swap station's batteries on the card; the battery entry opens their list. */
    fun showPowerSwap(info: PowerSwapInfo) {
        val batteries = info.batteries.orEmpty()
        binding.cardDetail.text = getString(R.string.chargingmap_swap_batteries, batteries.size)
        binding.cardBatteries.visibility = if (batteries.isEmpty()) View.GONE else View.VISIBLE
        binding.cardBatteries.setOnClickListener {
            startActivity(Intent(this, BatteryListActivity::class.java)
                .putExtra(BatteryListActivity.getBatteryListKey(), ArrayList(batteries)))
        }
    }

    fun resetMapSelection() {
        markerManager.reset()
        resourceCards.hideAll()
        binding.dragView.close()
        binding.dragView.data = null
        coordinate = null
    }

    fun moveCamera(latLng: LatLng) {
        binding.mapView.map.animateCamera(CameraUpdateFactory.newLatLng(latLng), LocationCameraCallback(this, latLng))
    }

    fun refreshMapMarkers() {
        markerManager.setMarkers(viewModel.markers.value ?: emptyList())
    }

    private fun pickSort(item: MapSortAdapter.SortItem) {
        binding.sort.text = item.name
        viewModel.sortLiveData.value = item.sort
        viewModel.sortOpened.value = false
        viewModel.loadResources(binding.mapView.map.cameraPosition.target)
    }

    fun openFilterPanel() {
        RoutPlanningFilterActivity.start(this, null, filterOption, filterMode)
    }

    /** The filter screen with the vehicle's rows (starting charge, consumption) as well. */
    fun openVehicleSettings() {
        RoutPlanningFilterActivity.start(this, VehicleBatteryDataModel(), filterOption, filterMode)
    }

    fun openPoiSearch() {
        startActivityForResult(Intent(this, PoiSearchActivity::class.java), REQUEST_POI)
    }

    /** Asks for the resources recommended near a chosen place and shows them. */
    fun recommendAt(place: LatLng) {
        binding.recommendProgress.visibility = View.VISIBLE
        binding.bottomSheet.expand()
        viewModel.recommend(place).observe(this, PoiRecommendObserver(this, place))
    }

    fun dismissRecommendProgress() {
        binding.recommendProgress.visibility = View.GONE
    }

    fun resetRecommendState() {
        exposure.reset()
    }

    fun hideRecommendLayer() {
        binding.bottomSheet.collapse()
    }

    fun clearRecommendCache() {
        recommendAdapter.setData(emptyList())
    }

    fun showRecommendCard() {
        viewModel.recommends.value?.firstOrNull()?.let { showCard(it) }
    }

    fun showVersionUpdate() {
        binding.versionTip.visibility = View.VISIBLE
    }

    fun showLoadingView() {
        binding.loading.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        binding.loading.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == RoutPlanningFilterActivity.requestCode) {
            (data.getSerializableExtra(RoutPlanningFilterActivity.filterKey) as? HashMap<String, String>)?.let { viewModel.filter = it }
            (data.getSerializableExtra(RoutPlanningFilterActivity.filterOptionKey) as? HashMap<String, String>)?.let { filterOption = it }
            (data.getSerializableExtra(RoutPlanningFilterActivity.filterModeKey) as? HashMap<String, String>)?.let { filterMode = it }
            viewModel.loadResources(binding.mapView.map.cameraPosition.target)
        } else if (requestCode == REQUEST_POI) {
            val lat = data.getDoubleExtra(EXTRA_LATITUDE, Double.NaN)
            val lng = data.getDoubleExtra(EXTRA_LONGITUDE, Double.NaN)
            if (!lat.isNaN() && !lng.isNaN()) recommendAt(LatLng(lat, lng))
        }
    }

    companion object {
        const val VERSION_MODULE = "pe_map"
        const val REQUEST_POI = 913
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        private val DEFAULT_CENTER = LatLng(31.230416, 121.473701)
    }
}
