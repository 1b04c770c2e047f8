/*
 * Passes on a battery pre-heating instruction value only when its title, switch title,
 * instructions and tip are all present, so a flatMap using it drops incomplete data.
 */
package com.calrario.setup

import com.calrario.common.BatteryPreHeatingInstructionsWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object InstructionsValidator : Function<BatteryPreHeatingInstructionsWrapper.Value, ObservableSource<BatteryPreHeatingInstructionsWrapper.Value>> {
    override fun apply(t: BatteryPreHeatingInstructionsWrapper.Value): ObservableSource<BatteryPreHeatingInstructionsWrapper.Value> {
        return if (t.title == null || t.switchTitle == null || t.instructions == null || t.tip == null) {
            // Any one missing field fails the whole stream with a bare Error.
            Observable.error(Error())
        } else {
            Observable.just(t)
        }
    }
}
