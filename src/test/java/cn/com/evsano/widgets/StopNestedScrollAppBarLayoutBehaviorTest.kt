package cn.com.evsano.widgets

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StopNestedScrollAppBarLayoutBehaviorTest {
    class Target(context: Context) : NestedScrollView(context) {
        val stopped = mutableListOf<Int>()
        override fun stopNestedScroll(type: Int) {
            stopped.add(type)
            super.stopNestedScroll(type)
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val coordinator = CoordinatorLayout(activity)
    private val appBar = AppBarLayout(activity)
    private val target = Target(activity)
    private val behavior = StopNestedScrollAppBarLayoutBehavior()

    @Test
    fun flingStopsAtTheExpandedEdge() {
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, -30, IntArray(2), ViewCompat.TYPE_NON_TOUCH)
        behavior.onNestedScroll(coordinator, appBar, target, 0, 0, 0, -30, ViewCompat.TYPE_NON_TOUCH, IntArray(2))
        assertEquals(listOf(ViewCompat.TYPE_NON_TOUCH, ViewCompat.TYPE_NON_TOUCH), target.stopped)
    }

    @Test
    fun dragsAndStillScrollsAreLeftAlone() {
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, -30, IntArray(2), ViewCompat.TYPE_TOUCH)
        behavior.onNestedScroll(coordinator, appBar, target, 0, 0, 0, 0, ViewCompat.TYPE_NON_TOUCH, IntArray(2))
        assertEquals(emptyList<Int>(), target.stopped)
    }
}
