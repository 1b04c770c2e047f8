package cn.com.evsano.chargingmap.chargingpile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.evsano.map.R

/**
 * The prepayment amount of a charging session: a default amount, or a custom one (at least 10 yuan, checked by
 * PrePayClickListener) typed into the panel the custom tag opens; the pay button hands the amount on.
 */
class PrePayConfigViewKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mCurrentNum: Int = DEFAULT_NUM
    var mPrepaymentInputView: EditText? = null
    var mCurrentTagView: TextView? = null
    var mShadowView: View? = null
    var mPrepaymentCustomViewContainer: View? = null
    var onPrepay: ((Int, String) -> Unit)? = null
    private val amountView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.charging_pile_prepay_config_view, this, true)
        amountView = findViewById(R.id.prepay_amount)
        mPrepaymentInputView = findViewById(R.id.prepay_input)
        mCurrentTagView = findViewById(R.id.prepay_custom_tag)
        mShadowView = findViewById(R.id.prepay_shadow)
        mPrepaymentCustomViewContainer = findViewById(R.id.prepay_custom_container)
        mCurrentTagView?.setOnClickListener { showCustomInput(true) }
        mShadowView?.setOnClickListener { showCustomInput(false) }
        findViewById<View>(R.id.prepay_custom_confirm).setOnClickListener(PrePayClickListener(this))
        findViewById<View>(R.id.prepay_confirm).setOnClickListener {
            onPrepay?.invoke(mCurrentNum, if (mCurrentNum == DEFAULT_NUM) "default" else "custom")
        }
        refreshPaymentView()
    }

    private fun showCustomInput(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mShadowView?.visibility = visibility
        mPrepaymentCustomViewContainer?.visibility = visibility
    }

    fun refreshPaymentView() {
        amountView.text = context.getString(R.string.charging_prepay_amount, mCurrentNum)
    }

    companion object {
        const val DEFAULT_NUM = 50
    }
}
