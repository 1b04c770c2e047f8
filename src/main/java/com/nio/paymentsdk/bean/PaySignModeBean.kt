/*
 * Mutable holder, all fields nullable, describing one sign mode and its status.
 */
package com.nio.paymentsdk.bean

class PaySignModeBean {
	var priority: Int? = null
	var signMode: String? = null
	var signStatus: String? = null
	var terminalType: String? = null
}
