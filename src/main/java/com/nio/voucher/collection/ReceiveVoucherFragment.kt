package com.nio.voucher.collection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.voucher.R
import com.nio.voucher.apiservices.VoucherRetrofitApi
import com.nio.voucher.apiservices.checked
import cn.com.evsano.data.api.NIONetwork
import io.reactivex.disposables.CompositeDisposable

/** Take a voucher by its code: a taken voucher ends the screen with RESULT_OK. */
class ReceiveVoucherFragment : Fragment() {
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_receive_voucher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.receiveButton).setOnClickListener(ReceiveVoucherInitListener(this))
    }

    fun onBackPressed() = requireActivity().finish()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ReceiveVoucherFragment()
    }
}

/** Sends the typed code to the voucher server; a refusal shows the server's message (ReceiveVoucherErrorConsumer). */
class ReceiveVoucherInitListener(val fragment: ReceiveVoucherFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = fragment.requireView().findViewById<EditText>(R.id.voucherCodeInput).text.toString().trim()
        if (code.isEmpty()) return
        fragment.disposables.add(NIONetwork.getInstance().create(VoucherRetrofitApi::class.java)
            .receive(mapOf("code" to code)).checked()
            .subscribe({
                val activity = fragment.activity ?: return@subscribe
                ToastUtil.show(activity, activity.getString(R.string.voucher_receive_success))
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }, ReceiveVoucherErrorConsumer(this)))
    }
}
