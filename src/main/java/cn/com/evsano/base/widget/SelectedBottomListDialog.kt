package cn.com.evsano.base.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A bottom list of choices; a tap tells the listener which one and closes the list. */
class SelectedBottomListDialog : DialogFragment() {
    fun interface OnClickListener {
        fun onClick(dialog: SelectedBottomListDialog, position: Int)
    }

    /** Kept in the arguments, so a restored dialog lists them again. */
    private val items: List<String> get() = arguments?.getStringArrayList("items").orEmpty()

    /** Not kept with the state: the host sets it again on a restored dialog. */
    var listener: OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which -> listener?.onClick(this, which) }
            .setNegativeButton("取消", null)
            .create()

    class SelectedBottomListDialogBuilder private constructor() {
        private val dialog = SelectedBottomListDialog()

        fun setItems(items: List<String>) = apply { dialog.arguments = Bundle().apply { putStringArrayList("items", ArrayList(items)) } }

        fun setOnClickListener(listener: OnClickListener?) = apply { dialog.listener = listener }

        fun build() = dialog

        companion object {
            @JvmStatic
            fun newBuilder() = SelectedBottomListDialogBuilder()
        }
    }
}
