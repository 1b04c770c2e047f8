package cn.com.evsano.user.app.communitygroup

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import cn.com.evsano.app.web.FullScreenVideoWebView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.evsano.user.app.communitygroup.fragment.CreateCommunityGroupSecondFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateCommunityGroupFirstActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun secondStep(): Pair<CreateCommunityGroupSecondActivity, CreateCommunityGroupSecondFragment> {
        val activity = Robolectric.buildActivity(CreateCommunityGroupSecondActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.create_community_container) as CreateCommunityGroupSecondFragment
        return activity to fragment
    }

    private fun typeName(fragment: CreateCommunityGroupSecondFragment, name: String) {
        Thread.sleep(1100) // past the one-second guard of the name label
        fragment.requireView().findViewById<View>(R.id.tv_group_name).performClick()
        awaitMain { fragment.childFragmentManager.findFragmentByTag("update_group_name") != null }
        val dialog = (fragment.childFragmentManager.findFragmentByTag("update_group_name") as DialogFragment).dialog as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { true }
    }

    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theRulesMustBeAgreedThenTheSecondStepCreatesTheCommunity() {
        val app = RuntimeEnvironment.getApplication()
        CreateCommunityGroupFirstActivity.start(app)
        val first = Robolectric.buildActivity(CreateCommunityGroupFirstActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rule = first.findViewById<TextView>(R.id.tv_rule)
        awaitMain { rule.text.isNotEmpty() }
        assertEquals("我已阅读并同意《社区管理规范》", rule.text.toString())
        first.findViewById<View>(R.id.tv_next_btn).performClick()
        assertEquals("请确认同意《社区管理规范》", ShadowToast.getTextOfLatestToast())
        first.findViewById<View>(R.id.tv_check).performClick()
        Thread.sleep(1100) // past the one-second guard of the next button
        first.findViewById<View>(R.id.tv_next_btn).performClick()
        val started = shadowOf(first).nextStartedActivityForResult
        assertEquals(223, started.requestCode)
        assertEquals(CreateCommunityGroupSecondActivity::class.java.name, started.intent.component!!.className)

        val (second, fragment) = secondStep()
        typeName(fragment, "浦东车友会")
        second.findViewById<RadioButton>(R.id.rb_country).performClick()
        fragment.onActivityResult(1033, Activity.RESULT_OK, Intent().putExtra("head_path_over", "/sdcard/avatar.jpg"))
        second.findViewById<View>(R.id.create_community_submit).performClick()
        awaitMain { second.findViewById<View>(R.id.create_community_done) != null }
        val created = server.requests().single { it.path == "/app/api/social/v2/community/create" }.body
        assertTrue(created, created.contains("\"name\":\"浦东车友会\"") && created.contains("\"country_region_code\":\"CN\"") && created.contains("avatar.jpg"))

        second.findViewById<View>(R.id.create_community_done).performClick()
        assertTrue(second.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        shadowOf(first).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(first.isFinishing)
    }

    @Test
    fun aVideoOnTheRulesPageGoesFullScreenAndBack() {
        val first = Robolectric.buildActivity(CreateCommunityGroupFirstActivity::class.java).setup().get()
        val web = first.findViewById<FullScreenVideoWebView>(R.id.wb_create_community_group_rule)
        val video = View(first)
        web.webChromeClient!!.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        assertTrue(video.parent === first.window.decorView)
        web.webChromeClient!!.onHideCustomView()
        assertNull(video.parent)
    }

    @Test
    fun theCameraWritesTheAvatarThroughTheAppsFileProvider() {
        val (second, fragment) = secondStep()
        shadowOf(second.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        fragment.requireView().findViewById<View>(R.id.create_community_group_head_view).performClick()
        awaitMain { shadowOf(second.application).latestPopupWindow != null }
        shadowOf(second.application).latestPopupWindow.contentView.findViewById<View>(R.id.popup_camera).performClick()
        val camera = shadowOf(second).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        assertEquals("content", (camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT))!!.scheme)
    }

    @Test
    fun theSecondStepChecksNameLengthRegionAndAvatarInThatOrder() {
        val (_, fragment) = secondStep()
        assertFalse(fragment.validateAndSubmit())
        assertEquals("请填写社区名称", ShadowToast.getTextOfLatestToast())
        typeName(fragment, "浦")
        assertFalse(fragment.validateAndSubmit())
        assertEquals("社区名称不能少于2个字", ShadowToast.getTextOfLatestToast())
        typeName(fragment, "一二三四五六七八九十一二三四五六七八九十一")
        assertFalse(fragment.validateAndSubmit())
        assertEquals("社区名称不能超过20个字", ShadowToast.getTextOfLatestToast())
        typeName(fragment, "浦东车友会")
        assertFalse(fragment.validateAndSubmit())
        assertEquals("请选择社区所在地区", ShadowToast.getTextOfLatestToast())
        fragment.requireView().findViewById<RadioButton>(R.id.rb_country).performClick()
        assertFalse(fragment.validateAndSubmit())
        assertEquals("请选择社区头像", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == "/app/api/social/v2/community/create" })
    }

    @Test
    fun aKeptDraftsAvatarCountsWhenTheDraftIsSubmitted() {
        val (first, firstFragment) = secondStep()
        typeName(firstFragment, "浦东车友会")
        first.findViewById<RadioButton>(R.id.rb_country).performClick()
        firstFragment.onActivityResult(1033, Activity.RESULT_OK, Intent().putExtra("head_path_over", "/sdcard/avatar.jpg"))
        first.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { first.isFinishing } // keeps the draft

        val (second, _) = secondStep()
        second.findViewById<View>(R.id.create_community_submit).performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        awaitMain { second.findViewById<View>(R.id.create_community_done) != null } // the draft is gone once created
        assertTrue(server.requests().single { it.path == "/app/api/social/v2/community/create" }.body.contains("avatar.jpg"))
    }

    @Test
    fun theNameDialogOpensWithTheCurrentName() {
        val (_, fragment) = secondStep()
        typeName(fragment, "浦东车友会")
        Thread.sleep(1100) // past the one-second guard of the name label
        fragment.requireView().findViewById<View>(R.id.tv_group_name).performClick()
        awaitMain { (fragment.childFragmentManager.findFragmentByTag("update_group_name") as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = (fragment.childFragmentManager.findFragmentByTag("update_group_name") as DialogFragment).dialog as AlertDialog
        assertEquals("浦东车友会", findEdit(dialog.window!!.decorView)!!.text.toString())
    }

    @Test
    fun aNameTypedBeforeTheScreenTurnsIsKeptAndConfirmed() {
        val controller = Robolectric.buildActivity(CreateCommunityGroupSecondActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.create_community_container) as CreateCommunityGroupSecondFragment
        fragment.requireView().findViewById<View>(R.id.tv_group_name).performClick()
        awaitMain { fragment.childFragmentManager.findFragmentByTag("update_group_name") != null }
        findEdit((fragment.childFragmentManager.findFragmentByTag("update_group_name") as DialogFragment).dialog!!.window!!.decorView)!!
            .setText("浦东车友会")
        controller.recreate()
        val turned = controller.get().supportFragmentManager.findFragmentById(R.id.create_community_container) as CreateCommunityGroupSecondFragment
        val dialog = (turned.childFragmentManager.findFragmentByTag("update_group_name") as DialogFragment).dialog as AlertDialog
        val edit = findEdit(dialog.window!!.decorView)!!
        assertEquals(controller.get().getString(R.string.hint_update_community_group_name), edit.hint.toString())
        assertEquals("浦东车友会", edit.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("浦东车友会", turned.requireView().findViewById<TextView>(R.id.et_group_name).text.toString())
    }
}
