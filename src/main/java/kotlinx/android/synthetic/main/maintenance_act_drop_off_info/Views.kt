// What the Android build generates for kotlinx.android.synthetic (its plugin cannot run here), written by hand.
package kotlinx.android.synthetic.main.maintenance_act_drop_off_info

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.maintenance.R

val Activity.layout_load_data: LoadDataLayout get() = findViewById(R.id.layout_load_data)
val Activity.ll_input_address: View get() = findViewById(R.id.ll_input_address)
val Activity.ll_input_time: View get() = findViewById(R.id.ll_input_time)
val Activity.tv_submit: TextView get() = findViewById(R.id.tv_submit)
val Activity.tv_vehicles_address: TextView get() = findViewById(R.id.tv_vehicles_address)
val Activity.tv_vehicles_time: TextView get() = findViewById(R.id.tv_vehicles_time)
val Activity.view_line_one: View get() = findViewById(R.id.view_line_one)
val Activity.view_line_two: View get() = findViewById(R.id.view_line_two)
