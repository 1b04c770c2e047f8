package com.nio.app.br.utils

import com.nio.app.br.bean.response.BrService

class BatteryServiceListBeanUtils {

    // the services the battery map shows next
    private var serviceList: List<BrService>? = null

    fun getServiceList() = serviceList

    fun setServiceList(list: List<BrService>?) {
        serviceList = list
    }

    // Holds the shared instance
    internal object SingletonInstance {
        val instance = BatteryServiceListBeanUtils()
    }

    companion object {
        @JvmStatic
        fun getInstance() = SingletonInstance.instance
    }
}
