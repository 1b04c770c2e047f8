package com.calrario.setup

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.calrario.cmd.center.CmdResBean
import com.calrario.setup.fota.FOTADocumentConfig

/** The remote update page: its kind, the confirm countdown, the page's texts, the package's version and the install command's result. */
data class RemoteFOTAState(
    val fotaPageType: String = "",
    val countdown: Async<Countdown> = Uninitialized,
    val remoteFOTAConfig: Async<FOTADocumentConfig> = Uninitialized,
    val version: Async<Version> = Uninitialized,
    val cmdResult: Async<CmdResBean> = Uninitialized
) : MvRxState {
    /** Seconds left, the confirm button's title, and whether the confirm may be pressed. */
    data class Countdown(val countdown: Long, val title: String, val done: Boolean)

    data class Version(
        val ppn: String? = null,
        val detail: String? = null,
        val sizeUrl: Pair<String, String>? = null,
        val updateDuration: String? = null,
        val awakenDuration: Long? = null,
        val batteryDuration: Long? = null,
        val releaseTime: Long? = null,
        val mqttVersion: String? = null,
        val currentPPN: String? = null,
        val currentVersion: String? = null,
        val mqttTime: Long? = null,
        val versionText: String? = null,
        val explainUrl: Pair<String?, String?>? = null
    )
}
