package cn.com.evsano.share.data

import android.graphics.Bitmap
import java.io.Serializable

/** What is shared: a web page (title, description, url, image) or images ([mBitmaps]); [function] names the kind. */
class ShareData() : Serializable {
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var image: String? = null

    @Transient
    @JvmField
    var mBitmaps: ArrayList<Bitmap>? = null

    @JvmField
    var function: String? = null

    constructor(title: String?, description: String?, url: String?, image: String?) : this() {
        this.title = title
        this.description = description
        this.url = url
        this.image = image
    }
}
