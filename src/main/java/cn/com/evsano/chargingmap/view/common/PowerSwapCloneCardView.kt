package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.ChargingmapViewPowerSwapCardBinding

/**
 * The card of a clone of a power-swap station: name, address and tips; the header opens the
 * details, reset closes them and asks the host to choose again, the action needs login.
 */
class PowerSwapCloneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onClose()
        fun onCurrentLocationClicked()
        fun onActionClick(resource: PowerSwapInfo?) {}
        fun onReset() {}
    }

    val mBinding: ChargingmapViewPowerSwapCardBinding =
        ChargingmapViewPowerSwapCardBinding.inflate(LayoutInflater.from(context), this, true)
    var mListener: Listener? = null
    var currentResource: PowerSwapInfo? = null
        private set
    var resourceId: String? = null
        private set

    init {
        mBinding.cardFavorite.visibility = GONE
        mBinding.cardScan.visibility = GONE
        mBinding.cardDetail.visibility = GONE
        mBinding.cardNavBack.visibility = VISIBLE
        mBinding.cardHeader.setOnClickListener { mBinding.cardLayout.expand() }
        mBinding.cardClose.setOnClickListener(SwapCloneCloseClickListener(this))
        mBinding.cardAction.setOnClickListener(SwapCloneAccountClickListener(this))
        mBinding.cardReset.setOnClickListener(SwapCloneResetClickListener(this))
        mBinding.cardNavBack.setOnClickListener { mListener?.onCurrentLocationClicked() }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun setStationId(id: String, collapse: Boolean) {
        resourceId = id
        if (collapse) mBinding.cardLayout.collapse()
    }

    fun showLoading() {
        mBinding.cardLoading.showLoading()
    }

    fun setData(result: Result<PowerSwapInfo>?) {
        mBinding.cardLoading.showResult(result, ::show) { showLoading() }
    }

    fun show(resource: PowerSwapInfo) {
        currentResource = resource
        resource.swap_detail?.getId()?.let { resourceId = it }
        mBinding.cardLoading.hideAll()
        bindSwap(mBinding, resource)
        visibility = VISIBLE
    }
}
