/*
 * Shows the update dialog, gating non-forced updates on a stored per-version reminder count; the
 * dismiss listener receives this instance, including the decremented remainingCount.
 */
package cn.com.evsano.okpower.update

import cn.com.evsano.common.base.activity.CommonBaseActivity
import cn.com.evsano.update.bean.ForceUpdateBean
import cn.com.evsano.update.ui.wiget.UpdateDialog

class RecommendUpdate(
    internal val mActivity: CommonBaseActivity,
    internal val mBean: ForceUpdateBean,
    private val force: Boolean,
    private val listener: UpdateDialog.OnClickListener?
) : ForceUpdateUtils.IUpdate {
    internal var remainingCount = 0
    override fun launchUpdate() {
        if (!force) {   // 非强制更新时按剩余提示次数决定是否展示
            var mRemainingCount = mBean.remindCount ?: 0
            val mainCount = ForceUpdateUtils.instance.getMainCount(
                mActivity,
                mBean.version
            )
            // Example: remindCount 3 with stored count 2 gives remainingCount 1; stored MAX_COUNT
            // keeps 3 and gives 2; stored 0 or below, or remindCount 0, returns without showing a
            // dialog.
            if (mRemainingCount > 0 && (mainCount > 0 || mainCount == ForceUpdateUtils.instance
                    .MAX_COUNT)
            ) {
                if (mainCount != ForceUpdateUtils.instance.MAX_COUNT) {
                    mRemainingCount = mainCount
                }
                remainingCount = mRemainingCount - 1
            } else {
                return
            }
        }
        // 展示对话框
        val dialog =
            ForceUpdateUtils.instance.buildDialog(mActivity, mBean, listener).create()
        dialog.setOnDismissListener(LaunchUpdateListener(this))
        dialog.show()
    }
}
