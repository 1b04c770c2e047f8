package com.nio.app.certificate.ui.view.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.data.bean.CertificateItemBean
import com.nio.app.certificate.ui.adapter.ChooseCertificateListAdapter
import com.nio.app.otd.R
import com.nio.vomuicore.base.BDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder
import kotlin.jvm.internal.Ref

/** Choosing the certificates that an authorization grants; confirm is enabled once one is chosen. */
class ChooseCertificateDialog(builder: DialogBuilder) : BDialog(builder) {
    val tvConfirm: TextView
    private val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.dlg_choose_certificate, contentContainer, true)
        tvConfirm = findViewById(R.id.tv_confirm)
        recyclerView = findViewById(R.id.recyclerview)
    }

    /** Shows the certificates; confirm closes the dialog and hands the chosen ids on. */
    fun showWithData(list: List<CertificateItemBean>, onConfirm: (List<String>) -> Unit) {
        val adapterRef = Ref.ObjectRef<ChooseCertificateListAdapter>()
        adapterRef.element = ChooseCertificateListAdapter(list, ChooseCertificateDialogShowWithData3(this, adapterRef))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapterRef.element
        tvConfirm.isEnabled = false
        tvConfirm.setOnClickListener {
            dismiss()
            onConfirm(adapterRef.element.selectedIds().orEmpty())
        }
        show()
    }
}
