/*
 * Hides the search activity's keyboard when the nested scroll view moves down.
 */
package cn.com.evsano.chargingmap.ui

import androidx.core.widget.NestedScrollView

class PoiSearchScrollListener(private val activity: PoiSearchActivity)
    : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
            v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // For example, scrollY 120 after 80 hides the keyboard, while 80 after 120 or an equal
        // value does not.
        if (scrollY > oldScrollY) {
            activity.hideKeyboard()
        }
    }
}
