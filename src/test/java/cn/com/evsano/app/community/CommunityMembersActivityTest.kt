package cn.com.evsano.app.community

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.app.community.fragment.CommunityMembersFragment
import cn.com.evsano.app.community.viewholder.CommunityMembersItemHolder
import cn.com.evsano.app.community.fragment.CommunitySearchFragment
import cn.com.evsano.app.community.widget.CommunityInfoItemView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.runMainFor
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.model.CommunityMemberBean
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunityMembersActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): CommunityMembersActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
                .putExtra(LauncherActivity.EXTRA_SCREEN, "CommunityMembers").putExtra("id", "C100")).setup().get()
        return Robolectric.buildActivity(CommunityMembersActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun list(activity: CommunityMembersActivity) = activity.findViewById<RecyclerView>(R.id.members_list).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 320, 470)
    }

    @Test
    fun theMembersScreenShowsCountManagerInfoAndMembersWithTheirPermissions() {
        val activity = open()
        awaitMain { activity.groupMemberCount == 2 }
        assertEquals("全部成员（2）", activity.getBinding().title.title.toString())
        val total = activity.findViewById<CommunityInfoItemView>(R.id.community_member_total)
        awaitMain { total.contentView.text.isNotEmpty() }
        assertEquals("2", total.contentView.text.toString())
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.community_container) as CommunityMembersFragment
        assertEquals(listOf("edit_member"), fragment.adapter.data[0].permissionList)
        assertEquals("阿蓝（管理员）", list(activity).getChildAt(0).findViewById<TextView>(R.id.member_name).text.toString())
    }

    @Test
    fun aRowBoundAgainWithoutAnAvatarDropsTheEarlierOne() {
        val activity = open()
        awaitMain { activity.groupMemberCount == 2 }
        val row = list(activity).getChildAt(0)
        val holder = list(activity).getChildViewHolder(row) as CommunityMembersItemHolder
        val avatar = row.findViewById<android.widget.ImageView>(R.id.member_avatar)
        holder.bind(CommunityMemberBean("a1", "阿蓝", "android.resource://${activity.packageName}/${R.drawable.br_planet_resource_normal_icon}"), 0)
        awaitMain { avatar.drawable != null }
        holder.bind(CommunityMemberBean("a2", "小周"), 0)
        assertNull(avatar.drawable)
    }

    @Test
    fun aSearchSendsTheTrimmedKeywordAndABlankOneSendsNothing() {
        val activity = open()
        activity.findViewById<View>(R.id.community_search).performClick()
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.community_container) is CommunitySearchFragment }
        val search = activity.supportFragmentManager.findFragmentById(R.id.community_container) as CommunitySearchFragment
        val edit = search.searchBar().editText
        edit.setText("   ")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runMainFor(3000)
        assertTrue(server.requests().none { it.query?.contains("keyword") == true })
        edit.setText(" 阿蓝 ")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { search.dataCount() == 2 }
        assertTrue(server.requests().any { it.path == "/app/api/social/v2/community/C100/members" && it.query!!.startsWith("keyword=%E9%98%BF%E8%93%9D&page=0&size=20") })
    }

    @Test
    fun aTickedSecondLevelTagIsSubmittedWithItsFirstLevelTag() {
        val activity = open()
        activity.findViewById<View>(R.id.community_tags).performClick()
        val tags = { activity.findViewById<RecyclerView>(R.id.community_tag_list) }
        awaitMain { (tags().adapter?.itemCount ?: 0) == 1 }
        tags().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        tags().layout(0, 0, 320, 470)
        tags().getChildAt(0).performClick()
        awaitMain { tags().adapter?.itemCount == 2 }
        tags().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        tags().layout(0, 0, 320, 470)
        tags().getChildAt(0).performClick()
        activity.findViewById<View>(R.id.community_tag_submit).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "标签已提交" }
        val body = server.requests().single { it.method == "POST" && it.path == "/app/api/social/v2/community/C100/tags" }.body
        assertEquals("{\"tag_first\":\"t1\",\"tag_second\":[\"t11\"]}", body)
    }
}
