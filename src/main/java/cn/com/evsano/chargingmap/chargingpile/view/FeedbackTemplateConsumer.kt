/*
 * Takes the result of a feedback-template request and opens the fragment's feedback screen with a
 * template. The template comes from the response when it succeeded, otherwise from the
 * FeedbackLauncher held in the shared reference. A freshly fetched template (isCache false) is
 * cached through the launcher before the screen opens, while one already marked as cached is
 * passed on unchanged. With no template at all, only a toast is shown.
 */
package cn.com.evsano.chargingmap.chargingpile.view

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate
import cn.com.evsano.chargingpile.ui.feedback.FeedbackLauncher
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * accept casts feedbackLauncherRef.element to FeedbackLauncher each time, so the reference must
 * hold one before any result arrives.
 */
class FeedbackTemplateConsumer(
        private val fragment: ChargingPileOrderDetailFragment,
        private val feedbackLauncherRef: Ref.ObjectRef<*>,
        private val reportReason: String,
        private val reportDetail: String) : Consumer<BaseModel<FeedbackTemplate>> {

    override fun accept(feedbackTemplateBaseModel: BaseModel<FeedbackTemplate>) {
        (feedbackLauncherRef.element as FeedbackLauncher).getCachedTemplate(fragment.context)
        // fall back to the cached template when the request failed
        val feedbackTemplate =
        if (feedbackTemplateBaseModel.isSuccess) feedbackTemplateBaseModel.data
        else  (feedbackLauncherRef.element as FeedbackLauncher).getCachedTemplate(fragment.context)
        when {
            feedbackTemplate == null ->
                ToastUtils.showToast("评价模板获取失败")
            !feedbackTemplate.isCache -> {
                (feedbackLauncherRef.element as FeedbackLauncher).cacheTemplate(fragment.context, feedbackTemplate)
                fragment.openFeedback(reportReason, reportDetail, feedbackTemplate)
            }
            else -> fragment.openFeedback(reportReason, reportDetail, feedbackTemplate)
        }

    }
}
