package com.nio.debug.sdk.ui.views

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.debug.sdk.R
import com.nio.debug.sdk.adapter.SelectPictureAdapter2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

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
}
