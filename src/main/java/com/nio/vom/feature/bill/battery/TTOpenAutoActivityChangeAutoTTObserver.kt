/*
 * Handles the server reply to a request that turns automatic wire transfer on or off in
 * TTOpenAutoActivity. It hides the loading view, picks a toast message from the result code, the
 * enable flag and the commit button's label, and updates the views. It then either finishes the
 * activity or refreshes the page.
 */
package com.nio.vom.feature.bill.battery

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.core.http.entry.BaseEntry
import com.nio.vom.R
import com.nio.vomuicore.http.VomSimpleObserver
import com.nio.vomuicore.messenger.Messenger
import com.nio.vomuicore.utils.AppToast

internal class TTOpenAutoActivityChangeAutoTTObserver(private val activity: TTOpenAutoActivity, private val enable: Boolean) : VomSimpleObserver<BaseEntry<Any>>() {
    override fun onNext(t: BaseEntry<Any>) {
        activity.hideLoading()
        val tvCommit = activity.findViewById<TextView>(R.id.tv_commit)
        // isEdit is true when the commit button shows the vom_tt_btn_save text; it chooses between
        // the save wording and the submit wording.
        val isEdit = TextUtils.equals(tvCommit.text.toString(), activity.resources.getString(R.string.vom_tt_btn_save))
        val message: String
        // Only resultCode "0000" refreshes the account fragment and the withholding list. Any
        // other code just shows a failure toast and refreshes the page.
        if (t.resultCode == "0000") {
            TTOpenAutoActivity.getAccountInfoFragment(activity)?.refresh()
            Messenger.getInstance().sendMessage("UPDATE_AUTO_WITHHOLD_LIST")
            if (enable) {
                val layout = activity.findViewById<LinearLayout>(R.id.ll_button)
                layout.visibility = View.GONE
                message = if (isEdit) {
                    "保存成功"
                } else {
                    TTOpenAutoActivity.getTvRight(activity).visibility = View.VISIBLE
                    "提交成功"
                }
            } else {
                TTOpenAutoActivity.setAutoClosed(activity, true)
                TTOpenAutoActivity.getTvRight(activity).visibility = View.INVISIBLE
                message = "自动电汇已关闭"
            }
        } else {
            message = if (enable) {
                if (isEdit) {
                    "保存失败"
                } else {
                    "提交失败"
                }
            } else {
                "关闭失败"
            }
        }
        AppToast.show(message)
        // The finish decision compares message text: enable=false with "0000" yields "自动电汇已关闭" and
        // finishes, while every other case refreshes. Both literals must change together.
        if (TextUtils.equals("自动电汇已关闭", message)) {
            activity.finish()
        } else {
            TTOpenAutoActivity.refreshPage(activity)
        }
    }

    override fun onError(e: Throwable) {
        // Errors hide the loading view but show no toast here and do not refresh the page.
        super.onError(e)
        activity.hideLoading()
    }
}
