package cn.com.evsano.chargingmap.chargingpile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingmap.chargingpile.viewmodel.ChargingPileOrderDetailViewModel
import cn.com.evsano.chargingmap.chargingpile.viewmodel.OrderChangeObserver
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate
import cn.com.evsano.chargingpile.ui.common.ChargingPileCommonDialog
import cn.com.evsano.chargingpile.ui.feedback.FeedbackLauncher
import cn.com.evsano.map.R
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref

/** A settled charging order; its feedback link opens the server's feedback form (or the cached one). */
class ChargingPileOrderDetailFragment : Fragment() {
    lateinit var viewModel: ChargingPileOrderDetailViewModel
    private val disposables = CompositeDisposable()
    private val orderId: String get() = arguments?.getString(ARG_ORDER_ID) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.charging_pile_order_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ChargingPileOrderDetailViewModel::class.java)
        val summaryView = view.findViewById<TextView>(R.id.order_detail_summary)
        viewModel.order.observe(viewLifecycleOwner, OrderChangeObserver(viewModel))
        viewModel.summary.observe(viewLifecycleOwner) { summaryView.text = it }
        view.findViewById<View>(R.id.order_detail_feedback).setOnClickListener(OrderDetailClickListener(this))
        viewModel.load(orderId)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    fun handleViewClick() {
        val reason = getString(R.string.charging_feedback_reason)
        val detail = viewModel.summary.value ?: orderId
        val launcherRef = Ref.ObjectRef<FeedbackLauncher>()
        launcherRef.element = FeedbackLauncher()
        val consumer = FeedbackTemplateConsumer(this, launcherRef, reason, detail)
        disposables.add(PEApi.getFeedbackTemplate()
                .compose(Rx2Helper.ioMain())
                .subscribe(consumer, { consumer.accept(BaseModel()) }))
    }

    fun openFeedback(reason: String, detail: String, template: FeedbackTemplate) {
        ChargingPileCommonDialog.Builder(requireContext())
                .setTitle(template.title ?: getString(R.string.charging_feedback_reason))
                .setMessage("$reason\n$detail")
                .setConfirmButton(getString(R.string.charging_feedback_submit)) { dialog, _ ->
                    dialog.dismiss()
                    disposables.add(PEApi.sendFeedback(orderId, template.templateId, reason, detail)
                            .compose(Rx2Helper.ioMain())
                            .compose(Rx2Helper.filterModel())
                            .subscribe({ ToastUtils.showToast(getString(R.string.charging_feedback_sent)) },
                                    { ToastUtils.showToast(getString(R.string.charging_feedback_failed)) }))
                }
                .create()
                .show()
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"

        @JvmStatic
        fun newInstance(orderId: String) = ChargingPileOrderDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) }
        }
    }
}
