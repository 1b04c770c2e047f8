package cn.com.evsano.start

import android.app.Activity
import android.os.Bundle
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
        // each screen's time goes to the analytics agent; push registration; the local file server (loopback unless set)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = com.nio.trackdata.TrackDataAgent.onResume(activity)
            override fun onActivityPaused(activity: Activity) = com.nio.trackdata.TrackDataAgent.onPause(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        com.xiaomi.mipush.sdk.PushManagerFactory.createPushManager(this, com.xiaomi.mipush.sdk.f.ASSEMBLE_PUSH_HUAWEI)?.register()
        nio.com.localserver.manager.LocalServerManager.getInstance().start(this)
    }

    override fun onTerminate() {
        nio.com.localserver.manager.LocalServerManager.getInstance().destroy(this)
        super.onTerminate()
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
