package com.calrario.control.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calrario.vehiclestatus.bean.TyreStatus
import com.google.gson.Gson

/** The tyre tab: the four tyre pressures that the page was started with. */
class VehicleTyreFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tyre = Gson().fromJson(arguments?.getString("vehicleTyre"), TyreStatus::class.java)
        fun bar(value: Float?) = value?.let { "%.1f bar".format(it) } ?: "--"
        return TextView(inflater.context).apply {
            text = "左前 ${bar(tyre?.frontLeft)}  右前 ${bar(tyre?.frontRight)}\n左后 ${bar(tyre?.rearLeft)}  右后 ${bar(tyre?.rearRight)}"
        }
    }
}
