/*
 * Manages downloads of video message files. init sets the download directory, downLoad starts the
 * SDK download into the path from getFile and keeps the task keyed by video UUID. Each status is
 * persisted as an enum ordinal in the preference store under the UUID. getStatu reads that status
 * back and corrects it against the files that exist. init must run before any path is built, or
 * mDownloadFileDir is null and paths start with "null_". Because ordinals are stored, reordering
 * VideoFileStatu changes the meaning of saved values.
 */
package cn.com.evsano.im.session.video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment

import cn.com.evsano.common.config.PreferenceFile
import cn.com.evsano.im.config.ImPreferences
import cn.com.evsano.im.presentation.model.UIMessage

import com.tencent.imsdk.v2.V2TIMVideoElem

import java.io.File

@SuppressLint("StaticFieldLeak")
object VideoFileManager {
    /**
     * Ends with a separator, so getFile yields names such as ".../nio/file/_abc" for UUID abc.
     */
    var mDownloadFileDir: String? = null;
    var mContext : Context? = null
    val mStore: PreferenceFile = ImPreferences.sImPreferenceFile
    /**
     * A second download of the same UUID replaces the earlier map entry.
     */
    var mTask = HashMap<String,MsgFileDownloadTask>()
    var mDownloadEvent: FiledownLoadEvent? = null;

    fun init(context: Context) {
        this.mContext = context
        mDownloadFileDir = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}nio${File.separator}file${File.separator}"
        val f =  File(mDownloadFileDir)
        f.mkdirs()
    }

    fun setCallback(callback:FiledownLoadEvent?) {
        mDownloadEvent = callback
    }

    fun removeDownloadTask(fileElem: V2TIMVideoElem) {
        mTask.remove(fileElem.videoUUID)
    }

    fun setStatu(fileElem: V2TIMVideoElem,statu: VideoFileStatu) {
        mStore.put(fileElem.videoUUID,statu.ordinal)
    }


    fun downLoad(message: UIMessage): VideoFileStatu {
        // A non-video message returns NORMAL with no side effects.
        val videoElem = if (message.content is V2TIMVideoElem) (message.content as V2TIMVideoElem) else return VideoFileStatu.NORMAL
        val file = getFile(message)
        mTask[videoElem.videoUUID] = MsgFileDownloadTask(videoElem,this,message.message.msgID, file)
        // The task is also the download callback, and its map entry stays until removeDownloadTask
        // is called.
        videoElem.downloadVideo(file,mTask[videoElem.videoUUID])
        setStatu(videoElem,VideoFileStatu.DOWNLOADING)
        mDownloadEvent?.begin(message.message.msgID)
        return VideoFileStatu.DOWNLOADING
    }

    fun getFile(message: UIMessage): String {
        val videoElem = if (message.content is V2TIMVideoElem) (message.content as V2TIMVideoElem) else return ""
        // Only the sender's own message with an existing local original reuses that file. Any
        // other case uses the download path.
        if (!message.isSelf || videoElem.videoPath.isNullOrEmpty() || !File(videoElem.videoPath).exists()) {
            return "${mDownloadFileDir}_${videoElem.videoUUID}"
        }else{
            return videoElem.videoPath
        }
    }

    fun getStatu(message: UIMessage): VideoFileStatu {
        val videoElem = if (message.content is V2TIMVideoElem) (message.content as V2TIMVideoElem) else return VideoFileStatu.NORMAL
        // Defaults to NORMAL when no status is stored for the UUID.
        val statu = VideoFileStatu.values()[mStore.getInt(videoElem.videoUUID,VideoFileStatu.NORMAL.ordinal)]
        // The sender's own existing original counts as DOWNLOADED, whatever status is stored.
        if (message.isSelf && !videoElem.videoPath.isNullOrEmpty() && File(videoElem.videoPath).exists()) {
            return VideoFileStatu.DOWNLOADED
        }

        val file = getFile(message)

        if (statu != VideoFileStatu.DOWNLOADED) {
            return statu
        }

        // A DOWNLOADED status whose file is gone is reset and saved as NORMAL, so later calls also
        // report NORMAL.
        if (!File(file).exists()) {
            setStatu(videoElem,VideoFileStatu.NORMAL)
            return VideoFileStatu.NORMAL
        }else{
            return statu
        }
    }
}
