package cn.com.evsano.chargingmap.checkversion

import android.app.Activity
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.rx2.ConsumerObserver
import io.reactivex.disposables.Disposable

/**
 * A version the server accepts passes its texts (possibly empty) to the callback; a refused version shows the
 * update dialog and, like a failed check, gives the callback null.
 */
class CheckCurrentVersionObserver(private val manager: MapVersionManager, private val activity: Activity) :
        ConsumerObserver<BaseModel<VersionDescModel>>() {

    override fun onSubscribe(d: Disposable) {
        manager.disposable = d
    }

    override fun onNext(t: BaseModel<VersionDescModel>) {
        manager.versionCheckCallback?.onVersionChecked(t.data ?: VersionDescModel())
    }

    override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
        if (model != null && !activity.isFinishing) {
            manager.showVersionDialog(model.data as? VersionDescModel ?: VersionDescModel(), activity)
        }
        manager.versionCheckCallback?.onVersionChecked(null)
    }
}
