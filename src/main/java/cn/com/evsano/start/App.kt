package cn.com.evsano.start

import android.app.Application

/** The program's Application: sets up what the screens read before any of them starts. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
