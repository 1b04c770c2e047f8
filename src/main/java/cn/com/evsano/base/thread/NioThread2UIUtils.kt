package cn.com.evsano.base.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread. */
object NioThread2UIUtils {
    private val main = Handler(Looper.getMainLooper())

    /** Runs [runnable] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else main.post(runnable)
    }
}
