package com.nio.vomorderuisdk.feature.cartab

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nio.vomorderuisdk.feature.cartab.view.MyCarAllView

/** The car tab on a screen of its own: the car of the order (extra "orderNo") or configuration (extra "confNo"). */
class MyCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = MyCarAllView(this)
        setContentView(view)
        view.setTestOrderData(intent.getStringExtra("confNo"), intent.getStringExtra("orderNo"))
    }
}
