package cn.com.evsano.account.login.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.com.evsano.account.R

/** The bottom menu of picking a picture ([mode] "picture"): from the album or the camera, or cancel. */
class LoginUpdateUserInfoPopupWindow(context: Context, val mode: String?, private val listener: OnPopupClickListener) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.login_update_user_info_popup, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    interface OnPopupClickListener {
        fun onPhotoAlbumClick()
        fun onCameraClick()
        fun onEvaluationClick()
    }

    init {
        contentView.findViewById<View>(R.id.popup_album).setOnClickListener { dismiss(); listener.onPhotoAlbumClick() }
        contentView.findViewById<View>(R.id.popup_camera).setOnClickListener { dismiss(); listener.onCameraClick() }
        contentView.findViewById<View>(R.id.popup_cancel).setOnClickListener { dismiss() }
    }
}
