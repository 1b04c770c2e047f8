package cn.com.evsano.user.app.group.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.evsano.im.R

/** A car-team hint with a confirm and a cancel button; which hint is the argument "message". */
class TeamupHintDialog : DialogFragment() {

    /** What the buttons do: confirm is the caller's, cancel only closes unless overridden. */
    abstract class OnClickListener {
        open fun onCancel() {}
        abstract fun onConfirm(dialog: TeamupHintDialog)
    }

    var mListener: OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_teamup_hint, container, false)
        view.findViewById<TextView>(R.id.teamup_hint_message).setText(requireArguments().getInt("message"))
        view.findViewById<View>(R.id.teamup_hint_confirm).setOnClickListener(TeamupHintConfirmClickListener(this))
        view.findViewById<View>(R.id.teamup_hint_cancel).setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
        return view
    }

    /** Shows the hint; without a FragmentManager nothing is shown. */
    fun show(fragmentManager: FragmentManager?) {
        fragmentManager?.let { show(it, "TeamupHintDialog") }
    }

    companion object {
        private fun of(message: Int, listener: OnClickListener) = TeamupHintDialog().apply {
            arguments = Bundle().apply { putInt("message", message) }
            mListener = listener
        }

        /** You are in a car team: leave it to start one here? */
        fun exitCarTeam(listener: OnClickListener) = of(R.string.teamup_hint_exit_car_team, listener)

        /** You were taken out of the team: leave the trip. */
        fun kicked(listener: OnClickListener) = of(R.string.teamup_hint_kicked, listener)

        /** You are in another team: leave it for this one? */
        fun exitOtherTeam(listener: OnClickListener) = of(R.string.teamup_hint_exit_other_team, listener)

        /** The team's trip will also show in your car. */
        fun onCar(listener: OnClickListener) = of(R.string.teamup_hint_on_car, listener)
    }
}
