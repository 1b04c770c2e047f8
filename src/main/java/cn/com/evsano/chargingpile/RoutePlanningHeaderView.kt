package cn.com.evsano.chargingpile

import android.view.View
import android.widget.TextView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.RoutePlan
import cn.com.evsano.chargingpile.statistics.RoutePlanningViewTrackAction
import cn.com.evsano.map.R
import io.reactivex.functions.Consumer

/** The route planning header: start and end, the loading mark, and the request of a plan for the current params. */
class RoutePlanningHeaderView(private val activity: RoutePlanningActivity) {
    private val progress: View = activity.findViewById(R.id.route_planning_progress)
    private val summary: TextView = activity.findViewById(R.id.route_planning_summary)

    /** The params of the last request (departure, terminal, soc, ...). */
    var maprequestparams: Map<String, Any?>? = null
        private set

    fun bind(start: String?, end: String?) {
        activity.findViewById<TextView>(R.id.route_planning_start).text = start
        activity.findViewById<TextView>(R.id.route_planning_end).text = end
    }

    fun toggleLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showSummary(text: String?) {
        summary.text = text
    }

    /** Asks the server for a plan; [onPlan] (or else the screen) gets it, the route's stretches go to the map. */
    fun requestRoutePlanning(params: Map<String, Any?>?, onPlan: ((RoutePlan) -> Unit)?) {
        val request = params ?: return
        maprequestparams = request
        RoutePlanningViewTrackAction(request, activity, activity).track()
        activity.isPlanning = true
        toggleLoading(true)
        val query = request.filterValues { it != null }.mapValues { it.value.toString() }
        PEApi.planRoute(query)
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .doOnNext { plan ->
                activity.isPlanning = false
                toggleLoading(false)
                (onPlan ?: activity::onRoutePlan)(plan)
            }
            .doOnError(Consumer { activity.isPlanning = false; toggleLoading(false) })
            .map { it.steps.orEmpty() }
            .subscribe(RoutePlanningActivityPolylineObserver(activity))
    }
}
