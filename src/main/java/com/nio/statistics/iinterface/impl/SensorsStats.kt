/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.nio.statistics.iinterface.impl

class SensorsStats {
    companion object
}
