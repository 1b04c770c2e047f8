/*
 * Binds a GoodsData item to a goods card whose layout each subclass supplies through
 * createRootView. The constructor looks up the image, tag, title, price, status and hot-sale views
 * once, and setData fills them, toggles their visibility and sets margins from the waterfall flags
 * and component value. setData also installs a click listener that sends a MallMktClick statistics
 * event built from the same item, so clicks report whichever item was bound last.
 */
package cn.com.valrenia.mer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.valrenia.mer.R
import cn.com.valrenia.mer.data.bean.common.GoodsData
import cn.com.valrenia.mer.data.bean.ui.ComponentData
import cn.com.valrenia.mer.lg.engine.impl.MerGlideEngine
import cn.com.valrenia.mer.utils.PricesUtils
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap

abstract class AbsMerWaterFallGoodsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imgGoods: ImageView
    private val tagView: TextView
    private val titleView: TextView
    private val secondPriceLayout: LinearLayout
    private val priceView: TextView
    private val secondPriceTextView: TextView
    private val secondPriceView: TextView
    private val statusView: TextView
    private val hotView: TextView
    /**
     * Only view declared nullable, so the layout may leave out viewBottom; the margin step then
     * does nothing.
     */
    private val bottomView: View?

    init {
        // The returned view must contain every id looked up below.
        val rootView = createRootView()

        imgGoods = rootView.findViewById(R.id.imgViewGoods)
        tagView = rootView.findViewById(R.id.txtTag)
        titleView = rootView.findViewById(R.id.txtTitle)
        secondPriceLayout = rootView.findViewById(R.id.layoutSecondPriceText)
        priceView = rootView.findViewById(R.id.txtPrice)
        secondPriceTextView = rootView.findViewById(R.id.tvSecondPriceText)
        secondPriceView = rootView.findViewById(R.id.tvSecondPrice)
        statusView = rootView.findViewById(R.id.txtStatus)
        hotView = rootView.findViewById(R.id.txtHot)
        bottomView = rootView.findViewById(R.id.viewBottom)

    }

    /**
     * Called from the base class init, before a subclass's own property initializers have run, so
     * implementations must not depend on subclass fields.
     */
    abstract fun createRootView(): View
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setData(
        data: GoodsData,
        componentData: ComponentData?
    ) {
        MerGlideEngine.loadImage(
            context,
            R.drawable.mer_lg_widget_core_picture_empty_335,
            imgGoods,
            data.img
        )
        if (data.tag.isNullOrBlank()) {
            tagView.visibility = GONE
        } else {
            tagView.visibility = VISIBLE
            tagView.text = data.tag
        }
        // A hot-sale tag takes precedence: when present it hides the ordinary tag even if that tag
        // is set.
        if (data.hotSaleTag.isNullOrBlank()) {
            hotView.visibility = GONE
        } else {
            hotView.visibility = VISIBLE
            tagView.visibility = GONE
            hotView.text = data.hotSaleTag
        }
        titleView.text = data.title
        priceView.text = PricesUtils.formatPrice(data.prices?.fristPrice)
        // Margin picks: waterfall and last in component with componentValue 2 gives medium;
        // waterfall and last with any other value or no component gives large; waterfall but not
        // last gives medium; otherwise 0. A null flag counts as false.
        val bottomMargin =
            if (data.isWaterFall == true && data.isLastItemByComponent == true) {
                if (componentData != null) {
                    if (componentData.componentValue == 2) {
                        context.resources.getDimension(R.dimen.mer_lg_widget_core_item_margin_medium)
                            .toInt()
                    } else {
                        context.resources.getDimension(R.dimen.mer_lg_widget_core_item_margin_large)
                            .toInt()
                    }
                } else {
                    context.resources.getDimension(R.dimen.mer_lg_widget_core_item_margin_large)
                        .toInt()
                }
            } else if (data.isWaterFall == true) {
                context.resources.getDimension(R.dimen.mer_lg_widget_core_item_margin_medium)
                    .toInt()
            } else {
                0
            }
        (bottomView?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
            bottomMargin
        val secondPrice = data.prices?.secondPrice
        // With no second price the price view loses its bottom margin; with one it gets the small
        // text margin so the second-price row sits below it.
        if (secondPrice.isNullOrBlank()) {
            secondPriceLayout.visibility = GONE
            (priceView.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0
        } else {
            secondPriceLayout.visibility = VISIBLE
            (priceView.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
                context.resources.getDimension(R.dimen.mer_lg_widget_core_text_margin_small)
                    .toInt()
            val text = data.prices?.secondPriceText
            // The label row appears only when secondPriceText is non-null; a null label hides it.
            text?.let {
                secondPriceTextView.visibility = VISIBLE
                secondPriceTextView.text = text
                // Strike-through is set or cleared with bitwise flag operations so other paint
                // flags stay intact, and clearing is explicit because the flag stays on the paint
                // between setData calls.
                if (data.prices?.deleteLine == true) {
                    secondPriceView.paint.flags =
                        secondPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    secondPriceView.paint.flags =
                        secondPriceView.paint.flags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                }
            } ?: run {
                secondPriceTextView.visibility = GONE
            }
            secondPriceView.text = data.prices?.secondPrice
        }
        // Unlike the tag checks, this uses isEmpty, so a whitespace-only status is still shown.
        if (TextUtils.isEmpty(data.stateText)) {
            statusView.visibility = GONE
        } else {
            statusView.text = data.stateText
            statusView.visibility = VISIBLE
        }

        setOnClickListener { trackMallClick(data) }
    }



    /**
     * Ranks are sent 1-based by adding one to position and itemIndex; a null index stays null
     * rather than becoming 1.
     */
    private fun trackMallClick(data: GoodsData) {
        val params =
            StatMap().add("page", data.tabBean?.title).add("page_code",data.tabBean?.pageCode)
                .add("store", "PT003")
                .add("mkt_type", data.serverData?.type).add("mkt_title", data.serverData?.title)
                .add("mkt_rank", data.position?.plus(1)).add("mkt_in_type", "商品")
                .add("mkt_in_id", data.spuCode).add("mkt_in_title", data.title)
                .add("mkt_in_rank", data.itemIndex?.plus(1)).add("mkt_in_number", data.totalNum)

        NioStats.trackEvent(context, "MallMktClick", params)
    }
}
