/*
 * Detail panel for a swap resource built on an inflated layout. onFinishInflate looks up the child
 * views once, so any setter or bind call made before inflation finishes acts on null references
 * and silently does nothing. bindData sends one MapResourceDetailData to the map card and to the
 * location section. showLoadingState, showLoadingError and hideLoading switch the loading overlay.
 * The host supplies the retry and navigation listeners, which pass straight through to the loading
 * view and the card, so both must be set after inflation to take effect.
 */
package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.evsano.chargingmap.ViewConnector
import cn.com.evsano.chargingmap.data.MapResourceDetailData
import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import cn.com.evsano.chargingpile.ui.common.ChargingCommentImageListView
import cn.com.evsano.map.R
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class MapSwapResourceDetailView : RelativeLayout, View.OnClickListener {

    /**
     * Pixel sizes read from dimension resources in initViews; both stay 0 until inflation has
     * finished.
     */
    private var paddingTop: Int = 0
    private var paddingLeft: Int = 0

    private var simpleMapCardView: SimpleSwapCardView? = null

    private var locationView: View? = null

    private var addressText: TextView? = null
    private var guideText: TextView? = null

    private var imageListView: ChargingCommentImageListView? = null

    private var loadingView: ChargingMapLoadingView? = null

    private var viewConnector: ViewConnector? = null

    private var resourceData: MapResourceDetailData? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var contentLayout: LinearLayout? = null
    private var errorView: View? = null

    /**
     * Each lookup is by id within this layout. An id absent from the inflated XML leaves its field
     * null, and the null-safe calls elsewhere then skip that view.
     */
    private fun initViews() {
        paddingLeft = context.resources.getDimensionPixelSize(R.dimen.charging_pile_evaluation_item_padding_left)
        paddingTop = context.resources.getDimensionPixelSize(R.dimen.charging_pile_evaluation_item_padding_top)

        simpleMapCardView = findViewById(R.id.map_swap_detail_card)

        imageListView = findViewById(R.id.image_list_view_charger_station)

        addressText = findViewById(R.id.charging_pile_location_name)
        guideText = findViewById(R.id.charging_pile_location_desc)

        locationView = findViewById(R.id.map_resource_detail_location)


        navView?.setOnClickListener(this)

        initLoadingView()
    }

    private fun initLoadingView() {
        loadingView = findViewById(R.id.map_resource_detail_loading_view)
        // This is the same status value that showLoadingState sets; showLoadingError uses STATUS_ERROR.
        loadingView?.setStatus(ChargingMapLoadingView.STATUS_LOADING)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children exist only after inflation, so the lookups run here rather than in the
        // constructors.
        initViews()
    }

    fun setRetryListener(listener: ChargingMapLoadingView.OnRetryListener) {
        loadingView?.setRetryListener(listener)
    }

    fun setNaviListener(listener: ChooseNaviDialog.OnNaviRequestListener) {
        simpleMapCardView?.setNaviListener(listener)
    }

    fun showLoadingError() {
        // Only the overlay is shown and switched to the error status. Unlike showLoadingState, the
        // other sections keep their current visibility.
        with(loadingView) {
            this?.visibility = View.VISIBLE
            this?.setStatus(ChargingMapLoadingView.STATUS_ERROR)
        }
    }

    /**
     * The location, content and error sections are hidden before the overlay is shown, so only the
     * loading indicator remains visible.
     */
    fun showLoadingState() {
        locationView?.visibility = View.GONE
        contentLayout?.visibility = View.GONE
        errorView?.visibility = View.GONE
        loadingView?.let {
            it.visibility = View.VISIBLE
            it.setStatus(ChargingMapLoadingView.STATUS_LOADING)
        }
    }

    fun bindLocation(data: MapResourceDetailData.ResourceLocationData?) {
        if (data == null) {
            locationView?.visibility = View.GONE
        } else {
            locationView?.visibility = View.VISIBLE
            // The image row appears only when previewImage is non-null and non-empty, so an empty
            // list hides it just as null does.
            if (data.previewImage != null && data.previewImage!!.isNotEmpty()) {
                imageListView?.visibility = View.VISIBLE
                imageListView?.setImages(data.previewImage, data.originalImage)
            } else {
                imageListView?.visibility = View.GONE
            }
            addressText?.text = data.address
            // An empty or null guide hides its view. The text is still assigned afterwards, so the
            // view never keeps a previous resource's guide.
            if (TextUtils.isEmpty(data.guide)) {
                guideText?.visibility = View.GONE
            } else {
                guideText?.visibility = View.VISIBLE
            }
            guideText?.text = data.guide
        }
    }

    /**
     * The data is kept in resourceData. The card and location are bound independently, so a
     * missing card or user position skips only the card while the location still binds.
     */
    fun bindData(data: MapResourceDetailData, userPosition: LatLng?, tag: Int) {
        this.resourceData = data
        bindMapCard(data.simpleMapCardData, userPosition, tag)
        bindLocation(data.resourceLocationData)
    }

    /**
     * Shows the card data with the user position; nothing is done when either is missing.
     */
    fun bindMapCard(mapCardData: SimpleMapCardData?, userPosition: LatLng?, tag: Int) {
        if (mapCardData == null || userPosition == null) {
            return
        }
        simpleMapCardView?.bindData(mapCardData, userPosition, tag)
    }

    private var navView: View? = null

    override fun onClick(v: View?) {
    }

    /**
     * Only the overlay is hidden; the other sections keep whatever visibility they had, and
     * bindLocation is what reveals the location section.
     */
    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    fun setViewConnector(viewConnector: ViewConnector) {
        this.viewConnector = viewConnector
    }

    fun getMSimpleMapCardView(): SimpleSwapCardView? {
        return simpleMapCardView
    }
}
