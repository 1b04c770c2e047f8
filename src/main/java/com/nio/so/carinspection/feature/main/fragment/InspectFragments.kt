package com.nio.so.carinspection.feature.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.so.carinspection.R
import com.nio.so.carinspection.data.CheckResultInfo
import com.nio.so.carinspection.feature.detail.OrderDetailActivity
import com.nio.so.carinspection.feature.main.CarInspectActivity
import com.nio.so.carinspection.feature.main.mvp.CarInspectApi
import com.nio.so.commonlib.RouteUtil
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.base.http.HttpObserver
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A text over one button, the page both inspection fragments show. */
private fun page(fragment: Fragment, text: CharSequence?, button: Int): View {
    val root = LinearLayout(fragment.requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
    root.addView(TextView(root.context).apply { id = R.id.tv_inspect_tips; this.text = text })
    root.addView(Button(root.context).apply { id = R.id.btn_inspect_action; setText(button) })
    return root
}

/** The car may be booked for inspection: the button books it for the car in SoKit, if the role may. */
class InfoCommitFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        page(this, getString(R.string.inspect_commit_tips), R.string.inspect_commit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_inspect_action).setOnClickListener { commit() }
    }

    private fun commit() {
        val activity = requireActivity() as CarInspectActivity
        if (!activity.getCalrarioAuth()) {
            ToastUtils.show(activity, R.string.inspect_no_authority)
            return
        }
        val params = mapOf("vin" to SoKit.getInstance().vinCode, "vehicleId" to SoKit.getInstance().vehicleId)
        RetrofitFactory.getInstanceV2().getService(CarInspectApi::class.java).commitOrder(ParamsUtils.getRequestBody(params))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<CheckResultInfo.OrderInfo>("commitOrder") {
                override fun onSuccess(response: BaseResponse<CheckResultInfo.OrderInfo>) {
                    // back from the order, the check runs again and shows the open order
                    activity.setNeedRefresh(true)
                    activity.startActivity(Intent(activity, OrderDetailActivity::class.java)
                        .putExtra("orderNo", response.data?.orderNo ?: ""))
                }

                override fun onFail(e: BaseException) {
                    ToastUtils.show(activity, e.message)
                }
            })
    }

    companion object {
        fun newInstance() = InfoCommitFragment()
    }
}

/** The car can't be booked: the tips, and where the code gives one, the way on (package, order or link). */
class CheckFailedFragment : Fragment() {
    private var info: CheckResultInfo? = null

    fun bindResultInfo(info: CheckResultInfo) {
        this.info = info
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        page(this, requireArguments().getString(TIPS), R.string.inspect_go_on)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val code = requireArguments().getString(CODE)
        val message = requireArguments().getString(MESSAGE) ?: ""
        val button = view.findViewById<View>(R.id.btn_inspect_action)
        button.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener {
            if (code == "300") {
                startActivity(Intent(requireContext(), OrderDetailActivity::class.java).putExtra("orderNo", message))
            } else {
                RouteUtil.getInstance().navigate(requireContext(), message)
            }
        }
    }

    companion object {
        private const val CODE = "checkCode"
        private const val MESSAGE = "message"
        private const val TIPS = "checkTips"

        fun newInstance(code: String, message: String, tips: String): CheckFailedFragment? =
            CheckFailedFragment().apply { arguments = Bundle().apply { putString(CODE, code); putString(MESSAGE, message); putString(TIPS, tips) } }
    }
}
