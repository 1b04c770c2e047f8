package cn.com.valrenia.app.kit

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable

/** The app's location service, found through ARouter. */
interface INioLocationManager : IProvider {
    /** The phone's fixes; it emits nothing while there is none. */
    fun getLocation(): Observable<ILocation>
}
