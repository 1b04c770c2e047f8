/*
 * Predicate that is true when the shared IntRef's current value is below beforePositionArray[i].
 * Changes made to that ref elsewhere affect later calls.
 */
package com.nio.statistics.helper

import kotlin.jvm.internal.Ref

internal class RecycleViewExpoHelperFindRange3(
    private val indexRef: Ref.IntRef,
    private val beforePositionArray: IntArray
) : Function1<Int, Boolean> {
    override fun invoke(i: Int): Boolean {
        return indexRef.element < beforePositionArray[i]
    }
}
