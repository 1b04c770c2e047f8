// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): one position fix (the city, name and address
// of the place when a geocoder gave them).
package com.tencent.map.geolocation

class TencentLocation(val latitude: Double, val longitude: Double, val city: String? = null, val name: String? = null,
                       val address: String? = null)
