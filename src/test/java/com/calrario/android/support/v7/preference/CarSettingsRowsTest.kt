package com.calrario.android.support.v7.preference

import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import cn.com.evsano.base.awaitMain
import com.calrario.R
import com.calrario.nomi.moment.bean.NomiEmojiBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarSettingsRowsTest {
    /** A settings page holding the rows, as the car settings screens hold them. */
    class Rows : PreferenceFragmentCompat() {
        var edits = 0

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
                addPreference(TitleWithOptTitlePreference(context).apply {
                    key = "section"; title = "车辆"; optionMenuTitle = "编辑"; optionMenuVisible = true
                    optionMenuClickListener = View.OnClickListener { edits++ }
                })
                addPreference(KListPreference(context).apply { key = "plate"; title = "车牌" })
                addPreference(VehicleSocLimitNotePreference(context).apply {
                    key = "note"; summary = "日常充电建议不超过90%，"; linkText = "了解更多"; linkUrl = "evsano://soc"
                })
                addPreference(NomiEmojiPreference(context).apply { key = "emoji"; emojiBean = NomiEmojiBean("微笑", "打招呼") })
            }
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val rows = Rows().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    private fun row(key: String): View {
        val position = (0 until rows.preferenceScreen.preferenceCount).first { rows.preferenceScreen.getPreference(it).key == key }
        awaitMain { rows.listView.findViewHolderForAdapterPosition(position) != null }
        return rows.listView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theSectionTitleShowsItsOptionMenuAndATapRunsIt() {
        val title = row("section")
        assertEquals("车辆", title.findViewById<TextView>(R.id.title_text).text.toString())
        val menu = title.findViewById<TextView>(R.id.option_menu)
        assertEquals(View.VISIBLE, menu.visibility)
        menu.performClick()
        assertEquals(1, rows.edits)
        rows.findPreference<TitleWithOptTitlePreference>("section")!!.optionMenuVisible = false
        assertEquals(View.GONE, menu.visibility)
    }

    @Test
    fun theListRowKeepsItsValueAndShowsItBesideTheArrow() {
        rows.findPreference<KListPreference>("plate")!!.arrowText = "沪A12345"
        awaitMain { row("plate").findViewById<TextView>(R.id.arrowWidget).text.toString() == "沪A12345" }
        assertEquals("沪A12345", PreferenceManager.getDefaultSharedPreferences(activity).getString("plate", null))
    }

    @Test
    fun theNotesLinkOpensItsPage() {
        val summary = row("note").findViewById<TextView>(android.R.id.summary)
        val text = summary.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(summary)
        assertEquals("evsano://soc", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aSelectedExpressionIsMarkedAndKept() {
        val emoji = rows.findPreference<NomiEmojiPreference>("emoji")!!
        assertEquals("微笑", row("emoji").findViewById<TextView>(R.id.expression_name).text.toString())
        assertNull(row("emoji").background)
        emoji.selected = true
        awaitMain { row("emoji").background != null }
        assertNotNull(row("emoji").background)
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(activity).getString("emoji", null))
    }
}
