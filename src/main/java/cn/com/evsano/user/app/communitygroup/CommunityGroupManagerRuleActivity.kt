package cn.com.evsano.user.app.communitygroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** The managers' rules of a community: the title as the screen's title, the content as text. */
class CommunityGroupManagerRuleActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        setContentView(ScrollView(this).apply {
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_CONTENT); setPadding(32, 32, 32, 32) })
        })
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT = "content"

        @JvmStatic
        fun start(context: Context, title: String?, content: String?) {
            context.startActivity(Intent(context, CommunityGroupManagerRuleActivity::class.java)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content))
        }
    }
}
