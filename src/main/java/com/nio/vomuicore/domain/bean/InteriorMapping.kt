package com.nio.vomuicore.domain.bean

/** Which interior goes with which exterior colour: colour option id -> interior option ids. */
class InteriorMapping(var mapping: Map<String, List<String>>? = null)
