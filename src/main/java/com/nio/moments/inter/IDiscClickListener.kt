package com.nio.moments.inter

import com.nio.moments.entity.disc.DiscCommunity

interface IDiscClickListener {
    fun onCommunityClick(discCommunity: DiscCommunity?)

    fun onCommunityChildClick(discCommunity: DiscCommunity?)
}
