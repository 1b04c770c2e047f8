// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, a native library that no registry here serves):
// the callback and listener types the app implements. See V2TIMManager.kt for the in-memory service behind them.
package com.tencent.imsdk.v2

interface V2TIMCallback {
    fun onSuccess()
    fun onError(code: Int, desc: String?)
}

interface V2TIMValueCallback<T> {
    fun onSuccess(t: T)
    fun onError(code: Int, desc: String?)
}

interface V2TIMSendCallback<T> : V2TIMValueCallback<T> {
    fun onProgress(progress: Int)
}

interface V2TIMDownloadCallback {
    fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?)
    fun onSuccess()
    fun onError(code: Int, desc: String?)
}

open class V2TIMSDKListener {
    open fun onConnecting() {}
    open fun onConnectSuccess() {}
    open fun onConnectFailed(code: Int, error: String?) {}
    open fun onKickedOffline() {}
    open fun onUserSigExpired() {}
}

open class V2TIMAdvancedMsgListener {
    open fun onRecvNewMessage(msg: V2TIMMessage?) {}
    open fun onRecvGroupReadReceipt(receiptList: List<V2TIMGroupMessageReceipt>?) {}
    open fun onRecvMessageRevoked(msgID: String?) {}
}

open class V2TIMGroupListener {
    open fun onQuitFromGroup(groupID: String?) {}
    open fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {}
}

open class V2TIMConversationListener {
    open fun onNewConversation(conversationList: List<V2TIMConversation>?) {}
    open fun onConversationChanged(conversationList: List<V2TIMConversation>?) {}
}

class V2TIMSDKConfig {
    var logLevel = 0
}

class V2TIMGroupMemberInfo(val userID: String?)

class V2TIMGroupMessageReceipt(val groupID: String?, val msgID: String?, val readCount: Int)
