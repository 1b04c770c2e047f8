package cn.com.evsano.chargingmap.service.repository

/** A reply whose data the server sent encrypted, and the key to open it with. */
class DecryptResult(val key: String)
