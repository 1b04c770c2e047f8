package cn.com.evsano.user.app.group.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** What a team-up dialog's buttons do. */
interface TeamupDialogListener<D> {
    fun onCancel()
    fun onConfirm(dialog: D)
}

/** A message with cancel and confirm buttons; the confirm goes to the listener (which closes the dialog itself). */
abstract class TeamupBaseDialog : DialogFragment() {
    protected abstract fun confirmListener(): View.OnClickListener
    protected abstract fun cancel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = arguments?.getString("message") })
            addView(Button(context).apply { id = android.R.id.button2; text = "取消"; setOnClickListener { cancel(); dismiss() } })
            addView(Button(context).apply { id = android.R.id.button1; text = "确定"; setOnClickListener(confirmListener()) })
        }
    }

    fun showMessage(fragmentManager: FragmentManager?, message: String?) {
        fragmentManager ?: return
        arguments = Bundle().apply { putString("message", message) }
        show(fragmentManager, javaClass.simpleName)
    }
}

/** A hint before joining a team-up trip. */
class TeamupHintDialog : TeamupBaseDialog() {
    interface OnClickListener : TeamupDialogListener<TeamupHintDialog>

    var mListener: OnClickListener? = null

    override fun confirmListener(): View.OnClickListener = TeamupHintConfirmClickListener(this)
    override fun cancel() {
        mListener?.onCancel()
    }
}

/** The team-up protocol to agree to before the first trip. */
class TeamupProtocolDialog : TeamupBaseDialog() {
    interface OnClickListener : TeamupDialogListener<TeamupProtocolDialog>

    var mListener: OnClickListener? = null

    override fun confirmListener(): View.OnClickListener = TeamupProtocolConfirmClickListener(this)
    override fun cancel() {
        mListener?.onCancel()
    }
}
