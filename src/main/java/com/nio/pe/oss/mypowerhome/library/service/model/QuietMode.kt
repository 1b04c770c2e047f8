package com.nio.pe.oss.mypowerhome.library.service.model

/** Whether the charger keeps silent. */
enum class QuietMode { ON, OFF }

/** The outcome of a command sent to the charger. */
class CommandExecutionResult(val status: Status) {
    enum class Status { Success, Fail, Timeout }
}
