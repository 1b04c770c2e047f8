// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, native): messages, their elements and conversations
// as the in-memory service (V2TIMManager.kt) keeps them.
package com.tencent.imsdk.v2

import java.io.File

open class V2TIMElem {
    class V2ProgressInfo(val currentSize: Long, val totalSize: Long)
}

class V2TIMTextElem(val text: String?) : V2TIMElem()

class V2TIMCustomElem(val data: ByteArray?) : V2TIMElem()

/** A file element: [path] is the sender's local file; downloading copies it, as the server would hand it out. */
open class V2TIMFileElem(val path: String?, val uuid: String) : V2TIMElem() {
    protected fun download(target: String?, callback: V2TIMDownloadCallback?) {
        val source = path?.let { File(it) }
        if (target.isNullOrEmpty() || source == null || !source.isFile) {
            callback?.onError(6004, "file not found")
            return
        }
        try {
            source.copyTo(File(target), overwrite = true)
            callback?.onProgress(V2ProgressInfo(source.length(), source.length()))
            callback?.onSuccess()
        } catch (e: Exception) {
            callback?.onError(6004, e.message)
        }
    }
}

class V2TIMVideoElem(val videoPath: String?, val videoUUID: String) : V2TIMFileElem(videoPath, videoUUID) {
    fun downloadVideo(path: String?, callback: V2TIMDownloadCallback?) = download(path, callback)
}

class V2TIMImageElem(imagePath: String?, uuid: String) : V2TIMFileElem(imagePath, uuid) {
    fun downloadImage(path: String?, callback: V2TIMDownloadCallback?) = download(path, callback)
}

/** A forwarded chat history: its title, its summary lines and the messages it carries. */
class V2TIMMergerElem(val title: String?, val abstractList: List<String>?, private val messages: List<V2TIMMessage>) : V2TIMElem() {
    fun downloadMergerMessage(callback: V2TIMValueCallback<List<V2TIMMessage>>?) =
        V2TIMManager.getInstance().post { callback?.onSuccess(ArrayList(messages)) }
}

class V2TIMSoundElem(path: String?, uuid: String) : V2TIMFileElem(path, uuid) {
    fun getUUID(): String = uuid
    fun downloadSound(path: String?, callback: V2TIMDownloadCallback?) = download(path, callback)
}

class V2TIMMessage internal constructor(val elemType: Int, private val elem: V2TIMElem?) {
    var msgID: String? = null
        internal set
    var sender: String? = null
        internal set
    var userID: String? = null
        internal set
    var groupID: String? = null
        internal set
    var seq: Long = 0
        internal set
    var timestamp: Long = 0
        internal set
    /** Sent by the user signed in now. */
    val isSelf: Boolean get() = sender != null && sender == V2TIMManager.getInstance().loginUser
    var isExcludedFromLastMessage = false
    var isExcludedFromUnreadCount = false

    val textElem: V2TIMTextElem? get() = elem as? V2TIMTextElem
    val customElem: V2TIMCustomElem? get() = elem as? V2TIMCustomElem
    val videoElem: V2TIMVideoElem? get() = elem as? V2TIMVideoElem
    val soundElem: V2TIMSoundElem? get() = elem as? V2TIMSoundElem
    val imageElem: V2TIMImageElem? get() = elem as? V2TIMImageElem
    val mergerElem: V2TIMMergerElem? get() = elem as? V2TIMMergerElem

    companion object {
        const val V2TIM_ELEM_TYPE_NONE = 0
        const val V2TIM_ELEM_TYPE_TEXT = 1
        const val V2TIM_ELEM_TYPE_CUSTOM = 2
        const val V2TIM_ELEM_TYPE_IMAGE = 3
        const val V2TIM_ELEM_TYPE_SOUND = 4
        const val V2TIM_ELEM_TYPE_VIDEO = 5
        const val V2TIM_ELEM_TYPE_MERGER = 10
    }
}

class V2TIMConversation internal constructor(val conversationID: String, val type: Int, private val target: String) {
    val userID: String? get() = if (type == V2TIM_C2C) target else null
    val groupID: String? get() = if (type == V2TIM_GROUP) target else null
    var showName: String? = target
        internal set
    /** The messages of others after the last read mark that count as unread, for the user signed in now. */
    val unreadCount: Int get() = messages.count { !it.isSelf && !it.isExcludedFromUnreadCount && it.seq > readSeq }
    internal var readSeq = 0L
    var lastMessage: V2TIMMessage? = null
        internal set
    internal val messages = ArrayList<V2TIMMessage>()

    companion object {
        const val V2TIM_C2C = 1
        const val V2TIM_GROUP = 2
    }
}

class V2TIMMessageListGetOption {
    /** 1/3: older than lastMsgSeq (cloud/local), 2/4: newer. */
    var getType = 1
    var userID: String? = null
    var groupID: String? = null
    var count = 20
    var lastMsgSeq: Long = 0
}
