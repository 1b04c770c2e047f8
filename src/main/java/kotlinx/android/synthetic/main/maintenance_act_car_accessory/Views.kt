// What the Android build generates for kotlinx.android.synthetic (its plugin cannot run here), written by hand.
package kotlinx.android.synthetic.main.maintenance_act_car_accessory

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.maintenance.R
import com.nio.so.maintenance.feature.accessory.view.AccessoryOrderListView
import com.nio.so.maintenance.feature.accessory.view.AppointmentInfoView

val Activity.cb_tag: CheckBox get() = findViewById(R.id.cb_tag)
val Activity.load_data_layout_contain: LoadDataLayout get() = findViewById(R.id.load_data_layout_contain)
val Activity.view_appointment_install_info: AppointmentInfoView get() = findViewById(R.id.view_appointment_install_info)
val Activity.tv_accessory_protocol: TextView get() = findViewById(R.id.tv_accessory_protocol)
val Activity.btn_submit: TextView get() = findViewById(R.id.btn_submit)
val Activity.view_order_list: AccessoryOrderListView get() = findViewById(R.id.view_order_list)
