/*
 * Gson-mapped, serializable model of a battery-swap station's detail data. Most fields have
 * private setters, so outside this class only deserialization fills them. The helper methods turn
 * raw fields into display data: getTips2 copies tips into ChargingTipsItemModel objects. The guide
 * and swapClone helpers split text at the "imgLink=" marker, keeping either the text before it or
 * the image link after it.
 */
package cn.com.evsano.chargingpile.data.model

import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.ResourceOpeningHour
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PowerSwapInfoDetail : Serializable {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("name")
    var name : String? = null

    @SerializedName("type")
    var type:String? = null
        private set

    @SerializedName("operator_id")
    var operatorId: String? = null
        private set

    @SerializedName("background_image")
    var backgroundImage: String? = null

    @SerializedName("origin_poi")
    var originPoi : String? = null
        private set

    @SerializedName("region_code")
    var regionCode:String? = null
        private set

    @SerializedName("guide")
    var guide : String? = null

    /**
     * Initialisers such as this true value stay in place when the JSON lacks the key, because the
     * class has a no-argument constructor for Gson to use.
     */
    @SerializedName("is_opening")
    var opening = true

    @SerializedName("close_desc")
    var closeDesc : String = ""

    @SerializedName("close_icon_gray")
    var closeIconGray = true

    @SerializedName("navigation_distance")
    var distanceToOrigin:Int? = null
        private set

    @SerializedName("swap_total_number")
    var swapTotalNumber:Int = 0
        private set

    @SerializedName("location")
    var location : String? = null

    @SerializedName("image")
    var imageList:List<String>? = null

    @JvmField
    @SerializedName("notification")
    var notification : String = ""

    @SerializedName("address")
    var address:String? = null
        private set

    @SerializedName("tips")
    var tips: List<PowerCharger.Tip>? = null
        private set

    @SerializedName("operator_name")
    var operatorName: String? = null
        private set

    @SerializedName("opening_hours")
    var openingHour: ResourceOpeningHour? = null
        private set

    @SerializedName("charger_total_number")
    var chargerTotalNumber = 0
        private set

    @SerializedName("is_scannable")
    var isScannable:Boolean? = null// 是否可扫码

    @SerializedName("unscannable_reason")//不可扫码提示
    var unscannableDesc = ""

    @SerializedName("swap_has_clone")
    private var swap_has_clone = false
    @JvmField
    @SerializedName("swap_clone")
    var swapClone: ChargingPileModel.SwapClone? = null

    /**
     * Builds a new list on every call. It is empty when tips is null, and it has one item per tip,
     * including null entries, whose fields then stay null. A missing originText becomes "".
     */
    fun getTips2(): List<ChargingTipsItemModel> {
        return arrayListOf<ChargingTipsItemModel>().apply {
            tips?.let {
                it.forEach { tip ->
                    add(ChargingTipsItemModel().apply {
                        icon = tip?.icon
                        text = tip?.text
                        linkText = tip?.linkText
                        linkContent = tip?.linkContent
                        originText = tip?.originText ?: ""
                    })
                }
            }

        }
    }


    /**
     * Returns the text before the first "imgLink=", or the whole guide when the marker is absent.
     * For example, "gate B imgLink=pic" gives "gate B ". The result is null only when guide is
     * null.
     */
    fun getAddressGuide(): String? {
        return guide?.split("imgLink=")?.let {
            if (it.size >= 1) {
                it.first()
            } else null
        }
    }

    //获得指引中 imgLink= 之后的图片链接
    fun getGuideImgLink(): String {
        // Returns the piece after the first marker, cut at a second marker if one exists. It
        // returns "" when guide is null or empty, or when no marker occurs.
        return if (!TextUtils.isEmpty(guide)) {
            val strColors = guide!!.split("imgLink=".toRegex()).toTypedArray()
            if (strColors.size > 1) strColors[1] else ""
        } else ""
    }

    //获得 swapClone 描述中 imgLink= 之前的文字
    fun getCloneDescription(): String {
        val strColors: List<String>?
        return if (!TextUtils.isEmpty(swapClone?.description)) {
            // Returns "" when swapClone or its description is null or empty. Otherwise it returns
            // the text before the first marker.
            strColors = swapClone?.description?.split("imgLink=".toRegex())
            if (strColors != null && strColors.isNotEmpty()) strColors.first() else ""

        } else ""
    }

    //获得 swapClone 描述中 imgLink= 之后的图片链接
    fun getCloneImgLink(): String {

        val strColors: Array<String>
        // Requires swapClone to be non-null, because the !! throws NullPointerException otherwise.
        // A null or empty description gives "".
        return if (!TextUtils.isEmpty(swapClone!!.description)) {

            strColors = swapClone!!.description!!.split("imgLink=".toRegex()).toTypedArray()

            if (strColors.size > 1) strColors[1] else ""

        } else ""
    }
}
