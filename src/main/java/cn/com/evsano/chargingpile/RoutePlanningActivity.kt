package cn.com.evsano.chargingpile

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.map.R

/** Route planning, opened here with a collected route (extra "key_route_collectied_item"). */
class RoutePlanningActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingpile_activity_route_planning)
        val route = intent.getSerializableExtra(KEY_ROUTE_COLLECTED_ITEM) as? RouteCollectionItemData
        findViewById<TextView>(R.id.route_planning_start).text = route?.startName
        findViewById<TextView>(R.id.route_planning_end).text = route?.endName
    }

    companion object {
        const val KEY_ROUTE_COLLECTED_ITEM = "key_route_collectied_item"
    }
}
