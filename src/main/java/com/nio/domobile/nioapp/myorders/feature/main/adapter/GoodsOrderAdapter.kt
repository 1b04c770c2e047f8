package com.nio.domobile.nioapp.myorders.feature.main.adapter

/** The goods orders' list: the reload that a finished pay countdown asks for, shared by its rows. */
class GoodsOrderAdapter {
    companion object {
        private var refresh: Refresh? = null

        fun getRefresh(): Refresh? = refresh

        fun setRefresh(refresh: Refresh?) {
            this.refresh = refresh
        }
    }
}
