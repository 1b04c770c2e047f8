/*
 * Turns a trip's or a monthly report's NP and NOP mileage and duration figures into four display
 * entries (label, text and percentage of the total) plus a type code. Both computePilotInfo
 * extensions only normalize their inputs and hand them to buildPilotInfo. That method can swap
 * each value for a random one when the debug preference is on, formats it, checks that every
 * figure is positive and picks the type. It passes the result to the optional callback and also
 * returns it as a Penta.
 */
package com.calrario.journey.detail

import androidx.preference.PreferenceManager

import com.calrario.CalrarioManager
import com.calrario.R
import com.calrario.apiServices.vehicleservice.TspConfig
import com.calrario.common.SharedPreferencesDelegate
import com.calrario.journey.api.JourneyDetail
import com.calrario.journey.bean.MonthlyReport

import io.multifunctions.models.Penta

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ThreadLocalRandom

class NioPilotInternal {
    companion object {
        // Debug switch: replaces the reported pilot figures with random values
        private var isRandomPilotInfo by SharedPreferencesDelegate(
            PreferenceManager.getDefaultSharedPreferences(CalrarioManager.context),
            CalrarioManager.context
                .getString(R.string.debug_random_pilot_info),
            false
        )

        /**
         * Returns defaultValue unchanged unless the debug flag is on; otherwise returns a random
         * value in [0, bound), with bound truncated to Int, so a tob of 123.9 gives values 0 to
         * 122.
         */
        private fun randomizeInt(defaultValue: Int, bound: Double): Int {
            return if (isRandomPilotInfo)
                ThreadLocalRandom.current()
                    .nextInt(bound.toInt())
            else
                defaultValue
        }

        /**
         * Long counterpart of randomizeInt: the debug flag chooses between defaultValue and a
         * random value in [0, bound).
         */
        private fun randomizeLong(defaultValue: Long, bound: Long): Long {
            return if (isRandomPilotInfo)
                ThreadLocalRandom
                    .current()
                    .nextLong(bound)
            else
                defaultValue
        }

        /**
         * Every figure goes through the same steps: optional randomizing, text formatting,
         * percentage against the total (tob for mileage, roundedMinutes for duration), then the
         * positivity checks that decide the type.
         */
        private fun buildPilotInfo(
            tob: Double?,
            minutes: Long?,
            npMileage: Int?,
            npDurationInSecond: Long?,
            nopMileage: Int?,
            nopDurationInSecond: Long?,
            callback: ((npMileage: NioPilotInfo, npDuration: NioPilotInfo, nopMileage: NioPilotInfo, nopDuration: NioPilotInfo, type: Int) -> Unit)?
        ): Penta<NioPilotInfo, NioPilotInfo, NioPilotInfo, NioPilotInfo, Int> {
            // let runs only for a non-null input, so a missing figure stays null; when tob is null
            // the random bound falls back to 500.
            val npMileageRandom = npMileage?.let {
                randomizeInt(npMileage, tob ?: 500.0)
            }
            val npDurationInSecondRandom = (npDurationInSecond)?.let {
                // The fallback bound is 60*60*24*5 = 432000.
                randomizeLong(npDurationInSecond, minutes ?: (60L * 60L * 24 * 5))
            }
            val nopMileageRandom = (nopMileage)?.let {
                randomizeInt(nopMileage, tob ?: 500.0)
            }
            val nopDurationInSecondRandom = (nopDurationInSecond)?.let {
                randomizeLong(nopDurationInSecond, minutes ?: (60L * 60L * 24 * 5))
            }

            // A null mileage is shown as 0 followed by the unit suffix.
            val npMileageStr = "${npMileageRandom ?: 0}公里"
            val npDuration = NioPilotInfo.toMinutesAndSecondsText(npDurationInSecondRandom)
            val nopMileageStr = "${nopMileageRandom ?: 0}公里"
            val nopDuration = NioPilotInfo.toMinutesAndSecondsText(nopDurationInSecondRandom)

            // Divides the minutes argument by 60 and rounds; e.g. 5760 gives 96.0, and null gives
            // 0.0.
            val roundedMinutes = Math.round(minutes?.let { it / 60.0 } ?: 0.0).toDouble()

            // times(1.0) turns the Int into a Double for toPercentage, and a null mileage stays
            // null.
            val npMileagePercentage = NioPilotInfo.Companion.toPercentage(npMileageRandom?.times(1.0), tob)
            val npDurationInSecondPercentage = NioPilotInfo.Companion.toPercentage(npDuration.first, roundedMinutes)

            val nopMileagePercentage = NioPilotInfo.Companion.toPercentage(nopMileageRandom?.times(1.0), tob)
            val nopDurationInSecondPercentage =
                NioPilotInfo.toPercentage(nopDuration.first, roundedMinutes)

            val npMileageInfo = NioPilotInfo("占总里程", "NP里程 $npMileageStr", npMileagePercentage)
            val npDurationInSecondInfo =
                NioPilotInfo("占总时长", "NP时长 ${npDuration.second}", npDurationInSecondPercentage)
            val nopMileageInfo = NioPilotInfo("占总里程", "领航辅助里程 $nopMileageStr", nopMileagePercentage)
            val nopDurationInSecondInfo =
                NioPilotInfo("占总时长", "领航辅助时长 ${nopDuration.second}", nopDurationInSecondPercentage)
            // The TSP pilot setting matters only when neither NP nor NOP figures qualify, where it
            // picks 2 over 3.
            val tspConfig = TspConfig.getInstance().isPilotEnabled()
            // All four NP values must be positive, so mileage 12 with duration 0 fails and the
            // type can be at most 2 or 3.
            val npType =
                (npMileageRandom ?: 0) > 0
                        && (npDurationInSecondRandom ?: 0L) > 0
                        && npMileagePercentage > 0F
                        && npDurationInSecondPercentage > 0F
            // Because NOP builds on npType, NOP figures without valid NP figures never give type
            // 1.
            val nopType = npType
                    && (nopMileageRandom ?: 0) > 0
                    && (nopDurationInSecondRandom ?: 0L) > 0
                    && nopMileagePercentage > 0F
                    && nopDurationInSecondPercentage > 0F
            // 1: NP and NOP data, 0: NP data only, 2/3: no usable data, chosen by the TSP config
            val type = when {
                nopType -> 1
                npType -> 0
                tspConfig -> 2
                else -> 3
            }
            // The callback gets exactly the values that are returned, synchronously and before the
            // return.
            callback?.invoke(
                npMileageInfo,
                npDurationInSecondInfo,
                nopMileageInfo,
                nopDurationInSecondInfo,
                type
            )
            return Penta(
                npMileageInfo,
                npDurationInSecondInfo,
                nopMileageInfo,
                nopDurationInSecondInfo,
                type
            )
        }

        /**
         * Passes 60 times the rounded driveTimeInMinute as minutes, e.g. 12.4 becomes 12 and then
         * 720.
         */
        fun JourneyDetail.computePilotInfo(
            callback: ((npMileage: NioPilotInfo, npDuration: NioPilotInfo, nopMileage: NioPilotInfo, nopDuration: NioPilotInfo, type: Int) -> Unit)? = null
        ): Penta<NioPilotInfo, NioPilotInfo, NioPilotInfo, NioPilotInfo, Int> {
            return buildPilotInfo(
                tripOdometer,
                60 * Math.round(driveTimeInMinute),
                npMileage,
                npDurationInSecond,
                nopMileage,
                nopDurationInSecond,
                callback
            )
        }

        fun MonthlyReport.computePilotInfo(
            callback: ((npMileage: NioPilotInfo, npDuration: NioPilotInfo, nopMileage: NioPilotInfo, nopDuration: NioPilotInfo, type: Int) -> Unit)? = null
        ): Penta<NioPilotInfo, NioPilotInfo, NioPilotInfo, NioPilotInfo, Int> {
            // Under 60 the value is multiplied by 60 (45 gives 2700). Otherwise it is rounded to
            // tenths of 60 with HALF_UP and times 3600 (95 gives 1.58, then 1.6, then 5760). A
            // null becomes 0.
            val minutes = totalDrivingTime?.let {
                if (it < 60) {
                    it * 60L
                } else {
                    (BigDecimal(it / 60.0).setScale(1, RoundingMode.HALF_UP).toDouble() * 3600.0).toLong()
                }
            } ?: 0L
            // The NOP figures come from getter methods, while the NP figures are read as
            // properties.
            return buildPilotInfo(
                totalMileage?.toDouble(),
                minutes,
                npMileage,
                npDurationInSecond,
                getNopMileage(),
                getNopDurationInSecond(),
                callback
            )
        }
    }
}
