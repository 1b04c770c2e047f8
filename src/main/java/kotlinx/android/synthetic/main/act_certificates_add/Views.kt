// What the Android build generates for kotlinx.android.synthetic (its plugin cannot run here), written by hand.
package kotlinx.android.synthetic.main.act_certificates_add

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.otd.R
import com.nio.vomuicore.view.EmptyLayout

val Activity.m_empty_layout: EmptyLayout get() = findViewById(R.id.m_empty_layout)
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)
val Activity.ll_main_content: LinearLayout get() = findViewById(R.id.ll_main_content)
val Activity.tv_sub_title: TextView get() = findViewById(R.id.tv_sub_title)
val Activity.tv_tips: TextView get() = findViewById(R.id.tv_tips)
