/*
 * Holds the string keys under which invoice request fields go into a HashMap, such as orderNo,
 * which SpecialTaxDialogClickListener adds before it sends the map to the presenter.
 */
package com.nio.invoicelibrary.constants

object RequestConstant {
    val title: String = "title"
    val taxCode: String = "taxCode"
    val type: String = "type"
    val remarks: String = "remarks"
    val tel: String = "tel"
    val address: String = "address"
    val bankNo: String = "bankNo"
    val bankName: String = "bankName"
    val mailingTel: String = "mailingTel"
    val mailingAddress: String = "mailingAddress"
    val mailingContact: String = "mailingContact"
    val orderNo: String = "orderNo"
    val email: String = "email"
    val whetherSendEmail: String = "whetherSendEmail"
}
