package com.calrario.widget

/** After the mileage text changed: the ranking view lays itself out again for the new text. */
internal class MileageRunnable(private val view: JourneyMRankingInfo) : Runnable {
    override fun run() = view.requestLayout()
}
