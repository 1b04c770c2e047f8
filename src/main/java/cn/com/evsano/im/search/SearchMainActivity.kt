package cn.com.evsano.im.search

import android.app.Activity
import android.content.Context
import android.content.Intent

class SearchMainActivity : Activity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchMainActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android refuses the launch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
