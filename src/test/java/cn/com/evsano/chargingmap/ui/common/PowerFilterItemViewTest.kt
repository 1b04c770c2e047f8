package cn.com.evsano.chargingmap.ui.common

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import cn.com.evsano.map.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PowerFilterItemViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRangeAndTheChosenPowerShowOnTheSlider() {
        val view = PowerFilterItemView(activity)
        activity.setContentView(view)
        idle()
        assertEquals("0kW", view.findViewById<TextView>(R.id.minium).text.toString())
        assertEquals("120kW 以上", view.findViewById<TextView>(R.id.max).text.toString())
        assertEquals("不限", view.findViewById<TextView>(R.id.power_desc).text.toString())

        view.setRange(30, 180)
        view.setProgress(60)
        idle()
        val seekBar = view.findViewById<SeekBar>(R.id.seekbar_progress)
        assertEquals(150, seekBar.max)
        assertEquals(30, seekBar.progress)
        assertEquals(60, view.progress)
        assertEquals("30kW", view.findViewById<TextView>(R.id.minium).text.toString())
        assertEquals("180kW 以上", view.findViewById<TextView>(R.id.max).text.toString())
        assertEquals("60kW 以上", view.findViewById<TextView>(R.id.power_desc).text.toString())

        // the user drags: the offset from the low end is the power; a null bound keeps the old one
        seekBar.progress = 90
        idle()
        assertEquals(120, view.progress)
        view.setRange(null, 200)
        idle()
        assertEquals(170, seekBar.max)
        assertEquals(30, view.progress)
    }

    @Test
    fun aPanelDraggedDownPastHalfFoldsAndItsContentGoesBackToTheTop() {
        val panel = DragUpDownLayout2(activity)
        val handle = View(activity).apply { id = R.id.drag_handle }
        panel.addView(handle, 320, 20)
        val scroll = NestedScrollView(activity).apply { addView(View(activity).apply { minimumHeight = 2000 }, 320, 2000) }
        panel.addView(scroll, 320, 450)
        handle.setOnTouchListener(DragUpDownLayout2.DragListener(panel))
        activity.setContentView(panel)
        idle()
        scroll.scrollTo(0, 50)
        assertEquals(50, scroll.scrollY)
        assertEquals(scroll, DragUpDownLayout2.getScrollView(panel))
        fun touch(action: Int, y: Float) = handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))

        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 100f)
        touch(MotionEvent.ACTION_UP, 100f)
        assertFalse(panel.isFolded)
        assertEquals(0f, panel.translationY)

        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 400f)
        touch(MotionEvent.ACTION_UP, 400f)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        scroll.computeScroll()
        assertTrue(panel.isFolded)
        assertEquals(panel.foldOffset(), panel.translationY)
        assertEquals(0, scroll.scrollY)
    }
}
