package cn.com.evsano.start

import android.app.Application
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp

/** The program's Application: sets up what the screens read before any of them starts. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        OrderRepositoryImp.setInstance(OrderRepositoryImp())
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
