package com.nio.community.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nio.community.R
import com.nio.community.ui.fragment.NoteCreateFragment

/** Writes and publishes a note (NoteCreateFragment). */
class NoteCreateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_fragment_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.communityContainer, NoteCreateFragment()).commitNow()
        }
    }
}
