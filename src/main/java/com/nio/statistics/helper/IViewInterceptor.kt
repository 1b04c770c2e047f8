/*
 * Contract for a hook that is given the copy-on-write list of exposure views.
 */
package com.nio.statistics.helper

import java.util.concurrent.CopyOnWriteArrayList

interface IViewInterceptor {
    /**
     * 曝光视图拦截回调
     */
    fun interceptViews(views: CopyOnWriteArrayList<Any>)
}
