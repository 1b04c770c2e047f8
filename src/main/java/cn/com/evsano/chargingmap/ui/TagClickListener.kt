package cn.com.evsano.chargingmap.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import cn.com.evsano.chargingpile.ui.TagFlowView

/**
 * Listener of tags in the simple map card; a tag opens its article.
 */
class TagClickListener(private val view: SimpleMapCardView) :
        TagFlowView.OnTagClickListener {

    override fun onTagClick(v: View?) {
    }

    override fun onClick(v: View?) {
        if (v?.tag != null) {
            try {
                // The tag's string form becomes the id parameter, so a blank tag opens nothing.
                if (!TextUtils.isEmpty(v.tag.toString())) {
                    val uri = Uri.parse("example://content?id=${v.tag}&content_type=article")
                    val intent = Intent()
                    intent.data = uri
                    intent.action = Intent.ACTION_VIEW
                    // Component and selector are cleared so the intent resolves only by its action
                    // and data.
                    intent.component = null
                    intent.selector = null
                    view.context.startActivity(intent)
                }
            } catch (e: Exception) {
                // failures to open the article are ignored
            }
        }
    }

}
