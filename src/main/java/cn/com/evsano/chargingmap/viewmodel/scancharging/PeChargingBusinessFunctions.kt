package cn.com.evsano.chargingmap.viewmodel.scancharging

import androidx.arch.core.util.Function
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.checkversion.VersionDescModel
import cn.com.evsano.chargingmap.service.repository.CommonRepository
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.flux.ChargingPileAction

internal fun commonRepositoryFactory() = CommonRepository()

/** An unfinished order becomes the given action carrying it; no order, or a failure, passes the Result on. */
internal fun unfinishedOrderFunction(action: ChargingPileAction) = Function<Result<ChargingOrder?>, Any> { result ->
    val order = result.data
    if (order != null) action.apply { data = order } else result
}

/** The update dialog's texts, blank ones filled with the dialog's defaults. */
internal val checkVersionFunction = Function<VersionDescModel, VersionDescModel> { model ->
    model.apply {
        if (title.isNullOrEmpty()) title = "有新版本"
        if (desc.isNullOrEmpty()) desc = "请升级到最新版本"
        if (confirm_text.isNullOrEmpty()) confirm_text = "我知道了"
    }
}
