/*
 * Passes exposure batches from the statistics helper to a MerMallSwipeContentWidget, handing over
 * the widget it was built with; reset notifications are ignored.
 */
package cn.com.valrenia.mer.widget

import com.nio.statistics.helper.RecycleViewExpoCallBack
import java.util.concurrent.CopyOnWriteArrayList

class ManualExposureCallback(private val widget: MerMallSwipeContentWidget) : RecycleViewExpoCallBack{
    override fun onViewsExposed(exposedList: CopyOnWriteArrayList<Any>) {
        // Forwards each exposure batch to the widget's static handler.
        MerMallSwipeContentWidget.handleExposedItems(widget, exposedList)
    }

    override fun onExpoReset() {}
}
