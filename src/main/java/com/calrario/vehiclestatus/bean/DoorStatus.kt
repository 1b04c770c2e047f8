/*
 * Holds one door, hatch and lock snapshot read by Gson from snake_case JSON and turns it into
 * closed/open checks and user-facing warning texts. The four door checks and the tailgate check
 * first consult isDoorStatusValid: if any door field or the tailgate field holds 3, they read that
 * one field from the door status VehicleStatusRepo currently holds instead. A missing repo or
 * status counts as 1, which means closed. The warning getters build on these checks, while the
 * hood and lock checks always use this object's own fields.
 */
package com.calrario.vehiclestatus.bean

import com.google.gson.annotations.SerializedName
import com.calrario.vehiclestatus.VehicleStatusRepo

/**
 * A default-constructed instance reports every door, the tailgate and the hood as closed and the
 * vehicle as locked, since those fields all start at 1.
 */
class DoorStatus(
    @SerializedName("door_lock_front_left_status")
    private var doorLockFrontLeftStatus: Int = 1,//左前门锁状态

    @SerializedName("door_lock_front_right_status")
    private var doorLockFrontRightStatus: Int = 1,//右前门锁状态

    @SerializedName("door_ajar_front_left_status")
    private var doorAjarFrontLeftStatus: Int = 1,//左前门状态 1：关闭

    @SerializedName("door_ajar_front_right_status")
    private var doorAjarFrontRightStatus: Int = 1,//右前门状态 1：关闭

    @SerializedName("door_ajar_rear_left_status")
    private var doorAjarRearLeftStatus: Int = 1,//左后门状态 1：关闭

    @SerializedName("door_ajar_rear_right_status")
    private var doorAjarRearRightStatus: Int = 1,//右后门状态 1：关闭

    @SerializedName("first_charge_port_ajar_status")
    private var firstChargePortAjarStatus: Int = 0,//第一充电口状态

    @SerializedName("second_charge_port_ajar_status")
    private var secondChargePortAjarStatus: Int = 0,//第二充电口状态

    @SerializedName("tailgate_ajar_status")
    private var tailgateAjarStatus: Int = 1,//后备箱状态 1：关闭

    @SerializedName("engine_hood_ajar_status")
    private var engineHoodAjarStatus: Int = 1,//前机舱盖状态

    @SerializedName("vehicle_lock_status")
    private var vehicleLockStatus: Int = 1,//  1：全车锁止 2:门未上锁

    @SerializedName("sample_time")
    private var sampleTime: Long = 0L//采样时间 时间戳
) {
    /**
     * 是否全车锁止
     */
    val isVehicleLocked: Boolean
        get() = if (this.vehicleLockStatus == 1) {
            // Only the value 1 counts as locked; 2 or any other value reads as not locked.
            true
        } else {
            false
        }

    /**
     * 后备箱是否关闭
     */
    fun isTailgateClosed(): Boolean {
        // Elvis binds tighter than ==, so this is (repo value ?: 1) == 1: a missing repo or
        // current status makes the tailgate read as closed.
        return if (!isDoorStatusValid) {
            VehicleStatusRepo.instance?.currentDoorStatus()?.tailgateAjarStatus ?: 1 == 1
        } else {
            this.tailgateAjarStatus == 1
        }
    }

    /**
     * 前机舱盖是否关闭
     */
    fun isEngineHoodClosed(): Boolean {
        // The hood has no repo fallback, so a 3 here reads as open rather than as unknown.
        return if (this.engineHoodAjarStatus == 1) {
            true
        } else {
            false
        }
    }

    /**
     * 左前门是否关闭
     */
    fun isFrontLeftDoorClosed(): Boolean {
        // When the snapshot is invalid, this door's value comes from the repo's current status,
        // and null there yields 1, i.e. closed. Otherwise only 1 means closed. The other three
        // door checks follow the same rule.
        val innerValue = if (!isDoorStatusValid) {
            VehicleStatusRepo.instance?.currentDoorStatus()?.doorAjarFrontLeftStatus ?: 1
        } else {
            this.doorAjarFrontLeftStatus
        }
        return 1 == innerValue
    }

    /**
     * 右前门是否关闭
     */
    fun isFrontRightDoorClosed(): Boolean {
        val innerValue = if (!isDoorStatusValid) {
            VehicleStatusRepo.instance?.currentDoorStatus()?.doorAjarFrontRightStatus ?: 1
        } else {
            this.doorAjarFrontRightStatus
        }
        return 1 == innerValue
    }

    /**
     * 左后门是否关闭
     */
    fun isRearLeftDoorClosed(): Boolean {
        val innerValue = if (!isDoorStatusValid) {
            VehicleStatusRepo.instance?.currentDoorStatus()?.doorAjarRearLeftStatus ?: 1
        } else {
            this.doorAjarRearLeftStatus
        }
        return 1 == innerValue
    }

    /**
     * 右后门是否关闭
     */
    fun isRearRightDoorClosed(): Boolean {
        val innerValue = if (!isDoorStatusValid) {
            VehicleStatusRepo.instance?.currentDoorStatus()?.doorAjarRearRightStatus ?: 1
        } else {
            this.doorAjarRearRightStatus
        }
        return 1 == innerValue
    }

    /**
     * Follows isTailgateClosed, repo fallback included; null means there is no warning to show.
     */
    fun getTailgateWarning(): String? {
        return if (!isTailgateClosed()) {
            "尾门已开启"
        } else {
            null
        }
    }

    /**
     * Null when the hood field is 1, otherwise the hood-open text.
     */
    fun getEngineHoodWarning(): String? {
        return if (!isEngineHoodClosed()) {
            "车辆前盖已开启"
        } else {
            null
        }
    }

    /**
     * Value 1 (fully locked) yields null and 2 yields the driver-door message. Any other value,
     * e.g. 0 or 3, yields the whole-vehicle-unlocked message.
     */
    fun getVehicleLockMessage(): String? {
        return if (vehicleLockStatus == 2) {
            "主驾车门已解锁"
        } else if (vehicleLockStatus != 1) {
            "整车已解锁"
        } else {
            null
        }
    }


    //获取打开状态的车门
    fun getOpenDoorsText(): String? {
        // Doors are collected in a fixed order, front-left, front-right, rear-left, rear-right,
        // each through its closed check with the repo fallback.
        val doors = mutableListOf<String>()
        if (!isFrontLeftDoorClosed()) {
            doors += "左前车门"
        }
        if (!isFrontRightDoorClosed()) {
            doors += "右前车门"
        }
        if (!isRearLeftDoorClosed()) {
            doors += "左后车门"
        }
        if (!isRearRightDoorClosed()) {
            doors += "右后车门"
        }

        // Returns null rather than an empty string when all four doors read closed.
        if (doors.isEmpty()) {
            return null
        }
        // Example: with front-left and rear-right open, this returns "左前车门、右后车门已开启".
        return doors.joinToString("、") + "已开启"
    }

    /**
     * The tailgate field counts toward validity, but the hood and charge-port fields do not. A 3
     * only in the hood therefore leaves the snapshot valid.
     */
    val isDoorStatusValid: Boolean
        /**
         * 车门、后备箱状态均不为3时使用自身状态，否则改用仓库中的车门状态
         */
        get() = !(3 == this.doorAjarFrontLeftStatus || 3 == this.doorAjarFrontRightStatus
                || 3 == this.doorAjarRearLeftStatus || 3 == this.doorAjarRearRightStatus
                || 3 == this.tailgateAjarStatus)

    /**
     * Returns sampleTime unchanged, in whatever unit the JSON supplied.
     */
    fun getSambleTime(): Long {
        return sampleTime
    }

    override fun toString(): String {
        return "DoorStatus(doorLockFrontLeftStatus=$doorLockFrontLeftStatus, doorLockFrontRightStatus=$doorLockFrontRightStatus, doorAjarFrontLeftStatus=$doorAjarFrontLeftStatus, doorAjarFrontRightStatus=$doorAjarFrontRightStatus, doorAjarRearLeftStatus=$doorAjarRearLeftStatus, doorAjarRearRightStatus=$doorAjarRearRightStatus, firstChargePortAjarStatus=$firstChargePortAjarStatus, secondChargePortAjarStatus=$secondChargePortAjarStatus, tailgateAjarStatus=$tailgateAjarStatus, engineHoodAjarStatus=$engineHoodAjarStatus, vehicleLockStatus=$vehicleLockStatus, sampleTime=$sampleTime)"
    }

    /**
     * Compares all twelve fields, so two snapshots with identical states but different sampleTime
     * values are not equal.
     */
    public override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is DoorStatus) {
            return false
        }
        val that = obj
        return (this.doorLockFrontLeftStatus == that.doorLockFrontLeftStatus && this.doorLockFrontRightStatus == that.doorLockFrontRightStatus && this.doorAjarFrontLeftStatus == that.doorAjarFrontLeftStatus && this.doorAjarFrontRightStatus == that.doorAjarFrontRightStatus && this.doorAjarRearLeftStatus == that.doorAjarRearLeftStatus && this.doorAjarRearRightStatus == that.doorAjarRearRightStatus && this.firstChargePortAjarStatus == that.firstChargePortAjarStatus && this.secondChargePortAjarStatus == that.secondChargePortAjarStatus && this.tailgateAjarStatus == that.tailgateAjarStatus && this.engineHoodAjarStatus == that.engineHoodAjarStatus && this.vehicleLockStatus == that.vehicleLockStatus && this.sampleTime == that.sampleTime)
    }

    /**
     * Folds each field in declaration order with multiplier 31, letting Int overflow wrap.
     * sampleTime goes through Long.hashCode, keeping this consistent with equals.
     */
    public override fun hashCode(): Int {
        var result = this.doorLockFrontLeftStatus
        result = 31 * result + this.doorLockFrontRightStatus
        result = 31 * result + this.doorAjarFrontLeftStatus
        result = 31 * result + this.doorAjarFrontRightStatus
        result = 31 * result + this.doorAjarRearLeftStatus
        result = 31 * result + this.doorAjarRearRightStatus
        result = 31 * result + this.firstChargePortAjarStatus
        result = 31 * result + this.secondChargePortAjarStatus
        result = 31 * result + this.tailgateAjarStatus
        result = 31 * result + this.engineHoodAjarStatus
        result = 31 * result + this.vehicleLockStatus
        result = 31 * result + sampleTime.hashCode()
        return result
    }

    companion object
}
