/*
 * Wraps a preference as a () -> Unit; invoking it calls onOcrAction.
 */
package com.calrario.android.support.v7.preference

internal class OCRPreferenceAction(private val preference: OCRPreference) : () -> Unit {
	fun runAction() {
		preference.onOcrAction()
	}
	
	override fun invoke() {
		runAction()
	}
}
