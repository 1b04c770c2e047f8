/*
 * Hosts the security-code flows in one activity and picks the starting fragment from the
 * ACTION_CODE extra. The view model's LiveData is wired to observers, and results go to the static
 * Subjects in the companion object. When the activity finishes, onPause sends an invalid result to
 * the subject that matches the action code and clears it, so a waiting caller is never left
 * without an answer. PinManager.pinProgressing is set in onStart and cleared in onDestroy.
 */
package cn.com.evsano.pinguarder.security.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.pinguarder.GetEncryptPinResult
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.PinManager
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.getInvalidNormalPinOperationResult
import cn.com.evsano.pinguarder.security.ui.fragment.CheckAndDownloadFragment
import cn.com.evsano.pinguarder.security.ui.fragment.ConfirmSecCodeFragment
import cn.com.evsano.pinguarder.security.ui.fragment.VerifyMobileFragment
import cn.com.evsano.pinguarder.security.ui.fragment.v2.CannotSkipResetSecCodeFragmentV2
import cn.com.evsano.pinguarder.security.ui.fragment.v2.VerifyIdentifyFragment
import cn.com.evsano.pinguarder.security.viewmodel.SecurityCodeViewModel

import io.reactivex.subjects.Subject

import timber.log.Timber

class SecurityCodeActivity : CommonBaseActivity() {

    private var actionCode = 0

    private val fragmentManager: FragmentManager by lazy {
        fragmentManagerInit(this)
    }

    private val viewModel: SecurityCodeViewModel by lazy {
        viewModelInit(this)
    }

    /**
     * If a fragment is already tagged with the class's simple name, it is shown again; otherwise
     * one is made through its no-arg constructor and added under that tag. For example,
     * VerifyMobileFragment gets the tag "VerifyMobileFragment".
     */
    private fun initFragment(pageClass: Class<out Fragment>) {
        val transaction = fragmentManager.beginTransaction()
        val fragment = fragmentManager.findFragmentByTag(pageClass.simpleName)
        if (fragment == null) {
            val newInstanceFragment = pageClass.newInstance()
            transaction.add(R.id.security_code_layout, newInstanceFragment, pageClass.simpleName)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    override fun onBackPressed() {
        // A null canBackLd value counts as allowed, so back works until the view model posts
        // false.
        val canSkip = viewModel.canBackLd.value != false
        // Action 102 never lets back leave the activity, whatever canBackLd holds.
        if (!canSkip || actionCode == 102) {
            Timber.d("can not skip")
            return
        }
        val manager = supportFragmentManager
        val fragments = manager.fragments
        // Special case: the oldest back-stack entry is named after VerifyMobileFragment and the
        // first attached fragment is not ConfirmSecCodeFragment. Back then pops that entry and
        // everything above it instead of using the default handling.
        if (manager.backStackEntryCount > 0 && fragments.size > 0) {
            val backEntry = manager.getBackStackEntryAt(0)
            if (VerifyMobileFragment::class.java.simpleName == backEntry.name) {
                val firstFragment = fragments[0]
                if (firstFragment.javaClass != ConfirmSecCodeFragment::class.java) {
                    manager.popBackStack(
                        "VerifyMobileFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    return
                }
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_code)
        actionCode = intent.getIntExtra(ACTION_CODE, 0)
        // Any other code, including the default 0, adds no fragment, but the observers below are
        // still registered.
        when (actionCode) {
            104 ->
                initFragment(VerifyMobileFragment::class.java)
            102 -> {
                initFragment(CheckAndDownloadFragment::class.java)
            }
            100 -> {
                initFragment(VerifyIdentifyFragment::class.java)
            }
            // 重置安全码
            99 -> {
                initFragment(CannotSkipResetSecCodeFragmentV2::class.java)
            }
        }

        // One observer instance serves both the check-and-download and the register results.
        val pinOperationResultObserver = NormalPinOperationResultObserver(this)
        viewModel.checkAndDownloadLd.observe(this, pinOperationResultObserver)
        viewModel.registerLd.observe(this, pinOperationResultObserver)

        viewModel.getEncryptedPinLd.observe(this, EncryptedPinObserver(this))
        viewModel.modifyPinLd.observe(this, ModifyPinObserver(this))
        findViewById<ImageView>(R.id.navibarLeftIcon).setOnClickListener(NavibarLeftIconClickListener(this))

        viewModel.canBackLd.observe(this, CanBackObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        PinManager.pinProgressing = false
    }

    override fun onPause() {
        // This runs only when finishing, so a rotation or a move to the background reports
        // nothing. Action 104 answers on modifyPinResultOb, while 100, 102 and 99 answer on
        // normalPinResultOb.
        if (isFinishing) {
            if (actionCode == 104) {
                // 返回时没有结果
                modifyPinResultOb?.onNext(getInvalidNormalPinOperationResult())
                modifyPinResultOb = null
            }
            if (actionCode == 100
                || actionCode == 102
                || actionCode == 99
            ) {
                // 返回时没有结果
                normalPinResultOb?.onNext(getInvalidNormalPinOperationResult())
                normalPinResultOb = null
            }
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // It is set on every start and cleared only in onDestroy, so it stays true while the
        // activity is stopped but still alive.
        PinManager.pinProgressing = true
    }

    /**
     * These are static subjects shared by every instance; this class only emits to and clears
     * modifyPinResultOb and normalPinResultOb.
     */
    companion object {
        // 修改密码返回结果
        var modifyPinResultOb: Subject<NormalPinOperationResult?>? = null

        var normalPinResultOb: Subject<NormalPinOperationResult?>? = null

        // 安全码
        var getEncryptPinObserver: Subject<GetEncryptPinResult?>? = null

        /**
         * This is the intent extra key read in onCreate; a missing extra gives 0, which matches no
         * branch.
         */
        val ACTION_CODE = "ACTION_CODE"
    }

}
