package com.nio.vom.feature.bill.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.vom.R

/** The account an order's transfers come from (argument orderNo); a tap edits it. */
class AccountInfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.otd_bill_frg_account_info, container, false)
        view.setOnClickListener(AccountInfoFragmentClickListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refresh()
    }

    fun refresh() {
        view?.findViewById<TextView>(R.id.tv_account)?.text = arguments?.getString("orderNo")
    }

    companion object {
        fun newInstance(orderNo: String?) = AccountInfoFragment().apply {
            arguments = Bundle().apply { putString("orderNo", orderNo) }
        }
    }
}
