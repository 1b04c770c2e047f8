/*
 * Fills one recycler list row from a RecommendResource: name, distance, a type or activity icon,
 * the current price with an optional struck-through original price, up to four colored tags and a
 * row of tip views. initViews looks up the child views once and installs the click handler, and
 * bindData then runs for each item shown in the row. Because rows are reused, bindData and its
 * helpers reset visibility and clear old tips before applying new values. The resource field links
 * binding to clicks: each bind stores the item so that a later tap reports it through Listener.
 */
package cn.com.evsano.chargingmap.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Group

import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.chargingmap.service.model.ResourceTag
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.view.common.DistanceUtil
import cn.com.evsano.chargingmap.view.common.TipView
import cn.com.evsano.chargingmap.view.common.Util
import cn.com.evsano.chargingpile.NoDoubleClickListener
import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder
import cn.com.evsano.common.base.storage.BaseData
import cn.com.evsano.common.base.utils.DisplaysUtil
import cn.com.evsano.map.R

import com.bumptech.glide.Glide

@SuppressLint("SetTextI18n")
class RecommendResourceHolder(
    context: Context, @LayoutRes layoutId: Int,
    val listener: Listener?
) :
    BaseRecyclerViewHolder<BaseData>(context, layoutId) {

    private var nameView: TextView? = null
    private var distanceView: TextView? = null
    private var resourceTypeImage: ImageView? = null
    private var tagOne: TextView? = null
    private var tagTwo: TextView? = null
    private var tagThree: TextView? = null
    private var tagFour: TextView? = null
    private var tipsLayout: LinearLayout? = null
    private var priceView: TextView? = null
    private var priceGroup: Group? = null
    /**
     * Last bound item, read by the click handler in initViews; it is null until bindData first
     * receives a RecommendResource.
     */
    private var resource: RecommendResource? = null
    private var originalPriceView: TextView? = null
    private var privateChargerFeeView: TextView? = null

    /**
     * Fills four fixed tag slots in list order, so any tags past the fourth are not shown. Slot i
     * is styled and shown when the list has more than i entries, otherwise hidden; two tags, for
     * example, show tagOne and tagTwo and hide tagThree and tagFour. When tags is null the run
     * block is skipped and no slot is changed.
     */
    private fun bindTags(resource: RecommendResource?) {
        val tags: List<ResourceTag>? = resource?.tags
        tags?.run {
            // All slots are made visible first so a reused row that hid some for a shorter list
            // can show them again; the branches below hide the unused ones.
            tagOne?.visibility = View.VISIBLE
            tagTwo?.visibility = View.VISIBLE
            tagThree?.visibility = View.VISIBLE
            tagFour?.visibility = View.VISIBLE
            if (tags.size > 0) {
                // RECOMMEND_REASON gets the positive background with white text, NEGATIVE the
                // negative background, and any other type, including a null tag, the normal
                // background; the last two use the same dark text.
                if (tags[0]?.type == ResourceTag.Type.RECOMMEND_REASON) {
                    tagOne?.background = mContext.getDrawable(R.drawable.chargingmap_positive_tag_bg)
                    tagOne?.setTextColor(Color.parseColor("#ffffff"))
                } else if (tags[0]?.type == ResourceTag.Type.NEGATIVE) {
                    tagOne?.background = mContext.getDrawable(R.drawable.chargingmap_negative_tag_bg)
                    tagOne?.setTextColor(Color.parseColor("#363C54"))
                } else {
                    tagOne?.background = mContext.getDrawable(R.drawable.chargingmap_normal_tag_bg)
                    tagOne?.setTextColor(Color.parseColor("#363C54"))
                }
                tagOne?.text = tags[0]?.name
            } else {
                tagOne?.visibility = View.GONE
            }

            if (tags.size > 1) {
                if (tags[1]?.type == ResourceTag.Type.RECOMMEND_REASON) {
                    tagTwo?.background = mContext.getDrawable(R.drawable.chargingmap_positive_tag_bg)
                    tagTwo?.setTextColor(Color.parseColor("#ffffff"))
                } else if (tags[1]?.type == ResourceTag.Type.NEGATIVE) {
                    tagTwo?.background = mContext.getDrawable(R.drawable.chargingmap_negative_tag_bg)
                    tagTwo?.setTextColor(Color.parseColor("#363C54"))
                } else {
                    tagTwo?.background = mContext.getDrawable(R.drawable.chargingmap_normal_tag_bg)
                    tagTwo?.setTextColor(Color.parseColor("#363C54"))
                }
                tagTwo?.text = tags[1]?.name
            } else {
                tagTwo?.visibility = View.GONE
            }

            if (tags.size > 2) {
                if (tags[2]?.type == ResourceTag.Type.RECOMMEND_REASON) {
                    tagThree?.background =
                        mContext.getDrawable(R.drawable.chargingmap_positive_tag_bg)
                    tagThree?.setTextColor(Color.parseColor("#ffffff"))
                } else if (tags[2]?.type == ResourceTag.Type.NEGATIVE) {
                    tagThree?.background =
                        mContext.getDrawable(R.drawable.chargingmap_negative_tag_bg)
                    tagThree?.setTextColor(Color.parseColor("#363C54"))
                } else {
                    tagThree?.background = mContext.getDrawable(R.drawable.chargingmap_normal_tag_bg)
                    tagThree?.setTextColor(Color.parseColor("#363C54"))
                }
                tagThree?.text = tags[2]?.name
            } else {
                tagThree?.visibility = View.GONE
            }

            if (tags.size > 3) {
                if (tags[3]?.type == ResourceTag.Type.RECOMMEND_REASON) {
                    tagFour?.background = mContext.getDrawable(R.drawable.chargingmap_positive_tag_bg)
                    tagFour?.setTextColor(Color.parseColor("#ffffff"))
                } else if (tags[3]?.type == ResourceTag.Type.NEGATIVE) {
                    tagFour?.background = mContext.getDrawable(R.drawable.chargingmap_negative_tag_bg)
                    tagFour?.setTextColor(Color.parseColor("#363C54"))
                } else {
                    tagFour?.background = mContext.getDrawable(R.drawable.chargingmap_normal_tag_bg)
                    tagFour?.setTextColor(Color.parseColor("#363C54"))
                }
                tagFour?.text = tags[3]?.name
            } else {
                tagFour?.visibility = View.GONE
            }
        }
    }

    /**
     * The layout is emptied first so tips from a previously bound item do not pile up. One TipView
     * is added per tip in list order, each bound with the whole resource. When tips is null the
     * layout stays empty.
     */
    private fun bindTips(resource: RecommendResource?) {
        tipsLayout?.removeAllViews()
        resource?.tips?.run {
            forEach {
                val tipView = TipView(mContext)
                tipView.bind(it, resource)
                tipsLayout?.addView(tipView)
                // The icon is hidden on every tip whose icon equals the last tip's icon, the last
                // tip included; with icons A, B, B only the first tip keeps its icon. Two null
                // icons also count as equal.
                if (this.last()?.icon == it?.icon) {
                    tipView.hideIcon()
                }
            }
        }
    }

    /**
     * Builds a fresh holder with the same context, layout id and listener; no bound data is
     * carried over.
     */
    override fun createCopy(): BaseRecyclerViewHolder<*> {
        return RecommendResourceHolder(mContext, layoutId, listener)
    }

    override fun bindData(position: Int, data: BaseData, viewType: Int, group: ViewGroup) {
        if (data is RecommendResource) {
            // Power swap rows never show the price group; for others it is shown here, and the
            // private-charger branch below may hide it again.
            if (data.type == ResourceType.POWER_SWAP) {
                priceGroup?.visibility = View.GONE
            } else {
                priceGroup?.visibility = View.VISIBLE
            }
            this.resource = data
            nameView?.text = data.name
            distanceView?.text = DistanceUtil.formatDistance(data.distance)
            // Reset for reuse; only the branches below make these views visible again.
            originalPriceView?.visibility = View.GONE
            privateChargerFeeView?.visibility = View.GONE
            if (data.type == ResourceType.CHARGE_STATION) {
                // The activity icon is only shown for public stations with a discount or coupon activity
                if (!((data.hasDiscountActivity() || data.hasCouponGiftActivity()) && !data.isPrivate)) {
                    if (data.hasRedPackActivity()) {
                        Glide.with(mContext)
                            .load(R.drawable.chargingmap_red_pack_activity_charger)
                            .into(resourceTypeImage)
                    } else {
                        if (data.isNIOResource) {
                            Glide.with(mContext)
                                .load(R.drawable.chargingmap_nio_supercharger)
                                .into(resourceTypeImage)
                        } else if (data.isPrivate) {
                            Glide.with(mContext)
                                .load(R.drawable.chargingmap_private_charger)
                                .into(resourceTypeImage)
                            // Private chargers show the fee description in place of the price
                            // group.
                            privateChargerFeeView?.visibility = View.VISIBLE
                            priceGroup?.visibility = View.GONE
                        } else {
                            Glide.with(mContext)
                                .load(R.drawable.chargingmap_thirdpart_charger)
                                .into(resourceTypeImage)
                        }
                    }
                } else {
                    Glide.with(mContext)
                        .load(R.drawable.chargingmap_activity_charger)
                        .into(resourceTypeImage)
                    // Stations with a coupon gift keep the original price hidden in this branch;
                    // stations with only a discount show it struck through when it exceeds the
                    // current fee.
                    if (data.hasCouponGiftActivity()) {
                        originalPriceView?.visibility = View.GONE
                    } else {
                        // Reads the resource field, which holds data because it was assigned
                        // earlier in this call.
                        val originalFee = resource?.originalFee
                        val currentFee = resource?.currentFee
                        if (originalFee != null && currentFee != null && originalFee > currentFee) {
                            originalPriceView?.text = "¥${Util.formatPrice(originalFee)}"
                            // The strike-through flag is ORed into the paint's existing flags, so
                            // other flags are kept.
                            originalPriceView?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                            originalPriceView?.visibility = View.VISIBLE
                        } else {
                            originalPriceView?.visibility = View.GONE
                        }
                    }
                }
            } else if (data.type == ResourceType.POWER_SWAP) {
                Glide.with(mContext)
                    .load(R.drawable.chargingmap_power_swap).into(resourceTypeImage)
            }
            // Shown as is when currentFee is null.
            var priceString: String = "¥-"
            data.currentFee?.run {
                priceString = "¥${Util.formatPrice(this.toFloat())}"
            }
            // This check runs for every resource type after the icon branch, so the original price
            // is struck through and shown whenever originalFee is non-null and greater than
            // currentFee, whatever the branch above set.
            data.originalFee?.run {
                val currentFee = data.currentFee
                if (currentFee != null && this > currentFee) {
                    originalPriceView?.text = "¥${Util.formatPrice(this)}"
                    originalPriceView?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    originalPriceView?.visibility = View.VISIBLE
                }
            }
            priceView?.text = priceString
            bindTags(data)
            bindTips(data)
            // Limits the name to the screen width minus 105 dp in pixels; if dp2px gives 315 on a
            // 1080-pixel screen, maxWidth is 765.
            nameView?.maxWidth = DisplaysUtil.getScreenWidth(mContext) - DisplaysUtil.dp2px(mContext, 105f)
        }
    }

    /**
     * Always returns this layout, whatever layoutId the constructor received.
     */
    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.chargingmap_recommend_resource_item
    }

    /**
     * The ids must exist in the inflated layout; where one does not match, findViewById returns
     * null and every nullable access to that view in bindData does nothing.
     */
    override fun initViews() {
        nameView = itemView.findViewById(R.id.name)
        distanceView = itemView.findViewById(R.id.distance)
        resourceTypeImage = itemView.findViewById(R.id.resource_type_image)
        tagOne = itemView.findViewById(R.id.one)
        tagTwo = itemView.findViewById(R.id.two)
        tagThree = itemView.findViewById(R.id.three)
        tagFour = itemView.findViewById(R.id.four)
        tipsLayout = itemView.findViewById(R.id.tips)
        priceView = itemView.findViewById(R.id.price)
        originalPriceView = itemView.findViewById(R.id.original_price)
        priceGroup = itemView.findViewById(R.id.price_group)
        privateChargerFeeView = itemView.findViewById(R.id.private_charger_fee_desc)
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Reports whatever resource was last bound, which is null if the row was never
                // bound.
                listener?.onResourceClick(resource)
            }
        })
    }

    /**
     * Implemented by the host to react to taps on a row; the resource argument may be null.
     */
    interface Listener {
        fun onResourceClick(resource: RecommendResource?)
    }
}
