package cn.com.evsano.im.session.file

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import java.io.File

/** Where the files of file messages are downloaded: `<external storage>/nio/file/`, made at start. */
@SuppressLint("StaticFieldLeak")
object MsgFileManager {
    var mDownloadFileDir: String? = null

    fun init(context: Context) {
        mDownloadFileDir = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}nio${File.separator}file${File.separator}"
        File(mDownloadFileDir!!).mkdirs()
    }
}
