package cn.com.evsano.update.ui.wiget

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.update.bean.ForceUpdateBean

/** Offers a newer version: update, or (when not forced) later; the listener is told which. */
class UpdateDialog private constructor(activity: Activity, bean: ForceUpdateBean, private val listener: OnClickListener?) : Dialog(activity) {
    interface OnClickListener {
        fun onClick(dialog: UpdateDialog, which: Int?)
    }

    val downloadUrl: String? = bean.downloadUrl

    /** The dialog's content; shown once its height is fitted to the screen (InitLayoutParamsRunnable). */
    var mainView: View? = null
        private set

    init {
        setCancelable(!bean.isForce)
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; visibility = View.INVISIBLE }
        mainView = content
        setOnShowListener { content.post(InitLayoutParamsRunnable(this)) }
        content.addView(TextView(activity).apply { text = bean.message })
        content.addView(Button(activity).apply {
            text = "立即更新"
            setOnClickListener { click(BUTTON_UPDATE) }
        })
        if (!bean.isForce) {
            content.addView(Button(activity).apply {
                text = "以后再说"
                setOnClickListener { click(BUTTON_LATER) }
            })
        }
        setContentView(content)
    }

    fun onLayoutReady() {
        mainView?.visibility = View.VISIBLE
    }

    private fun click(which: Int) = listener?.onClick(this, which) ?: dismiss()

    class Builder(private val activity: Activity, private val bean: ForceUpdateBean, private val listener: OnClickListener?) {
        /** Makes the dialog. */
        fun create(): UpdateDialog = UpdateDialog(activity, bean, listener)
    }

    companion object {
        const val BUTTON_LATER = 0
        const val BUTTON_UPDATE = 1
    }
}
