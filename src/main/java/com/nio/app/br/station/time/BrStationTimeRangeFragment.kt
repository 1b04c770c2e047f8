/*
 * Shows the time slots of one battery swap station in a two-column list and returns the slot the
 * user taps to the hosting activity. newInstance packs the slot list and the station details into
 * arguments. onViewCreated builds the list and adapter, reads those arguments into fields and the
 * adapter, then attaches to the activity-scoped view model. A tap goes from the view holder
 * through StationTimeOperationEvent, which sets the activity result, finishes the activity and
 * logs a click. Errors posted by the view model open a dialog whose button and back key both end
 * the activity.
 */
package com.nio.app.br.station.time

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.common.base.widget.recyclerview.CommonRecyclerView
import com.nio.app.br.R
import com.nio.app.br.bean.BrSelectedStationRangeTimeBean
import com.nio.app.br.bean.StationLocation
import com.nio.app.br.bean.StationRangeTimeBean
import com.nio.app.br.bean.StationRangeTimeItemBean
import com.nio.app.br.comm.adapter.BrCommAdapter
import com.nio.app.br.station.BrStationViewModel
import com.nio.app.br.stattistics.BrAnalytics

/**
 * 用户选择换电时间
 *
 */
class BrStationTimeRangeFragment : Fragment() {
    companion object {
        /**
         * These keys must match the ones readArguments reads back; the slot bean and the location
         * go in as Parcelables.
         */
        fun newInstance(stationRangeTimeBean: StationRangeTimeBean,
                        resourceId: String?,
                        location: StationLocation?,
                        address: String?,
                        name: String?): BrStationTimeRangeFragment {
            val args = Bundle()
            args.putParcelable("station_range_time", stationRangeTimeBean)
            args.putString("resource_id", resourceId)
            args.putParcelable("location", location)
            args.putString("address", address)
            args.putString("name", name)

            val fragment = BrStationTimeRangeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var recycleView: CommonRecyclerView
    private lateinit var adapter: BrCommAdapter
    private var viewModel: BrStationViewModel? = null
    private var resourceId: String? = null
    private var address: String? = null
    private var name: String? = null
    private var location: StationLocation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.br_fragment_battery_station_time_item, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleView = view.findViewById(R.id.recycler_view)
        recycleView.layoutManager = GridLayoutManager(context, 2)
        recycleView.setHasFixedSize(true)
        // Load-more is off because the whole slot list arrives at once from the arguments.
        recycleView.isLoadMoreEnabled = false
        recycleView.setItemViewCacheSize(20)
        recycleView.isNestedScrollingEnabled = false

        adapter = BrCommAdapter();
        adapter.addProxy(BrStationTimeItemProxy(StationTimeOperationEvent()))
        recycleView.adapter = adapter

        // This must run after adapter is assigned, because readArguments calls adapter.setData and
        // reading a lateinit field before it is set throws.
        readArguments()
        initViewModel()
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so every fragment of that activity that asks
        // for BrStationViewModel gets this same instance.
        activity?.run {
            this@BrStationTimeRangeFragment.viewModel =
                    ViewModelProviders.of(this).get(BrStationViewModel::class.java)
        }

        // If the fragment has no activity, viewModel stays null and no error observer is added.
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        viewModel?.let { stationViewModel ->
            stationViewModel.errorLiveData?.observe(this, Observer { errorInfo ->
                errorInfo?.let {
                    // Null error values are skipped, and only desc is shown.
                    showErrorDialog(it.desc)
                }
            })
        }
    }

    private fun showErrorDialog(errorInfo:String?) {
        val dialog = CommonAlertDialog.Builder(context)
                .setMessage(errorInfo)
                .setButton(R.string.br_alert_btn_i_know) { dialog, _ ->
                    activity?.finish()
                    dialog.dismiss()
                }
                .build()
        // Outside taps cannot close the dialog, so the user leaves through the button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                // Returning true consumes back, so the dialog's default cancel does not run; other
                // keys return false and keep their default handling.
                KeyEvent.KEYCODE_BACK -> {
                    dialog.dismiss()
                    activity?.finish()
                    true
                }
                else -> false
            }
        }


        dialog.show()
    }

    private fun readArguments() {
        arguments?.let { args ->
            val bean = args.getParcelable<StationRangeTimeBean>("station_range_time")!!
            resourceId = args.getString("resource_id")
            location = args.getParcelable("location")
            address = args.getString("address")
            name = args.getString("name")
            // Only the slot list feeds the adapter; the other fields are kept for the result.
            adapter.setData(bean.rangeList)
        }
    }

    /**
     * It is an inner class, so it can reach the fragment's private result and tracking methods.
     */
    inner class StationTimeOperationEvent() {
        fun onItemOperated(bean: StationRangeTimeItemBean) {
            setResultAndFinish(bean)
            trackEvent(getString(R.string.br_click_battery_station_time_event))
        }
    }

    private fun setResultAndFinish(bean: StationRangeTimeItemBean?) {
        // A null bean leaves the activity open with no result set.
        bean?.let {
            // The station fields read from the arguments are joined with the chosen slot; location
            // is not included.
            val brSelectedStationRangeTimeBean = BrSelectedStationRangeTimeBean(resourceId, address, name, bean)
            activity?.run {
                val intent = Intent()
                intent.putExtra("station_selected_range_time", brSelectedStationRangeTimeBean)
                // A caller reads the choice by checking result code 17 and the extra
                // station_selected_range_time.
                setResult(17, intent)
                finish()
            }
        }
    }

    private fun trackEvent(actionName: String?) {
        // Nothing is logged if the fragment has no context.
        context?.run {
            val map = HashMap<String?, String?>()
            map["action_name"] = actionName
            // The slot-tap label is sent under action_name with the event name BatteryRentClick.
            BrAnalytics.track(this, "BatteryRentClick", map)
        }
    }
}
