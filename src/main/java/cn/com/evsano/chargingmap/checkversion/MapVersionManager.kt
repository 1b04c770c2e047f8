/*
 * Asks the server whether the map module's version is current and can show an upgrade dialog with
 * text from the server. checkCurrentVersion builds request parameters for the module and runs
 * PEApi.checkMapVersion on an IO thread with results on the main thread. It drops models that fail
 * Rx2Helper.filterModel and passes the rest to CheckCurrentVersionObserver along with this manager
 * and the activity. showVersionDialog substitutes default Chinese strings for any empty or null
 * description, title or button text.
 */
package cn.com.evsano.chargingmap.checkversion

import android.app.Activity
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.ui.common.ChargingPileCommonDialog
import io.reactivex.disposables.Disposable

/**
 *  版本检测dialog
 * */
class MapVersionManager {
    companion object

    interface VersionCheckCallback {
        fun onVersionChecked(model: VersionDescModel?)
    }

    var disposable: Disposable? = null
    var versionCheckCallback: VersionCheckCallback? = null
    private val requestBuilder = MapVersionRequestBuilder()

    fun showVersionDialog(versionModel: VersionDescModel, activity: Activity) {
        val desc = versionModel.desc
        val title = versionModel.title
        val confirmText = versionModel.confirm_text
        ChargingPileCommonDialog.Builder(activity)
                .setMessage(if (desc.isNullOrEmpty()) "请升级到最新版本" else desc)
                .setTitle(if (title.isNullOrEmpty()) "有新版本" else title)
                .setConfirmButton(if (confirmText.isNullOrEmpty()) "我知道了" else confirmText, ShowVersionDialogListener(this, activity))
                .create()
                .show()
    }

    fun checkCurrentVersion(module: String, activity: Activity) {
        // While an earlier subscription is still live, the call returns at once, so checks do not
        // overlap; this method only reads disposable and never assigns it.
        if (disposable != null && !disposable!!.isDisposed) return
        val apiMap = requestBuilder.buildParams(module)
        PEApi.checkMapVersion(apiMap)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterModel())
                .subscribe(CheckCurrentVersionObserver(this, activity))
    }

}
