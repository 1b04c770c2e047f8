package cn.com.evsano.icar.widget

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import com.calrario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionViewsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tapped = mutableListOf<String>()

    private fun items(count: Int) = (1..count).map { n ->
        Item("item$n", R.drawable.calrario_selected, action = { tapped += "action ${it.title}" }, remind = { tapped += "remind ${it.title}" })
    }

    @Test
    fun imageSectionShowsItsItemsAndATapRunsTheItemsAction() {
        val view = ImageSectionView(activity)
        activity.setContentView(view)
        view.section = Section(items(2))
        val list = view.findViewById<RecyclerView>(R.id.list)
        awaitMain { list.childCount == 2 }
        assertEquals("item2", list.getChildAt(1).contentDescription)
        list.getChildAt(1).performClick()
        assertEquals(listOf("action item2"), tapped)
    }

    @Test
    fun iconAdapterShowsAtMostTwelveAndKeepsItsItemsWhenASectionHasNone() {
        val adapter = Adapter(activity)
        adapter.section = Section(items(13))
        assertEquals(12, adapter.itemCount)
        adapter.section = Section(null)
        assertEquals(12, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 4)
        assertEquals("item5", (holder.itemView as TextView).text)
        holder.itemView.performClick()
        assertEquals(listOf("action item5"), tapped)
    }

    @Test
    fun stripRemindEntryRunsTheRemindAndCanBeHidden() {
        val view = StripSectionView(activity)
        view.section = Section(items(2), listOf(Attr.layoutStripRemind, Attr.displayCloseEntry))
        assertEquals(2, view.childCount)
        val row = view.getChildAt(0) as StripItemView
        row.findViewById<View>(R.id.remind).performClick()
        row.performClick()
        assertEquals(listOf("remind item1", "action item1"), tapped)

        view.section = Section(items(1), listOf(Attr.layoutStripRemind, Attr.hideCloseEntry))
        assertEquals(View.GONE, view.getChildAt(0).findViewById<View>(R.id.remind).visibility)
        view.section = Section(items(1))
        assertTrue(view.getChildAt(0).findViewById<View>(R.id.remind) == null)
    }
}
