package cn.com.evsano.share

import android.app.Activity
import android.content.Intent
import cn.com.evsano.share.data.ShareData
import cn.com.evsano.share.data.ShareItemBean
import cn.com.evsano.share.iinterface.IShareCallback

/**
 * A tap on a channel of the share sheet: handed to the item listener when one is set, else shared through the
 * system's share screen; the callback hears of it when asked to.
 */
class DefaultOnItemClickListener(private val activity: Activity, private val callback: IShareCallback) {
    interface OnItemClickListener {
        fun onItemClick(channel: Int, shareData: ShareData)
    }

    /** Hears a tap on an entry of a share sheet built from [ShareItemBean]s; true when it handled the tap. */
    interface OnClickListener {
        fun onShareClick(position: Int, item: ShareItemBean, callback: IShareCallback): Boolean

        fun onItemClick(position: Int, item: ShareItemBean): Boolean
    }

    private var needCallback = true
    private var itemClickListener: OnItemClickListener? = null
    private var clickListener: ((Int) -> Unit)? = null

    fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /** Hears of every tap, before it is handled. */
    fun setOnClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    fun onItemClick(channel: Int, shareData: ShareData) {
        clickListener?.invoke(channel)
        val listener = itemClickListener
        if (listener != null) {
            listener.onItemClick(channel, shareData)
        } else {
            val text = listOfNotNull(shareData.title, shareData.description, shareData.url).joinToString("\n")
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_SUBJECT, shareData.title)
            activity.startActivity(Intent.createChooser(send, shareData.title))
        }
        if (needCallback) callback.onSuccess(channel)
    }
}
