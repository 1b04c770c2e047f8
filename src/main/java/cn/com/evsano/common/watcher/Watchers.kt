package cn.com.evsano.common.watcher

import io.reactivex.Scheduler

/** The services whose changes are watched, each with the scheduler its watchers are told on. */
object Watchers {
    /** A service that reports its changes to watchers. */
    interface Watcher

    private val bound = LinkedHashMap<Watcher, Scheduler>()

    @JvmStatic
    @Synchronized
    fun bind(watcher: Watcher, scheduler: Scheduler) {
        bound[watcher] = scheduler
    }
}
