/*
 * Contract for a presenter that uploads, queries and deletes a user's certificate information,
 * each driven by a JSON payload. It also uploads a single image file for one certificate file
 * item.
 */
package com.nio.app.certificate.ui.feature.management

import com.google.gson.JsonObject
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.infrastructure.IBasePresenter
import com.nio.vomuicore.base.IBaseViewMvp

interface MyCertificateUploadPresenter<V : IBaseViewMvp> : IBasePresenter<V> {
    /**
     * 上传个人证明信息
     */
    fun uploadIdentityInfo(bizData: JsonObject)

    /**
     * 上传图片到box
     */
    fun uploadImageToBox(bean: CertificateFileItemBean, file: String)

    /**
     * 查询个人证明信息
     */
    fun queryUploadIdentityInfo(bizData: JsonObject)

    fun deleteCertificate(bizData: JsonObject)
}
