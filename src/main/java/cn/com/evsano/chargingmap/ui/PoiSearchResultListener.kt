/*
 * Hides the search activity's keyboard whenever the result fragment reports that its results were
 * scrolled.
 */
package cn.com.evsano.chargingmap.ui

import cn.com.evsano.chargingmap.ui.fragment.PoiSearchResultFragment

class PoiSearchResultListener(private val  activity: PoiSearchActivity)
    : PoiSearchResultFragment.PoiSearchResultCallback {
    override fun onResultScroll() {
        activity.hideKeyboard()
    }
}
