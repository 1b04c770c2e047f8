package cn.com.evsano.account.login.ui.fragment

import android.content.Intent
import android.widget.ListView
import cn.com.evsano.start.CarCityHost
import cn.com.evsano.start.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarCityFragmentTest {
    private fun open(): Pair<CarCityHost, CarCityFragment> {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "CarCity")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(CarCityHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        return host to host.supportFragmentManager.fragments.single() as CarCityFragment
    }

    @Test
    fun aProvinceThenACityArePickedThroughTheFragmentsConsumers() {
        val (_, picker) = open()
        val list = picker.requireView() as ListView
        fun rows() = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertEquals(listOf("上海市", "北京市", "广东省", "安徽省"), rows())

        list.performItemClick(null, 2, 2)
        assertEquals("广东省", picker.primary)
        assertNull(picker.secondary)
        assertEquals(listOf("深圳市"), rows())
        list.performItemClick(null, 0, 0)
        assertEquals("深圳市", picker.secondary)
    }

    @Test
    fun aProvinceTappedAfterTheViewIsRebuiltIsTakenAsTheProvince() {
        val (host, picker) = open()
        (picker.requireView() as ListView).performItemClick(null, 2, 2)
        assertEquals("广东省", picker.primary)

        host.supportFragmentManager.beginTransaction().detach(picker).commitNow()
        host.supportFragmentManager.beginTransaction().attach(picker).commitNow()
        val list = picker.requireView() as ListView
        assertEquals("北京市", list.adapter.getItem(1))
        list.performItemClick(null, 1, 1)
        assertEquals("北京市", picker.primary)
        assertNull(picker.secondary)
    }
}
