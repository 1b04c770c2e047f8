package cn.com.evsano.share

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.share.data.ShareData

/** The share sheet at the bottom of a screen. */
object ShareControllerHelper {
    const val CHANNEL_WECHAT = 1
    const val CHANNEL_MOMENTS = 2
    const val CHANNEL_SYSTEM = 3
    const val CHANNEL_SAVE = 4

    /** Builds the sheet for one piece of content (its type, e.g. 3 a web page, 1055 an image) and shows it. */
    class ShareAtBottomBuilderV2(private val activity: Activity) {
        private var type = 0
        private var data: ShareData? = null
        private var listener: DefaultOnItemClickListener? = null

        fun addShareData(type: Int, data: ShareData) = setData(type, data)

        fun setData(type: Int, data: ShareData) = apply {
            this.type = type
            this.data = data
        }

        fun setItemClickListener(listener: DefaultOnItemClickListener) = apply { this.listener = listener }

        fun build(): Dialog {
            val dialog = Dialog(activity)
            val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            val channels = linkedMapOf(CHANNEL_WECHAT to "微信好友", CHANNEL_MOMENTS to "朋友圈", CHANNEL_SYSTEM to "更多")
            if (data?.mBitmaps != null) channels[CHANNEL_SAVE] = "保存图片"
            channels.forEach { (channel, label) ->
                list.addView(TextView(activity).apply {
                    text = label
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        dialog.dismiss()
                        data?.let { listener?.onItemClick(channel, it) }
                    }
                })
            }
            dialog.setContentView(list)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.show()
            return dialog
        }

        fun show(): Dialog = build()
    }
}
