package cn.com.evsano.chargingmap.view

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.viewmodel.MapViewModel
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/** The charging stations around the device's last known position, as a list (name and distance). */
class ChargerStationInfoListActivity : AppCompatActivity() {
    private val locationManager: TencentLocationManager by lazy(LocationManagerProvider(this))
    lateinit var status: TextView
    lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        status = TextView(this)
        list = ListView(this)
        layout.addView(status)
        layout.addView(list)
        setContentView(layout)
        val location = locationManager.getLastKnownLocation()
        if (location == null) {
            status.text = "无法获取当前位置"
            return
        }
        status.text = "附近的充电站"
        val viewModel = ViewModelProviders.of(this).get(MapViewModel::class.java)
        viewModel.filter = hashMapOf("resource_types" to "CS_DC,CS_AC")
        viewModel.markers.observe(this, Observer { markers ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                markers.orEmpty().map { listOfNotNull(it.name, it.distance).joinToString("  ") })
        })
        viewModel.loadResources(LatLng(location.latitude, location.longitude))
    }
}
