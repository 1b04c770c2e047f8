package cn.com.evsano.common.widget.pwdview

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeyboardViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val field = EditText(activity)
    private val keyboard = KeyboardView(activity)

    init {
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(keyboard)
        })
        keyboard.attach(field)
        field.requestFocus()
    }

    private fun key(label: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(keyboard)!!
    }

    @Test
    fun keysTypeDeleteAndHide() {
        listOf("1", "2", "3").forEach { key(it).performClick() }
        assertEquals("123", field.text.toString())
        key("⌫").performClick()
        assertEquals("12", field.text.toString())
        key("收起").performClick()
        assertEquals(View.GONE, keyboard.visibility)
    }

    @Test
    fun holdingBackspaceRepeatsUntilRelease() {
        field.setText("123456")
        field.setSelection(6)
        val backspace = key("⌫")
        backspace.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeyboardView.REPEAT_MS * 3 + 50))
        assertEquals("123", field.text.toString())
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeyboardView.REPEAT_MS * 3))
        assertEquals("123", field.text.toString())
    }

    @Test
    fun backspaceOnEmptyFieldAndKeysWithoutFieldDoNothing() {
        key("⌫").performClick()
        assertEquals("", field.text.toString())
        val loose = KeyboardView(activity)
        loose.getChildAt(0).let { (it as ViewGroup).getChildAt(0).performClick() }
        assertEquals("", field.text.toString())
    }
}
