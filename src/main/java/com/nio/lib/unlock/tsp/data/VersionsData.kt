package com.nio.lib.unlock.tsp.data

import com.google.gson.annotations.SerializedName

/** Which NFC key app versions go with which versions of the NFC SDK (empty when unknown). */
class VersionsData(@SerializedName("versions") val versions: Map<String, List<String>> = emptyMap())
