/*
 * Confirms a typed custom prepayment amount: empty text or a value below 10 only shows a toast;
 * otherwise the amount becomes the owner's current value, labels the current tag, refreshes the
 * payment view and hides the custom-entry views.
 */
package cn.com.evsano.chargingmap.chargingpile

import android.text.TextUtils
import android.view.View
import cn.com.evsano.chargingpile.NoDoubleClickListener
import cn.com.evsano.pecommon.util.ToastUtil

class PrePayClickListener(private val owner: PrePayConfigViewKt) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        val paymentInput: String = owner.mPrepaymentInputView!!.text.toString()
        if (TextUtils.isEmpty(paymentInput)) {
            ToastUtil.showToast(view!!.context, "请输入大于10的金额")
            return
        }

        val payment: Int = paymentInput.toInt()
        // 10 itself passes; input "25" sets mCurrentNum to 25 and writes 25 into the tag text.
        if (payment < 10) {
            ToastUtil.showToast(view!!.context, "请输入大于10的金额")
            return
        }

        owner.mCurrentNum = payment

        val tagText = "自定义：" + owner.mCurrentNum + "元"
        owner.mCurrentTagView?.text = tagText
        owner.refreshPaymentView()
        owner.mShadowView?.visibility = View.GONE
        owner.mPrepaymentCustomViewContainer?.visibility = View.GONE
    }

}
