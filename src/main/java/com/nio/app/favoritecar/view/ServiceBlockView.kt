/*
 * Renders one service card: a square background image sized from the screen width, a car image
 * scaled against it, a title line, up to three value-and-label rows, a text link and a
 * hot-services strip. setData is the only entry point. It fills the header, then passes each
 * non-null sub-bean to its fill method in the order charge, recommend, nio. All three fill methods
 * write into the same shared views, so a later one overwrites an earlier one's fields. A null bean
 * field leaves the matching view unchanged, so a card that is filled again keeps its earlier text
 * there.
 */
package com.nio.app.favoritecar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.nio.app.favoritecar.R
import com.nio.app.favoritecar.data.bean.ChargeServiceBean
import com.nio.app.favoritecar.data.bean.NioServiceBean
import com.nio.app.favoritecar.data.bean.RecommendServiceBean
import com.nio.app.favoritecar.data.bean.ServiceBlockBean
import com.nio.infrastructure.utils.StringUtils
import com.nio.vomuicore.utils.DeviceUtil
import com.nio.vomuicore.utils.GlideUtil

/**
 * The layout is inflated straight into this view, so every lookup in init resolves against itself
 * before any setData call.
 */
class ServiceBlockView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var headerTitle: TextView
    private var topLine: TextView
    private var firstLine: TextView
    private var firstLineLabel: TextView
    private var secondLine: TextView
    private var secondLineLabel: TextView
    private var thirdLine: TextView
    private var thirdLineLabel: TextView
    private var image: ImageView
    private var carImage: ImageView
    private var textLinkContainer: LinearLayout
    private var linkLabel: TextView
    private var arrowIcon: ImageView
    private var hotServicesView: HotServicesView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_service_block, this)
        headerTitle = view.findViewById(R.id.tvHeaderTitle)
        image = view.findViewById(R.id.ivImage)
        carImage = view.findViewById(R.id.ivCarImage)
        topLine = view.findViewById(R.id.tvTopLine)
        firstLine = view.findViewById(R.id.tvFirstLine)
        firstLineLabel = view.findViewById(R.id.tvFirstLineLabel)
        secondLine = view.findViewById(R.id.tvSecondLine)
        secondLineLabel = view.findViewById(R.id.tvSecondLineLabel)
        thirdLine = view.findViewById(R.id.tvThirdLine)
        thirdLineLabel = view.findViewById(R.id.tvThirdLineLabel)
        textLinkContainer = view.findViewById(R.id.llTextLink)
        linkLabel = view.findViewById(R.id.tvLabel)
        arrowIcon = view.findViewById(R.id.ivArrowIcon)
        hotServicesView = view.findViewById(R.id.hsHotServices)

        // The width is the screen width minus the page margin on both sides; for example, a 1080
        // px screen with a 20 px margin gives 1040 px.
        val imageWidth =
            DeviceUtil.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.car_margin_page) * 2
        image.layoutParams.width = imageWidth
        // The height copies the width, which makes the background square.
        image.layoutParams.height = image.layoutParams.width

        // Car image size and offsets scale with the square background image (design width 325)
        (carImage.layoutParams as FrameLayout.LayoutParams).marginStart = imageWidth * 70 / 325
        (carImage.layoutParams as FrameLayout.LayoutParams).bottomMargin = imageWidth * 20 / 325

        // Multiplying before dividing keeps integer precision. With 1040 px the car image is 1328
        // by 752 px, with margin start 224 and bottom margin 64, so it is wider than the
        // background.
        carImage.layoutParams.width = imageWidth * 415 / 325
        carImage.layoutParams.height = imageWidth * 235 / 325
    }

    /**
     * Charge data fills the top line and the first two rows with fixed string labels, and leaves
     * the third row untouched.
     */
    private fun fillChargeService(data: ChargeServiceBean) {
        data.image?.let {
            GlideUtil.loadImage(context, image, R.mipmap.icon_default_normal, it)
        }
        data.statisticArea?.let {
            topLine.text = it
        }

        data.chargePilesTotalAmount?.let {
            firstLine.text = it
            firstLineLabel.text = resources.getString(R.string.app_favorite_car_service_all_charge_pile)
        }

        data.powerSwapTotalAmount?.let {
            secondLine.text = it
            secondLineLabel.text = resources.getString(R.string.app_favorite_car_service_nio_charge_swap)
        }

        data.textLink?.let { textLink ->
            linkLabel.text = textLink.label
            // The click listener is attached only when a link exists; otherwise the label keeps
            // whatever listener an earlier fill set.
            textLink.link?.let { link ->
                linkLabel.setOnClickListener(
                    ChargeLinkClickListener(
                        link,
                        this
                    )
                )
            }
        }
    }

    /**
     * Nio data first blanks the second and third rows, which clears any values a charge or
     * recommend fill wrote earlier in the same setData call; the first row is kept.
     */
    private fun fillNioService(data: NioServiceBean) {
        secondLine.text = ""
        secondLineLabel.text = ""
        thirdLine.text = ""
        thirdLineLabel.text = ""

        data.image?.let {
            GlideUtil.loadImage(context, image, R.mipmap.icon_default_normal, it)
        }
        data.title?.let {
            topLine.text = it
            // The title, link text and arrow are switched to white variants for this card type.
            topLine.setTextColor(Color.WHITE)
        }
        data.textLink?.let { textLink ->
            linkLabel.text = textLink.label
            linkLabel.setTextColor(Color.WHITE)
            arrowIcon.setImageResource(R.drawable.ic_arrow_right_white)
            textLink.link?.let { link ->
                linkLabel.setOnClickListener(
                    NioLinkClickListener(
                        link,
                        this
                    )
                )
            }
        }
    }

    /**
     * Recommend data uses both images: bgImage goes to the square background and image goes to the
     * car overlay.
     */
    private fun fillRecommendService(data: RecommendServiceBean) {
        data.bgImage?.let {
            if (!StringUtils.isEmpty(it)) {
                GlideUtil.loadImage(context, image, R.mipmap.icon_default_normal, it)
            }
        }
        data.image?.let {
            if (!StringUtils.isEmpty(it)) {
                // The car image is made visible only here, and only for a non-empty URL.
                carImage.visibility = View.VISIBLE
                GlideUtil.loadImage(context, carImage, R.mipmap.icon_default_normal, it)
            }
        }

        data.productName?.let {
            topLine.text = it
        }

        data.mainAttribute?.let {
            firstLine.text = it
            // Labels come from the bean rather than from fixed strings, and each is set only when
            // its matching value exists.
            firstLineLabel.text = data.mainAttributeLabel
        }

        data.secondaryAttribute?.let {
            secondLine.text = it
            secondLineLabel.text = data.secondaryAttributeLabel
        }

        data.thirdAttribute?.let {
            thirdLine.text = it
            thirdLineLabel.text = data.thirdAttributeLabel
        }

        data.textLink?.let { textLink ->
            linkLabel.text = textLink.label
            textLink.link?.let { link ->
                linkLabel.setOnClickListener(
                    RecommendLinkClickListener(
                        link,
                        this
                    )
                )
            }
        }
    }

    /**
     * The order matters because the fill methods share views: charge, then recommend, then nio,
     * with the later fills winning. Hot services go to their own child view.
     */
    fun setData(data: ServiceBlockBean) {
        headerTitle.text = data.headerTitle

        data.chargeService?.let {
            fillChargeService(it)
        }

        data.recommendService?.let {
            fillRecommendService(it)
        }

        data.nioService?.let {
            fillNioService(it)
        }

        data.hotServices?.let {
            hotServicesView.setData(it)
        }
    }
}
