package cn.com.evsano.link

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun linkOpensAsAView() {
        assertTrue(DeepLinkManager.navigate(activity, " evsano://charging/map?id=7 "))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("evsano://charging/map?id=7", started.dataString)
    }

    @Test
    fun blankLinkOpensNothing() {
        assertFalse(DeepLinkManager.open(activity, " "))
        assertFalse(DeepLinkManager.open(activity, null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
