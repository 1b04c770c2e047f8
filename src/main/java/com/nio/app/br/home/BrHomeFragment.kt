package com.nio.app.br.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.com.evsano.common.base.widget.NioProgressDialog
import cn.com.valrenia.app.kit.ILocation
import com.jakewharton.rxbinding2.view.RxView
import com.nio.app.br.R
import com.nio.app.br.bean.BrSelectedStationRangeTimeBean
import com.nio.app.br.comm.event.ProgressLoadingEvent
import com.nio.app.br.order.detail.BrOdActivity
import com.nio.app.br.station.BrStationActivity
import com.nio.app.br.stattistics.BrAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NServiceException

/** The order form: a pick-up station and time slot, the rules to agree to, and the create-order button. */
class BrHomeFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private var progressDialog: NioProgressDialog? = null
    private var selected: BrSelectedStationRangeTimeBean? = null
    private var location: ILocation? = null
    private lateinit var stationView: TextView
    private lateinit var agreeView: CheckBox

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.br_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stationView = view.findViewById(R.id.tv_station)
        agreeView = view.findViewById(R.id.cb_agree_rule)
        agreeView.setOnCheckedChangeListener(BrHomeFragmentAgreeRuleListener(this))
        disposables.add(RxView.clicks(view.findViewById(R.id.tv_create_order))
            .subscribe(BrHomeFragmentCreateOrderConsumer(this), BrHomeFragmentErrorConsumer3))
        disposables.add(RxView.clicks(view.findViewById(R.id.tv_choose_station))
            .subscribe(Consumer { startActivityForResult(BrStationActivity.pickupIntent(requireActivity()), REQUEST_STATION) },
                BrHomeFragmentErrorConsumer5))
        val viewModel = (requireActivity() as BrHomeActivity).viewModel
        viewModel.stations.observe(viewLifecycleOwner, Observer {
            if (selected == null) stationView.text = getString(R.string.br_home_stations_found, it.size)
        })
        viewModel.progressLoadingEvent().observe(viewLifecycleOwner, Observer { showProgress(it == ProgressLoadingEvent.SHOW) })
        viewModel.createOrderEvent().observe(viewLifecycleOwner, Observer { order ->
            order?.orderId?.let { BrOdActivity.start(requireContext(), it) }
        })
        viewModel.errorEvent().observe(viewLifecycleOwner, Observer { error ->
            val message = (error as? NServiceException)?.msg ?: getString(R.string.br_check_network)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        })
    }

    fun onLocationChanged(location: ILocation) {
        this.location = location
    }

    /** Creates the order at the picked station and slot once the rules are agreed to. */
    fun createOrder() {
        val station = selected
        when {
            station == null -> Toast.makeText(context, R.string.br_home_choose_station_tip, Toast.LENGTH_SHORT).show()
            !agreeView.isChecked -> Toast.makeText(context, R.string.br_home_agree_rule_tip, Toast.LENGTH_SHORT).show()
            else -> (requireActivity() as BrHomeActivity).viewModel
                .createOrder(station.resourceId, station.rangeTime?.startTime, station.rangeTime?.endTime)
        }
    }

    fun trackEvent(actionName: String?) {
        context?.let { BrAnalytics.trackEvent(it, "BatteryRentClick", mapOf("action_name" to actionName)) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_STATION && resultCode == BrStationActivity.RESULT_TIME_SELECTED) {
            selected = data?.getParcelableExtra("station_selected_range_time")
            selected?.let { stationView.text = "${it.name} ${it.rangeTime?.startTime}-${it.rangeTime?.endTime}" }
        }
    }

    private fun showProgress(show: Boolean) {
        if (progressDialog == null) progressDialog = NioProgressDialog(requireContext())
        if (show) progressDialog?.show() else progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        disposables.clear()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_STATION = 4097
    }
}
