package cn.com.evsano.chargingpile.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.map.R

/** Hosts the list of collected resources. */
class ResourceCollectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingmap_activity_fragment_host)
        setTitle(R.string.collection_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ResourceCollectionFragment()).commit()
        }
    }
}
