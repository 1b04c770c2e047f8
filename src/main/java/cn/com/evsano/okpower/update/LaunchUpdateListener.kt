package cn.com.evsano.okpower.update

import android.content.DialogInterface

/** When the offer is closed, the offers left for its version are kept (a forced update keeps none). */
class LaunchUpdateListener(private val update: RecommendUpdate) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ForceUpdateUtils.instance.saveMainCount(update.mActivity, update.mBean.version, update.remainingCount)
    }
}
