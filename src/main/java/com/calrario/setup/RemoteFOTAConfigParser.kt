/*
 * Parses the remote FOTA entry's value, cast to String, as JSON into a FOTADocumentConfig with the
 * shared Gson; a non-string value or bad JSON throws and errors the stream being mapped.
 */
package com.calrario.setup

import com.calrario.apiServices.vehicleservice.RemoteFOTAConfig
import com.calrario.common.C
import com.calrario.setup.fota.FOTADocumentConfig
import io.reactivex.functions.Function

object RemoteFOTAConfigParser : Function<RemoteFOTAConfig, FOTADocumentConfig> {
    override fun apply(t: RemoteFOTAConfig): FOTADocumentConfig {
        return C.gson.fromJson(
            t.remoteFotaConfig.value as String, FOTADocumentConfig::class.java
        )
    }
}
