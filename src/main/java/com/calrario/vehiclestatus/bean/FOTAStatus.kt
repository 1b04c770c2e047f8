/*
 * Describes an upgrade status report read from JSON by Gson, with a status enum and a flash
 * progress held on a 0-1000 scale. Helpers turn the progress into a ratio and the status into
 * checks. Each constructor value except flashProgress becomes a public JVM field; flashProgress is
 * stored in the private _flashProgress and is reached only through getFlashProgressRatio. The
 * companion supplies a request code created on first use and a factory that builds an instance
 * with fixed part and version values.
 */
package com.calrario.vehiclestatus.bean

import android.view.View
import com.google.gson.annotations.SerializedName
import java.util.Objects

class FOTAStatus
/**
 * 上位机升级状态信息
 * @param currentPartNo 当前零件号
 * @param currentVersion 当前软件版本
 * @param flashProgress 刷写进度
 * @param lastPartNo 上次正式完成升级的软件零件号
 * @param lastVersion 上次升级的软件版本号
 * @param fotaStatus 升级状态
 * @param sampleTime 采样时间，时间戳
 * @param totalFlashDuration 刷写总用时
 */(
    @JvmField @field:SerializedName("current_part_no") val currentPartNo: String? =
        null, @JvmField @field:SerializedName(
        "current_version"
    ) val currentVersion: String? = null, flashProgress: Int? = 0,
    @JvmField @field:SerializedName("fota_status") val fotaStatus: Status? = Status.UNKNOWN,
    @JvmField @field:SerializedName("last_part_no") val lastPartNo: String? = null,
    @JvmField @field:SerializedName("last_version") val lastVersion: String? = null,
    @JvmField @field:SerializedName("sample_time") val sampleTime: Long? = null,
    @JvmField @field:SerializedName("total_flash_duration") val totalFlashDuration: Long? = 0L
) {
    // Gson reads flash_progress into this field; the flashProgress constructor parameter only
    // seeds it.
    @SerializedName("flash_progress")/**
     * 上位机刷写进度,范围：0-1000
     */
    private val _flashProgress: Int? = flashProgress


    enum class Status(status: Int) {
        /**
         * Each constant serializes as its digit string, so Gson maps a JSON status of 3 to
         * UPDATING.
         */
        @SerializedName(value = "0") UNKNOWN(0),
        @SerializedName(value = "1") ABOUT_TO_INSTALL(1),
        @SerializedName(value = "2") TO_UPDATE(2),
        @SerializedName(value = "3") UPDATING(3),
        @SerializedName(value = "4") DOWNLOADED(4),
        @SerializedName(value = "5") INSTALL_FAILED(5),
        @SerializedName(value = "6") INSTALL_SUCCESS(6)
    }

    /**
     * 上位机刷写进度
     */
    fun getFlashProgressRatio(): Float {
        // Divides by 1000 so in-range values give 0.0 to 1.0, e.g. 300 becomes 0.3. A null
        // progress gives 0.
        return if (_flashProgress != null) {
            (_flashProgress / 1000.0f)
        } else {
            0f
        }
    }

    // Also false when fotaStatus is null, as is isUpdating.
    val isToUpdate: Boolean
        /**
         * 待更新
         */
        get() = fotaStatus == Status.TO_UPDATE

    val isUpdating: Boolean
        /**
         * 更新中
         */
        get() = fotaStatus == Status.UPDATING

    override fun toString(): String {
        return "FOTAStatus(currentPartNo=$currentPartNo, currentVersion=$currentVersion, _flashProgress=$_flashProgress, fotaStatus=$fotaStatus, lastPartNo=$lastPartNo, lastVersion=$lastVersion, sampleTime=$sampleTime, totalFlashDuration=$totalFlashDuration)"
    }

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is FOTAStatus) {
            return false
        }
        val that = obj
        // Objects.equals accepts null on either side, so the eight nullable values compare without
        // null checks.
        return Objects.equals(
            this.currentPartNo,
            that.currentPartNo
        ) && Objects.equals(_flashProgress, that._flashProgress) && Objects.equals(
            this.fotaStatus,
            that.fotaStatus
        ) && Objects.equals(
            this.lastPartNo, that.lastPartNo
        ) && Objects.equals(
            this.lastVersion, that.lastVersion
        ) && Objects.equals(
            sampleTime,
            that.sampleTime
        ) && Objects.equals(totalFlashDuration, that.totalFlashDuration) && Objects.equals(
            this.currentVersion,
            that.currentVersion
        )
    }

    // Kotlin's hashCode on nullable values returns 0 for null, so an instance with every value
    // absent still hashes.
    override fun hashCode(): Int {
        var result = this.currentPartNo.hashCode()
        result = 31 * result + this.currentVersion.hashCode()
        result = 31 * result + _flashProgress.hashCode()
        result = 31 * result + this.fotaStatus.hashCode()
        result = 31 * result + this.lastPartNo.hashCode()
        result = 31 * result + this.lastVersion.hashCode()
        result = 31 * result + sampleTime.hashCode()
        result = 31 * result + totalFlashDuration.hashCode()
        return result
    }


    companion object {
        // 请求码，首次使用时生成
        internal val requestCode: Int by lazy(LazyThreadSafetyMode.NONE) { View.generateViewId() }
        /**
         * sampleTime is the current time in seconds (milliseconds divided by 1000), and
         * flashProgress is 300, so getFlashProgressRatio on the result returns 0.3.
         */
        fun createSampleStatus(status: Status): FOTAStatus {
            return FOTAStatus(
                currentPartNo = "V0001541 BG",
                currentVersion = "ES8.G1.1.AA.01*04.07.18",
                lastPartNo = "V0001541 BG",
                lastVersion = "ES8.G1.1.AA.01*04.07.18",
                fotaStatus = status,
                sampleTime = System.currentTimeMillis() / 1000,
                totalFlashDuration = 9300,
                flashProgress = 300
            )
        }
    }


}
