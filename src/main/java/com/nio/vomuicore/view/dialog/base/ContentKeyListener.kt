package com.nio.vomuicore.view.dialog.base

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

/** Back on a dialog with content closes it when it may be cancelled, and is swallowed otherwise. */
class ContentKeyListener(
    private val fragment: BaseDialogFragment,
    private val inflater: LayoutInflater,
    private val content: ViewGroup
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP && fragment.isCancelable) fragment.dismiss()
        return true
    }
}
