/*
 * Watches the search result scroll view. Scrolls that raise scrollY are reported to the fragment's
 * callback, and the fragment is told which section title is on screen.
 */
package cn.com.evsano.chargingmap.ui.fragment

import android.graphics.Rect

import androidx.core.widget.NestedScrollView

class ScrollChangeListener(private val mFragment: PoiSearchResultFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY > oldScrollY) {
            mFragment.searchResultCallback?.onResultScroll()
        }
        // The hit rect only seeds this Rect; each getLocalVisibleRect call overwrites it, so the
        // later checks reuse only the object.
        val drawingRect = Rect()
        mFragment.binding?.scrollView?.getHitRect(drawingRect)
        val calAround = mFragment.binding?.aroundTitle?.getLocalVisibleRect(drawingRect)
        val calChasers = mFragment.binding?.chasersTitle?.getLocalVisibleRect(drawingRect)
        // A visible around title always wins. Chasers is chosen only when the around title is
        // hidden (false, not null); while the range layout is visible, it also needs the current
        // type to be chasers already.
        if (calAround == true) {
            mFragment.onAroundVisible()
        }
        if (calChasers == true && calAround == false) {
            val rectCalRange = mFragment.binding?.rangeLayout?.getLocalVisibleRect(drawingRect)
            if (rectCalRange == false) {
                mFragment.onChasersVisible()
            } else {
                if (mFragment.currentType == PoiSearchResultFragment.chasersType) {
                    mFragment.onChasersVisible()
                }
            }
        }
    }
}
