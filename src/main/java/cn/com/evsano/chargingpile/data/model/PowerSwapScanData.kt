package cn.com.evsano.chargingpile.data.model

import java.io.Serializable

/** What the server answers when the user scans at a power-swap station. */
class PowerSwapScanData : Serializable
