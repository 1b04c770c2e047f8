package com.calrario.setup

import android.content.Context
import cn.com.evsano.link.DeepLinkManager

enum class ResultType { LINK }

/** What a page action leads to: a link to open. */
class ActionResult(val type: ResultType, val value: String)

object ActionResultHandler {
    fun handleResult(context: Context, result: ActionResult) {
        when (result.type) {
            ResultType.LINK -> DeepLinkManager.open(context, result.value)
        }
    }
}
