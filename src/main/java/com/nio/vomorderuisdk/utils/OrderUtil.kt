package com.nio.vomorderuisdk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.nio.vomordersdk.model.OptionInfo
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.domain.bean.ConfigureBean
import com.nio.vomuicore.domain.bean.ConfigureMap
import com.nio.vomuicore.utils.ActivityOpenHelper
import java.math.BigDecimal
import com.nio.vomuicore.view.dialog.CommonAlertDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder
import com.niohouse.orderuisdk.R

object OrderUtil {
    /** Status of a car order that waits for its payment. */
    private const val STATUS_TO_BE_PAID = "1"

    @JvmStatic
    fun isToBePaid(orderStatus: String?): Boolean = STATUS_TO_BE_PAID == orderStatus

    /** Opens the order's detail page. */
    @JvmStatic
    fun navigateToOrder(context: Context, orderNo: String?) {
        ActivityOpenHelper.openUrl(context, "nio://order.car.otd/details?orderNo=$orderNo", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    /** Tells that an order is open already; its right button opens that order. */
    @JvmStatic
    fun showOrderExistDialog(activity: Activity, orderNo: String?, message: String?) {
        CommonAlertDialog(DialogBuilder.newDialog(activity).setGravity(Gravity.CENTER), message,
                activity.getString(R.string.app_order_view_order), activity.getString(R.string.app_vom_i_know),
                null, `OrderUtil$$Lambda$0`(activity, orderNo)).show()
    }

    /** The same for a caller that has only a context. */
    @JvmStatic
    fun showOrderExistDialog(context: Context, orderNo: String?, message: String?) {
        CommonAlertDialog(DialogBuilder.newDialog(context).setGravity(Gravity.CENTER), message,
                context.getString(R.string.app_order_view_order), context.getString(R.string.app_vom_i_know),
                null, `OrderUtil$$Lambda$2`(context, orderNo)).show()
    }

    /** The names of the chosen features, as one line ("a / b"). */
    @JvmStatic
    fun buildConfigDesc(configureMap: Map<String, ConfigureBean>?): String =
        configureMap?.values?.mapNotNull { it.name }?.joinToString(" / ") ?: ""

    /** The names of the order's options, as one line ("a / b"). */
    @JvmStatic
    fun joinOptionNames(options: List<OptionInfo>?): String = options?.mapNotNull { it.name }?.joinToString(" / ") ?: ""

    /** What the order costs: the sum of its options' prices. */
    @JvmStatic
    fun getPayPrice(orderDetailsInfo: OrderDetailsInfo): String =
        (orderDetailsInfo.optionList ?: emptyList()).fold(BigDecimal.ZERO) { sum, option ->
            sum + (option.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        }.toPlainString()

    /** The chosen features as the order's options (type, code and name of each). */
    @JvmStatic
    fun buildOptionList(configureMap: ConfigureMap): ArrayList<OptionInfo> =
        configureMap.configureMap?.entries?.mapTo(ArrayList()) { (type, bean) -> OptionInfo(bean.featureType ?: type, bean.id, bean.name) }
            ?: ArrayList()
}
