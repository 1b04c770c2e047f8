package com.nio.vomorderuisdk.feature.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nio.vomuicore.router.WebMainRouter
import com.niohouse.orderuisdk.R

/** A contract to sign: its name, and the button that opens its signing page. */
class ContractSignFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frg_contract_sign, container, false)
        view.findViewById<TextView>(R.id.tv_contract_name).text = requireArguments().getString(KEY_NAME)
        view.findViewById<TextView>(R.id.tv_sign).setOnClickListener(`ContractSignFragment$$Lambda$1`(this))
        return view
    }

    fun onViewClick(view: View) {
        WebMainRouter.toWebMainActivity(requireArguments().getString(KEY_URL), true, 0)
    }

    companion object {
        private const val KEY_NAME = "contractName"
        private const val KEY_URL = "shortUrl"

        @JvmStatic
        fun newInstance(contractName: String?, shortUrl: String?) = ContractSignFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_NAME, contractName)
                putString(KEY_URL, shortUrl)
            }
        }
    }
}
