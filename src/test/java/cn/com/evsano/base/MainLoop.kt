package cn.com.evsano.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() holds (replies come from the io thread); fails when it does not within 10 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached within 10 s")
        Thread.sleep(10)
    }
}

/** Runs the main looper for [millis] ms, for a test that then checks that something did not happen or has settled. */
fun runMainFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Observes the LiveData forever and collects every value it posts. */
fun <T> LiveData<T>.collect(): MutableList<T?> {
    val values = mutableListOf<T?>()
    observeForever { values += it }
    return values
}

/** The first view below [view] (itself included) that is a TextView showing [text]. */
fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** FileProvider keeps each authority's folders in a static cache, and Robolectric gives each test new folders: forget them. */
fun forgetFileProviderFolders() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
