package cn.com.evsano.chargingpile.ui.powerswap.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.chargingpile.ui.common.ViewTooltip
import cn.com.evsano.chargingpile.ui.powerswap.PowerSwapOrderDetailActivity
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.map.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A swap order waiting in the queue: the user's number, the two cars ahead, a reminder when someone cut in (its
 * explanation one tap away), and cancelling. The order is asked for again every few seconds.
 */
class PowerSwapAwaitFragment : Fragment() {
    /** The queue as the screen shows it. */
    class AwaitViewModel : ViewModel() {
        val queueDesc = MutableLiveData<PowerSwapOrderDetail.QueueDesc>()
        val queueList = MutableLiveData<ArrayList<PowerSwapOrderDetail.NormalQueue>>()

        fun update(detail: PowerSwapOrderDetail) {
            queueDesc.value = detail.queueDesc
            queueList.value = detail.queueList ?: ArrayList()
        }
    }

    /** The queue's views. */
    class Binding(val root: View) {
        val queueNumber: TextView = root.findViewById(R.id.await_queue_number)
        val queueDesc: TextView = root.findViewById(R.id.await_queue_desc)
        val firstListCl: View = root.findViewById(R.id.await_first_queue)
        val secondListCl: View = root.findViewById(R.id.await_second_queue)
        val cancel: View = root.findViewById(R.id.await_cancel)
    }

    val viewModel by lazy { ViewModelProviders.of(this).get(AwaitViewModel::class.java) }
    lateinit var dataBinding: Binding
    var queueNumber: String? = "00"
    var tooltip: ViewTooltip.TooltipView? = null
    private var polling: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.power_swap_await_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding = Binding(view)
        viewModel.queueDesc.observe(viewLifecycleOwner, QueueDescObserver(this))
        viewModel.queueList.observe(viewLifecycleOwner, QueueListObserver(this))
        dataBinding.queueDesc.setOnClickListener(QueueClickListener(this))
        dataBinding.cancel.setOnClickListener {
            (activity as? PowerSwapOrderDetailActivity)?.showCancelDialog(getString(R.string.swap_order_cancel_confirm))
        }
        val detail = arguments?.getSerializable(PowerSwapOrderFragment.ARG_ORDER) as? PowerSwapOrderDetail ?: return
        viewModel.update(detail)
        polling = Observable.interval(POLL_SECONDS, TimeUnit.SECONDS)
            .flatMap {
                PEApi.getPowerSwapOrderDetail(detail.getOrderId()).compose(Rx2Helper.filterResult())
                    .onErrorResumeNext(Observable.empty())
            }
            .compose(Rx2Helper.ioMain())
            .subscribe({ viewModel.update(it) }, StartObservableErrorConsumer(this))
    }

    override fun onDestroyView() {
        polling?.dispose()
        tooltip?.dismiss()
        super.onDestroyView()
    }

    fun hideQueue() {
        dataBinding.queueDesc.visibility = View.GONE
        tooltip?.dismiss()
    }

    fun bindQueueDesc(desc: PowerSwapOrderDetail.QueueDesc) {
        dataBinding.queueNumber.text = desc.number
        dataBinding.queueDesc.visibility = View.VISIBLE
        tooltip?.dismiss()
        val activity = activity ?: return
        tooltip = ViewTooltip.on(activity, dataBinding.queueDesc)
            .position(ViewTooltip.Position.BOTTOM)
            .autoHide(true, TOOLTIP_MILLIS)
            .customView(TextView(activity).apply { setText(R.string.swap_order_cut_line) })
            .show()
    }

    fun bindFirstQueue(queue: PowerSwapOrderDetail.NormalQueue) = bindQueue(dataBinding.firstListCl, queue)

    fun bindSecondQueue(queue: PowerSwapOrderDetail.NormalQueue) = bindQueue(dataBinding.secondListCl, queue)

    private fun bindQueue(row: View, queue: PowerSwapOrderDetail.NormalQueue) {
        (row as TextView).text = listOfNotNull(queue.number, queue.desc).joinToString("  ")
    }

    fun buildDialogView(text: String?): View = TextView(requireContext()).apply {
        this.text = text
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun showDialog(manager: FragmentManager, view: View, title: String) {
        ExplanationDialog(view, title).show(manager, ExplanationDialog.TAG)
    }

    /** A short explanation with its title. */
    class ExplanationDialog(private val content: View? = null, private val title: String? = null) : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?) =
            AlertDialog.Builder(requireContext()).setTitle(title).setView(content).setPositiveButton(android.R.string.ok, null).create()

        companion object {
            const val TAG = "explanation"
        }
    }

    companion object {
        private const val POLL_SECONDS = 5L
        private const val TOOLTIP_MILLIS = 3000L

        @JvmStatic
        fun newInstance(detail: PowerSwapOrderDetail) = PowerSwapAwaitFragment().apply {
            arguments = Bundle().apply { putSerializable(PowerSwapOrderFragment.ARG_ORDER, detail) }
        }
    }
}
