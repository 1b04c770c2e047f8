package cn.com.evsano.im.session.audio

/** One event of an audio record state machine: what happened, and its value. */
class AudioStateMessage @JvmOverloads constructor(@JvmField var what: Int = 0, @JvmField var obj: Any? = null)
