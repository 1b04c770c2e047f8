package com.nio.vomorderuisdk.feature.cartab.view.top

import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHomeBean
import com.nio.vomorderuisdk.feature.cartab.view.ArticlesView
import com.niohouse.orderuisdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyCarHomePageViewTest {
    @Test
    fun anArticleBlockListsItsArticlesAndOpensTheOneTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = Gson().fromJson("""{"items":[{"type":"articles","title":"用车指南","linkTitle":"更多",
            "items":[{"title":"冬季续航","subTitle":"低温用车","link":"nio://content?id=1"}]},{"type":"unknown"}]}""",
                LoveCarHomeBean::class.java)
        val view = MyCarHomePageView(activity)

        view.showBlocks(home)

        assertEquals(1, view.childCount)
        val block = view.getChildAt(0) as ArticlesView
        assertEquals("用车指南", block.findViewById<TextView>(R.id.tv_tittle).text.toString())
        val article = block.findViewById<LinearLayout>(R.id.ll_content).getChildAt(0)
        assertEquals("冬季续航", article.findViewById<TextView>(R.id.tv_tittle).text.toString())
        article.findViewById<LinearLayout>(R.id.ll_content).performClick()
        assertEquals(Uri.parse("nio://content?id=1"), shadowOf(activity).nextStartedActivity.data)
    }
}
