/*
 * Factory function that creates a new Repository4Configurator on every invoke call.
 */
package com.nio.vomconfsdk.data.domain.repository

internal object Repository4ConfiguratorInstanceFactory : Function0<Repository4Configurator> {
    override fun invoke(): Repository4Configurator {
        return Repository4Configurator()
    }
}
