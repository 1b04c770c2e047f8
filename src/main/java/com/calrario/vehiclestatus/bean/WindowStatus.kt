/*
 * Turns raw window and sunroof position readings into closed checks and Chinese alert text. Each
 * per-opening check accepts exactly two positions, closed (0) or needs recalibration (127), and
 * the grouped checks AND those results together. The description builders list each side window
 * that fails or sits at 127, joined with 、, while the sunroof gets its own check and message. The
 * shade position is read by none of the methods.
 */
package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName

/**
 * 车窗
 *
 */
data class WindowStatus(
    @SerializedName(value = "win_front_left_posn")
    var winFrontLeftPosn: Int = 0,

    @SerializedName(value = "win_front_right_posn")
    var winFrontRightPosn: Int = 0,

    @SerializedName(value = "win_rear_left_posn")
    var winRearLeftPosn: Int = 0,

    @SerializedName(value = "win_rear_right_posn")
    var winRearRightPosn: Int = 0,

    @SerializedName(value = "sun_roof_posn")
    var sunRoofPosn: Int = 0,

    @SerializedName(value = "sun_roof_shade_posn")
    var sunRoofShadePosn: Int = 0,

    @SerializedName(value = "sample_time")
    var sampleTime: Long = 0L
) {
    /**
     * 车辆所有车窗及天窗是否都已经关闭，或者需重新校准
     */
    fun isAllWindowsOk(): Boolean {
        return isFrontWindowsOk() && isRearWindowsOk() && isSunRoofStateOk()
    }

    /**
     * 车辆前窗是否已经关闭，或者需重新校准
     */
    fun isFrontWindowsOk(): Boolean {
        return isFrontLeftStateOk() && isFrontRightStateOk()
    }

    /**
     * 车辆后窗是否已经关闭，或者需重新校准
     */

    fun isRearWindowsOk(): Boolean {
        return isRearLeftStateOk() && isRearRightStateOk()
    }

    /**
     * 车辆左前窗是否已经关闭，或者需重新校准
     */

    fun isFrontLeftStateOk(): Boolean {
        // Any other value counts as not ok, so 50 fails while 0 and 127 pass; the other
        // per-opening checks follow the same rule.
        return winFrontLeftPosn == RECALIBRATION_POSITION || winFrontLeftPosn == CLOSED_POSITION
    }

    /**
     * 车辆右前窗是否已经关闭，或者需重新校准
     */

    fun isFrontRightStateOk(): Boolean {
        return winFrontRightPosn == RECALIBRATION_POSITION || winFrontRightPosn == CLOSED_POSITION
    }

    /**
     * 车辆左后窗是否已经关闭，或者需重新校准
     */

    fun isRearLeftStateOk(): Boolean {
        return winRearLeftPosn == RECALIBRATION_POSITION || winRearLeftPosn == CLOSED_POSITION
    }

    /**
     * 车辆右后窗是否已经关闭，或者需重新校准
     */

    fun isRearRightStateOk(): Boolean {
        return winRearRightPosn == RECALIBRATION_POSITION || winRearRightPosn == CLOSED_POSITION
    }

    /**
     * 车辆天窗是否已经关闭，或者需重新校准
     */

    fun isSunRoofStateOk(): Boolean {
        return sunRoofPosn == RECALIBRATION_POSITION || sunRoofPosn == CLOSED_POSITION
    }

    /**
     * 已经打开的车窗
     */
    fun getOpenWindowsDescription(): String? {
        // Windows at 127 pass the state check, so they never appear here; for example, front left
        // at 50 and rear right at 127 give 左前车窗已开启.
        val openWindows = ArrayList<String>(4)
        if (!isFrontLeftStateOk()) {
            openWindows.add("左前车窗")
        }
        if (!isFrontRightStateOk()) {
            openWindows.add("右前车窗")
        }
        if (!isRearLeftStateOk()) {
            openWindows.add("左后车窗")
        }
        if (!isRearRightStateOk()) {
            openWindows.add("右后车窗")
        }
        // Null rather than an empty string signals that no side window is open; the sunroof is
        // never listed.
        return if (openWindows.isEmpty()) {
            null
        } else {
            openWindows.joinToString(separator = "、") + "已开启"
        }
    }

    /**
     * 需要重新校准
     */
    fun getRecalibrationDescription(): String? {
        // Lists only windows at exactly 127, so no window appears in both this text and the
        // open-window text.
        val openWindows = ArrayList<String>(4)
        if (winFrontLeftPosn == RECALIBRATION_POSITION) {
            openWindows.add("左前车窗")
        }
        if (winFrontRightPosn == RECALIBRATION_POSITION) {
            openWindows.add("右前车窗")
        }
        if (winRearLeftPosn == RECALIBRATION_POSITION) {
            openWindows.add("左后车窗")
        }
        if (winRearRightPosn == RECALIBRATION_POSITION) {
            openWindows.add("右后车窗")
        }
        return if (openWindows.isEmpty()) {
            null
        } else {
            openWindows.joinToString(separator = "、") + "需重新校准"
        }
    }

    /**
     * 电动天窗描述，用于提示提醒
     */
    fun getSunRoofDescription(): String? {
        // Branches are matched in order: 0 gives no message, 126 the ventilation message, 127 the
        // recalibration message, and every other value, including out-of-range ones, the plain
        // opened message.
        return when (sunRoofPosn) {
            CLOSED_POSITION -> {
                null
            }
            RECALIBRATION_POSITION - 1 -> { // 126
                "天窗已开启通风"
            }
            RECALIBRATION_POSITION -> { // 127
                "天窗需重新校准"
            }
            else -> {
                "天窗已开启"
            }
        }
    }

    companion object {
        @JvmStatic
        val maxPosition = 100
        // 位置值 127 表示需重新校准
        private const val RECALIBRATION_POSITION = 127
        private const val CLOSED_POSITION = 0
    }
}
