package com.nio.app.certificate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.app.certificate.data.bean.AuthorityDetailItemBean
import com.nio.app.certificate.data.bean.AuthorityHistoryItemBean
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.bean.CertificateItemBean
import com.nio.app.certificate.data.enum_.UploadStatus
import com.nio.app.otd.R
import com.nio.vomuicore.view.SelectAnimationImageView

/** A row of the authorization history (the root of item_authority_history): its title and time. */
class AuthorityHistoryItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setData(item: AuthorityHistoryItemBean) {
        findViewById<TextView>(R.id.tv_title).text = item.title
        findViewById<TextView>(R.id.tv_time).text = item.time
    }
}

/** One line of an authorization: its name and value. */
class AuthorityDetailItemView(context: Context) : TextView(context) {
    fun setData(item: AuthorityDetailItemBean) {
        text = context.getString(R.string.cer_detail_line, item.name, item.value)
    }
}

/** The certificate an authorization is about: its kind and number. */
class AuthorityCertificateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {
    fun setData(certificate: CertificateItemBean) {
        text = context.getString(R.string.cer_detail_line, certificate.typeName, certificate.number)
    }
}

/** The pictures of a certificate, one row each, uploaded or to be taken; a tap tells the listener its index. */
class CertificatePhotoView(context: Context) : LinearLayout(context) {
    var mList: MutableList<CertificateFileItemBean> = mutableListOf()
    var itemClickListener: ItemClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setData(list: MutableList<CertificateFileItemBean>) {
        mList = list
        removeAllViews()
        list.forEachIndexed { i, item ->
            addView(TextView(context).apply {
                text = context.getString(if (item.uploadedImg == null) R.string.cer_photo_to_take else R.string.cer_photo_uploaded, item.name)
                setPadding(0, 24, 0, 24)
                setOnClickListener { itemClickListener?.onItemClick(i) }
            })
        }
    }
}

/**
 * A certificate's pictures with their upload state and a check mark. A tap on an uploaded picture previews them, else it
 * goes to mListener; once every picture is uploaded, mListener hears onUploadImageReady.
 */
class OcrBaseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var position = 0
    var uploadStatus = UploadStatus.NOT_UPLOAD
    var mListener: OnItemClickInterface? = null
    val photoView = CertificatePhotoView(context)
    var ivCheck: View? = SelectAnimationImageView(context).apply { setImageResource(R.drawable.cer_check) }

    init {
        orientation = VERTICAL
        addView(photoView)
        addView(ivCheck)
    }

    fun showImageList(list: MutableList<CertificateFileItemBean>, imageStyle: Int) {
        photoView.setData(list)
        photoView.itemClickListener = OcrBaseViewShowImageListClickListener(photoView, this, list, imageStyle)
        (ivCheck as SelectAnimationImageView).setOnClickImageViewListener(OcrBaseViewShowImageListImageClick(this))
    }

    /** Shows the pictures again after one was uploaded. */
    fun refresh() {
        photoView.setData(photoView.mList)
        if (photoView.mList.all { it.uploadedImg != null }) mListener?.onUploadImageReady()
    }
}
