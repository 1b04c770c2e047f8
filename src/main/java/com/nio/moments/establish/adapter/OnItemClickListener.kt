package com.nio.moments.establish.adapter

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
