package cn.com.evsano.chargingmap.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.chargingmap.ui.fragment.RouteCollectionFragment
import cn.com.evsano.map.R

/** Hosts the list of collected routes. */
class RouteCollectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingmap_activity_fragment_host)
        setTitle(R.string.chargingmap_route_collection_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RouteCollectionFragment())
                .commit()
        }
    }
}
