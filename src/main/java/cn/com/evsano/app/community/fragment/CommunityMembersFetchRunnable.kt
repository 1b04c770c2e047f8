/*
 * When run, stops the members fragment's swipe-refresh spinner.
 */
package cn.com.evsano.app.community.fragment

class CommunityMembersFetchRunnable(private val fragment: CommunityMembersFragment) : Runnable {

    override fun run() {
        fragment.swipeRefresh().isRefreshing = false
    }
}
