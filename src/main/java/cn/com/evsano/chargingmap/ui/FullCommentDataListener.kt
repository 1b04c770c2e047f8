package cn.com.evsano.chargingmap.ui

import cn.com.evsano.chargingpile.ui.ChargerCommentAdapter

/**
 * Listener of the full comment data in the resource detail view.
 */
internal class FullCommentDataListener(private val view: MapResourceDetailView) :
    ChargerCommentAdapter.Listener {

    /**
     * Forwards the full-comment click to the detail view.
     */
    override fun onFullCommentClick() {
        view.showFullComments()
    }
}
