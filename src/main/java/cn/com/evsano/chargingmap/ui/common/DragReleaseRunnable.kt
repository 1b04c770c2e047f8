/*
 * Stops any fling on the listener's layout scroll view, then smoothly scrolls it back to the top.
 */
package cn.com.evsano.chargingmap.ui.common

internal class DragReleaseRunnable(private val listener: DragUpDownLayout2.DragListener) : Runnable {

    override fun run() {
        DragUpDownLayout2.getScrollView(listener.layout)?.fling(0)
        DragUpDownLayout2.getScrollView(listener.layout)?.smoothScrollTo(0, 0)
    }
}
