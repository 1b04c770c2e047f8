// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, a native library that no registry here serves):
// one in-memory IM service. It keeps the conversations and messages sent through it, answers history and conversation
// queries from them, logs a user in when the SDK is initialised and a user id and sig are given, and calls back on the
// main thread as the SDK does.
package com.tencent.imsdk.v2

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class V2TIMManager private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var sdkListener: V2TIMSDKListener? = null
    internal var groupListener: V2TIMGroupListener? = null
    private var initialised = false
    var loginUser: String? = null
        private set
    val version: String = "stand-in"

    fun initSDK(context: Context?, sdkAppID: Int, config: V2TIMSDKConfig?, listener: V2TIMSDKListener?): Boolean {
        if (sdkAppID <= 0) return false
        sdkListener = listener
        initialised = true
        return true
    }

    fun login(userID: String?, userSig: String?, callback: V2TIMCallback?) {
        main.post {
            when {
                !initialised -> callback?.onError(6013, "sdk not initialized")
                userID.isNullOrEmpty() || userSig.isNullOrEmpty() -> callback?.onError(6017, "invalid userID or userSig")
                else -> {
                    loginUser = userID
                    sdkListener?.onConnectSuccess()
                    callback?.onSuccess()
                }
            }
        }
    }

    fun logout(callback: V2TIMCallback?) {
        main.post {
            if (loginUser == null) {
                callback?.onError(6014, "not logged in")
            } else {
                loginUser = null
                callback?.onSuccess()
            }
        }
    }

    fun setGroupListener(listener: V2TIMGroupListener?) {
        groupListener = listener
    }

    internal fun post(action: () -> Unit) {
        main.post(action)
    }

    companion object {
        private val INSTANCE = V2TIMManager()
        private val CONVERSATIONS = V2TIMConversationManager(INSTANCE)
        private val MESSAGES = V2TIMMessageManager(INSTANCE, CONVERSATIONS)

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun getConversationManager() = CONVERSATIONS

        @JvmStatic
        fun getMessageManager() = MESSAGES

        private val OFFLINE_PUSH = V2TIMOfflinePushManager(INSTANCE)

        @JvmStatic
        fun getOfflinePushManager() = OFFLINE_PUSH
    }
}

/** The offline push of the signed-in user: the push channel's certificate id and the device token. */
class V2TIMOfflinePushConfig(val businessID: Long, val token: String?)

class V2TIMOfflinePushManager internal constructor(private val manager: V2TIMManager) {
    /** The settings handed over while signed in: the IM service pushes to this token when the app is offline. */
    var config: V2TIMOfflinePushConfig? = null
        private set

    fun setOfflinePushConfig(config: V2TIMOfflinePushConfig?, callback: V2TIMCallback?) {
        manager.post {
            if (manager.loginUser == null) callback?.onError(6014, "not logged in")
            else { this.config = config; callback?.onSuccess() }
        }
    }
}

class V2TIMConversationManager internal constructor(private val manager: V2TIMManager) {
    internal val conversations = LinkedHashMap<String, V2TIMConversation>()
    private var listener: V2TIMConversationListener? = null

    fun setConversationListener(listener: V2TIMConversationListener?) {
        this.listener = listener
    }

    /** The conversations of these ids that exist, in the order asked. */
    fun getConversationList(conversationIDList: List<String>?, callback: V2TIMValueCallback<List<V2TIMConversation>>?) {
        val found = conversationIDList.orEmpty().mapNotNull { conversations[it] }
        manager.post { callback?.onSuccess(found) }
    }

    /** All conversations, the latest message first. */
    fun getConversationList(callback: V2TIMValueCallback<List<V2TIMConversation>>?) {
        val all = conversations.values.sortedByDescending { it.lastMessage?.timestamp ?: 0 }
        manager.post { callback?.onSuccess(all) }
    }

    fun deleteConversation(conversationID: String?, callback: V2TIMCallback?) {
        val removed = conversations.remove(conversationID)
        manager.post { if (removed == null) callback?.onError(6004, "no such conversation") else callback?.onSuccess() }
    }

    internal fun conversationOf(userID: String?, groupID: String?, create: Boolean): V2TIMConversation? {
        val group = !groupID.isNullOrEmpty()
        val id = if (group) "group_$groupID" else "c2c_$userID"
        if (!group && userID.isNullOrEmpty()) return null
        conversations[id]?.let { return it }
        if (!create) return null
        val conversation = V2TIMConversation(id, if (group) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C,
            (if (group) groupID else userID)!!)
        conversations[id] = conversation
        return conversation
    }

    internal fun changed(conversation: V2TIMConversation, isNew: Boolean) {
        val l = listener ?: return
        manager.post { if (isNew) l.onNewConversation(listOf(conversation)) else l.onConversationChanged(listOf(conversation)) }
    }
}

class V2TIMMessageManager internal constructor(private val manager: V2TIMManager,
                                               private val conversationManager: V2TIMConversationManager) {
    private val listeners = ArrayList<V2TIMAdvancedMsgListener>()
    private var nextSeq = 1L

    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        if (listener != null && listener !in listeners) listeners.add(listener)
    }

    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        listeners.remove(listener)
    }

    fun createTextMessage(text: String?) = V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, V2TIMTextElem(text))

    fun createCustomMessage(data: ByteArray?) = V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, V2TIMCustomElem(data))

    fun createVideoMessage(videoFilePath: String?) =
        V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, V2TIMVideoElem(videoFilePath, UUID.randomUUID().toString()))

    fun createImageMessage(imagePath: String?) =
        V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMImageElem(imagePath, UUID.randomUUID().toString()))

    fun createMergerMessage(messageList: List<V2TIMMessage>, title: String?, abstractList: List<String>?, compatibleText: String?) =
        V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER, V2TIMMergerElem(title, abstractList, ArrayList(messageList)))

    fun createSoundMessage(soundPath: String?) =
        V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, V2TIMSoundElem(soundPath, UUID.randomUUID().toString()))

    /** Stores the message in its conversation (made on the first message) and answers with it; needs a login. */
    fun sendMessage(message: V2TIMMessage, receiver: String?, groupID: String?, priority: Int, onlineUserOnly: Boolean,
                    offlinePushInfo: Any?, callback: V2TIMSendCallback<V2TIMMessage>?): String? {
        val user = manager.loginUser
        if (user == null) {
            manager.post { callback?.onError(6014, "not logged in") }
            return null
        }
        val isNew = conversationManager.conversationOf(receiver, groupID, false) == null
        val conversation = conversationManager.conversationOf(receiver, groupID, true)
        if (conversation == null) {
            manager.post { callback?.onError(6017, "no receiver") }
            return null
        }
        message.msgID = UUID.randomUUID().toString()
        message.sender = user
        message.userID = if (groupID.isNullOrEmpty()) receiver else null
        message.groupID = groupID?.takeIf { it.isNotEmpty() }
        message.seq = nextSeq++
        message.timestamp = System.currentTimeMillis() / 1000
        conversation.messages.add(message)
        if (!message.isExcludedFromLastMessage) conversation.lastMessage = message
        conversationManager.changed(conversation, isNew)
        manager.post {
            callback?.onProgress(100)
            callback?.onSuccess(message)
        }
        return message.msgID
    }

    /** Up to count messages of the conversation before (types 1, 3) or after (2, 4) lastMsgSeq, oldest first. */
    fun getHistoryMessageList(option: V2TIMMessageListGetOption, callback: V2TIMValueCallback<List<V2TIMMessage>>?) {
        val conversation = conversationManager.conversationOf(option.userID, option.groupID, false)
        val all = conversation?.messages.orEmpty()
        val page = if (option.getType == 2 || option.getType == 4) {
            all.filter { it.seq > option.lastMsgSeq }.take(option.count)
        } else {
            all.filter { option.lastMsgSeq <= 0 || it.seq < option.lastMsgSeq }.takeLast(option.count)
        }
        manager.post { callback?.onSuccess(page) }
    }

    fun deleteMessages(messages: List<V2TIMMessage>?, callback: V2TIMCallback?) {
        val ids = messages.orEmpty().map { it.msgID }.toSet()
        conversationManager.conversations.values.forEach { c -> c.messages.removeAll { it.msgID in ids } }
        manager.post { callback?.onSuccess() }
    }

    fun markC2CMessageAsRead(userID: String?, callback: V2TIMCallback?) = markRead(userID, null, callback)

    fun markGroupMessageAsRead(groupID: String?, callback: V2TIMCallback?) = markRead(null, groupID, callback)

    private fun markRead(userID: String?, groupID: String?, callback: V2TIMCallback?) {
        val conversation = conversationManager.conversationOf(userID, groupID, false)
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.readSeq = conversation.messages.maxOf { it.seq }
            conversationManager.changed(conversation, false)
        }
        manager.post { callback?.onSuccess() }
    }
}
