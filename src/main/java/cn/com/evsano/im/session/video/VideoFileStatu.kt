package cn.com.evsano.im.session.video

/** A video message's file: not fetched, being fetched, on the device. */
enum class VideoFileStatu { NORMAL, DOWNLOADING, DOWNLOADED }
