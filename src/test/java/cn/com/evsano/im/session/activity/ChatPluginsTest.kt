package cn.com.evsano.im.session.activity

import android.Manifest
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.findText
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import com.tencent.imsdk.v2.V2TIMConversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatPluginsTest {
    @Test
    fun theChatInputOffersItsPluginsAndTheVideoCallAsksForCameraAndMicrophone() {
        imLogin("im_1001")
        val app = RuntimeEnvironment.getApplication()
        DemoChatActivity.navToChat(app, "im_4004", "小周", V2TIMConversation.V2TIM_C2C)
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val plugins = chat.findViewById<LinearLayout>(R.id.chat_plugins)
        // red packet and voucher are dropped by DemoChatActivity: a single chat offers the video call
        assertEquals(listOf("视频通话"), (0 until plugins.childCount).map { (plugins.getChildAt(it) as TextView).text.toString() })

        findText(plugins, "视频通话")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            shadowOf(chat).lastRequestedPermission.requestedPermissions.toList())
    }
}
