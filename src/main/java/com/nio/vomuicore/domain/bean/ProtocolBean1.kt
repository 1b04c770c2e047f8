package com.nio.vomuicore.domain.bean

/** A protocol the user accepts before paying: its title and the page that shows it. */
class ProtocolBean1 {
    var title: String? = null
    var link: String? = null
}
