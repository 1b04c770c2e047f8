package com.nio.media.videoclip.utils

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LightStatusBarCompatTest {
    @Test
    fun theLightFlagIsSetAndClearedKeepingTheOthers() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        LightStatusBarCompat.setLightStatusBar(window, true)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.decorView.systemUiVisibility)
        LightStatusBarCompat.setLightStatusBar(window, false)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, window.decorView.systemUiVisibility)
    }
}
