/*
 * No-double-click listener for the charging map loading view whose click handler performs no
 * action.
 */
package com.nio.pe.oss.mypowerhome.library.view.common

import android.view.View
import cn.com.evsano.base.views.NoDoubleClickListener

class ChargingMapLoadingViewOnFinishInflate2 internal constructor() : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {

    }
}
