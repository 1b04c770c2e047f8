package com.nio.vom.domian.bean

/** A battery-rent business: its withholding contract and the account it draws on. */
class BatteryBusinessBean(var contractNo: String? = null, var contractTip: String? = null,
                          var contractAccount: ContractAccount? = null) {
    class ContractAccount(var userName: String? = null, var bankCard: String? = null)
}
