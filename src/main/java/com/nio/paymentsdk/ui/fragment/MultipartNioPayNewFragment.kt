package com.nio.paymentsdk.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.nio.paymentsdk.R
import com.nio.paymentsdk.base.BaseError
import com.nio.paymentsdk.base.BasePayFragment
import com.nio.paymentsdk.base.INioPayCallBack
import com.nio.paymentsdk.ui.view.AdjustSizeLinearLayout
import com.nio.paymentsdk.ui.view.BorderType
import com.nio.paymentsdk.ui.view.MultiPayGuideView
import com.nio.paymentsdk.ui.view.NioPayLinearLayout
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxCallback

/**
 * The cashier page of one order: pick a channel and pay, with PaymaxSDK for the wallets and the transfer page for
 * a bank transfer. Paid in parts (multipart), the amount of this payment is typed in, at most what is unpaid.
 */
open class MultipartNioPayNewFragment : BasePayFragment(), PaymaxCallback {
    val TAG = "MultipartNioPayNewFragment"
    var paymentId: String? = null

    /** Whether the amount may be split; a single payment pays it all. */
    protected open val multipart = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as? INioPayCallBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fd_nio_pay_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_pay_amount).text = getString(R.string.fd_pay_amount, mPayRequestInfo?.amount ?: 0.0)
        val amountInput = view.findViewById<EditText>(R.id.et_pay_amount)
        amountInput.visibility = if (multipart) View.VISIBLE else View.GONE
        (view as AdjustSizeLinearLayout).softkeyBoardListener = KeyboardListener(this)
        val channels = view.findViewById<NioPayLinearLayout>(R.id.nio_pay_channels)
        config?.channels?.let { offered -> listOf("wechat_app", "alipay_app", "remittance").forEach { if (it !in offered) channels.setNotNeedChannel(it) } }
        channels.setOnChannelChange(this)
        channels.loadPayConfig()
        view.findViewById<Button>(R.id.btn_pay).setOnClickListener { pay() }
        if (multipart && !guideShown) {
            guideShown = true
            amountInput.post { if (isAdded) MultiPayGuideView(requireActivity(), amountInput, BorderType.ROUND_RECT, android.graphics.Color.WHITE, 10).show() }
        }
    }

    override fun onChange(payChannel: String, status: String?) {
        channel = payChannel
    }

    /** The amount of this payment: what is typed in (multipart, within the unpaid amount) or the whole amount. */
    fun getPayAmount(): Double {
        val whole = mPayRequestInfo?.amount ?: 0.0
        if (!multipart) return whole
        val typed = view?.findViewById<EditText>(R.id.et_pay_amount)?.text?.toString()?.toDoubleOrNull() ?: return whole
        return if (typed > 0 && typed <= whole) typed else whole
    }

    private fun pay() {
        if (channel == "remittance") {
            startTelegramActivity()
            return
        }
        requireView().findViewById<Button>(R.id.btn_pay).isEnabled = false
        showLoading()
        mPayPresenter?.requestCharge(mPayRequestInfo?.orderNo, getPayAmount(), channel)
    }

    override fun onChargeSuccess(charge: String) = PayCallback(this).onSuccess(charge)

    override fun onChargeFailed(error: BaseError) = PayCallback(this).onError(error)

    /** The wallet's answer: paid goes to the host as paid; an unknown result is polled (isNoCallBack); else not paid. */
    override fun onPayFinished(payResult: PayResult) {
        if (isNoCallBack(payResult, paymentId ?: "", this)) return
        payResult.amount = getPayAmount()
        payResult.transactionId = payResult.transactionId ?: paymentId
        if (payResult.code == 2000) mListener?.onPaySucceed(payResult) else mListener?.onPayFailed(payResult)
    }

    companion object {
        private var guideShown = false

        @JvmStatic
        fun newInstance(arguments: Bundle?) = MultipartNioPayNewFragment().apply { this.arguments = arguments }
    }
}

/** The keyboard covers the lower part of the page: the pay button steps aside and the page scrolls up. */
class KeyBoardVisableTask(private val listener: KeyboardListener, private val height: Int) : Runnable {
    override fun run() {
        val view = listener.fragment.view ?: return
        view.findViewById<View>(R.id.btn_pay).visibility = View.GONE
        view.findViewById<View>(R.id.sv).scrollBy(0, height)
    }
}

/** The keyboard is gone: the pay button is back. */
class KeyBoardInvisableTask(private val listener: KeyboardListener) : Runnable {
    override fun run() {
        listener.fragment.view?.findViewById<View>(R.id.btn_pay)?.visibility = View.VISIBLE
    }
}

/** The wallet app has had the charge: the pay button may be used again. */
class PaySuccessTask(private val callback: PayCallback) : Runnable {
    override fun run() {
        callback.fragment.view?.findViewById<View>(R.id.btn_pay)?.isEnabled = true
    }
}

/** The charge was refused: the pay button may be used again. */
class PayErrorTask(private val callback: PayCallback) : Runnable {
    override fun run() {
        callback.fragment.view?.findViewById<View>(R.id.btn_pay)?.isEnabled = true
    }
}
