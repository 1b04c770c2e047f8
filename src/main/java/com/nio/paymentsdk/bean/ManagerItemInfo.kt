/*
 * Holds a display name with an optional secondary name.
 */
package com.nio.paymentsdk.bean

data class ManagerItemInfo(val name: String,
						   val subName: String?)
