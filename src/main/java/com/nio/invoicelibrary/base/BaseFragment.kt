package com.nio.invoicelibrary.base

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.invoicelibrary.constants.RequestConstant

/** The invoice pages' base: inflates getLayoutId(), then initViews, initPresenter, initData; a loading dialog. */
abstract class BaseFragment : Fragment() {
    private var loading: ProgressDialog? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews(parent: View)

    protected abstract fun initPresenter()

    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        initPresenter()
        initData()
    }

    fun showLoading() {
        (loading ?: ProgressDialog(requireContext()).also { loading = it }).show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    fun showMessage(message: String?) {
        hideLoading()
        ToastUtil.show(context, message)
    }

    /** An invalid contact email is refused with a message (true); a valid one goes into the request. */
    protected fun isContactInvalid(email: String?, param: MutableMap<String, Any>): Boolean {
        if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            ToastUtil.show(context, "请填写正确的邮箱")
            return true
        }
        param[RequestConstant.email] = email.trim()
        return false
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
