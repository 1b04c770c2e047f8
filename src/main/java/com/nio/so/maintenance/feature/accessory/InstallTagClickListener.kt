/*
 * Opens SettingDropOffActivity when an install progress tag is clicked. It passes soOrderNo, read
 * from the AccessoryInstallActivity class, plus the activity's order type, action type, city name
 * and city code. The result returns to the activity under request code 4112.
 */
package com.nio.so.maintenance.feature.accessory

import android.content.Intent
import com.nio.so.maintenance.data.caraccessory.OrderStepItem
import com.nio.so.maintenance.feature.accessory.view.adapter.InstallProgressAdapter

class InstallTagClickListener(private val activity: AccessoryInstallActivity) : InstallProgressAdapter.TagClickListener {

    override fun onTagClick(data: OrderStepItem) {
        val intent = Intent(activity, SettingDropOffActivity::class.java)
        intent.putExtra("soOrderNo", AccessoryInstallActivity.soOrderNo)
        intent.putExtra("orderType", activity.getOrderType())
        intent.putExtra("actionType", activity.getActionType())
        intent.putExtra("cityName", activity.getCityName())
        intent.putExtra("cityCode", activity.getCityCode())
        activity.startActivityForResult(intent, 4112)
    }
}
