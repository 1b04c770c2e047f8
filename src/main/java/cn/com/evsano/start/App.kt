package cn.com.evsano.start

import cn.com.valrenia.mall.MallApp
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.alibaba.android.arouter.launcher.ARouter
import com.nio.infrastructure.utils.AppManager

/** The program's Application: sets up what the screens read before any of them starts. */
class App : MallApp() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        OrderRepositoryImp.setInstance(OrderRepositoryImp())
        ARouter.init(this)
        cn.com.evsano.im.IMManager.onCreate(this)
        registerActivityLifecycleCallbacks(AppManager.instance)
        com.nio.trackdata.TrackDataAgent.addAdapter(com.nio.trackdata.NioStatsTrackAdapter())
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
