package cn.com.evsano.user.app.communitygroup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.im.R
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRequest
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRuleBean
import cn.com.evsano.user.app.common.retrofit.api.CreateCommunityGroupCall
import cn.com.evsano.user.app.communitygroup.fragment.CreateCommunityGroupSecondFragment
import cn.com.evsano.user.app.communitygroup.viewmodel.CreateCommunityGroupViewModel
import cn.com.evsano.user.app.utils.DataHolder

/**
 * Second step of creating a community: name, region and avatar (the fragment), then the request; a created community
 * shows the success page. Leaving asks whether to keep the draft, which the next visit starts from.
 */
class CreateCommunityGroupSecondActivity : TransBaseActivity() {
    private lateinit var fragment: CreateCommunityGroupSecondFragment
    private lateinit var viewModel: CreateCommunityGroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_community_second_layout)
        viewModel = ViewModelProvider(this).get(CreateCommunityGroupViewModel::class.java)
        (DataHolder.getInstance().get(DRAFT) as? CreateCommunityGroupRequest)?.let { viewModel.requestData.save(it) }
        // a form restored with the screen is kept, with the dialog it shows
        fragment = supportFragmentManager.findFragmentById(R.id.create_community_container) as? CreateCommunityGroupSecondFragment
            ?: CreateCommunityGroupSecondFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(R.id.create_community_container, it).commitNow()
            }
        findViewById<View>(R.id.create_community_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        if (!fragment.validateAndSubmit()) return
        val request = viewModel.requestData.get() ?: return
        CreateCommunityGroupCall.requestCreate(request).subscribe(object : ConsumerObserver<BaseModel<Any>>() {
            override fun onNext(t: BaseModel<Any>) {
                DataHolder.getInstance().put(DRAFT, null)
                if (isFinishing || isDestroyed) return
                findViewById<View>(R.id.create_community_submit).visibility = View.GONE
                supportFragmentManager.beginTransaction()
                    .replace(R.id.create_community_container, CreateCommunityGroupSuccessFragment()).commitAllowingStateLoss()
            }

            override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
                ToastUtil.show(this@CreateCommunityGroupSecondActivity, message)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!fragment.isAdded) return super.onBackPressed()
        CommonAlertDialog.Builder(this)
            .setMessage(getString(R.string.community_create_save_draft))
            .setPositiveButton(getString(R.string.community_create_save), `CreateCommunityGroupSecondActivity$$Lambda$5`(this))
            .setNegativeButton(getString(R.string.community_create_discard), `CreateCommunityGroupSecondActivity$$Lambda$5`(this))
            .create().show()
    }

    /** Keep (positive) or drop the draft, then leave. */
    fun onDialogClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.saveDraft()
            DataHolder.getInstance().put(DRAFT, viewModel.requestData.get())
        } else {
            DataHolder.getInstance().put(DRAFT, null)
        }
        dialog.dismiss()
        finish()
    }

    companion object {
        private const val DRAFT = "create_community_group_draft"

        @JvmStatic
        fun startForResult(activity: Activity, rule: CreateCommunityGroupRuleBean?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CreateCommunityGroupSecondActivity::class.java)
                .putExtra("create_community_group_rule", rule), requestCode)
        }
    }
}
