package cn.com.evsano.chargingmap.ui.fragment

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.ui.ChargingMapPowerSwapDetailActivity
import cn.com.evsano.chargingpile.data.model.KnowledgeResult
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonProblemCardFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theProblemsOfTheResourceShowAndAnEmptyAnswerKeepsThem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChargingMapPowerSwapDetailActivity::class.java)
        val activity = Robolectric.buildActivity(ChargingMapPowerSwapDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.common_problem_list)
        awaitMain { list.childCount == 2 }
        assertEquals("换电需要多久？", list.getChildAt(0).findViewById<TextView>(R.id.common_problem_title).text.toString())
        assertEquals("一次换电约需 3 到 5 分钟。", list.getChildAt(0).findViewById<TextView>(R.id.common_problem_content).text.toString())

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.swap_detail_problems) as CommonProblemCardFragment
        fragment.knowledge.value = emptyList()
        assertEquals(2, list.childCount)
        fragment.knowledge.value = listOf(KnowledgeResult().apply { title = "新问题" })
        assertEquals(1, list.childCount)
    }
}
