package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * The card area of a map screen: the charger, swap and swap-clone cards, at most one shown. show()
 * opens the card of a resource and loads it from the server; close hides it and retry loads again.
 * What a card leaves to its screen goes to onCardAction as (action, resource id).
 */
class ResourceCardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), PowerChargerCardView.Listener, PowerSwapCardView.Listener,
    PowerSwapCloneCardView.Listener {

    val chargerCard = PowerChargerCardView(context)
    val swapCard = PowerSwapCardView(context)
    val cloneCard = PowerSwapCloneCardView(context)
    /** Actions: "close", "location", "scan", "v2g", "favorite", "action", "reset". */
    var onCardAction: ((action: String, id: String?) -> Unit)? = null
    private val repository by lazy { ChargingMapRepository() }
    private var owner: LifecycleOwner? = null
    private var position: LatLng? = null

    init {
        for (card in listOf(chargerCard, swapCard, cloneCard)) {
            card.visibility = GONE
            addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        chargerCard.setListener(this)
        swapCard.setListener(this)
        cloneCard.setListener(this)
    }

    /** Opens and loads the card of this resource; false (all cards hidden) for a kind without a card. */
    fun show(type: ResourceType?, id: String, position: LatLng?, owner: LifecycleOwner): Boolean {
        this.owner = owner
        this.position = position
        hideAll()
        when (type) {
            ResourceType.POWER_CHARGER -> {
                chargerCard.setStationId(id, true)
                chargerCard.showLoading(true)
                chargerCard.visibility = VISIBLE
                loadCharger(id)
            }
            ResourceType.POWER_SWAP -> {
                swapCard.setStationId(id, true)
                swapCard.showLoading(true)
                swapCard.visibility = VISIBLE
                loadSwap(id)
            }
            ResourceType.POWER_SWAP_CLONE -> {
                cloneCard.setStationId(id, true)
                cloneCard.showLoading()
                cloneCard.visibility = VISIBLE
                loadSwap(id)
            }
            else -> return false
        }
        return true
    }

    fun hideAll() {
        chargerCard.visibility = GONE
        swapCard.visibility = GONE
        cloneCard.visibility = GONE
    }

    private fun loadCharger(id: String) {
        val lifecycleOwner = owner ?: return
        repository.getPowerCharger(id, null, null, null, null, position?.latitude, position?.longitude)
            .observe(lifecycleOwner, Observer { if (chargerCard.resourceId == id) chargerCard.setData(it) })
    }

    /** A late reply for a station no longer shown is dropped. */
    private fun loadSwap(id: String) {
        val lifecycleOwner = owner ?: return
        repository.getPowerSwap(id, null, position?.latitude, position?.longitude).observe(lifecycleOwner, Observer {
            if (swapCard.visibility == VISIBLE && swapCard.resourceId == id) swapCard.setData(it)
            if (cloneCard.visibility == VISIBLE && cloneCard.resourceId == id) cloneCard.setData(it)
        })
    }

    override fun onClose() {
        hideAll()
        onCardAction?.invoke("close", null)
    }

    override fun onCurrentLocationClicked() {
        onCardAction?.invoke("location", null)
    }

    override fun onScanClicked() {
        onCardAction?.invoke("scan", chargerCard.resourceId)
    }

    override fun onV2GClicked() {
        onCardAction?.invoke("v2g", chargerCard.resourceId)
    }

    override fun onScanClicked(powerSwapInfo: PowerSwapInfo?) {
        onCardAction?.invoke("scan", powerSwapInfo?.swap_detail?.getId())
    }

    override fun onFavoriteClicked(powerSwapInfo: PowerSwapInfo?) {
        onCardAction?.invoke("favorite", powerSwapInfo?.swap_detail?.getId())
    }

    override fun onRetry(id: String?) {
        id ?: return
        if (chargerCard.visibility == VISIBLE) {
            chargerCard.showLoading()
            loadCharger(id)
        } else if (swapCard.visibility == VISIBLE) {
            swapCard.showLoading()
            loadSwap(id)
        }
    }

    override fun onActionClick(resource: PowerCharger?) {
        onCardAction?.invoke("action", resource?.id)
    }

    override fun onActionClick(resource: PowerSwapInfo?) {
        onCardAction?.invoke("action", resource?.swap_detail?.getId())
    }

    override fun onReset() {
        hideAll()
        onCardAction?.invoke("reset", cloneCard.resourceId)
    }
}

/** A card's result: a success shows its resource, loading the dots, an error or empty result the failure layer. */
internal fun <T> ChargingMapCardLoadingView.showResult(result: Result<T>?, show: (T) -> Unit, showLoading: () -> Unit) {
    when (result) {
        is Result.Success -> show(result.data)
        is Result.Error -> showError(result.exception.message ?: context.getString(cn.com.evsano.map.R.string.cards_loading_failed))
        is Result.Loading -> showLoading()
        else -> showError(context.getString(cn.com.evsano.map.R.string.cards_loading_failed))
    }
}
