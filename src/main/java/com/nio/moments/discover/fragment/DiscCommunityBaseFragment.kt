package com.nio.moments.discover.fragment

import androidx.fragment.app.Fragment

/** A community list that loads once its view has started. */
abstract class DiscCommunityBaseFragment : Fragment() {
    private var loaded = false

    protected abstract fun loadCommunities()

    override fun onStart() {
        super.onStart()
        view?.post(OnStartRunnable(this))
    }

    companion object {
        @JvmStatic
        fun handleStart(fragment: DiscCommunityBaseFragment) {
            if (fragment.loaded || !fragment.isAdded) return
            fragment.loaded = true
            fragment.loadCommunities()
        }
    }
}
