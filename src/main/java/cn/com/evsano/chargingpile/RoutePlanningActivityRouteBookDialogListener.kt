/*
 * Handles a route book dialog click. When no planning is in progress, the route book is applied.
 * Otherwise the header re-requests route planning with the activity's routeParams and
 * toggleLoading(false) is called. The dialog is dismissed in both cases, and the button index is
 * not inspected.
 */
package cn.com.evsano.chargingpile

import android.content.DialogInterface
import cn.com.evsano.chargingpile.data.model.RouteBook
import cn.com.evsano.common.base.dialog.CommonAlertDialog

class RoutePlanningActivityRouteBookDialogListener constructor(private val activity: RoutePlanningActivity, private val routeBook: RouteBook) : CommonAlertDialog.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (!activity.isPlanning) {
            activity.applyRouteBook(routeBook)
            dialog.dismiss()
        } else {
            activity.headerView?.requestRoutePlanning(activity.routeParams, null)
            activity.headerView?.toggleLoading(false)
            dialog.dismiss()
        }
    }
}
