package com.calrario.control.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The reminders tab: the car's warnings and status texts that the page was started with. */
class VehicleStatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gson = Gson()
        val breakdown: List<WTIEntry>? = gson.fromJson(arguments?.getString("vehicleBreakdown"), object : TypeToken<List<WTIEntry>>() {}.type)
        val status: List<String?>? = gson.fromJson(arguments?.getString("vehicleStatus"), object : TypeToken<List<String?>>() {}.type)
        val lines = breakdown.orEmpty().mapNotNull { it.wtiInfo?.appDisplay } + status.orEmpty().filterNotNull()
        return TextView(inflater.context).apply { text = if (lines.isEmpty()) "车辆状态正常" else lines.joinToString("\n") }
    }
}
