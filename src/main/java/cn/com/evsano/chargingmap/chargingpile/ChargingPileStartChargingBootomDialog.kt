package cn.com.evsano.chargingmap.chargingpile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import cn.com.evsano.map.R

/** Bottom sheet telling how to start charging at the pile, with a link to the help page. */
class ChargingPileStartChargingBootomDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_start_charging_dialog)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val openHelp = OpenHelpAction(this)
        findViewById<android.view.View>(R.id.start_charging_help).setOnClickListener { openHelp() }
        findViewById<android.view.View>(R.id.start_charging_ok).setOnClickListener { dismiss() }
    }
}
