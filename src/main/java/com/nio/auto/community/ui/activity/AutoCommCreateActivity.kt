package com.nio.auto.community.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nio.auto.community.ui.fragment.AutoCommCreateInfoFragment

/** Creates a community activity (extras: AutoCommCreateInfoFragment's); back asks the page before leaving. */
class AutoCommCreateActivity : AppCompatActivity() {
    private lateinit var page: AutoCommCreateInfoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = supportFragmentManager.findFragmentById(android.R.id.content) as AutoCommCreateInfoFragment?
            ?: AutoCommCreateInfoFragment().also {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            }
    }

    override fun onBackPressed() = page.onBackPressed()
}
