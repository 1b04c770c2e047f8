package com.nio.vomorderuisdk.feature.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.com.evsano.link.DeepLinkManager
import com.niohouse.orderuisdk.R

/** The test-drive offers of a NIO centre: a drive at the centre and one at home, each opening its first link. */
class TestDriveDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dlg_test_drive, container, false)
        val centre = requireArguments().getStringArrayList(KEY_CENTRE) ?: ArrayList()
        val home = requireArguments().getStringArrayList(KEY_HOME) ?: ArrayList()
        view.findViewById<TextView>(R.id.tv_drive_centre).setOnClickListener(`TestDriveDialog$$Lambda$0`(this, centre))
        view.findViewById<TextView>(R.id.tv_drive_home).setOnClickListener(`TestDriveDialog$$Lambda$2`(this, home))
        return view
    }

    fun onCentreDriveClick(links: ArrayList<*>, v: View) {
        open(links)
    }

    fun onHomeDriveClick(links: ArrayList<*>, v: View) {
        open(links)
    }

    private fun open(links: ArrayList<*>) {
        if (links.isNotEmpty()) DeepLinkManager.open(requireContext(), links[0] as String?)
        dismiss()
    }

    companion object {
        private const val KEY_CENTRE = "centre"
        private const val KEY_HOME = "home"

        @JvmStatic
        fun newInstance(centreLinks: ArrayList<String>, homeLinks: ArrayList<String>) = TestDriveDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList(KEY_CENTRE, centreLinks)
                putStringArrayList(KEY_HOME, homeLinks)
            }
        }
    }
}
