package com.nio.vomuicore.domain.bean

/** The tasks of a new car owner (insurance, plates, charging pile...), each leading to where it is done. */
class CarOwnerTaskBean {
    var tasks: List<Task>? = null

    class Task {
        var title: String? = null
        var desc: String? = null
        var link: String? = null
        var isDone: Boolean = false
    }
}
