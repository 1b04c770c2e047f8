/*
 * A Runnable that passes its fragment to DiscCommunityBaseFragment.handleStart when run.
 */
package com.nio.moments.discover.fragment

internal class OnStartRunnable(private val outerFragment: DiscCommunityBaseFragment) : Runnable {
    override fun run() {
        DiscCommunityBaseFragment.handleStart(outerFragment)
    }

}
