/*
 * Shows one equity usage entry as a card. upData fills the texts from the bean and makes the
 * description clickable only when a link exists. It then styles the count area: unlimited entries
 * hide the progress ring, and limited ones show used against total on the ring. Once usage goes
 * past the total, the ring and texts switch to dark red. The description's listener and colour are
 * set on both of their paths, so values left by an earlier bean are replaced.
 */
package com.nio.vom.feature.equity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vomuicore.utils.StrUtil
import com.nio.vomuicore.view.RoundProgressBar
import java.math.BigDecimal

class EquityItem1View @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Inflates the item layout with this view as the attached root, so every findViewById
        // below searches that layout.
        LayoutInflater.from(context).inflate(R.layout.view_equity_item1, this, true)
    }

    // A null bean clears all texts and removes the description click. It then takes the limited
    // path with total 0.0, which hides the count area.
    fun upData(bean: GetConsumerInfoListBean.UseDetailsBean?) {
        findViewById<TextView>(R.id.tv_title).text = bean?.subGoodsName
        findViewById<TextView>(R.id.tv_desc).text = bean?.useDetailDescription
        findViewById<TextView>(R.id.tv_hint).text = bean?.unUseDetailDescription
        findViewById<TextView>(R.id.tv_unit_left).text = bean?.prefix
        findViewById<TextView>(R.id.tv_unit_right).text = bean?.suffix
        findViewById<TextView>(R.id.tv_count).text = bean?.unUseDetailContent

        // 点击事件
        val link = bean?.descriptionLink
        // With a link, the description gets a click listener and the theme colour. Without one,
        // any listener from an earlier bean is removed and the text turns grey.
        if (StrUtil.isNotEmpty(link)) {
            findViewById<TextView>(R.id.tv_desc).setOnClickListener(
                    EquityItem1ClickListener(this@EquityItem1View, bean))
            findViewById<TextView>(R.id.tv_desc).setTextColor(
                    context.resources.getColor(R.color.app_theme_background_00bebe))
        } else {
            findViewById<TextView>(R.id.tv_desc).setOnClickListener(null)
            findViewById<TextView>(R.id.tv_desc).setTextColor(
                    context.resources.getColor(R.color.app_text_gray_normal))
        }

        // 数量
        if (bean?.isIsUnlimited == true) {
            // INVISIBLE hides the ring but keeps its space in the layout. Unlimited entries also
            // get the smaller count size and theme-coloured hint and count.
            findViewById<RoundProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_hint).setTextColor(
                    context.resources.getColor(R.color.app_theme_background_00bebe))
            findViewById<TextView>(R.id.tv_count).setTextColor(
                    context.resources.getColor(R.color.app_theme_background_00bebe))
            findViewById<TextView>(R.id.tv_count).setTextSize(23f)

        } else {

            findViewById<RoundProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            val len = bean?.unUseDetailContent?.length ?: 0
            // setTextSize uses sp. A count of three or more characters gets 23sp and a shorter one
            // gets 29sp, so "120" gets 23 and "45" gets 29.
            if (len >= 3) {
                findViewById<TextView>(R.id.tv_count).setTextSize(23f)
            } else {
                findViewById<TextView>(R.id.tv_count).setTextSize(29f)
            }
            // A missing total or used amount counts as 0.0.
            val total = bean?.total ?: 0.0
            val usedTotal = bean?.usedTotal ?: 0.0

            // BigDecimal.valueOf compares the decimal form of the double. A total of 0.5 or less,
            // such as 0.5 or 0.0, hides the count area and returns early, so the ring values and
            // colours below are not set.
            if (BigDecimal.valueOf(total).compareTo(BigDecimal.valueOf(0.5)) <= 0) {
                findViewById<RelativeLayout>(R.id.rlCount).visibility = View.GONE
                return
            }
            findViewById<RelativeLayout>(R.id.rlCount).visibility = View.VISIBLE

            // Usage at or below the total gets the grey ring colour and theme-coloured texts. For
            // example, total 10.0 with used 3.0 gives max 10 and progress 3.
            if (total - usedTotal >= 0) {
                if (total < java.lang.Double.MIN_VALUE) {
                    findViewById<RoundProgressBar>(R.id.progressBar).setMax(100)
                    findViewById<RoundProgressBar>(R.id.progressBar).setProgress(100)
                } else {
                    // toInt truncates, so total 9.8 with used 4.6 gives max 9 and progress 4.
                    findViewById<RoundProgressBar>(R.id.progressBar).setMax(total.toInt())
                    findViewById<RoundProgressBar>(R.id.progressBar).setProgress(usedTotal.toInt())
                }
                findViewById<RoundProgressBar>(R.id.progressBar).setRingProgressColor(
                        context.resources.getColor(R.color.vom_common_grey_line))
                findViewById<TextView>(R.id.tv_hint).setTextColor(
                        context.resources.getColor(R.color.app_theme_background_00bebe))
                findViewById<TextView>(R.id.tv_count).setTextColor(
                        context.resources.getColor(R.color.app_theme_background_00bebe))
                findViewById<TextView>(R.id.tv_unit_left).setTextColor(
                        context.resources.getColor(R.color.app_theme_background_00bebe))
                findViewById<TextView>(R.id.tv_unit_right).setTextColor(
                        context.resources.getColor(R.color.app_theme_background_00bebe))
            } else {
                // Usage past the total, for example used 7.0 against total 5.0, shows a full ring
                // at 100 of 100 and turns the ring and all four texts dark red.
                findViewById<RoundProgressBar>(R.id.progressBar).setMax(100)
                findViewById<RoundProgressBar>(R.id.progressBar).setProgress(100)
                findViewById<RoundProgressBar>(R.id.progressBar).setRingProgressColor(
                        context.resources.getColor(R.color.app_text_darkred))
                findViewById<TextView>(R.id.tv_hint).setTextColor(
                        context.resources.getColor(R.color.app_text_darkred))
                findViewById<TextView>(R.id.tv_count).setTextColor(
                        context.resources.getColor(R.color.app_text_darkred))
                findViewById<TextView>(R.id.tv_unit_left).setTextColor(
                        context.resources.getColor(R.color.app_text_darkred))
                findViewById<TextView>(R.id.tv_unit_right).setTextColor(
                        context.resources.getColor(R.color.app_text_darkred))
            }
        }

    }
}
