/*
 * Sends the user to one way of supplying a certificate image for a file item: OCR capture, plain
 * camera capture or the system image picker, each behind a runtime permission request.
 * handleFileItem records the item and reads its pipe-separated allowed methods. It then either
 * launches the single method or opens a bottom sheet to choose one. Each flow starts an activity
 * for result, so the owning activity's result handler receives the image. deleteLocalPictures
 * separately clears two image folders on external storage.
 */
package com.nio.app.certificate.ui.feature.management

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.Gravity
import android.widget.TextView
import cn.com.evsano.permission.NPermissions
import cn.com.evsano.permission.PermissionsCallBack
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.enum_.UploadStatus
import com.nio.app.certificate.ui.view.dialog.ChooseUploadTypeDialog
import com.nio.app.otd.R
import com.nio.core.log.Logger
import com.nio.core.utils.FileUtils
import com.nio.vomuicore.view.picker.view.DialogBuilder
import java.io.File

class CertificateManagerHelper(private val activity: Activity, private val certificateType: String) {

    var pendingPath: String? = null

    /**
     * 用户需要处理证件的item
     */
    var fileItem: CertificateFileItemBean? = null
        private set

    /**
     * Other statuses only record the item. With selectionMethod "OCR|GALLERY", the split yields
     * two entries and the sheet opens; "CAMERA" yields one entry and goes straight to the camera.
     * A null selectionMethod does nothing more.
     */
    fun handleFileItem(fileItemBean: CertificateFileItemBean, uploadStatus: UploadStatus) {
        fileItem = fileItemBean
        if (uploadStatus == UploadStatus.NOT_UPLOAD || uploadStatus == UploadStatus.EDIT) {
            val firstHand = fileItemBean.selectionMethod
            firstHand?.let {
                // The pipe is escaped because a bare | in a regex means alternation, not a literal
                // character.
                val methods = it.split(
                        "\\|".toRegex())
                        .toTypedArray()
                if (methods.size > 1) {
                    showChooseTypeDialog()
                } else {
                    routeByType(methods[0], certificateType)
                }
            }
        }
    }

    /**
     * Names other than the three listed fall through with no action. fileEnumName is used only by
     * the OCR path.
     */
    private fun routeByType(type: String, fileEnumName: String) {
        when(type) {
            "OCR" -> launchOcr(fileEnumName)
            "CAMERA" -> launchCamera()
            "GALLERY" -> launchPicture()
        }
    }

    /**
     * Needs both camera and storage-read permissions. The result comes back under
     * REQUEST_CODE_CAPTURE, the same code the plain camera path uses, with the given type attached
     * as the certification type.
     */
    private fun launchOcr(fileType: String) {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        NPermissions.with(activity).permissions(permissions).request(object : PermissionsCallBack() {
            override fun onGranted() {
                val intent = CaptureActivity.getImageCaptureIntent(activity)
                intent.putExtra(BConstants.CERTIFICATION_TYPE, fileType)
                activity.startActivityForResult(intent, BConstants.REQUEST_CODE_CAPTURE)
                activity.overridePendingTransition(R.anim.anim_fragment_fade_in,
                        R.anim.anim_fragment_fade_in_idle)
            }

            // Only the EVENT_PERMISSION_DENIED event shows a message; other denial events pass
            // silently.
            override fun onDenied(permission: String?, event: Int) {
                when (event) {
                    NPermissions.EVENT_PERMISSION_DENIED -> T.makeTextSuccess("请给予相机权限，从而进行拍照")
                }
            }
        })
    }

    /**
     * Bottom sheet that can be cancelled. The first option goes to OCR, the second to the gallery;
     * each closes the sheet, as does cancel.
     */
    fun showChooseTypeDialog() {
        // The sheet offers OCR and gallery whatever the item's selectionMethod lists.
        DialogBuilder.newDialog(activity)
                .apply {
                    this.setCancelable(true)
                    this.setGravity(Gravity.BOTTOM)
                }.run {
                    ChooseUploadTypeDialog(this).also {
                        it.setListener(object : ChooseUploadTypeDialog.ClickInterface {
                            // Each option dismisses the sheet before routing, so the permission
                            // prompt appears with the sheet already closed.
                            override fun scanCertificate() = it.dismiss().also { routeByType("OCR", certificateType) }

                            override fun scanCertificate2(tvSecond: TextView) = it.dismiss().also { routeByType("GALLERY", certificateType) }

                            override fun mOnFirstClick() = it.dismiss()
                        })
                    }
                }.also { it.show() }
    }

    /**
     * Uses the same capture screen and request code as OCR, but asks only for the camera
     * permission and always sends the constructor's certificateType.
     */
    fun launchCamera() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)

        NPermissions.with(activity)
            .permissions(permissions).request(object : PermissionsCallBack() {
                override fun onGranted() {
                    val intent = CaptureActivity
                        .getImageCaptureIntent(
                            activity
                        )
                    intent.putExtra(
                        BConstants.CERTIFICATION_TYPE,
                        certificateType
                    )
                    activity.startActivityForResult(intent, BConstants.REQUEST_CODE_CAPTURE)
                    activity.overridePendingTransition(
                        R.anim.anim_fragment_fade_in,
                        R.anim.anim_fragment_fade_in_idle
                    )
                }

                override fun onDenied(permission: String?, event: Int) {
                    when (event) {
                        NPermissions.EVENT_PERMISSION_DENIED -> T.makeTextSuccess("请给予相机权限，从而进行拍照")
                    }
                }
            })
    }

    fun launchPicture() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        NPermissions.with(activity).permissions(permissions).request(object : PermissionsCallBack() {
            override fun onGranted() {
                // ACTION_GET_CONTENT with an image MIME filter lets any app that serves images
                // answer. The result arrives under REQUEST_CODE_PICTURE.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"//选择图片
                activity.startActivityForResult(intent, BConstants.REQUEST_CODE_PICTURE)
            }

            override fun onDenied(permission: String?, event: Int) {
                when (event) {
                    NPermissions.EVENT_PERMISSION_DENIED -> T.makeTextSuccess(
                        activity.getString(R.string.c_perm_request_fail_text)
                    )
                }
            }
        })
    }

    /**
     * 删除本地证照图片
     */
    fun deleteLocalPictures() {
        // Deletes the certificate and fdscan folders under the external storage root and logs each
        // result. Any exception is logged and swallowed, so callers never see a failure.
        try {
            val certificatePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "nextev" + File.separator + "certificate"
            Logger.log(TAG, "deleteLocalPicture path: $certificatePath del result: ${FileUtils.deleteFile(certificatePath)}")

            val scanPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "fdscan"
            Logger.log(TAG, "deleteLocalPicture path: $scanPath del result: ${FileUtils.deleteFile(scanPath)}")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log(TAG, "deleteLocalPicture fail : " + e.message)
        }
    }

    companion object {
        private const val TAG = "certificate manager "
    }
}
