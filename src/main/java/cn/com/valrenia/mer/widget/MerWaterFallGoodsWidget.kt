package cn.com.valrenia.mer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.com.valrenia.mer.R

/** The waterfall goods card of the shop's home page. */
class MerWaterFallGoodsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbsMerWaterFallGoodsWidget(context, attrs) {
    override fun createRootView(): View = View.inflate(context, R.layout.mer_waterfall_goods_widget, this)
}
