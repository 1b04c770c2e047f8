/*
 * On a swipe-to-refresh gesture, calls ChargerCommentFragment.refresh with true and false as its
 * two flags.
 */
package cn.com.evsano.chargingpile.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ChargerCommentRefreshListener(private val fragment: ChargerCommentFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.refresh(true, false)
    }
}
