package com.calrario.journey.detail

/** One pilot (NP / NOP) row: its label, its text and its share of the whole (per cent). */
class NioPilotInfo(val title: String, val text: String, val percentage: Float) {
    companion object {
        /** Seconds as minutes and as "M分S秒" ("0分0秒" when unknown). */
        fun toMinutesAndSecondsText(seconds: Long?): Pair<Double?, String> =
            (seconds?.div(60.0)) to "${(seconds ?: 0) / 60}分${(seconds ?: 0) % 60}秒"

        /** The share of [value] in [total] in per cent; 0 when either is unknown or the total is not positive. */
        fun toPercentage(value: Double?, total: Double?): Float =
            if (value == null || total == null || total <= 0) 0f else (value / total * 100).toFloat()
    }
}
