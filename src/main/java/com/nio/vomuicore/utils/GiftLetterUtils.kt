package com.nio.vomuicore.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.nio.vomordersdk.model.OrderDetailsInfo

/** Opens the gift letter of a paid car order (deep link nio://order.gift/letter?orderNo=...). */
class GiftLetterUtils private constructor() {
    fun openGiftLetter(activity: Activity?, orderDetails: OrderDetailsInfo?, extras: Bundle?) {
        activity ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nio://order.gift/letter?orderNo=" + Uri.encode(orderDetails?.orderNo ?: "")))
        intent.putExtra("orderDetails", orderDetails)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    companion object {
        private val instance = GiftLetterUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
