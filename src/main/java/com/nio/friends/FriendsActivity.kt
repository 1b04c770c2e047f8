package com.nio.friends

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Shows the friends page. */
class FriendsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, FriendsFragment()).commit()
        }
    }
}
