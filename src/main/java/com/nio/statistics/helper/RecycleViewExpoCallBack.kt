/*
 * Listener contract with one callback that receives exposed views and another that signals an
 * exposure reset.
 */
package com.nio.statistics.helper

import java.util.concurrent.CopyOnWriteArrayList

interface RecycleViewExpoCallBack {

    fun onViewsExposed(exposedViews: CopyOnWriteArrayList<Any>)

    fun onExpoReset()
}
