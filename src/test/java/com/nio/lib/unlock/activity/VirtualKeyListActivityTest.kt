package com.nio.lib.unlock.activity

import android.content.pm.PackageInfo
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.gate.GateApp
import cn.com.evsano.stub.server.ServerStandIn
import com.calrario.CalrarioManager
import com.calrario.setup.VehicleNFCKeysActivity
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
    fun theKeysFetchedForEachCarAreListedWithTheirCarAndGoToTheGateApp() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = GateApp.PACKAGE })
        val server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        server.put("/api/1/vehicle/V200/virtual_keys", """{"result_code":"success","data":[{"key_id":"K2","name":"手机钥匙"}]}""")
        AccountManager.getInstance().setAccount("1001", "token-1001")
        CalrarioManager.VehicleManager.vehicleIds += listOf("V100", "V200")
        try {
            for ((car, key) in listOf("V100" to "K1", "V200" to "K2")) {
                CalrarioManager.VehicleManager.currentVehicleId = car
                Robolectric.buildActivity(VehicleNFCKeysActivity::class.java).setup()
                awaitMain { VirtualKeyLogic.get().allVirtualKeys.any { it.keyId == key } }
            }
        } finally {
            AccountManager.getInstance().logout()
            CalrarioManager.VehicleManager.vehicleIds.clear()
            CalrarioManager.VehicleManager.currentVehicleId = null
            server.stop()
        }
        val activity = Robolectric.buildActivity(VirtualKeyListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_vk_list)
        list.measure(0, 0)
        list.layout(0, 0, 320, 480)
        assertEquals(listOf("V100", "V200"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        assertTrue(ShadowLog.getLogsForTag("Nio.Unlock").any { it.msg == "batchResultSync[0] [K1, K2]" })
    }
}
