package com.nio.app.certificate.ui.adapter

import android.app.Activity
import android.view.View
import com.nio.app.certificate.ui.feature.management.MyCertificateUploadActivity

/** A tap on a certificate type opens its upload page (request 100). */
class TypeClickListener(private val adapter: CertificateAddAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = adapter.types[position]
        (v.context as Activity).startActivityForResult(MyCertificateUploadActivity.intent(v.context, type.type, type.name), 100)
    }
}
