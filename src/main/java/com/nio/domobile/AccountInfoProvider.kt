/*
 * Supplies the current account id, which may be null.
 */
package com.nio.domobile

/**
 * DESC : 用户信息提供者
 *
 */
interface AccountInfoProvider {

    val accountId: String?

}
