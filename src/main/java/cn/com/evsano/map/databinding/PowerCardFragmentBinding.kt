package cn.com.evsano.map.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import cn.com.evsano.chargingmap.view.common.PowerChargerCardView
import cn.com.evsano.chargingmap.view.common.PowerSwapCardView
import cn.com.evsano.chargingmap.view.common.PowerSwapCloneCardView
import cn.com.evsano.chargingpile.ui.ChargingPileLoadingView
import cn.com.evsano.chargingpile.ui.PowerCardViewModel
import cn.com.evsano.map.BR
import cn.com.evsano.map.R

/** Binding of layout power_card_fragment: the three resource cards and the loading overlay; variable viewModel. */
class PowerCardFragmentBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val powerChargerCard: PowerChargerCardView = root.findViewById(R.id.power_charger_card)
    @JvmField val powerSwapCard: PowerSwapCardView = root.findViewById(R.id.power_swap_card)
    @JvmField val powerSwapCloneCard: PowerSwapCloneCardView = root.findViewById(R.id.power_swap_clone_card)
    @JvmField val loadingView: ChargingPileLoadingView = root.findViewById(R.id.power_card_loading)
    var viewModel: PowerCardViewModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }

    init {
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = value as PowerCardViewModel?
        return true
    }

    override fun executeBindings() {}
    override fun invalidateAll() { requestRebind() }
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
