package com.airbnb.lottie.utils

import android.content.Context
import com.aigestudio.wheelpicker.widgets.TimePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LottieUtilsTest {
    @Test
    fun colorsBlendInLinearLightAndAWarningIsLoggedOnce() {
        assertEquals(0xFFBCBCBC.toInt(), GammaEvaluator.evaluate(0.5f, 0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
        Logger.warning("bad frame")
        Logger.warning("bad frame")
        assertEquals(1, ShadowLog.getLogsForTag("LOTTIE").count { it.msg == "bad frame" })
    }

    @Test
    fun theMinuteWheelFollowsTheSelectedDayAndHour() {
        val context: Context = RuntimeEnvironment.getApplication()
        val today = TimePicker.Time(0, 0L, "今天", 0L)
        val nine = TimePicker.Time(0, 9L, "9点", 0L)
        val ten = TimePicker.Time(1, 10L, "10点", 0L)
        val minutes9 = listOf(TimePicker.Time(0, 0L, "00分", 0L))
        val minutes10 = listOf(TimePicker.Time(0, 0L, "00分", 0L), TimePicker.Time(1, 30L, "30分", 0L))
        val picker = TimePicker(context)
        picker.setData(mapOf(today to listOf(nine, ten)), mapOf(nine to minutes9, ten to minutes10))
        assertEquals(minutes9, picker.minutePicker.data)
        picker.hourPicker.setSelectedItemPosition(1)
        assertEquals(minutes10, picker.minutePicker.data)
    }
}
