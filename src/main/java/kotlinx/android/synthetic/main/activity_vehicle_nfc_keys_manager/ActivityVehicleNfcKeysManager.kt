// What the Android build generates for kotlinx.android.synthetic (its plugin cannot run here), written by hand.
package kotlinx.android.synthetic.main.activity_vehicle_nfc_keys_manager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calrario.R

val Activity.rootContainer: View get() = findViewById(R.id.rootContainer)
val Activity.navibarLayout: View get() = findViewById(R.id.navibarLayout)
val Activity.navibarLeftIcon: ImageView get() = findViewById(R.id.navibarLeftIcon)
val Activity.navibarRightTxt: TextView get() = findViewById(R.id.navibarRightTxt)
