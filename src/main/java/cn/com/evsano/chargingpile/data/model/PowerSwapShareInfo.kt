package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** What the share poster of a power-swap order shows. */
class PowerSwapShareInfo {
    @SerializedName("nick_name")
    var nickName: String? = null

    @SerializedName("model_type")
    var modelType: String? = null

    @SerializedName("hold_car_days")
    var holdCarDays: Int? = null

    @SerializedName("resource_name")
    var resourceName: String? = null

    @SerializedName("swap_share_content")
    var swapShareContent: String? = null

    @SerializedName("swap_free_money_content")
    var swapFreeMoneyContent: String? = null

    @SerializedName("swap_share_desc")
    var swapShareDesc: String? = null

    @SerializedName("invite_qr_code")
    var inviteQrCode: String? = null

    @SerializedName("swap_share_image")
    var swapShareImage: String? = null
}
