package com.nio.community.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nio.community.R
import com.nio.community.ui.fragment.CommunityTopicDetailFragment

/** A topic's page (CommunityTopicDetailFragment) for the extra "topic_id". */
class CommunityTopicDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_fragment_activity)
        if (savedInstanceState == null) {
            val fragment = CommunityTopicDetailFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.communityContainer, fragment).commitNow()
        }
    }
}
