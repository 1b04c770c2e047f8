package cn.com.evsano.chargingpile

import android.content.pm.PackageInfo
import cn.com.evsano.chargingpile.data.model.NaviParaOption
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseNaviDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appsInstalledLaterAreFoundOnlyOnRefreshAndARouteNeedsAnEndPoint() {
        val dialog = ChooseNaviDialog(app)
        assertFalse(dialog.hasNaviApps(true))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.baidu.BaiduMap" })
        assertTrue(dialog.hasNaviApps(false))

        dialog.setNaviParaOption(NaviParaOption().endName("人民广场"))
        assertFalse(dialog.navigate(ChooseNaviDialog.NaviApp.BAIDU))
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.setNaviParaOption(NaviParaOption().endName("人民广场").endPoint(LatLng(31.23, 121.47)))
        assertTrue(dialog.navigate(ChooseNaviDialog.NaviApp.BAIDU))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.baidu.BaiduMap", started.`package`)
        assertEquals("baidumap://map/direction?destination=name:%E4%BA%BA%E6%B0%91%E5%B9%BF%E5%9C%BA|latlng:31.23,121.47&coord_type=gcj02&mode=driving",
            started.dataString)
    }
}
