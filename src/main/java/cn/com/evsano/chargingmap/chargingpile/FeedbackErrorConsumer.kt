/*
 * Handles a stream error by asking a launcher, held in a shared reference and cast when the error
 * arrives, for a feedback template; only when one results is feedback sent through the outer
 * listener's fragment with the stored reason and detail.
 */
package cn.com.evsano.chargingmap.chargingpile

import cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate
import cn.com.evsano.chargingpile.ui.feedback.FeedbackLauncher
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class FeedbackErrorConsumer(private val outer: ChargingPileViewClickListener,
        private val templateRef: Ref.ObjectRef<*>,
        private val reason: String,
        private val detail: String): Consumer<Throwable> {

    override fun accept(error: Throwable) {
        val feedbackTemplate: FeedbackTemplate? = (templateRef.element as FeedbackLauncher).templateFor(outer.fragment.context)
        if (feedbackTemplate == null) {
            return
        }
        outer.fragment.sendFeedback(reason, detail, feedbackTemplate)
    }
}
