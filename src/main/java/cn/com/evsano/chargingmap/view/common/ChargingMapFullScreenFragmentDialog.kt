/*
 * A dialog as wide as the screen that shows a poster background and an optional action button, and
 * is closed by its dismiss icon. newInstance packs the background drawable id and the button text
 * into the fragment arguments. onCreateView reads them back and applies them, and onResume makes
 * the window transparent and full width. Button clicks are forwarded to the listener set through
 * setListener.
 */
package cn.com.evsano.chargingmap.view.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import cn.com.evsano.map.R

class ChargingMapFullScreenFragmentDialog : DialogFragment() {
  /**
   * The listener is held only in this field, not in the arguments, so a dialog recreated by the
   * framework has no listener until setListener is called again.
   */
  private var listener: FullScreenFragmentListener? = null

  companion object {
    fun newInstance(
      @DrawableRes background: Int?,
      btnText: String): ChargingMapFullScreenFragmentDialog {
      val chargingMapFullScreenFragmentDialog = ChargingMapFullScreenFragmentDialog()
      val bundle = Bundle()
      background?.run {
        bundle.putInt("backgroudId", background)
      }
      bundle.putString("btnText", btnText)
      chargingMapFullScreenFragmentDialog.arguments = bundle
      return chargingMapFullScreenFragmentDialog
    }
  }

  fun setListener(listener: FullScreenFragmentListener) {
    this.listener = listener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView = inflater.inflate(R.layout.charging_map_full_screen_fragment_dialog, container, false)
    rootView.findViewById<ImageView>(R.id.iv_dismiss).setOnClickListener { dismiss() }
    // Bundle.getInt yields 0 when the key is absent, so a dialog built without a background gets 0
    // here, and setBackgroundResource(0) clears the poster background.
    val backgroudId = arguments?.getInt("backgroudId")
    val btnTextNullble = arguments?.getString("btnText")
    val posterView = rootView.findViewById<ConstraintLayout>(R.id.iv_pay_poster)
    val buttonView = rootView.findViewById<TextView>(R.id.btn_desc)
    backgroudId?.run {
      posterView.setBackgroundResource(backgroudId)
    }
    // newInstance always stores btnText, so the button becomes visible for dialogs built there.
    // The text itself is written to the button here.
    btnTextNullble?.run {
      buttonView.text = btnTextNullble
      buttonView.visibility = View.VISIBLE
    }
    buttonView.setOnClickListener { listener?.onButtonClick() }
    return rootView
  }

  override fun onResume() {
    super.onResume()
    // The double-bang calls expect the fragment to be shown as a dialog, so that the dialog and
    // its window exist.
    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
