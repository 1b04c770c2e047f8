package cn.com.evsano.share.data

import android.graphics.Bitmap
import java.io.Serializable

/** What is shared: a web page (title, description, url, image) or images ([mBitmaps]); [function] names the kind. */
class ShareData() : Serializable {
    @JvmField
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var image: String? = null

    @Transient
    @JvmField
    var mBitmaps: ArrayList<Bitmap>? = null

    @JvmField
    var function: String? = null

    // a page's share entry (the H5 bridge): its channel, link, text, icon (a link or base64) and rich content
    @JvmField
    var channel: String? = null

    @JvmField
    var shareUrl: String? = null

    @JvmField
    var desc: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var content: List<H5ShareContent>? = null

    var shareAnnotation: List<ShareAnnotation>? = null

    constructor(title: String?, description: String?, url: String?, image: String?) : this() {
        this.title = title
        this.description = description
        this.url = url
        this.image = image
    }
}
