package com.nio.pe.oss.mypowerhome.library.model.bluetooth

import com.nio.pe.oss.mypowerhome.library.model.AuthMode
import com.nio.pe.oss.mypowerhome.library.model.ChargingMode

/** The charger's charging and auth modes as it reports them (null: a value it does not know). */
data class ChargingAndAuthMode(val chargeMode: ChargingMode?, val authMode: AuthMode?)
