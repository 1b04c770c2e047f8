/*
 * Watches the create-info text: every change is stored in the fragment's saveTxt and, when the
 * community id is not blank, logged as an input event tagged with that id.
 */
package com.nio.auto.community.ui.fragment

import androidx.lifecycle.Observer
import com.nio.auto.community.stats.AutoCommunityMtaStats
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap

internal class CreateInfoTextObserver(private val fragment: AutoCommCreateInfoFragment) :
    Observer<String> {
    override fun onChanged(t: String?) {
        fragment.saveTxt = t
        if (fragment.mCommunityId?.isNotBlank() == true) {
            NioStats.trackEvent(
                fragment.context,
                AutoCommunityMtaStats.createInfoInputEvent(),
                StatMap().a(AutoCommunityMtaStats.communityIdParam(), fragment.mCommunityId)
            )
        }
    }
}
