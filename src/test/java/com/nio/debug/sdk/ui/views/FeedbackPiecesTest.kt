package com.nio.debug.sdk.ui.views

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.start.FeedbackPiecesHost
import cn.com.evsano.start.LauncherActivity
import com.nio.debug.sdk.R
import com.nio.debug.sdk.adapter.SelectPictureAdapter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FeedbackPiecesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTapOnTheMarqueeTellsTheItemOnShowOrNoneWithoutItems() {
        val marquee = MarqueeView(activity, null)
        val picked = mutableListOf<Pair<Any?, Int>>()
        marquee.setOnItemSelectedListener { _, item, position -> picked.add(item to position) }
        marquee.performClick()
        marquee.setAdapter(MarqueeView.Adapter(listOf("充电", "车机")))
        marquee.showNext()
        marquee.performClick()
        assertEquals(listOf(null to -1, "车机" to 1), picked)
    }

    @Test
    fun thePanelFollowsTheKeyboardAndCollapsesWhenItHides() {
        val layout = PublishLayout(activity, null)
        val keyboard = `PublishLayout$6`(layout)
        val panel = layout.getChildAt(2)
        keyboard.onKeyboardShow(600)
        assertEquals(600, panel.layoutParams.height)
        keyboard.onKeyboardShow(700)
        assertEquals(600, panel.layoutParams.height)
        keyboard.onKeyboardHide(0)
        assertEquals(0, panel.layoutParams.height)
        keyboard.onKeyboardShow(500)
        assertEquals(500, panel.layoutParams.height)
    }

    @Test
    fun aPickedItemIsDroppedOnlyOnceTheDeleteIsConfirmed() {
        val paths = mutableListOf("/sdcard/a.jpg", "/sdcard/b.mp4")
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = SelectPictureAdapter2(paths) }
        activity.setContentView(list)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val video = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.video_play).visibility)
        video.findViewById<View>(R.id.delete).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(2, paths.size)
        video.findViewById<View>(R.id.delete).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("/sdcard/a.jpg"), paths)
    }

    @Test
    fun linksTakeTheTapsOnlyWhileEventsAreIntercepted() {
        val answer = LinkTextView(activity, null)
        answer.setInterceptEvent(false)
        answer.setLinkText("详见 https://www.example.com/help")
        assertNull(answer.movementMethod)
        answer.setInterceptEvent(true)
        answer.setLinkText("详见 https://www.example.com/help")
        assertTrue(answer.movementMethod is LinkMovementMethod)
    }

    @Test
    fun theLauncherShowsEachFeedbackViewOnItsInputAndATapDoesItsJob() {
        val clip = "/sdcard/c.aac"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), ShadowMediaPlayer.MediaInfo(1000, 0))
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "FeedbackPieces")
            .putExtra("userId", "u1").putExtra("nickName", "小安").putExtra("items", "充电;换电")
            .putExtra("text", "座椅异响").putExtra("pictures", "/sdcard/a.jpg;/sdcard/b.jpg")
            .putExtra("comment", "同问，还有").putExtra("comment_by", "小安").putExtra("reply", "已记录").putExtra("reply_by", "客服").putExtra("reply_to", "小安")
            .putExtra("audio", clip).putExtra("seconds", 3).putExtra("video", "/sdcard/v.mp4").putExtra("countdown", 1L)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(FeedbackPiecesHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val root = (host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        val pieces = (0 until root.childCount).map(root::getChildAt)
        fun opened() = shadowOf(host).nextStartedActivity?.let { it.data.toString() + " " + it.type }
        val user = pieces.filterIsInstance<UserHeaderView>().single()
        assertEquals("小安", user.text.toString())
        user.performClick()
        assertNull(opened())
        pieces.filterIsInstance<MarqueeView>().single().performClick()
        assertEquals("充电", ShadowToast.getTextOfLatestToast())
        assertNotNull(findText(root, "座椅异响"))
        ((pieces.filterIsInstance<CommentsDetailView>().single().getChildAt(1) as ViewGroup).getChildAt(0)).performClick()
        assertEquals("file:///sdcard/a.jpg image/*", opened())
        val (thumbs, picked) = pieces.filterIsInstance<RecyclerView>()
        awaitMain { thumbs.childCount == 2 && picked.childCount == 2 }
        thumbs.getChildAt(0).performClick()
        assertEquals("file:///sdcard/a.jpg image/*", opened())
        assertNotNull(findText(root, "同问，还有"))
        assertNotNull(findText(root, "客服 回复 小安：已记录"))
        assertNotNull(findText(root, "3\""))
        val clips = pieces.filterIsInstance<DetailAudioPlayView>().single()
        clips.getChildAt(0).performClick()
        assertEquals(0, clips.playingPosition)
        pieces.filterIsInstance<VideoThumbnailView>().single().performClick()
        assertEquals("file:///sdcard/v.mp4 video/*", opened())
        awaitMain { findText(pieces.filterIsInstance<PublishLayout>().single(), "0") != null } // counted down from 1
    }
}
