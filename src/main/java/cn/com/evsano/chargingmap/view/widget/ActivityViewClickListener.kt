/*
 * Handles taps on an ActivityView by opening one target taken from its activity model, then
 * recording the click with Sensors Data.
 */
package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.view.View
import cn.com.evsano.chargingmap.view.common.NoticeActivity
import cn.com.evsano.link.DeepLinkManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ActivityViewClickListener(private val activityView: ActivityView, private val context: Context) : View.OnClickListener {

    // Prefers the deep link, then the explanation text, then the description as a notice page
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // If the model is null, every field reads as null, so the first two branches are skipped
        // and shouldShowActivityDesc() alone decides.
        val activity_link = activityView.activityModel?.activity_link
        val activityExplanation = activityView.activityModel?.activityExplanation
        val activity_desc = activityView.activityModel?.activity_desc
        if (!activity_link.isNullOrBlank()) {
            // The deep link uses the injected context, while both notice pages use the view's own
            // context.
            DeepLinkManager.navigate(context, activity_link)
        } else if (!activityExplanation.isNullOrBlank()) {
            // The explanation and description pages open with the same title text.
            NoticeActivity.start(activityView.context, "活动规则", activityExplanation)
        } else if (activityView.shouldShowActivityDesc()) {
            NoticeActivity.start(activityView.context, "活动规则", activity_desc)
        }
        // Tracking runs whichever branch is taken, including when no target opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
