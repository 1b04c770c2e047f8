package com.nio.app.favoritecar.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nio.app.favoritecar.fragment.FavoriteCarFragment

/** Hosts the favourite-car tab (in the app it is a tab of the home screen). */
class FavoriteCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FavoriteCarFragment()).commit()
        }
    }
}
