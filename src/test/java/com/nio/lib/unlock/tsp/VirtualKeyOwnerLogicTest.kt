package com.nio.lib.unlock.tsp

import android.content.Intent
import android.util.Base64
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.start.OwnerAuthHost
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.lib.unlock.key.NioKeyLogic
import com.nio.lib.unlock.tsp.data.AuthResultData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.KeyPairGenerator
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class VirtualKeyOwnerLogicTest {
    private lateinit var server: ServerStandIn
    private val events = mutableListOf<String>()
    private val callback = object : `VirtualKeyOwnerLogic$CreateAuthCallback` {
        override fun onSuccess(data: AuthResultData) { events += "auth " + data.authId }
        override fun onFail(code: String?, message: String) { events += "$code: $message" }
    }

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theOwnersAuthorizationCarriesThePinEncryptedWithTheDeviceKey() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        server.put("/api/1/poseidon/key", """{"result_code":"success","data":{"key_id":"K2","key":"$publicKey"}}""")
        VirtualKeyOwnerLogic.get().createAuth("V1", "654321", "86", "13800000000", listOf("drive", "unlock"),
            null, null, null, null, null, null, callback)
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf("auth A1"), events)
        val body = JSONObject(server.requests().last { it.path == "/api/1/sec/poseidon/vehicle/V1/auth" }.body)
        assertEquals("drive,unlock", body.getString("permissions"))
        assertEquals(false, body.has("longitude"))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val pin = String(cipher.doFinal(Base64.decode(body.getString("pin_code"), Base64.NO_WRAP)))
        assertEquals(NioKeyLogic.get().sha3256("654321"), pin)
    }

    @Test
    fun aKeyThatCannotEncryptStopsTheAuthorizationBeforeItIsSent() {
        server.put("/api/1/poseidon/key", """{"result_code":"success","data":{"key_id":"K3","key":"bm90IGEga2V5"}}""")
        VirtualKeyOwnerLogic.get().createAuth("V1", "654321", null, null, null, null, null, null, null, null, null, callback)
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf("key_id_wrong: 加密PIN失败"), events)
        assertEquals(0, server.requests().count { it.path.endsWith("/auth") })
    }

    @Test
    fun theLaunchersOwnerAuthHandsItsExtrasToCreateAuthAndShowsTheResult() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        server.put("/api/1/poseidon/key", """{"result_code":"success","data":{"key_id":"K2","key":"${Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)}"}}""")
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "OwnerAuth")
            .putExtra("vehicleId", "V1").putExtra("pinCode", "123456").putExtra("mobile", "13900000000")
            .putExtra("permissions", "unlock;drive").putExtra("longitude", "121.5").putExtra("latitude", "31.2").putExtra("radius", "500")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(OwnerAuthHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val shown = host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        awaitMain { shown.text.isNotEmpty() }
        assertEquals("A1", shown.text.toString())
        val body = JSONObject(server.requests().last { it.path == "/api/1/sec/poseidon/vehicle/V1/auth" }.body)
        assertEquals("13900000000 unlock,drive 121.5 31.2 500.0", listOf("mobile", "permissions", "longitude", "latitude", "radius").joinToString(" ") { body.getString(it) })
    }
}
