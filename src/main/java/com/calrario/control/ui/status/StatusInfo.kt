/*
 * Builds and fires the launch intent for VehicleStatusActivity. The breakdown list, status list
 * and tyre status are turned into JSON strings with Gson. These sit in the extras with the latest
 * basic status time from VehicleStatusRepo and the display, maintenance and page flags. getTitle
 * gives one fixed title for any index.
 */
@file:JvmName("StatusInfo")

package com.calrario.control.ui.status

import android.content.Context
import android.content.Intent
import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry
import com.google.gson.Gson
import com.calrario.common.bundleOf
import com.calrario.vehiclestatus.VehicleStatusRepo
import com.calrario.vehiclestatus.bean.TyreStatus

/*
 * The configuration of car status UI
 * */

/**
 * 车辆状态页的标题，与 index 无关
 * */
fun getTitle(index: Int): String {
    return "车辆状态"
}

fun startVehicleStatus(
        context: Context,
        vid: String,
        vehicleBreakdown: List<WTIEntry>?,
        vehicleStatus: List<String?>?,
        vehicleTyreStatus: TyreStatus?,
        isDisplayStatus: Boolean,
        maintainStatus: Int,
        pageId: Int
) {
    val vehicleStatusIntent = Intent(context, VehicleStatusActivity::class.java)
    val gson = Gson()
    // Gson writes a null list or tyre status as the JSON text "null", so the screen must accept
    // that string.
    vehicleStatusIntent.putExtras(
            bundleOf(
                    "vehicleId" to vid,
                    "vehicleBreakdown" to gson.toJson(vehicleBreakdown),
                    "vehicleStatus" to gson.toJson(vehicleStatus),
                    "vehicleStatusTime" to VehicleStatusRepo.getBasicStatus(vid)?.statusTime,
                    "vehicleTyre" to gson.toJson(vehicleTyreStatus),
                    "vehicleIsDisplayStatus" to isDisplayStatus,
                    "vehicleMaintainStatus" to maintainStatus,
                    "vehiclePageId" to pageId
            )
    )
    context.startActivity(vehicleStatusIntent)
}
