package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.com.evsano.map.R

/**
 * A loading overlay with two layers: status 0 shows the loading layer, 1 the failure layer
 * (its retry view calls the retry listener), any other status hides both.
 */
class ChargingMapLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnRetryListener {
        fun onRetry()
    }

    private val loadingLayer: View
    private val failedLayer: View
    private var retryListener: OnRetryListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChargingMapLoadingView)
        val loadingLayout = typedArray.getResourceId(R.styleable.ChargingMapLoadingView_layout_loading, R.layout.view_charging_map_loading)
        val failLayout = typedArray.getResourceId(R.styleable.ChargingMapLoadingView_layout_fail, R.layout.chargingmap_view_card_loading_fail)
        typedArray.recycle()
        val inflater = LayoutInflater.from(context)
        loadingLayer = inflater.inflate(loadingLayout, this, false)
        failedLayer = inflater.inflate(failLayout, this, false)
        addView(loadingLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(failedLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The layers take taps so they never reach the views beneath the overlay.
        loadingLayer.setOnClickListener { }
        (failedLayer.findViewById<View?>(R.id.tv_loading_failed_retry) ?: failedLayer)
            .setOnClickListener { retryListener?.onRetry() }
        setStatus(STATUS_IDLE)
    }

    fun setRetryListener(listener: OnRetryListener) {
        retryListener = listener
    }

    fun setStatus(status: Int) {
        loadingLayer.visibility = if (status == STATUS_LOADING) VISIBLE else GONE
        failedLayer.visibility = if (status == STATUS_ERROR) VISIBLE else GONE
    }

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_ERROR = 1
        const val STATUS_IDLE = 2
    }
}
