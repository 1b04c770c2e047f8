package com.nio.lib.unlock.tsp.apk.host

import android.content.pm.PackageInfo
import cn.com.evsano.stub.gate.GateApp
import com.nio.lib.unlock.tsp.apk.data.SyncRequest
import com.nio.lib.unlock.tsp.data.VirtualKeyData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostLogicTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun sync(vararg keyIds: String?): Pair<Int, List<String>> {
        var answer: Pair<Int, List<String>>? = null
        HostLogic.get().sync(context, SyncRequest(keyIds.map { VirtualKeyData(keyId = it, vin = "VIN1") }) { code, ids -> answer = code to ids })
        return answer!!
    }

    @Test
    fun theCardsGoToTheGateAppOnlyWhenItIsAliveAndAllOfThemCanBeAdded() {
        assertEquals(-4 to emptyList<String>(), sync("K1"))
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = GateApp.PACKAGE })
        assertEquals(0 to listOf("K1", "K2"), sync("K1", "K2"))
        assertEquals(-14 to emptyList<String>(), sync("K3", null))
    }
}
