package cn.com.evsano.chargingmap.view.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.map.R

/** A page that shows one notice (e.g. the rules of an activity): a title and its text. */
class NoticeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingmap_activity_notice)
        val title = intent.getStringExtra(EXTRA_TITLE)
        setTitle(title)
        findViewById<TextView>(R.id.notice_title).text = title
        findViewById<TextView>(R.id.notice_content).text = intent.getStringExtra(EXTRA_TEXT)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEXT = "text"

        @JvmStatic
        fun start(context: Context, title: String?, text: String?) {
            val intent = Intent(context, NoticeActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
