/*
 * Factory object that creates a new Repository4CarOrder on every invoke.
 */
package com.nio.app.otd.data.domain.repository

internal object Repository4CarOrderInstanceFactory : () -> Repository4CarOrder {
    override fun invoke(): Repository4CarOrder {
        return Repository4CarOrder()
    }
}
