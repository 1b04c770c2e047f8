package com.nio.moments.establish.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.moments.R

/** The last step: the circle is created (back closes the flow). */
class EstResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.moments_establish_result_layout, container, false).apply {
            findViewById<TextView>(R.id.tv_result).text = getString(R.string.moments_establish_result, arguments?.getString("group_id"))
        }

    companion object {
        @JvmStatic
        fun newInstance(groupId: String?) = EstResultFragment().apply { arguments = Bundle().apply { putString("group_id", groupId) } }
    }
}
