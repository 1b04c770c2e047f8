package cn.com.evsano.okpower.data.model

import android.content.Context
import android.util.Pair
import cn.com.evsano.start.App
import com.google.gson.annotations.SerializedName

/** Whether the car may order a one-key power-up, as the server answers it. */
class OneKeyPowerUpAbilityBean(
    @SerializedName("is_supported") val isSupported: Boolean = false,
    @SerializedName("gps_permission") val gpsPermission: Boolean = false,
    val message: String? = null
)

/** A service that the power-up offers at the parking address (a time window and a price type). */
class OkServiceItem(
    @SerializedName("service_id") val serviceId: String? = null,
    @SerializedName("service_type") val serviceType: String? = null,
    @SerializedName("bill_type") val billType: String? = null,
    @SerializedName("start_time") val startTime: Long = 0,
    @SerializedName("end_time") val endTime: Long = 0,
    /** 0 open, 2 open (reserved), others taken. */
    val status: Int = 0,
    val name: String? = null
) {
    var isSelected = false
        private set

    fun markSelected() {
        isSelected = true
    }
}

/** The services for an address, or why there are none. */
class OkServiceOption(
    @SerializedName("service_items") val serviceItems: List<OkServiceItem> = emptyList(),
    @SerializedName("upload_pic_credits") val uploadPicCredits: Int = 0,
    @SerializedName("is_finished") val isFinished: Boolean = false,
    @SerializedName("is_no_service") val isNoService: Boolean = false,
    @SerializedName("unavailable_type") val unavailableType: Int = 0,
    @SerializedName("unavailable_message") val unavailableMessage: String? = null,
    val instruction: Instruction? = null
) {
    var requestType = 0
}

/** What the address panel must tell (night service, failure, invalid address). */
class Instruction(
    val code: String? = null,
    val title: String? = null,
    val content: String? = null,
    val tip: String? = null,
    @SerializedName("failure_message") val failureMessage: String? = null,
    @SerializedName("is_address_valid") val isAddressValid: Boolean = true
)

class ServicePackBean(
    @SerializedName("pack_id") val packId: String? = null,
    @SerializedName("version_name") val versionName: String? = null,
    @SerializedName("bill_type") val billType: String? = null,
    @SerializedName("interest_type") val interestType: String? = null,
    @SerializedName("is_selected") val isSelected: Boolean = false,
    @SerializedName("is_required") val isRequired: Boolean = false
)

class ServicePackListBean(@SerializedName("service_packs") val servicePacks: List<ServicePackBean> = emptyList())

class SingleService(val name: String? = null, @SerializedName("bill_type") val billType: String? = null)

class AvalServicePackBean(
    @SerializedName("service_pack_lists") val servicePackLists: List<ServicePackListBean>? = null,
    @SerializedName("single_service") val singleService: SingleService? = null
)

/** One choice of the package list: a service pack or the single service. */
class OkPowerSelectedPacketBean {
    var servicePack: ServicePackBean? = null
    var singleService: SingleService? = null
    var isSelected = false
    val isRequired: Boolean get() = servicePack?.isRequired ?: false
}

/** The order that a call made or that is running. */
class OkCurrentOrder(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_status") val orderStatus: String? = null,
    @SerializedName("service_code") val serviceCode: String? = null
)

/** An order with what it costs, who served it, what was found on the car and the van's way. */
class OkHistoryOrder(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_status") val orderStatus: String? = null,
    @SerializedName("pay_status") val payStatus: String? = null,
    val amount: Double = 0.0,
    val address: String? = null,
    val staff: PersonInfo? = null,
    val questions: List<CarQuestion>? = null,
    val photos: List<String>? = null,
    val tips: List<TipDataBean>? = null,
    val trajectory: List<cn.com.evsano.poi.data.model.LatLng>? = null,
    val update: cn.com.evsano.update.bean.ForceUpdateBean? = null
) {
    val isFinished: Boolean get() = orderStatus == "finished"
}

/** Something the staff found on the car: what, and the photos of it. */
class CarQuestion(val title: String? = null, val description: String? = null, val icons: ArrayList<String>? = null)

class OkOrders(val orders: List<OrderSummary> = emptyList(), val message: String? = null) {
    class OrderSummary(
        @SerializedName("order_id") val orderId: String? = null,
        @SerializedName("order_status") val orderStatus: String? = null,
        val address: String? = null
    )

    val isEmpty: Boolean get() = orders.isEmpty()
}

/** A person that an order is entrusted to. */
class EntrustBean(val name: String? = null, val phone: String? = null)

class PersonInfo(val name: String? = null, val phone: String? = null)

class TipDataBean(val tip: String? = null, val value: String? = null)

/** Rows of one detail block. */
class KeyValueBean(val keyValues: List<Pair<String, String>>, val isShowLine: Boolean)

/** The prompts for an area; the popup shows once per request code, the version is kept for the next ask. */
class ServicePromptData(
    val version: String? = null,
    @SerializedName("prompt_text") val promptText: String? = null,
    @SerializedName("popup_enabled") val isPopupEnabled: Boolean = false,
    @SerializedName("popup_info") val popupInfo: String? = null,
    @SerializedName("time_credits_msg") val timeCreditsMsg: String? = null,
    @SerializedName("offline_prompt_msg") val offlinePromptMsg: String? = null,
    @SerializedName("artificial_call_charging_msg") val artificialCallChargingMsg: String? = null
) {
    fun hasShown(context: Context, requestCode: String?) = prefs(context).getBoolean(SHOWN + requestCode, false)

    fun markShown(context: Context, requestCode: String?) = prefs(context).edit().putBoolean(SHOWN + requestCode, true).apply()

    fun persist() = prefs(App.instance).edit().putString(VERSION, version).apply()

    companion object {
        private const val VERSION = "version"
        private const val SHOWN = "shown_"
        private fun prefs(context: Context) = context.getSharedPreferences("ok_power_prompt", Context.MODE_PRIVATE)

        @JvmStatic
        fun getSavedVersion(context: Context): String = prefs(context).getString(VERSION, "") ?: ""
    }
}

/** What the cashier answered for an order. */
class OkPayResult(@SerializedName("is_paid") val isPaid: Boolean = false)
