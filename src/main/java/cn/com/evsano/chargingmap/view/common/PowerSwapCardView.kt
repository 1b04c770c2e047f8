package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.view.adapter.ResourceOpeningHoursAdapter
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.statistics.TrackEvent
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.ChargingmapViewPowerSwapCardBinding

/**
 * The card of a power-swap station on the map: name, address, tips and batteries, with close,
 * favourite, scan, detail and action (login needed) buttons and a loading layer whose failure layer
 * retries.
 */
class PowerSwapCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onClose()
        fun onCurrentLocationClicked()
        fun onScanClicked(powerSwapInfo: PowerSwapInfo?)
        fun onFavoriteClicked(powerSwapInfo: PowerSwapInfo?)
        fun onRetry(id: String?)
        fun onActionClick(resource: PowerSwapInfo?) {}
    }

    val binding: ChargingmapViewPowerSwapCardBinding =
        ChargingmapViewPowerSwapCardBinding.inflate(LayoutInflater.from(context), this, true)
    var mListener: Listener? = null
    var currentResource: PowerSwapInfo? = null
        private set
    var resourceId: String? = null
        private set
    val trackInfo = HashMap<String, String?>()

    init {
        binding.cardReset.visibility = GONE
        binding.cardClose.setOnClickListener { post(SwapCardCloseRunnable(this)) }
        binding.cardAction.setOnClickListener(SwapCardAccountClickListener(this))
        binding.cardDetail.setOnClickListener(SwapCardDetailClickListener(this))
        binding.cardScan.setOnClickListener { mListener?.onScanClicked(currentResource) }
        binding.cardFavorite.setOnClickListener { mListener?.onFavoriteClicked(currentResource) }
        binding.cardNavBack.setOnClickListener { mListener?.onCurrentLocationClicked() }
        binding.cardLoading.setRetryListener(object : ChargingMapCardLoadingView.OnRetryListener {
            override fun onRetry() {
                mListener?.onRetry(resourceId)
            }
        })
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun setStationId(id: String, collapse: Boolean) {
        resourceId = id
        trackInfo["resourcesid"] = id
        if (collapse) binding.cardLayout.collapse()
    }

    /** Shows the loading layer; with clear the station shown before is dropped. */
    fun showLoading(clear: Boolean = false) {
        if (clear) {
            currentResource = null
            bindSwap(binding, null)
            binding.cardNavBack.visibility = GONE
        }
        binding.cardLoading.showLoading()
    }

    fun setData(result: Result<PowerSwapInfo>?) {
        binding.cardLoading.showResult(result, ::show) { showLoading() }
    }

    /** Shows the swap station's detail, when there is one. */
    fun setPowerSwap(info: PowerSwapInfo?) {
        info?.let(::show)
    }

    fun show(resource: PowerSwapInfo) {
        currentResource = resource
        resource.swap_detail?.getId()?.let { resourceId = it }
        trackInfo["resourcesid"] = resourceId
        trackInfo["resourcename"] = resource.swap_detail?.name
        binding.cardLoading.hideAll()
        bindSwap(binding, resource)
        binding.cardDesc.text = resource.batteries?.let { context.getString(R.string.cards_battery_count, it.size) }
        visibility = VISIBLE
    }

    /** After the action the card offers the way back to the user's own location. */
    fun refreshNavBack() {
        binding.cardNavBack.visibility = if (currentResource != null) VISIBLE else GONE
    }

    /** Without a loaded station the detail tap reloads it; with one it opens or closes the details. */
    fun resultBeforeClick() {
        if (currentResource == null) {
            mListener?.onRetry(resourceId)
            return
        }
        if (binding.cardLayout.isExpanded) {
            binding.cardLayout.collapse()
        } else {
            binding.cardLayout.expand()
            TrackEvent.trackOtherCardDetail()
        }
    }
}

/** Writes a swap station's name, address, tips and opening hours into a swap card layout. */
internal fun bindSwap(binding: ChargingmapViewPowerSwapCardBinding, resource: PowerSwapInfo?) {
    binding.cardName.text = resource?.swap_detail?.name
    binding.cardAddress.text = resource?.swap_detail?.address
    binding.cardTips.setTips(resource?.swap_detail?.tips)
    val hours = resource?.swap_detail?.openingHour?.details.orEmpty()
    if (binding.cardOpeningHours.layoutManager == null) {
        binding.cardOpeningHours.layoutManager = LinearLayoutManager(binding.root.context)
    }
    binding.cardOpeningHours.adapter = ResourceOpeningHoursAdapter(hours, R.layout.chargingmap_item_opening_hours)
    binding.cardOpeningHours.visibility = if (hours.isEmpty()) View.GONE else View.VISIBLE
}
