package cn.com.evsano.user.app.communitygroup.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.start.FindCommunityGroupHost
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.statistics.NioStats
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
    fun theLauncherShowsTheRecommendedCommunitiesAndReportsThoseInView() {
        val server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "FindCommunityGroup")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(FindCommunityGroupHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val fragment = host.supportFragmentManager.fragments.single() as FindCommunityGroupFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.find_community_list)
        assertTrue(list.isShown && list.layoutManager is LinearLayoutManager)
        awaitMain { NioStats.records().any { it.name == "clubpage_find_exposure" && it.params["positions"] == "0" } }
        assertTrue(findText(list, "露营爱好者") != null)
        server.stop()
    }
}
