package cn.com.evsano.pecommon.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SimpleNumberPickerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val picker = SimpleNumberPicker(activity, Robolectric.buildAttributeSet().build()).apply {
        setMaxValue(9)
        setValue(5)
    }

    init {
        activity.setContentView(FrameLayout(activity).apply { addView(picker, FrameLayout.LayoutParams(100, 300)) })
        picker.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY)
        )
        picker.layout(0, 0, 100, 300)
    }

    private fun touch(action: Int, y: Float, down: Long) =
        picker.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 50f, y, 0))

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            picker.computeScroll()
        }
    }

    @Test
    fun tapOnLowerRowSelectsNextValue() {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 250f, down)
        touch(MotionEvent.ACTION_UP, 250f, down)
        settle()
        assertEquals(6, picker.value)
    }

    @Test
    fun holdingAboveTheDividersStepsDownUntilRelease() {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 10f, down)
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            picker.computeScroll()
        }
        touch(MotionEvent.ACTION_UP, 10f, down)
        settle()
        val held = picker.value
        assertTrue("value $held", held < 5)
        settle()
        assertEquals(held, picker.value)
    }

    @Test
    fun valuesStayWithinTheRange() {
        picker.setValue(20)
        assertEquals(9, picker.value)
        picker.setMaxValue(3)
        assertEquals(3, picker.value)
        repeat(3) {
            val down = SystemClock.uptimeMillis()
            touch(MotionEvent.ACTION_DOWN, 250f, down)
            touch(MotionEvent.ACTION_UP, 250f, down)
            settle()
        }
        assertEquals(3, picker.value)
        try {
            picker.setMaxValue(-1)
            throw AssertionError("negative maximum accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun shorterDisplayedValuesAfterALargerMaximumKeepTheValueInTheirRange() {
        picker.setDisplayedValues(arrayOf("慢充", "快充", "超充"))
        assertEquals(2, picker.value)
    }

    @Test
    fun wrapContentAndUnspecifiedSpecsTakeTheWheelsOwnSize() {
        picker.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        val size = picker.measuredWidth to picker.measuredHeight
        assertTrue("$size", size.first in 1 until 1000 && size.second in 1 until 1000)
        picker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(size, picker.measuredWidth to picker.measuredHeight)
    }
}
