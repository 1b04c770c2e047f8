/*
 * Drives the remote FOTA screen state: most fetches build an Rx chain and store its Loading,
 * Success or Fail result in RemoteFOTAState through execute and copy. The update document config
 * comes from requestFOTAConfig, which several fetches share and which falls back to a bundled
 * asset. Version info zips a release-note lookup with that config, while a ticker fills the
 * confirm-button countdown. Installing sends a remote command whose result is stored in cmdResult.
 */
package com.calrario.setup

import android.app.Application
import android.content.Context
import cn.com.valrenia.calrario.kit.vehiclelist.api.PkgVersion
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.calrario.apiServices.vehicleservice.FOTARetrofitApi
import com.calrario.apiServices.vehicleservice.KeyValueRetrofitApi
import com.calrario.cmd.center.CmdRequestMaker
import com.calrario.cmd.center.CmdResBean
import com.calrario.cmd.center.HttpLoopCmdManager
import com.calrario.cmd.center.facade.RemoteCmd
import com.calrario.common.C
import com.calrario.common.DurationCompat
import com.calrario.common.TspNioNetworkHelper
import com.calrario.setup.fota.FOTADocumentConfig
import com.calrario.setup.fota.NoteRetrofitApi
import com.calrario.statistics.DefaultEventTracker
import com.calrario.statistics.EventTracker
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import retrofit.nio.NNetwork
import retrofit.nio.rx2.filterResult
import retrofit.nio.rx2.ioMain
import retrofit.nio.rx2.wrapBaseModel

class RemoteFOTAViewModel(initialState: RemoteFOTAState, private val app: Application, val mtaTracker: EventTracker = DefaultEventTracker) : BaseMvRxViewModel<RemoteFOTAState>(initialState, false) {
    companion object : MvRxViewModelFactory<RemoteFOTAViewModel, RemoteFOTAState> {
        override fun create(viewModelContext: ViewModelContext, state: RemoteFOTAState): RemoteFOTAViewModel {
            // The page type must come from the activity intent or the fragment arguments under the
            // same extra key; if it is absent, requireNotNull throws and creation fails. Only this
            // value seeds the new state, and the state passed in is not used.
            val fotaPageType = requireNotNull(when (viewModelContext) {
                is ActivityViewModelContext -> viewModelContext.activity.intent.getStringExtra("android.intent.extra.FOTA_PAGE_TYPE")
                is FragmentViewModelContext -> viewModelContext.fragment.arguments?.getString("android.intent.extra.FOTA_PAGE_TYPE")
            })
            return RemoteFOTAViewModel(
                RemoteFOTAState(fotaPageType),
                viewModelContext.app()
            )
        }

        private val dateFormat = SimpleDateFormat("yyyy.MM.dd").apply {
            timeZone = TimeZone.getTimeZone("GMT+8:00")
        }

        /**
         * Placeholder in the release-note HTML that requestReleaseNote replaces with the package
         * detail text.
         */
        private const val insertContentMarker = "#INSERT_CONTENT#"

        // null or negative durations are shown as a placeholder
        fun formatDuration(millis: Long?): String = if (millis == null) {
            "--分钟"
        } else if (millis == -1L) {
            "--分钟"
        } else if (millis < -1) {
            "--分钟"
        } else {
            DurationCompat.format(millis)
        }
    }

    // remaining seconds are receivedDuration - duration; zero means the countdown is done
    private fun buildCountdown(duration: Long, receivedDuration: Long): RemoteFOTAState.Countdown {
        // The caller passes the tick as duration and the total as receivedDuration. With a total
        // of 20, tick 0 gives 20 and the title 确认更新(20s), and tick 20 gives 0, done and the plain
        // title.
        val countdown = receivedDuration - duration
        val done = countdown == 0L
        val title = if (done) "确认更新" else "确认更新(%ds)".format(countdown)
        return RemoteFOTAState.Countdown(
            countdown,
            title,
            done
        )
    }

    /**
     * Ticks start at once, and take(duration + 1) yields ticks 0 through duration, so the default
     * emits 21 countdowns that end on a done one.
     */
    fun fetchUpdateCountdown(duration: Long = 20, period: Long = 1, unit: TimeUnit = TimeUnit.SECONDS) {
        // 指定max可以自动结束ticker
        val ticker = Observable.interval(0, period, unit).take(duration + 1)
            .subscribeOn(Schedulers.io())
        ticker.execute({ buildCountdown(it, duration) }) { copy(countdown = it) }

        // The config loads alongside the countdown and is stored separately in remoteFOTAConfig.
        requestFOTAConfig().subscribeOn(Schedulers.io()).execute({ it }) { copy(remoteFOTAConfig = it) }
    }

    fun installFOTA(context: Context, vid: String) {
        // The request maker supplies the given vid.
        val maker = CmdRequestMaker { vid }
        sendCmd(context, RemoteCmd.makeRequest(maker, false))
    }

    fun fetchVersionInfo(vid: String?, packagePartNo: String) {
        val fotaConfig = requestFOTAConfig()
        // Errors anywhere in the release-note chain, including ones thrown by requestReleaseNote,
        // become an empty Version, so the zip below still emits; the config side has its own
        // fallback.
        val ppn = TspNioNetworkHelper.getLogin().create(FOTARetrofitApi::class.java).queryPackageReleaseNote(packagePartNo, vid)
            .compose(wrapBaseModel())
            .compose(filterResult(true))
            .flatMap { requestReleaseNote(it) }
            .onErrorReturn { RemoteFOTAState.Version() }
        // The zip pairs the version with the config and adds the config's warning title and HTML
        // as explainUrl.
        val bf = BiFunction { version: RemoteFOTAState.Version, wrapper: FOTADocumentConfig -> version.copy(explainUrl = wrapper.warnTitle to wrapper.warnHtml) }
        ppn.zipWith(fotaConfig, bf).subscribeOn(Schedulers.io())
            .execute({ it }) { copy(version = it) }
    }

    /**
     * The note URL comes from noteMap. A null map or URL makes requireNotNull throw, and because
     * this runs inside flatMap, that error reaches the stream and fetchVersionInfo's fallback
     * catches it.
     */
    private fun requestReleaseNote(pkgVersion: PkgVersion): Observable<RemoteFOTAState.Version> = pkgVersion.noteMap?.let { PkgVersion.Note(it).url }
        .let { url -> TspNioNetworkHelper.getNotice().create(NoteRetrofitApi::class.java).getNote(requireNotNull(url)).subscribeOn(Schedulers.io()) }
        .map {
            // When requires_battery is below driving_allowed, only the former is shown. Otherwise
            // driving_allowed is shown, followed by the larger-mileage note with requires_battery.
            // For example, requires_battery 30 minutes and driving_allowed 60 minutes give just
            // the 30-minute text. A non-numeric publish_date makes toLong throw, and the version
            // falls back to empty.
            RemoteFOTAState.Version(
                ppn = pkgVersion.ppn(),
                detail = pkgVersion.detail(),
                sizeUrl = it.extra_data.iOS.block to it.extra_data.iOS.html.replace(insertContentMarker, pkgVersion.detail()),
                updateDuration =
                if (it.extra_data.iOS.update.estimated_time.requires_battery < it.extra_data.iOS.update.estimated_time.driving_allowed) formatDuration(it.extra_data.iOS.update.estimated_time.requires_battery)
                else formatDuration(it.extra_data.iOS.update.estimated_time.driving_allowed)
                        + "   里程较大的车辆预计需要:" + formatDuration(it.extra_data.iOS.update.estimated_time.requires_battery),
                awakenDuration = it.extra_data.iOS.update.estimated_time.driving_allowed,
                batteryDuration = it.extra_data.iOS.update.estimated_time.requires_battery,
                releaseTime = it.extra_data.iOS.publish_date.toLong(),
                mqttVersion = pkgVersion.mqttVersion,
                currentPPN = pkgVersion.currentPPN,
                currentVersion = pkgVersion.currentVersion,
                mqttTime = pkgVersion.mqttTime,
                versionText = pkgVersion.versionText
            )
        }

    private fun sendCmd(context: Context, cmd: RemoteCmd<CmdResBean>) {
        // When sendCMD invokes the callback, the countdown is set to buildCountdown(0, 10): value
        // 10, title 确认更新(10s), not done. The command's own result is stored in cmdResult.
        HttpLoopCmdManager.sendCMD(cmd, context) { setState { copy(countdown = Success(buildCountdown(0, 10))) } }
            .execute { copy(cmdResult = it) }
    }

    fun fetchNotice() {
        // Loads only the config, the same way fetchUpdateCountdown does.
        requestFOTAConfig().subscribeOn(Schedulers.io()).execute({ it }) { copy(remoteFOTAConfig = it) }
    }

    fun fetchServiceRule() {
        // Opens the bundled service-rule page by handing a LINK result to ActionResultHandler. The
        // subscription is disposed when the view model is cleared.
        Observable.just("file:///android_asset/remote_fota_service_rule.html?load_js_bridge=true&show_navigator=true")
            .map { ActionResult(ResultType.LINK, it) }
            .compose(ioMain())
            .subscribe { ActionResultHandler.handleResult(app, it) }
            .disposeOnClear()
    }

    /**
     * The remote value is unwrapped, filtered and parsed by RemoteFOTAConfigParser. Because
     * onErrorReturn comes last, a parse failure also falls back to the asset, and only a missing
     * or unreadable asset still errors.
     */
    private fun requestFOTAConfig(): Observable<FOTADocumentConfig> {
        // falls back to the bundled config when the request fails
        return NNetwork.with()
            .create(KeyValueRetrofitApi::class.java)
            .getRemoteFotaConfig()
            .compose(wrapBaseModel())
            .compose(filterResult(true))
            .map(RemoteFOTAConfigParser)
            .onErrorReturn { app.assets.open("remote_fota_config.json").reader().use { reader -> C.gson.fromJson(reader, FOTADocumentConfig::class.java) } }
    }
}
