// What the Android build generates for kotlinx.android.synthetic (its plugin cannot run here), written by hand.
package kotlinx.android.synthetic.main.activity_virtual_key_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.nio.lib.unlock.R

val Activity.rv_vk_list: RecyclerView get() = findViewById(R.id.rv_vk_list)
