package com.nio.app.br.utils

class BatteryServiceListBeanUtils {

    // Holds the shared instance
    internal object SingletonInstance {
        val instance = BatteryServiceListBeanUtils()
    }
}
