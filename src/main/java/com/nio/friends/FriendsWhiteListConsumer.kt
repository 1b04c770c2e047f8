/*
 * Passes a whitelist check to the fragment: true means passed, false or null means rejected, and
 * onWhiteListChecked always runs afterwards.
 */
package com.nio.friends

import com.nio.friends.entity.CheckWhiteList
import io.reactivex.functions.Consumer

class FriendsWhiteListConsumer(private val fragment: FriendsFragment) : Consumer<CheckWhiteList> {
    override fun accept(t: CheckWhiteList) {
        if (t.isInWhiteList() == true) {
            fragment.onWhiteListPassed()
        } else {
            fragment.onWhiteListRejected()
        }
        fragment.onWhiteListChecked()
    }
}
