package cn.com.evsano.widgets

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.im.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationListLoadingViewTest {
    private val view = ConversationListLoadingView(RuntimeEnvironment.getApplication())
    private fun shown(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsLoadingThenErrorAndRetriesOnTap() {
        var retries = 0
        view.setRefreshListener(object : OnRefreshListener {
            override fun retry() { retries++ }
        })
        view.setStatue(0)
        assertEquals(listOf(true, false, false), listOf(shown(R.id.ll_loading), shown(R.id.rl_error), shown(R.id.rl_delay)))
        view.setStatue(3)
        view.setError1("网络异常")
        assertEquals(listOf(false, true, false), listOf(shown(R.id.ll_loading), shown(R.id.rl_error), shown(R.id.rl_delay)))
        assertEquals("网络异常", view.findViewById<TextView>(R.id.error1).text.toString())
        view.findViewById<View>(R.id.rl_error).performClick()
        assertEquals(1, retries)
    }

    @Test
    fun startsHiddenAndHidesForOtherStates() {
        assertEquals(View.GONE, view.visibility)
        assertEquals(4, view.statu)
        view.setStatue(2)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(true, shown(R.id.rl_delay))
        view.setStatue(1)
        assertEquals(View.GONE, view.visibility)
    }
}
