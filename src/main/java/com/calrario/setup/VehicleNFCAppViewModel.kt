/*
 * Drives the NFC app section of the screen: it detects the installed app, checks for a newer
 * version, offers downloads and records version events. checkNfcApp reads the installed package,
 * publishes an NFCAppState through nfcAppState, and starts checkNewVersion only when the app is
 * installed and downloadable. downloadApkIfMatch, checkNewVersion and requestApk all begin with
 * requestNfcGateAppInfo and pass through ioMain. Network and service errors in the first two are
 * shown as toasts. requestApk picks a brand-specific download URL, file name and MD5 and hands
 * them, with the app's external downloads directory, to RequestApkConsumer.
 */
package com.calrario.setup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.calrario.CalrarioManager
import com.calrario.apiServices.vehicleservice.KeyValueRetrofitApi
import com.calrario.apiServices.vehicleservice.VehicleNFCDeviceRetrofitApi
import com.calrario.common.showProgress
import com.calrario.common.toast
import com.calrario.control.nfc.NFCGateInfo
import com.calrario.control.nfc.checkNfcAvailable
import com.calrario.control.nfc.checkNfcEnabled
import com.calrario.control.nfc.createNfcAppIntent
import com.calrario.control.nfc.findNfcAppPackageInfo
import com.calrario.control.nfc.isDownloadable
import com.calrario.statistics.DefaultEventTracker
import com.calrario.statistics.EventTracker
import com.nio.lib.unlock.tsp.data.VersionsData
import io.reactivex.Observable
import okio.ByteString
import retrofit.nio.NNetwork
import retrofit.nio.rx2.NNetworkErrorProcessor
import retrofit.nio.rx2.NRxHelper
import retrofit.nio.rx2.filterResult
import retrofit.nio.rx2.ioMain
import retrofit.nio.rx2.wrapBaseModel
import java.util.Locale

class VehicleNFCAppViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Snapshot of the NFC app's install status; version stays null when the app is not installed,
     * because checkNfcApp passes none.
     */
    class NFCAppState(
        private val installed: Boolean,
        private val download: Boolean,
        private val version: String? = null
    ) {
        fun isInstalled(): Boolean {
            return installed
        }

        fun canDownload(): Boolean {
            return download
        }

        fun version(): String? {
            return version
        }
    }

    private val eventTracker: EventTracker = DefaultEventTracker

    val nfcAppState = MutableLiveData<NFCAppState>()
    val nfcGateInfoLiveData: MutableLiveData<Pair<Boolean, NFCGateInfo>> = MutableLiveData()
    val progressLiveData = MutableLiveData<Int>()

    /**
     * Compared with the lowercased Build.BRAND, so every entry must be lowercase.
     */
    private val brands = listOf("samsung", "google")

    private val toast: (String) -> Unit = ToastFunction(app)

    // Devices of the listed brands get the "other" package, all others the "payment" one.
    private fun pickDownloadInfo(info: NFCGateInfo): Triple<String?, String, String?> {
        val needAlternate = Build.BRAND.lowercase(Locale.getDefault()) in brands
        val downloadUrl = if (needAlternate) info.downloadUrl.other else info.downloadUrl.payment
        val md5 = if (needAlternate) info.packageMd5.other else info.packageMd5.payment
        // For example, a URL ending in "/nfc-2.1.apk" keeps "nfc-2.1.apk". A last segment without
        // ".apk", or an empty one, gives the MD5 hex of the whole URL plus ".apk", so the same URL
        // always maps to the same name.
        val fileName = Uri.parse(downloadUrl).lastPathSegment?.takeIf {
            it.isNotEmpty() && it.contains(".apk")
        } ?: ByteString.encodeUtf8(downloadUrl).md5().hex() + ".apk"
        // Returned as (url, fileName, md5); url and md5 may be null, as the Triple type allows.
        return Triple(downloadUrl, fileName, md5)
    }

    /**
     * Only reached from checkNfcApp for an installed, downloadable app. CheckNewVersionConsumer
     * sees each gate info after it has gone downstream, and CheckNewVersionFunction turns it into
     * the observable whose result reaches CheckNewVersionResultConsumer.
     */
    private fun checkNewVersion(packageInfo: PackageInfo) {
        requestNfcGateAppInfo()
            .doAfterNext(CheckNewVersionConsumer(this, packageInfo))
            .flatMap(CheckNewVersionFunction(this, packageInfo))
            .compose(ioMain())
            .`as`(NRxHelper.unifyServiceException())
            .subscribe(
                CheckNewVersionResultConsumer(this),
                NNetworkErrorProcessor.networkErrorHandler(getApplication(), toast),
                NNetworkErrorProcessor.serviceErrorHandler(getApplication(), toast)
            )
    }

    /**
     * Common source for every download and version flow: the response goes through wrapBaseModel
     * and filterResult(true) before nfcUpdateInfo.value is taken.
     */
    private fun requestNfcGateAppInfo(): Observable<NFCGateInfo> {
        return NNetwork.with().create(VehicleNFCDeviceRetrofitApi::class.java)
            .getNfcUpdateInfo()
            .compose(wrapBaseModel())
            .compose(filterResult(true))
            .map { it.nfcUpdateInfo.value }
    }

    /**
     * Any failure here, including one in VersionsDataMapper, becomes an empty VersionsData through
     * onErrorReturn, so subscribers never see an error.
     */
    private fun requestVersionMaps(): Observable<VersionsData> {
        return NNetwork.with().create(KeyValueRetrofitApi::class.java)
            .getKeyValue("nfcSdk4NfcApp", "versionsMatch")
            .compose(wrapBaseModel())
            .compose(filterResult(true))
            .map(VersionsDataMapper)
            .onErrorReturn(RequestVersionMapsFallback)
    }

    @SuppressLint("CheckResult")
    fun downloadApkIfMatch(activity: Activity) {
        // Progress is shown on the given activity while the request runs. The success consumer
        // keeps the view model and activity, which its dialog listener later uses to call
        // requestApk.
        requestNfcGateAppInfo()
            .flatMap(VehicleNFCAppViewModelDownloadApkIfMatchFunction(this))
            .compose(ioMain())
            .compose(showProgress(activity))
            .`as`(NRxHelper.unifyServiceException())
            .subscribe(
                VehicleNFCAppViewModelDownloadApkIfMatchConsumer(this, activity),
                NNetworkErrorProcessor.networkErrorHandler(getApplication(), toast),
                NNetworkErrorProcessor.serviceErrorHandler(getApplication(), toast)
            )
    }

    /**
     * Null versions are sent as the string "null". is_installed is "false" for a null or empty
     * installed version, and id becomes "null" when no vehicle control ability exists.
     */
    fun trackVersions(nfcAppInstalled: String?, latestVersion: String?) {
        eventTracker.track(
            "nfc_key_page_app_version", mapOf(
                "installed_version" to (nfcAppInstalled ?: "null"),
                "is_installed" to (!nfcAppInstalled.isNullOrEmpty()).toString(),
                "latest_version" to (latestVersion ?: "null"),
                "id" to (CalrarioManager.vehicleControlAbility()?.userId()).toString()
            )
        )
    }

    @SuppressLint("CheckResult")
    fun requestApk(activity: Activity) {
        // getExternalFilesDir returns null when external storage is unavailable; the method then
        // shows a toast and returns without any request.
        val downloadRoot =
            getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: return getApplication<Application>().toast("内部存储卡不可用")

        requestNfcGateAppInfo()
            .map(::pickDownloadInfo)
            .compose(ioMain())
            .subscribe(
                RequestApkConsumer(this, downloadRoot, activity),
                RequestApkErrorConsumer(getApplication())
            )
    }

    fun checkNfcApp() {
        val pkgInfo = nfcPackageInfo()
        // For example, an installed package with versionName "2.1" gives NFCAppState(true,
        // isDownloadable(pkg), "2.1"); no package gives (false, false, null).
        val state = if (pkgInfo != null) {
            NFCAppState(true, isDownloadable(pkgInfo), pkgInfo.versionName)
        } else {
            NFCAppState(false, false)
        }
        nfcAppState.value = state

        if (state.isInstalled() && state.canDownload()) {
            // pkgInfo cannot be null here, because installed is true only when pkgInfo was
            // non-null.
            checkNewVersion(pkgInfo!!)
        }

        if (!state.isInstalled()) {
            trackVersions(null, null)
        }
    }

    fun isNfcEnabled(): Boolean {
        return checkNfcEnabled(getApplication())
    }

    fun isNfcAvailable(): Boolean {
        return checkNfcAvailable(getApplication())
    }

    fun nfcPackageInfo(): PackageInfo? {
        return findNfcAppPackageInfo(getApplication())
    }

    fun nfcIntent(): Intent {
        return createNfcAppIntent(getApplication())
    }
}
