package cn.com.evsano.im.session.video

/** What the chat screen hears of a video download, by message id. */
interface FiledownLoadEvent {
    fun begin(msgId: String?)

    fun progress(msgId: String?, current: Long, total: Long)

    fun finish(msgId: String?, success: Boolean)
}
