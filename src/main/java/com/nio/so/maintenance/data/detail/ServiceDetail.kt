package com.nio.so.maintenance.data.detail

/** A service order's detail page: its tabs. */
class ServiceDetail {
    class PageNavBean {
        var navCode: String? = null
        var navStatus: String? = null
        var navText: String? = null
        var navName: String? = null
    }
}
