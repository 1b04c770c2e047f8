package com.nio.pe.oss.mypowerhome.library.util

import cn.com.evsano.account.AccountManager

/** Power-home helpers. */
object Util {
    /** The charger's working states and their names for the user. */
    @JvmField
    val statusMap: Map<String?, String> = mapOf(
        "unplugin" to "未插枪", "waitting" to "等待充电", "charging" to "充电中", "end" to "充电结束",
        "ready" to "准备就绪", "starting" to "启动中", "failure" to "故障"
    )

    /** The signed-in user's name as the charger keeps it (the account id); null when no one is signed in. */
    @JvmStatic
    fun getUserName(): String? = AccountManager.getInstance().accountId
}
