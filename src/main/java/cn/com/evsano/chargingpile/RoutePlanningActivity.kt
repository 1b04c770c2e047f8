package cn.com.evsano.chargingpile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.chargingmap.view.common.PowerSwapCardView
import cn.com.evsano.chargingpile.data.model.RouteBook
import cn.com.evsano.chargingpile.data.model.RoutePlan
import cn.com.evsano.chargingpile.statistics.RouteReturnClickTrackAction
import cn.com.evsano.chargingpile.ui.ChargingPileLoadingView
import cn.com.evsano.chargingpile.ui.HorizontalDragView
import cn.com.evsano.chargingpile.ui.PowerCardFragment
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.map.R
import com.calrario.journey.helpers.MapViewHelper
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

/**
 * Route planning, opened with a collected route (extra "key_route_collectied_item"): the server's plan as lines on
 * the map, its stops as markers, and a card for the selected stop that the arrows (or a drag) step through.
 */
class RoutePlanningActivity : AppCompatActivity() {
    val viewModel by lazy { ViewModelProviders.of(this).get(RoutePlanningViewModel::class.java) }
    lateinit var mTencentMap: TencentMap
    lateinit var dragContent: View
    var dragView: HorizontalDragView? = null
    var leftIcon: View? = null
    var rightIcon: View? = null
    var endIcon: View? = null
    lateinit var mRequestLocationBtn: View
    lateinit var mExtraViewContent: View
    var headerView: RoutePlanningHeaderView? = null
    val mapRouteView = ChargingPileMapRouteView()
    var currentMarker: Marker? = null
    var startMarker: Marker? = null
    var endMarker: Marker? = null
    val routePolylines = mutableListOf<Polyline>()
    var isPlanning = false
    var routeParams: Map<String, Any?>? = null
    var powerSwapCard: PowerSwapCardView? = null
    var loadingView: ChargingPileLoadingView? = null
    /** The energy card of a charger stop. */
    lateinit var powerCardFragment: PowerCardFragment
    private var plan: RoutePlan? = null
    private val handler = Handler(Looper.getMainLooper())
    private val collapseCard = Runnable { mExtraViewContent.visibility = View.GONE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingpile_activity_route_planning)
        mTencentMap = findViewById<MapView>(R.id.route_planning_map).map
        lifecycle.addObserver(MapViewHelper(this, findViewById<MapView>(R.id.route_planning_map)))
        dragView = findViewById(R.id.route_planning_drag_view)
        dragContent = findViewById(R.id.route_planning_card_view)
        leftIcon = findViewById(R.id.route_planning_pre)
        rightIcon = findViewById(R.id.route_planning_next)
        endIcon = findViewById(R.id.route_planning_end_icon)
        mRequestLocationBtn = findViewById(R.id.route_planning_location)
        mExtraViewContent = findViewById(R.id.route_planning_extra)
        powerSwapCard = findViewById(R.id.route_planning_swap_card)
        loadingView = findViewById(R.id.route_planning_loading)
        powerSwapCard?.setListener(RoutePlanningActivityResourceCardListener(this))
        powerCardFragment = supportFragmentManager.findFragmentById(R.id.route_planning_power_card) as? PowerCardFragment
            ?: PowerCardFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(R.id.route_planning_power_card, it).commitNow()
            }
        dragView?.setDragViewCallback(RoutePlanningActivityDragViewCallback(this))
        leftIcon?.setOnClickListener(RoutePlanningActivityPreClickListener(this))
        rightIcon?.setOnClickListener(RoutePlanningActivityNextClickListener(this))
        findViewById<View>(R.id.route_planning_card_pre).setOnClickListener(RoutePlanningActivityShowCardPreClickListener(this))
        findViewById<View>(R.id.route_planning_back).setOnClickListener {
            RouteReturnClickTrackAction(this, this).track()
            finish()
        }

        val route = intent.getSerializableExtra(KEY_ROUTE_COLLECTED_ITEM) as? RouteCollectionItemData
        headerView = RoutePlanningHeaderView(this).also { it.bind(route?.startName, route?.endName) }
        routeParams = mapOf("departure" to route?.startName, "terminal" to route?.endName, "route_id" to route?.id)
        headerView?.requestRoutePlanning(routeParams, null)
    }

    override fun onDestroy() {
        handler.removeCallbacks(collapseCard)
        super.onDestroy()
    }

    /** Puts a new plan on the map; a route book that fits is offered first. */
    fun onRoutePlan(plan: RoutePlan) {
        this.plan = plan
        showStops(plan.start, plan.stops, plan.end)
        plan.routeBook?.let { book ->
            CommonAlertDialog.Builder(this)
                .setMessage(getString(R.string.route_planning_route_book, book.name))
                .setPositiveButton(getString(R.string.route_planning_route_book_use), RoutePlanningActivityRouteBookDialogListener(this, book))
                .setNegativeButton(getString(R.string.route_planning_route_book_ignore), null)
                .create()
                .show()
        }
    }

    /** The route book's stops replace the planned ones. */
    fun applyRouteBook(routeBook: RouteBook) {
        clearSelection()
        showStops(plan?.start, routeBook.stops, plan?.end)
        refreshRouteInfo()
    }

    private fun showStops(start: MarkerManager.MarkerData?, stops: List<MarkerManager.MarkerData>?, end: MarkerManager.MarkerData?) {
        (listOfNotNull(startMarker, endMarker) + mapRouteView.stopMarkers).forEach { it.remove() }
        mapRouteView.stopMarkers.clear()
        startMarker = addMarker(start)
        endMarker = addMarker(end)
        stops.orEmpty().mapNotNullTo(mapRouteView.stopMarkers) { addMarker(it) }
        refreshDragState()
    }

    private fun addMarker(data: MarkerManager.MarkerData?): Marker? {
        val position = data?.getPosition() ?: return null
        return mTencentMap.addMarker(MarkerOptions(position).tag(data))
    }

    fun getRouteBounds(): LatLngBounds {
        val points = routePolylines.flatMap { it.options.points } +
            listOfNotNull(startMarker, endMarker).map { it.position } + mapRouteView.stopMarkers.map { it.position }
        if (points.isEmpty()) return LatLngBounds(mTencentMap.cameraPosition.target, mTencentMap.cameraPosition.target)
        return LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
    }

    fun refreshRouteInfo() {
        headerView?.showSummary(getString(R.string.route_planning_summary, plan?.summary.orEmpty(), mapRouteView.stopMarkers.size))
    }

    /** The arrows show where there is a stop to step to. */
    fun refreshDragState() {
        leftIcon?.isEnabled = mapRouteView.hasPrevious(currentMarker)
        rightIcon?.isEnabled = mapRouteView.hasNext(currentMarker)
    }

    /** The shown card folds away a while after the last step. */
    fun resetTimer() {
        handler.removeCallbacks(collapseCard)
        handler.postDelayed(collapseCard, CARD_TIMEOUT)
    }

    fun selectMarker(marker: Marker?) {
        currentMarker = marker
        marker?.let { showCard(it) }
        refreshDragState()
    }

    fun clearSelection() {
        currentMarker = null
        powerSwapCard?.visibility = View.GONE
        refreshDragState()
    }

    /** The stop's name on the route card; a swap station gets the route's swap card, other resources the energy card. */
    fun showCard(marker: Marker) {
        val data = marker.tag as? MarkerManager.MarkerData
        findViewById<TextView>(R.id.route_planning_card_title).text = data?.name
        mExtraViewContent.visibility = View.VISIBLE
        val id = data?.getPower()?.getId()
        if (id != null && data.getPower()?.getResourceType() == ResourceType.POWER_SWAP) {
            powerSwapCard?.visibility = View.VISIBLE
            powerSwapCard?.showLoading(true)
            viewModel.loadPowerSwap(id).observe(this, Observer { if (it !is Result.Success) powerSwapCard?.setData(it) })
            viewModel.powerSwapInfo.removeObservers(this)
            viewModel.powerSwapInfo.observe(this, Observer { powerSwapCard?.setPowerSwap(it) })
        } else {
            powerSwapCard?.visibility = View.GONE
            if (data != null) powerCardFragment.showResourceCard(data, marker.position) else powerCardFragment.hideAllCards()
        }
    }

    companion object {
        const val KEY_ROUTE_COLLECTED_ITEM = "key_route_collectied_item"
        private const val CARD_TIMEOUT = 10_000L
    }
}
