package com.nio.app.certificate.ui.feature.list

import com.nio.app.certificate.data.bean.CertificateItemBean
import com.nio.app.certificate.data.bean.CertificateListWrapperBean
import com.nio.vomuicore.base.IBaseViewMvp

interface MyCertificatesView : IBaseViewMvp {
    /**
     * Called with the fetched certificate list so the screen can render it.
     */
    fun showCertificateList(bean: CertificateListWrapperBean)

    /** The certificates that an authorization may grant, to choose from. */
    fun showChooseList(list: List<CertificateItemBean>)

    /** The authorization was granted. */
    fun onGranted()
}
