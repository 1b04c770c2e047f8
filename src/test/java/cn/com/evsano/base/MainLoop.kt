package cn.com.evsano.base

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() holds (replies come from the io thread), for at most 5 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(10)
    }
}

/** Observes the LiveData forever and collects every value it posts. */
fun <T> LiveData<T>.collect(): MutableList<T?> {
    val values = mutableListOf<T?>()
    observeForever { values += it }
    return values
}
