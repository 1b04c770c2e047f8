package com.nio.so.maintenance.feature.service.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** One tab of a service order's detail: the order's state, or the tab's tip while it has no order. */
open class StatusDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = if (arguments?.getBoolean("containsOrder") == true) arguments?.getString("soOrderNo") else arguments?.getString("noOrderTip")
        }
}

class MaintenanceStatusDetailFragment : StatusDetailFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = MaintenanceStatusDetailFragment().apply { arguments = args }
    }
}

class ScooterStatusDetailFragment : StatusDetailFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = ScooterStatusDetailFragment().apply { arguments = args }
    }
}

class RescueStatusDetailFragment : StatusDetailFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = RescueStatusDetailFragment().apply { arguments = args }
    }
}

class InsuranceStatusDetailFragment : StatusDetailFragment() {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = InsuranceStatusDetailFragment().apply { arguments = args }
    }
}
