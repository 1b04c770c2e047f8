/*
 * Handles taps on communities in DiscMyListFragment. In select mode it returns the tapped
 * community to the calling activity as a result. Otherwise it opens the community page through a
 * deep link. Both paths then report the click through the fragment, and taps on child items are
 * ignored.
 */
package com.nio.moments.discover.fragment

import android.app.Activity
import android.content.Intent
import cn.com.evsano.base.config.ServerConfig
import cn.com.evsano.link.DeepLinkManager
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.inter.IDiscClickListener

class DiscMyListClickListener(private val outerFragment: DiscMyListFragment) : IDiscClickListener {
    override fun onCommunityChildClick(discCommunity: DiscCommunity?) {
    }

    override fun onCommunityClick(discCommunity: DiscCommunity?) {
        discCommunity?.run {
            // Select mode is read from the fragment at click time, so one listener serves both
            // modes.
            if (outerFragment.isSelectMode) {
                // Return the picked community to the calling activity
                val i = Intent()
                i.putExtra("communityId", getId())
                i.putExtra("communityName", name)
                i.putExtra("communityImage", getImage())
                val activity = outerFragment.activity
                activity?.run {
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            } else {
                val context = outerFragment.context
                // The URL is the server base URL plus the community page path, with the id as a
                // query value and flags for the JS bridge and a hidden navigator.
                val deepLink =
                    ServerConfig.getBaseUrl() + "/app/homepage/page/community?community_id=" + getId() +
                            "&load_js_bridge=true&show_navigator=false"
                DeepLinkManager.open(context, deepLink)
            }
            // In select mode this still runs after finish() has been called.
            outerFragment.trackCommunityClick(this)
        }
    }
}
