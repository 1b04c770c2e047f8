package com.nio.app.br.map

import cn.com.evsano.base.widget.SelectedBottomListDialog

/** The chooser's first item navigates with the first map app, the second with the second. */
class BatteryMapActivityShowGoOtherMap1(private val activity: BatteryMapActivity) : SelectedBottomListDialog.OnClickListener {
    override fun onClick(dialog: SelectedBottomListDialog, position: Int) {
        when (position) {
            0 -> activity.navigateWithFirstMap()
            1 -> activity.navigateWithSecondMap()
        }
        dialog.dismiss()
    }
}
