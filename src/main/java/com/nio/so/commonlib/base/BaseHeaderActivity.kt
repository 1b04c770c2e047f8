package com.nio.so.commonlib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.nio.so.commonlib.R
import com.nio.so.commonlib.utils.ToastUtils

/**
 * A screen under a header bar (back, title, subtitle, icon). Hooks run in this order: readIntentExtras,
 * initAbility, initPresenter, initHeader, setupHeaderIcon, initView, initViews, initData, addListeners,
 * initListeners, bindClickListeners.
 */
abstract class BaseHeaderActivity : BaseActivity() {
    protected lateinit var ivHeaderBack: ImageView
    protected lateinit var ivHeaderIcon: ImageView
    protected lateinit var ivHeaderLeft: ImageView
    /** The back view under the name the Java screens use. */
    protected lateinit var headerBackView: View
    /** The link the header icon opens. */
    @JvmField
    protected var headerIconTarget: String? = null

    open fun getSubtitle(): String = ""
    protected open fun readIntentExtras() {}
    protected open fun initAbility(savedInstanceState: Bundle?) {}
    protected open fun initPresenter(savedInstanceState: Bundle?) {}
    protected open fun initHeader() {
        findViewById<TextView>(R.id.tv_header_title).text = getTitleText()
        findViewById<TextView>(R.id.tv_header_subtitle).text = getSubtitle()
    }
    protected open fun setupHeaderIcon() {}
    protected open fun initViews(savedInstanceState: Bundle?) {}
    protected open fun addListeners() {}
    protected open fun initListeners() {}
    protected open fun bindClickListeners() {}

    override fun setup(savedInstanceState: Bundle?) {
        setContentView(R.layout.so_act_header_base)
        LayoutInflater.from(this).inflate(getLayoutId(), findViewById<FrameLayout>(R.id.fl_header_content), true)
        ivHeaderBack = findViewById(R.id.iv_header_back)
        ivHeaderIcon = findViewById(R.id.iv_header_ic)
        ivHeaderLeft = findViewById(R.id.iv_header_left)
        headerBackView = ivHeaderBack
        ivHeaderBack.setOnClickListener { finish() }
        readIntentExtras()
        initAbility(savedInstanceState)
        initPresenter(savedInstanceState)
        if (mAutoSetup) statusBar.init()
        initHeader()
        setupHeaderIcon()
        initView(savedInstanceState)
        initViews(savedInstanceState)
        initData()
        addListeners()
        initListeners()
        bindClickListeners()
    }

    fun showLoadingDialog() = openProgress()
    fun hideLoadingDialog() = closeProgress()
    fun showProtocolDialogLoading() = openProgress()
    fun hideProtocolDialogLoading() = closeProgress()

    open fun showMessage(message: String) {
        ToastUtils.show(message)
    }
}
