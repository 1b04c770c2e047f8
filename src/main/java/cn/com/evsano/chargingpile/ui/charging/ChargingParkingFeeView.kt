package cn.com.evsano.chargingpile.ui.charging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ParkingFeeDeductResultInfo
import io.reactivex.disposables.Disposable

/** The parking-fee row of a charging order: one button asks the server to deduct the parking fee. */
class ChargingParkingFeeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    interface OnParkingFeeListener {
        fun onDeductResult(view: View, deductResultInfo: ParkingFeeDeductResultInfo?)
    }

    var orderId: String? = null
    var listener: OnParkingFeeListener? = null
    val noteView = TextView(context)
    val deductButton = Button(context).apply { text = "停车费抵扣" }
    private var disposable: Disposable? = null

    init {
        orientation = HORIZONTAL
        addView(noteView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(deductButton)
        deductButton.setOnClickListener { deduct() }
    }

    private fun deduct() {
        val id = orderId
        if (id.isNullOrEmpty() || disposable?.isDisposed == false) return
        disposable = PEApi.deductParkingFee(id)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe({ info ->
                    noteView.text = info.deductNote ?: ""
                    noteView.setOnClickListener(DescTextNoDoubleClickListener(DescTextHolder(noteView, info)))
                    listener?.onDeductResult(this, info)
                }, { ToastUtils.showToast("停车费抵扣失败") })
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        /** The deduction's note in a small window under the view. */
        @JvmStatic
        fun showDeductNote(anchor: View, note: String?) {
            if (note.isNullOrEmpty()) return
            val text = TextView(anchor.context).apply { this.text = note }
            android.widget.PopupWindow(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor)
        }
    }
}
