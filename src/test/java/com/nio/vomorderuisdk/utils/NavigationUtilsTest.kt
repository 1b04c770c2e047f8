package com.nio.vomorderuisdk.utils

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationUtilsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theMapChooserListsTheInstalledMapAppAndOpensItsRoute() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })

        NavigationUtils.openMapNavigation(activity, "上海市人民广场")
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.niohouse.orderuisdk.R.id.rv_choose)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("amapuri://route/plan/?dname=" + Uri.encode("上海市人民广场") + "&dev=0&t=0"), started.data)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withoutAMapAppTheUserIsToldToInstallOne() {
        NavigationUtils.openMapNavigation(activity, "上海市人民广场")

        assertEquals("请先安装百度地图或高德地图", ShadowToast.getTextOfLatestToast())
    }
}
