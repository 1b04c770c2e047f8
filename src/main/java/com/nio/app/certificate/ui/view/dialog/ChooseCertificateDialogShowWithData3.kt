/*
 * Enables the dialog's confirm button from the adapter's current selection each time the selection
 * changes.
 */
package com.nio.app.certificate.ui.view.dialog

import com.nio.app.certificate.ui.adapter.ChooseCertificateListAdapter
import kotlin.jvm.internal.Ref

/**
 * 选中回调 ChooseCertificateDialog.showWithData()
 */
internal class ChooseCertificateDialogShowWithData3(
        val dialog: ChooseCertificateDialog,
        val adapterRef: Ref.ObjectRef<*>
) : ChooseCertificateListAdapter.OnItemSelectListener {
    override fun onItemSelect() {
        // 有选中项时才可点击确定按钮
        val selected = (adapterRef.element as ChooseCertificateListAdapter).selectedIds() ?: return
        // If selectedIds() returns null, the method returns early and the button keeps its
        // previous state.
        dialog.tvConfirm
                .isEnabled = selected.isNotEmpty()

    }
}
