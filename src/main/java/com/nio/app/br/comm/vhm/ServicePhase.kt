package com.nio.app.br.comm.vhm

/** Why the station list is open: to return the battery, or only to look at return stations. */
enum class ServicePhase { PICKUP, RETURN, LOOKUP_RETURN }
