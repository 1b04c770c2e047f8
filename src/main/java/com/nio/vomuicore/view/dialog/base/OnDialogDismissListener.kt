package com.nio.vomuicore.view.dialog.base

fun interface OnDialogDismissListener {
    fun onDialogDismiss()
}
