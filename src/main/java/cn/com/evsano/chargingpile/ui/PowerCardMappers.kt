package cn.com.evsano.chargingpile.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.Observer
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.ResourceTag
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo

/** Keeps a loaded swap station in the view model (for the favourite state) and passes the result on. */
class PowerSwapMapper(private val viewModel: PowerCardViewModel) : Function<Result<PowerSwapInfo>, Result<PowerSwapInfo>> {
    override fun apply(input: Result<PowerSwapInfo>): Result<PowerSwapInfo> {
        if (input is Result.Success) viewModel.swapInfoLiveData.value = input.data
        return input
    }
}

/** Keeps a loaded charger in the view model and passes the result on; [typeFilter] is the tag it was asked for. */
class PowerChargerMapper(private val viewModel: PowerCardViewModel, val typeFilter: ResourceTag?) :
    Function<Result<PowerCharger>, Result<PowerCharger>> {
    override fun apply(input: Result<PowerCharger>): Result<PowerCharger> {
        if (input is Result.Success) viewModel.chargerLiveData.value = input.data
        return input
    }
}

/** Keeps a charger loaded for the map card in the view model and passes the result on. */
class PowerChargerTmapMapper(private val viewModel: PowerCardViewModel) : Function<Result<PowerCharger>, Result<PowerCharger>> {
    override fun apply(input: Result<PowerCharger>): Result<PowerCharger> {
        if (input is Result.Success) viewModel.chargerLiveData.value = input.data
        return input
    }
}

/** Does nothing with results; one shared instance. */
object MapResultObserver : Observer<Result<PowerCharger>> {
    override fun onChanged(it: Result<PowerCharger>?) {
    }
}

/** Does nothing with results; one shared instance. */
object PowerChargerTmapObserver : Observer<Result<PowerCharger>> {
    override fun onChanged(it: Result<PowerCharger>?) {
    }
}
