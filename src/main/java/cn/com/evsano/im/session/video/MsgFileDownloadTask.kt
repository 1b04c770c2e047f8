package cn.com.evsano.im.session.video

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMVideoElem

/** One video download: records the file's state when it ends and tells the manager's listener. */
class MsgFileDownloadTask(
    private val elem: V2TIMVideoElem,
    private val manager: VideoFileManager,
    private val msgId: String?,
    private val file: String
) : V2TIMDownloadCallback {
    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
        progressInfo ?: return
        manager.mDownloadEvent?.progress(msgId, progressInfo.currentSize, progressInfo.totalSize)
    }

    override fun onSuccess() = end(VideoFileStatu.DOWNLOADED)

    override fun onError(code: Int, desc: String?) = end(VideoFileStatu.NORMAL)

    private fun end(statu: VideoFileStatu) {
        manager.setStatu(elem, statu)
        manager.removeDownloadTask(elem)
        manager.mDownloadEvent?.finish(msgId, statu == VideoFileStatu.DOWNLOADED)
    }
}
