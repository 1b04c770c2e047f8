/*
 * Calls the fragment's onUserLogin when any of the three listed broadcast actions arrives. Any
 * other action is ignored.
 */
package com.nio.friends

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FriendsBroadcastReceiver(private val fragment: FriendsFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        //rongcloud登录
        //账号 注册
        //账号 登录
        if (intent.action == "cn.com.evsano.broadcast.rongcloud.login" || intent.action == "cn.com.evsano.broadcast.register"
            || intent.action == "cn.com.evsano.broadcast.login") {
            fragment.onUserLogin()
        }
    }
}
