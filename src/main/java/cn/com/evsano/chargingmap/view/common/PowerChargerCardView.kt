package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.ChargingmapViewPowerChargerCardBinding

/**
 * The card of a charging station (power charger) on the map: name, address, tips and comments,
 * with close, action (login needed), comments, scan, V2G and location buttons and a loading layer
 * whose failure layer retries.
 */
class PowerChargerCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onClose()
        fun onCurrentLocationClicked()
        fun onScanClicked()
        fun onV2GClicked()
        fun onRetry(id: String?) {}
        fun onActionClick(resource: PowerCharger?) {}
    }

    val binding: ChargingmapViewPowerChargerCardBinding =
        ChargingmapViewPowerChargerCardBinding.inflate(LayoutInflater.from(context), this, true)
    var mListener: Listener? = null
    var currentResource: PowerCharger? = null
        private set
    var resourceId: String? = null
        private set
    val trackInfo = HashMap<String, String?>()

    init {
        binding.cardClose.setOnClickListener(ChargerCloseClickListener(this))
        binding.cardAction.setOnClickListener(ChargerAccountClickListener(this))
        binding.cardCommentsEntry.setOnClickListener(ChargerCommentsClickListener(this))
        binding.cardPrimary.setOnClickListener(ChargerPrimaryClickListener(this))
        binding.cardLoading.setRetryListener(ChargerRetryListener(this))
        binding.cardLocation.setOnClickListener { mListener?.onCurrentLocationClicked() }
        binding.cardScan.setOnClickListener { mListener?.onScanClicked() }
        binding.cardV2g.setOnClickListener { mListener?.onV2GClicked() }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /** The station the card loads next; with collapse the detail panel closes. */
    fun setStationId(id: String, collapse: Boolean) {
        resourceId = id
        if (collapse) binding.detailPanel.collapse()
    }

    /** Shows the loading layer; with clear the resource shown before is dropped. */
    fun showLoading(clear: Boolean = false) {
        if (clear) {
            currentResource = null
            bind(null)
        }
        binding.cardLoading.showLoading()
    }

    /** A success shows its resource; an error or an empty result shows the failure layer (tap to retry). */
    fun setData(result: Result<PowerCharger>?) {
        binding.cardLoading.showResult(result, ::show) { showLoading() }
    }

    fun show(resource: PowerCharger) {
        currentResource = resource
        resource.id?.let { resourceId = it }
        binding.cardLoading.hideAll()
        bind(resource)
        visibility = VISIBLE
    }

    private fun bind(resource: PowerCharger?) {
        binding.cardName.text = resource?.name
        binding.cardAddress.text = resource?.address
        binding.cardTips.setTips(resource?.tips)
        binding.mapResourceDetailComments.text = resource?.commentDesc
    }

    fun updateTrackInfo() {
        trackInfo["resourcesid"] = resourceId
        trackInfo["resourcename"] = currentResource?.name
        trackInfo["expanded"] = binding.detailPanel.isExpanded.toString()
    }
}
