package com.nio.so.report.feature.main.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.fd.uikit.pickerview.interfaces.OnTimePickListener
import com.nio.fd.uikit.pickerview.model.PickerResult
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.base.http.ApiServerResultFunction
import com.nio.so.commonlib.base.http.ExceptionFunction
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.report.R
import com.nio.so.report.data.InitInfo
import com.nio.so.report.data.ReportOrderDetailInfo
import com.nio.so.report.feature.detail.ReportOrderDetailActivity
import com.nio.so.report.feature.detail.mvp.RxObserver
import com.nio.so.report.feature.detail.mvp.api.ReportDetailApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * The accident report form: the accident time (picked) and one of two answers to each question that the server
 * gives; the report can be sent once all are there, and then its detail opens.
 */
class ReportMainFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private var questions: List<InitInfo.PackageUserBean.AccidentInfoBean> = emptyList()

    private fun api() = RetrofitFactory.getInstanceV2().getService(ReportDetailApi::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.report_frag_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTime).setOnClickListener { chooseTime(ReportMainFragmentInitChooseTimeView2(this)) }
        view.findViewById<View>(R.id.btnReportCommit).setOnClickListener(ReportMainFragmentAddlistener4(this))
        refresh()
        api().getInitInfo().map(ApiServerResultFunction()).onErrorResumeNext(ExceptionFunction())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<InitInfo>("init") {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) { disposables.add(d) }
                override fun onSuccess(body: InitInfo?) = autoAddAccidentView(body?.packageUser?.accidentInfo.orEmpty())
                override fun onFailure(code: Int, msg: String) = ToastUtils.show(requireContext(), msg)
            })
    }

    /** Date, then time of day; the pick goes to the listener. */
    private fun chooseTime(listener: OnTimePickListener) {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, y, m, d ->
            TimePickerDialog(requireContext(), { picker, h, min ->
                val time = Calendar.getInstance().apply { set(y, m, d, h, min, 0) }
                listener.onTimePick(picker, PickerResult(time.timeInMillis))
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun autoAddAccidentView(list: List<InitInfo.PackageUserBean.AccidentInfoBean>) {
        questions = list
        val container = requireView().findViewById<LinearLayout>(R.id.llAccidentInfo)
        container.removeAllViews()
        list.forEach { bean ->
            container.addView(TextView(requireContext()).apply { text = bean.title })
            val first = RadioButton(requireContext()).apply { text = bean.options?.getOrNull(0) }
            val second = RadioButton(requireContext()).apply { text = bean.options?.getOrNull(1) }
            first.setOnClickListener(ReportMainFragmentAutoAddAccidentViewInlinedForEachLambda1(first, second, bean, this))
            second.setOnClickListener {
                second.isChecked = true
                first.isChecked = false
                bean.setSelectedPosition(1)
                refresh()
            }
            container.addView(first)
            container.addView(second)
        }
        refresh()
    }

    /** The report may be sent once the time is picked and every question answered. */
    fun refresh() {
        val timePicked = requireView().findViewById<TextView>(R.id.tvTime).tag != null
        requireView().findViewById<View>(R.id.btnReportCommit).isEnabled =
            timePicked && questions.all { it.getSelectedPosition() >= 0 }
    }

    private fun commit() {
        val answers = questions.associate { (it.code ?: "") to it.options?.getOrNull(it.getSelectedPosition()) }
        val params = mapOf("vin" to SoKit.getInstance().vinCode, "accidentTime" to requireView().findViewById<TextView>(R.id.tvTime).tag,
            "answers" to org.json.JSONObject(answers))
        api().commitReport(ParamsUtils.getRequestBody(params)).map(ApiServerResultFunction()).onErrorResumeNext(ExceptionFunction())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<ReportOrderDetailInfo>("commit") {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) { disposables.add(d) }
                override fun onSuccess(body: ReportOrderDetailInfo?) {
                    startActivity(Intent(requireContext(), ReportOrderDetailActivity::class.java).putExtra("orderNo", body?.reportNo))
                    requireActivity().finish()
                }

                override fun onFailure(code: Int, msg: String) = ToastUtils.show(requireContext(), msg)
            })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun handleClick(fragment: ReportMainFragment) = fragment.commit()
    }
}
