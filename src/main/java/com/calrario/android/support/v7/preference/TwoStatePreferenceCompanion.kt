/*
 * Empty class; its private constructor blocks instances from outside.
 */
package com.calrario.android.support.v7.preference

class TwoStatePreferenceCompanion private constructor() {
}
