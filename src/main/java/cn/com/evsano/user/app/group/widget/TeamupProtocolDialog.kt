package cn.com.evsano.user.app.group.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.evsano.im.R

/** The car-team protocol: its text, agree or not. */
class TeamupProtocolDialog : DialogFragment() {

    abstract class OnClickListener {
        open fun onCancel() {}
        abstract fun onConfirm(dialog: TeamupProtocolDialog)
    }

    var mListener: OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_teamup_protocol, container, false)
        view.findViewById<TextView>(R.id.teamup_protocol_text).text = requireArguments().getString("protocol")
        view.findViewById<View>(R.id.teamup_protocol_confirm).setOnClickListener(TeamupProtocolConfirmClickListener(this))
        view.findViewById<View>(R.id.teamup_protocol_cancel).setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
        return view
    }

    fun show(fragmentManager: FragmentManager?) {
        fragmentManager?.let { show(it, "TeamupProtocolDialog") }
    }

    companion object {
        fun newInstance(protocol: String?, listener: OnClickListener) = TeamupProtocolDialog().apply {
            arguments = Bundle().apply { putString("protocol", protocol) }
            mListener = listener
        }
    }
}
