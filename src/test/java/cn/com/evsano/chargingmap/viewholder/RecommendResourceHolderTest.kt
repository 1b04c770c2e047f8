package cn.com.evsano.chargingmap.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter
import cn.com.evsano.common.base.storage.BaseData
import cn.com.evsano.map.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendResourceHolderTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val picked = mutableListOf<RecommendResource?>()

    private fun rows(vararg json: String): RecyclerView {
        val context = activity.applicationContext
        val adapter = BaseRecyclerAdapter<BaseData>(context)
        adapter.addHolder(RecommendResourceHolder(context, R.layout.chargingmap_recommend_resource_item,
            object : RecommendResourceHolder.Listener {
                override fun onResourceClick(resource: RecommendResource?) {
                    picked += resource
                }
            }))
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        adapter.setData(json.map { Gson().fromJson(it, RecommendResource::class.java) })
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 2000)
        return list
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun aResourceShowsItsPricesTagsAndTipsAndATapReportsIt() {
        val row = rows("""{"id":"pc1","type":"power_charger","name":"人民广场超充","distance":1250,
            "current_fee":1.2,"original_fee":1.8,
            "tags":[{"tag_type":"recommend_reason","text":"离你最近"},{"tag_type":"negative","text":"排队较多"}],
            "tips":[{"text":"停车两小时免费"},{"text":"夜间八折"}]}""").getChildAt(0)
        assertEquals("人民广场超充", row.text(R.id.name).text.toString())
        assertEquals("1.3km", row.text(R.id.distance).text.toString())
        assertEquals("¥1.2", row.text(R.id.price).text.toString())
        assertEquals(View.VISIBLE, row.text(R.id.price).visibility)
        val original = row.text(R.id.original_price)
        assertEquals(View.VISIBLE, original.visibility)
        assertEquals("¥1.8", original.text.toString())
        assertTrue(original.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("离你最近", row.text(R.id.one).text.toString())
        assertEquals(Color.WHITE, row.text(R.id.one).currentTextColor)
        assertEquals("排队较多", row.text(R.id.two).text.toString())
        assertEquals(Color.parseColor("#363C54"), row.text(R.id.two).currentTextColor)
        assertEquals(View.GONE, row.text(R.id.three).visibility)
        assertEquals(View.GONE, row.text(R.id.four).visibility)
        assertEquals(2, row.findViewById<LinearLayout>(R.id.tips).childCount)
        row.performClick()
        assertEquals("pc1", picked.single()!!.id)
    }

    @Test
    fun aPrivateChargeStationShowsItsFeeDescriptionInsteadOfPrices() {
        val row = rows("""{"id":"cs1","type":"charge_station","name":"私桩","distance":80,"is_private":true}""").getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.private_charger_fee_desc).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.price_group).visibility)
    }

    @Test
    fun withoutFeesThePriceIsADashAndOnlyFourTagsShow() {
        val row = rows("""{"id":"pc2","type":"power_charger","name":"超充站","distance":300,"current_fee":2.0,"original_fee":1.5,
            "tags":[{"text":"a"},{"text":"b"},{"text":"c"},{"text":"d"},{"text":"e"}]}""",
            """{"id":"pc3","type":"power_charger","name":"无价超充","distance":80}""").let { it.getChildAt(0) to it.getChildAt(1) }
        assertEquals("300m", row.first.text(R.id.distance).text.toString())
        assertEquals("¥2", row.first.text(R.id.price).text.toString())
        assertEquals(View.GONE, row.first.text(R.id.original_price).visibility)
        assertEquals("d", row.first.text(R.id.four).text.toString())
        assertEquals(View.VISIBLE, row.first.text(R.id.four).visibility)
        assertEquals("¥-", row.second.text(R.id.price).text.toString())
        assertEquals(View.GONE, row.second.text(R.id.original_price).visibility)
        assertEquals(0, row.second.findViewById<LinearLayout>(R.id.tips).childCount)
    }
}
