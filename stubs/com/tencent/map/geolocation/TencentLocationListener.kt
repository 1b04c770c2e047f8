// Stand-in for the Tencent location SDK's listener: gets a fix (error 0) or a failure, and status changes.
package com.tencent.map.geolocation

interface TencentLocationListener {
    fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?)
    fun onStatusUpdate(provider: String?, status: Int, desc: String?)
}
