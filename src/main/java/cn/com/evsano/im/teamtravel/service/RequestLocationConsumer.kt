/*
 * Throttles route callbacks with a counter shared on ShareLocationService: every fifth callback
 * reports location with the remaining distance, and every sixtieth fetches the matrix first.
 */
package cn.com.evsano.im.teamtravel.service

import cn.com.evsano.im.teamtravel.bean.RouteData

import io.reactivex.functions.Consumer

class RequestLocationConsumer<T>(
    private val service: ShareLocationService
) : Consumer<RouteData> {
    // 回调器
    override fun accept(location: RouteData) {

        // Count 0 passes both checks, so the first callback fetches the matrix and sends location.
        if (ShareLocationService.count % 60 == 0) {
            // 每60次回调获取一次 matrix，并重置计数
            service.getMatrix(location)
            ShareLocationService.count = 0
        }
        if (ShareLocationService.count % 5 == 0) {
            // 位置信息上报，每5次回调一次
            service.sendLocation(location, ShareLocationService.remainDistance)
        }
        ShareLocationService.count++
    }
}
