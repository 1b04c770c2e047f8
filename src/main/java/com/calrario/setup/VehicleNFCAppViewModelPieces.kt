package com.calrario.setup

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.core.content.FileProvider
import android.widget.Toast
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.calrario.R
import com.calrario.apiServices.vehicleservice.KeyValueItem
import com.calrario.common.C
import com.calrario.common.toast
import com.calrario.control.nfc.NFCGateInfo
import com.calrario.control.nfc.findNfcAppPackageInfo
import com.nio.lib.unlock.tsp.data.VersionsData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException
import cn.com.evsano.data.api.NIONetwork
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString
import retrofit.nio.rx2.ioMain

/** Shows a text as a toast. */
internal class ToastFunction(private val app: Application) : (String) -> Unit {
    override fun invoke(text: String) = Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
}

/** A version ("1.2.10") is newer than another when its first differing number is larger. */
internal fun isNewerVersion(latest: String?, installed: String?): Boolean {
    if (latest.isNullOrEmpty()) return false
    if (installed.isNullOrEmpty()) return true
    val a = latest.split('.').map { it.toIntOrNull() ?: 0 }
    val b = installed.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return false
}

/** The installed and the latest NFC key app versions go to the statistics. */
internal class CheckNewVersionConsumer(private val viewModel: VehicleNFCAppViewModel, private val packageInfo: PackageInfo) : Consumer<NFCGateInfo> {
    override fun accept(info: NFCGateInfo) = viewModel.trackVersions(packageInfo.versionName, info.version)
}

/** Whether the latest NFC key app is newer than the installed one, with the offer. */
internal class CheckNewVersionFunction(private val viewModel: VehicleNFCAppViewModel, private val packageInfo: PackageInfo) :
    Function<NFCGateInfo, ObservableSource<Pair<Boolean, NFCGateInfo>>> {
    override fun apply(info: NFCGateInfo): ObservableSource<Pair<Boolean, NFCGateInfo>> =
        Observable.just(isNewerVersion(info.version, packageInfo.versionName) to info)
}

internal class CheckNewVersionResultConsumer(private val viewModel: VehicleNFCAppViewModel) : Consumer<Pair<Boolean, NFCGateInfo>> {
    override fun accept(result: Pair<Boolean, NFCGateInfo>) {
        viewModel.nfcGateInfoLiveData.value = result
    }
}

/** The versions match table, kept as JSON text in its setting. */
internal object VersionsDataMapper : Function<KeyValueItem, VersionsData> {
    override fun apply(item: KeyValueItem): VersionsData =
        C.gson.fromJson(item.value as String, VehicleNFCAppViewModelRequestVersionMapsType().type)
}

/** Whether a download is wanted: the app is missing, or an older version than the latest is installed. */
internal class VehicleNFCAppViewModelDownloadApkIfMatchFunction(private val viewModel: VehicleNFCAppViewModel) :
    Function<NFCGateInfo, ObservableSource<Boolean>> {
    override fun apply(info: NFCGateInfo): ObservableSource<Boolean> {
        val installed = findNfcAppPackageInfo(viewModel.getApplication())
        return Observable.just(installed == null || isNewerVersion(info.version, installed.versionName))
    }
}

/** A wanted download is offered in a dialog (its button requests the app); otherwise the app is up to date. */
internal class VehicleNFCAppViewModelDownloadApkIfMatchConsumer(val viewModel: VehicleNFCAppViewModel, val activity: Activity) : Consumer<Boolean> {
    override fun accept(wanted: Boolean) {
        if (!wanted) return activity.toast(activity.getString(R.string.calrario_nfc_app_latest))
        CommonAlertDialog.Builder(activity).setMessage(activity.getString(R.string.calrario_nfc_app_download))
            .setPositiveButton(R.string.calrario_download, VehicleNFCAppViewModelDownloadApkIfMatchListener(this))
            .setNegativeButton(null).create().show()
    }
}

/** Downloads the app (url, file name, MD5) into [downloadRoot], checks its MD5 and opens the installer. */
internal class RequestApkConsumer(private val viewModel: VehicleNFCAppViewModel, private val downloadRoot: File, private val activity: Activity) :
    Consumer<Triple<String?, String, String?>> {
    override fun accept(download: Triple<String?, String, String?>) {
        val (url, name, md5) = download
        if (url == null) return activity.toast(activity.getString(R.string.calrario_nfc_app_no_download))
        downloadApk(url, File(downloadRoot, name), md5) { viewModel.progressLiveData.postValue(it) }.subscribe({ file ->
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(activity, "cn.com.evsano.start.update", file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }, { activity.toast(activity.getString(R.string.calrario_nfc_app_download_failed)) })
    }
}

/**
 * Fetches [url] (a path is taken on the server of the base-URL setting) into [target] (progress in per cent), on the
 * io threads; fails when the file's MD5 is not [md5].
 */
internal fun downloadApk(url: String, target: File, md5: String?, progress: (Int) -> Unit): Observable<File> = Observable.fromCallable {
    val address = HttpUrl.get(NIONetwork.baseUrl).resolve(url) ?: throw IOException("bad url $url")
    val response = OkHttpClient().newCall(Request.Builder().url(address).build()).execute()
    if (!response.isSuccessful) {
        response.close()
        throw IOException("HTTP ${response.code()}")
    }
    val body = response.body()!!
    val total = body.contentLength()
    target.parentFile?.mkdirs()
    body.byteStream().use { input ->
        target.outputStream().use { output ->
            val buffer = ByteArray(8192)
            var done = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                output.write(buffer, 0, n)
                done += n
                if (total > 0) progress((done * 100 / total).toInt())
            }
        }
    }
    if (md5 != null && !ByteString.of(*target.readBytes()).md5().hex().equals(md5, ignoreCase = true)) {
        target.delete()
        throw IOException("MD5 mismatch")
    }
    target
}.compose(ioMain())

internal class RequestApkErrorConsumer(private val app: Application) : Consumer<Throwable> {
    override fun accept(t: Throwable) = app.toast(app.getString(R.string.calrario_nfc_app_no_download))
}
