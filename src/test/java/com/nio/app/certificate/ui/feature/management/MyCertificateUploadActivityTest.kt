package com.nio.app.certificate.ui.feature.management

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import com.nio.app.certificate.CertificateTestSupport
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.enum_.UploadStatus
import com.nio.app.certificate.ui.view.OcrBaseView
import com.nio.app.otd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyCertificateUploadActivityTest {
    private val support = CertificateTestSupport()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = support.server.stop()

    private fun open(files: String): MyCertificateUploadActivity {
        support.server.put("/api/1/certificate/details", """{"resultCode":"0000","resultData":{"type":"Passport","files":[$files]}}""")
        val intent = MyCertificateUploadActivity.intent(app, "Passport", "护照")
        return Robolectric.buildActivity(MyCertificateUploadActivity::class.java, intent).setup().get().also { activity ->
            support.waitFor { activity.findViewById<OcrBaseView>(R.id.ocr_view).photoView.childCount > 0 }
        }
    }

    @Test
    fun aChosenPictureGoesIntoTheBoxAndCommitSavesTheCertificate() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open("""{"name":"个人信息页","selectionMethod":"GALLERY","token":"t","uploadPath":"certificate/passport","fileName":"main.jpg"}""")
        val commit = activity.findViewById<View>(R.id.tv_commit)
        assertFalse(commit.isEnabled)

        (activity.findViewById<OcrBaseView>(R.id.ocr_view).photoView as LinearLayout).getChildAt(0).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picture = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        support.waitFor { commit.isEnabled }

        commit.performClick()
        support.waitFor { activity.isFinishing }
        assertEquals("{\"type\":\"Passport\",\"images\":[\"https://cdn.evsano.invalid/certificate/passport/main.jpg\"]}",
            support.posted("update").single())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aCapturedPictureGoesIntoTheBox() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = open("""{"name":"个人信息页","selectionMethod":"CAMERA","token":"t","uploadPath":"certificate/passport","fileName":"main.jpg"}""")
        (activity.findViewById<OcrBaseView>(R.id.ocr_view).photoView as LinearLayout).getChildAt(0).performClick()
        support.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        val capture = shadowOf(Robolectric.buildActivity(CaptureActivity::class.java, started.intent).setup().get())
        shadowOf(activity).receiveResult(started.intent, capture.resultCode, capture.resultIntent)
        support.waitFor { activity.findViewById<View>(R.id.tv_commit).isEnabled }
        assertTrue(activity.findViewById<View>(R.id.tv_commit).isEnabled)
        assertTrue(File(app.cacheDir, "certificate_main.jpg").length() > 0)
    }

    @Test
    fun theHelperRoutesAnItemByItsWaysAndState() {
        val activity = open("""{"name":"个人信息页","selectionMethod":"OCR|GALLERY"}""")
        val helper = CertificateManagerHelper(activity, "Passport")
        fun item(methods: String?) = CertificateFileItemBean("页", methods, null, null, null, null)
        val dialogs = ShadowDialog.getShownDialogs().size

        helper.handleFileItem(item("GALLERY"), UploadStatus.UPLOADED)
        helper.handleFileItem(item(null), UploadStatus.EDIT)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // two ways: the chooser, whose first option is OCR (the capture screen with the type)
        helper.handleFileItem(item("OCR|GALLERY"), UploadStatus.NOT_UPLOAD)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_first).performClick()
        support.waitFor { true }
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, capture.intent.component!!.className)
        assertEquals("Passport", capture.intent.getStringExtra(BConstants.CERTIFICATION_TYPE))
        assertEquals(BConstants.REQUEST_CODE_CAPTURE, capture.requestCode)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
