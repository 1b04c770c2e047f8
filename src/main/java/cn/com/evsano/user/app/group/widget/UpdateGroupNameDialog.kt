package cn.com.evsano.user.app.group.widget

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Asks for a group's name: a title, an input with a hint and the current name, and a confirm button. */
class UpdateGroupNameDialog : DialogFragment() {
    fun interface OnConfirmListener {
        fun onConfirm(dialog: UpdateGroupNameDialog)
    }

    // Kept in the arguments, so a restored dialog shows them again
    private val title get() = arguments?.getString("title")
    private val hint get() = arguments?.getString("hint")
    private val text get() = arguments?.getString("text")

    /** Not kept with the state: the host sets it again on a restored dialog. */
    var listener: OnConfirmListener? = null
    private var input: EditText? = null

    fun getInputText(): String = input?.text?.toString().orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the id lets the dialog's saved state bring back what was typed
        val edit = EditText(requireContext()).apply { id = android.R.id.edit; hint = this@UpdateGroupNameDialog.hint; setText(this@UpdateGroupNameDialog.text) }
        input = edit
        return AlertDialog.Builder(requireContext()).setTitle(title).setView(edit)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create().also { dialog ->
                // the listener decides when to close
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { listener?.onConfirm(this) ?: dismiss() }
                }
            }
    }

    /** Builds the dialog and shows it in [fragmentManager]. */
    class Builder(private val fragmentManager: FragmentManager) {
        private val dialog = UpdateGroupNameDialog().apply { arguments = Bundle() }

        fun setTitle(title: String?) = apply { dialog.requireArguments().putString("title", title) }
        fun setHint(hint: String?) = apply { dialog.requireArguments().putString("hint", hint) }
        fun setText(text: String?) = apply { dialog.requireArguments().putString("text", text) }
        fun setOnConfirmListener(listener: OnConfirmListener) = apply { dialog.listener = listener }

        fun build(): UpdateGroupNameDialog {
            dialog.show(fragmentManager, "update_group_name")
            return dialog
        }
    }
}
