package cn.com.evsano.user.app.communitygroup.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.im.R
import cn.com.evsano.start.FindCommunityGroupHost
import cn.com.evsano.start.LauncherActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindCommunityGroupFragmentTest {
    @Test
    fun theLauncherShowsTheFragmentWithItsList() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "FindCommunityGroup")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(FindCommunityGroupHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val fragment = host.supportFragmentManager.fragments.single() as FindCommunityGroupFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.find_community_list)
        assertTrue(list.isShown && list.layoutManager is LinearLayoutManager)
    }
}
