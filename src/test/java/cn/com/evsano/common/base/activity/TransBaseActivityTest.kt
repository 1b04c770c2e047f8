package cn.com.evsano.common.base.activity

import android.content.Intent
import android.view.View
import cn.com.evsano.start.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransBaseActivityTest {
    @Test
    fun aPageUnderATransparentStatusBarKeepsItsContentBelowTheActionBar() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra("url", "http://127.0.0.1:9/licence").putExtra("title", "Licence")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        launcher.open("ChargingMapLicense")
        val intent = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<TransBaseActivity>, intent).setup().get()
        val bar = page.window.decorView.findViewById<View>(androidx.appcompat.R.id.action_bar)
        val content = page.findViewById<View>(android.R.id.content)
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        val contentAt = IntArray(2).also { content.getLocationInWindow(it) }
        assertTrue("content at ${contentAt[1]}, bar ends at ${barAt[1] + bar.height}", contentAt[1] >= barAt[1] + bar.height)
    }
}
