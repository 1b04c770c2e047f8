/*
 * Immutable pair of a group id and an account id.
 */
package cn.com.evsano.user.app.group.modle

data class MemberInGroupQueryBean(val group_id: String, val account_id: String)
