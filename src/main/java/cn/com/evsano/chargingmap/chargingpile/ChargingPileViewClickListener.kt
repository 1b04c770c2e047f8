package cn.com.evsano.chargingmap.chargingpile

import android.view.View
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingpile.NoDoubleClickListener
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.ui.feedback.FeedbackLauncher
import cn.com.evsano.map.R
import kotlin.jvm.internal.Ref

/** The charging screen's buttons: start/stop, pay, and feedback (with the cached template when the server fails). */
class ChargingPileViewClickListener(val fragment: ChargingPileFragmentKt) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.charging_toggle -> fragment.toggleCharge()
            R.id.charging_pay -> fragment.pay()
            R.id.charging_feedback -> feedback()
        }
    }

    private fun feedback() {
        val reason = fragment.getString(R.string.charging_feedback_reason)
        val detail = fragment.feedbackDetail()
        val launcherRef = Ref.ObjectRef<FeedbackLauncher>()
        launcherRef.element = FeedbackLauncher()
        PEApi.getFeedbackTemplate()
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe({ template ->
                    launcherRef.element.cacheTemplate(fragment.context, template)
                    fragment.sendFeedback(reason, detail, template)
                }, FeedbackErrorConsumer(this, launcherRef, reason, detail))
    }
}
