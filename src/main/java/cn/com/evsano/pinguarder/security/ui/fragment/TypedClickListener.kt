/*
 * Dialog click listener that dismisses the dialog, then calls f with its stored type and button 1,
 * whatever was clicked.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import android.content.DialogInterface
import cn.com.evsano.common.base.dialog.CommonAlertDialog

class TypedClickListener(val f: (type:Int, which: Int) -> Unit, val type: Int): CommonAlertDialog.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        f.invoke(type, 1)
    }
}
