/*
 * Shows and hides RoutePlanningActivity's overlay views as a HorizontalDragView reports drag
 * phases. Each callback branches on whether the dragged view is the activity's dragContent or some
 * other panel. For dragContent, the side icons and divider line appear while moving and hide at
 * start and end. For the other panel, mExtraViewContent appears while moving and goes invisible at
 * the end. The locate button is shown at drag start and hidden during a move and at the end.
 */
package cn.com.evsano.chargingpile

import android.view.View
import cn.com.evsano.chargingpile.statistics.TrackActionTools
import cn.com.evsano.chargingpile.ui.HorizontalDragView
import cn.com.evsano.map.R

class RoutePlanningActivityDragViewCallback constructor(private val activity: RoutePlanningActivity) : HorizontalDragView.DragViewCallback {

    /**
     * Both branches show the locate button; only the dragContent branch also hides endIcon here,
     * and onDragMove does not show it again.
     */
    override fun onDragStart(dragContent: View) {
        if (dragContent == activity.dragContent) {
            activity.leftIcon?.visibility = View.GONE
            activity.findViewById<View>(R.id.line).visibility = View.GONE
            activity.rightIcon?.visibility = View.GONE
            activity.endIcon?.visibility = View.GONE
            activity.mRequestLocationBtn.visibility = View.VISIBLE
        } else {
            activity.mRequestLocationBtn.visibility = View.VISIBLE
        }

    }

    override fun onDragEnd(dragContent: View) {
        // The tracking event depends only on whether the dragged view contains the route card, and
        // fires before either branch below.
        if (dragContent.findViewById<View>(R.id.route_planning_card_view) != null) {
            TrackActionTools.trackRouteCardDragged(activity, activity.headerView?.maprequestparams)
        }

        if (dragContent == activity.dragContent) {
            activity.leftIcon?.visibility = View.GONE
            activity.findViewById<View>(R.id.line).visibility = View.GONE
            activity.rightIcon?.visibility = View.GONE
            activity.endIcon?.visibility = View.GONE
            activity.mRequestLocationBtn.visibility = View.GONE
        } else {
            // INVISIBLE keeps the extra panel's layout space, whereas GONE would drop it.
            activity.mExtraViewContent.visibility = View.INVISIBLE
            activity.mRequestLocationBtn.visibility = View.GONE
        }
    }

    override fun onDragMove(dragContent: View) {
        if (dragContent == activity.dragContent) {
            activity.leftIcon?.visibility = View.VISIBLE
            activity.findViewById<View>(R.id.line).visibility = View.VISIBLE
            activity.rightIcon?.visibility = View.VISIBLE
            // This runs on every move event of dragContent, not once per drag.
            activity.refreshDragState()
            activity.mRequestLocationBtn.visibility = View.GONE
        } else {
            activity.mExtraViewContent.visibility = View.VISIBLE
            activity.mRequestLocationBtn.visibility = View.GONE
        }
    }

    /**
     * Only endIcon is reset here; every other view keeps the state the last start or move callback
     * gave it.
     */
    override fun onDragCancel(dragContent: View) {
        if (dragContent == activity.dragContent) {
            activity.endIcon?.visibility = View.GONE
        }
    }
}
