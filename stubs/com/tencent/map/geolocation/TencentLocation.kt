// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): one position fix.
package com.tencent.map.geolocation

class TencentLocation(val latitude: Double, val longitude: Double)
