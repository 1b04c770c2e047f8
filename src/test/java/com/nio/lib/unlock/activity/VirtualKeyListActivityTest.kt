package com.nio.lib.unlock.activity

import android.content.pm.PackageInfo
import android.widget.TextView
import cn.com.evsano.stub.gate.GateApp
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.nio.lib.unlock.R
import com.nio.lib.unlock.tsp.VirtualKeyLogic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VirtualKeyListActivityTest {
    @Test
    fun theKeysKeptOnTheDeviceAreListedOnePerLineAndGoToTheGateApp() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = GateApp.PACKAGE })
        RuntimeEnvironment.getApplication()
            .getSharedPreferences(VirtualKeyLogic.PREFERENCES, 0).edit().putString(VirtualKeyLogic.KEYS,
                """[{"key_id":"K1","vehicle_name":"ES8","vin":"LJ1E1"},{"key_id":"K2","vin":"LJ1E2"}]""").commit()
        val activity = Robolectric.buildActivity(VirtualKeyListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_vk_list)
        list.measure(0, 0)
        list.layout(0, 0, 320, 480)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("ES8  LJ1E1", (list.getChildAt(0) as TextView).text.toString())
        assertEquals("LJ1E2", (list.getChildAt(1) as TextView).text.toString())
        assertTrue(ShadowLog.getLogsForTag("Nio.Unlock").any { it.msg == "batchResultSync[0] [K1, K2]" })
    }
}
