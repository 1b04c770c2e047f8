/*
 * Forwards page, resume/pause, event and custom begin/end tracking calls to every registered
 * ITrackAdapter. The only state is the companion-level adapterList, so registrations are shared
 * process-wide by all callers. addAdapter and removeAdapter change the list, and every forwarding
 * method walks it in registration order, skipping null entries. Calls made before any adapter is
 * added do nothing. Adapters are told apart by runtime class name, so at most one adapter of each
 * class is held.
 */
package com.nio.trackdata

import android.content.Context

class TrackDataAgent {
    companion object {
        // Registered adapters; every call below is forwarded to each of them.
        private val adapterList: ArrayList<ITrackAdapter?>? = ArrayList()

        fun openActivityDurationTrack(enable: Boolean) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.openActivityDurationTrack(enable)
                }
            }
        }

        fun onPageStart(classname: String) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onPageStart(classname)
                }
            }
        }

        fun onPageEnd(classname: String) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onPageEnd(classname)
                }
            }
        }

        fun onEvent(context: Context?, event_id: String?) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onEvent(context, event_id)
                }
            }
        }

        fun onEvent(context: Context?, event_id: String?, label: String?) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onEvent(context, event_id, label)
                }
            }
        }

        fun onEvent(context: Context?, event_id: String?, map: Map<String, String>?) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onEvent(context, event_id, map)
                }
            }
        }

        fun onResume(context: Context) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onResume(context)
                }
            }
        }

        fun onPause(context: Context) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.onPause(context)
                }
            }
        }

        fun trackCustomBeginEvent(context: Context?, event_id: String?, vararg args: String) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    // The spread operator re-expands args, so each adapter receives the same
                    // strings as separate vararg elements.
                    adapter.trackCustomBeginEvent(context, event_id, *args)
                }
            }
        }

        fun trackCustomEndEvent(context: Context?, event_id: String?, vararg args: String) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.trackCustomEndEvent(context, event_id, *args)
                }
            }
        }

        fun trackCustomBeginKVEvent(context: Context?, event_id: String?, map: Map<String, String>?) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.trackCustomBeginKVEvent(context, event_id, map)
                }
            }
        }

        fun trackCustomEndKVEvent(context: Context?, event_id: String?, map: Map<String, String>?) {
            for (adapter in adapterList!!) {
                if (adapter != null) {
                    adapter.trackCustomEndKVEvent(context, event_id, map)
                }
            }
        }

        fun addAdapter(adapter: ITrackAdapter?) {
            for (oldAdapter in adapterList!!) {
                // Identity is the class name, not the instance: adding a second object of a class
                // already present returns here and keeps the first object registered.
                if (oldAdapter?.javaClass?.name == adapter?.javaClass?.name) {
                    return
                }
            }
            // A null adapter is never stored, so the list holds only non-null entries.
            if (adapter != null) {
                adapterList?.add(adapter)
            }
        }

        fun removeAdapter(adapter: ITrackAdapter?) {

            // The loop walks a copy, so removing from adapterList inside it does not disturb
            // iteration. Any instance of the same class removes the registered one, even if it is
            // a different object. A null argument matches nothing, because no null entries are
            // ever stored.
            for (oldAdapter in adapterList!!.toList()) {
                if (oldAdapter?.javaClass?.name == adapter?.javaClass?.name) {
                    if (oldAdapter != null) {
                        adapterList?.remove(oldAdapter)
                    }
                }
            }
        }
    }
}
