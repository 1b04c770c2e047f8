package cn.com.evsano.im.session.image

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.session.activity.DemoChatActivity
import com.nio.gallery.ui.view.LookMoreDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    @Test
    fun aChatPictureOpensThePagerWhoseMenuSavesThePictureOnceStorageIsAllowed() {
        val app = RuntimeEnvironment.getApplication()
        val pictures = (1..2).map { i -> File(app.cacheDir, "p$i.png").apply { writeBytes(byteArrayOf(i.toByte(), 2, 3)) } }
        imLogin("im_1001")
        for (picture in pictures) {
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createImageMessage(picture.path),
                "im_5002", null, 0, false, null, null)
        }
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, Intent(app, DemoChatActivity::class.java)
            .putExtra("targetId", "im_5002").putExtra("type", V2TIMConversation.V2TIM_C2C)).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 2 }
        rows.getChildAt(1).findViewById<View>(R.id.message_item_content).performClick()
        val open = shadowOf(chat).nextStartedActivityForResult
        assertEquals(4097, open.requestCode)

        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, open.intent).setup().get()
        val index = viewer.findViewById<TextView>(R.id.tv_image_index)
        assertEquals("2/2", index.text.toString())
        viewer.findViewById<ViewPager>(R.id.pager).currentItem = 0
        assertEquals("1/2", index.text.toString())

        viewer.findViewById<View>(R.id.iv_more_icon).performClick()
        var menu: LookMoreDialog? = null
        awaitMain { viewer.supportFragmentManager.findFragmentByTag("look_more").also { menu = it as LookMoreDialog? }?.view != null }
        assertEquals(listOf("分享图片", "保存图片"), menu!!.items)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        (menu!!.view as ViewGroup).getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val saved = ImageDownloadUtils.targetFile(MessageImage(pictures[0].path))
        awaitMain { saved.length() == pictures[0].length() } // written on a background thread: the whole copy
        assertArrayEquals(pictures[0].readBytes(), saved.readBytes())
    }
}
