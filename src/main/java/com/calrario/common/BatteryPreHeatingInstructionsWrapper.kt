package com.calrario.common

/** The battery pre-heating texts that the server's settings give. */
class BatteryPreHeatingInstructionsWrapper(var value: Value? = null) {
    class Value(var title: String? = null, var switchTitle: String? = null, var instructions: String? = null, var tip: String? = null)
}
