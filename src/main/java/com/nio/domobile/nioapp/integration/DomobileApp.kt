/*
 * The private constructor keeps creation inside the nested holder object, which builds the single
 * instance when first accessed.
 */
package com.nio.domobile.nioapp.integration

class DomobileApp private constructor() {

    private object SingletonHolder {
        val instance: DomobileApp = DomobileApp()
    }

}
