/*
 * Gson type token that gives the parser the VersionsData type.
 */
package com.calrario.setup

import com.google.gson.reflect.TypeToken
import com.nio.lib.unlock.tsp.data.VersionsData

internal class VehicleNFCAppViewModelRequestVersionMapsType : TypeToken<VersionsData>()
