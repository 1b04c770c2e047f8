package com.calrario.control.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calrario.vehiclestatus.bean.TyreStatus
import com.google.gson.Gson

/** The tyre tab: the four tyre pressures that the page was started with, then each that the page reads again. */
class VehicleTyreFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tyre = Gson().fromJson(arguments?.getString("vehicleTyre"), TyreStatus::class.java)
        fun bar(value: Float?) = value?.let { "%.1f bar".format(it) } ?: "--"
        fun show(view: TextView, tyre: TyreStatus?) {
            view.text = "左前 ${bar(tyre?.frontLeft)}  右前 ${bar(tyre?.frontRight)}\n左后 ${bar(tyre?.rearLeft)}  右后 ${bar(tyre?.rearRight)}"
        }
        return TextView(inflater.context).apply {
            show(this, tyre)
            ViewModelProviders.of(requireActivity())[VehicleStatusViewModel::class.java].status
                .observe(viewLifecycleOwner, Observer { status -> status.summarizedStatus?.tyreStatus?.let { show(this, it) } })
        }
    }
}
