/*
 * Queries a vehicle check result through the presenter and routes the screen by checkCode. "000"
 * shows an info-commit fragment, "100" opens order detail and closes this screen, and any other
 * code shows a failure fragment with a code-specific message. initData picks the vehicle id and
 * VIN from the launch URI, or falls back to account values. onCreate creates and attaches the
 * presenter before super.onCreate and issues the first request. Callers can set a refresh flag so
 * the next onResume queries again.
 */
package com.nio.so.carinspection.feature.main

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.com.valrenia.calrario.kit.auth.Role
import com.alibaba.android.arouter.launcher.ARouter
import com.nio.fd.uikit.dilaog.loaddialog.LoadingDialog
import com.nio.so.carinspection.R
import com.nio.so.carinspection.data.CheckResultInfo
import com.nio.so.carinspection.feature.detail.OrderDetailActivity
import com.nio.so.carinspection.feature.main.fragment.CheckFailedFragment
import com.nio.so.carinspection.feature.main.fragment.InfoCommitFragment
import com.nio.so.carinspection.feature.main.mvp.CarInspectMainContract
import com.nio.so.carinspection.feature.main.mvp.CarInspectMainImp
import com.nio.so.carinspection.util.IKcubeExposedAbilityUtil
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.base.BaseActivity
import com.nio.so.commonlib.utils.AccountUtil
import com.nio.so.commonlib.utils.FragmentUtils
import com.nio.so.commonlib.utils.LogUtils
import com.nio.so.commonlib.utils.NetworkUtils
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.utils.StringUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.trello.rxlifecycle2.android.ActivityEvent

class CarInspectActivity : BaseActivity(), CarInspectMainContract.View {

    /**
     * Set through setNeedRefresh and consumed once in onResume.
     */
    private var isNeedRefresh: Boolean = false
    private lateinit var presenter: CarInspectMainContract.Presenter<CarInspectMainContract.View>
    /**
     * loading弹窗
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Created in initData; while it is null, the role falls back to the INVALID grant type and
     * getCalrarioAuth returns false.
     */
    private var calrarioUtil: IKcubeExposedAbilityUtil? = null

    /**
     * Chooses the failure message source by checkCode: "200" uses the package URL, "300" the order
     * number, "600" the scheme, and any other code an empty string.
     */
    private fun resolveMessage(data: CheckResultInfo): String {

        return when (data.checkCode) {
            "200" -> {
                StringUtils.isEmptyValue(data.packageInfo?.packageUrl)
            }
            "300" -> {
                StringUtils.isEmptyValue(data.orderInfo.orderNo)
            }
            "600" -> {
                StringUtils.isEmptyValue(data.scheme)
            }
            else -> ""
        }
    }

    /**
     * Offline, the screen finishes and shows a network-error toast. Online, it shows the loading
     * dialog and queries with a role parameter.
     */
    private fun requestData() {
        if (NetworkUtils.isConnected()) {
            showLoading()

            presenter.apply {
                val params = HashMap<String, String>()
                params["role"] = getUserRole2()
                queryCheckResult(
                        ParamsUtils.buildParams(params),
                        bindUntilEvent(ActivityEvent.DESTROY)
                )
            }
        } else {
            finish()
            ToastUtils.showToast(getString(R.string.so_cmn_exception_network_error))
        }
    }

    /**
     * One non-cancelable dialog is created lazily and reused; it is shown only when not already
     * visible, so repeated requests never stack dialogs.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.setCancelable(false)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    /**
     * Returns the account role for the ability, or the INVALID grant type string when the util or
     * its ability is null.
     */
    private fun getUserRole2(): String {
        return calrarioUtil?.ability
                ?.let {
                    AccountUtil.getInstance().getUserRole(it)
                } ?: StringUtils.isEmptyValue(Role.INVALID.toGrantTypeString())
    }

    fun getCalrarioUtil(): IKcubeExposedAbilityUtil? {
        return calrarioUtil
    }

    /**
     * Returns true only when an ability exists and AccountUtil grants authority for it.
     */
    fun getCalrarioAuth(): Boolean {
        return calrarioUtil?.ability
                ?.let {
                    AccountUtil.getInstance().hasAuthority(it)
                } ?: false
    }

    fun setDarkStatusBar(dark: Boolean) {
        // Changing barParams has no visible effect until init() reapplies them.
        mImmersionBar.barParams.statusBarDarkFont = dark
        mImmersionBar.init()
    }

    /**
     * Lets another component request a re-query on the next resume.
     */
    fun setNeedRefresh(isNeedRefresh: Boolean) {
        this.isNeedRefresh = isNeedRefresh
    }

    override fun getLayoutId(): Int {
        return R.layout.inspect_act_main_layout
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun initView(savedInstanceState: Bundle?) {
    }


    override fun initData() {
        super.initData()
        calrarioUtil = IKcubeExposedAbilityUtil()

        val data = intent.data
        val vehicleId = data?.getQueryParameter("vehicleId")
        val vinCode = data?.getQueryParameter("vinCode")
        // Both query parameters must be present; otherwise both values come from the account, so
        // the id and VIN always share one source.
        if (data != null && vehicleId != null && vinCode != null) {
            SoKit.getInstance().setVehicleId(data.getQueryParameter("vehicleId"))
            SoKit.getInstance().setVinCode(data.getQueryParameter("vinCode"))
        } else {
            SoKit.getInstance().setVehicleId(AccountUtil.getInstance().getVehicleId())
            SoKit.getInstance().setVinCode(AccountUtil.getInstance().getVinCode())
        }
    }

    override fun showMessage(msg: String) {
    }

    override fun showEmpty() {
    }

    /**
     * Left empty; the dialog is dismissed in refreshCheckResultInfo instead.
     */
    override fun hideLoading() {
    }

    /**
     * The loading dialog is dismissed first, so it closes for every outcome, including null data.
     */
    override fun refreshCheckResultInfo(data: CheckResultInfo?) {
        LogUtils.log("refreshCheckResultInfo")
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }

        data?.apply {
            // Codes "000" and "100" return early; every other code falls through to the failure
            // fragment below.
            when(this.checkCode) {
                "000" -> {
                    findViewById<LinearLayout>(R.id.content)
                            .setBackgroundColor(ContextCompat.getColor(this@CarInspectActivity, R.color.white))

                    FragmentUtils.showFragment(
                            supportFragmentManager,
                            InfoCommitFragment.newInstance(),
                            R.id.content,
                            false, false
                    )

                    return
                }
                "100" -> {
                    startActivity(Intent(this@CarInspectActivity, OrderDetailActivity::class.java)
                            .putExtra("orderNo", StringUtils.isEmptyValue(data.orderInfo?.orderNo))
                    )
                    // This screen finishes after starting order detail, so back navigation skips
                    // it.
                    finish()

                    return
                }
                else -> {

                }
            }

            // Only the failure path switches the status bar to dark icons.
            setDarkStatusBar(true)
            findViewById<LinearLayout>(R.id.content)
                    .setBackgroundColor(ContextCompat.getColor(this@CarInspectActivity, R.color.white))

            FragmentUtils.showFragment(
                    supportFragmentManager,
                    CheckFailedFragment.newInstance(
                            StringUtils.isEmptyValue(data.checkCode),
                            resolveMessage(data),
                            StringUtils.isEmptyValue(data.checkTips)
                    )
                            ?.apply {
                                this.bindResultInfo(data)
                            },
                    R.id.content,
                    false,
                    false
            )

        } ?: run {
            // A null result closes the activity.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        if(isNeedRefresh) {
            requestData()

            // The flag is cleared after the request, so one setNeedRefresh call triggers one
            // re-query.
            isNeedRefresh = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The presenter must be set before requestData below, because reading the lateinit field
        // earlier would throw.
        presenter = CarInspectMainImp()
        presenter.attachView(this)
        mAutoSetup = false
        super.onCreate(savedInstanceState)

        // Every creation, including recreation, issues a fresh query.
        requestData()
    }
}
