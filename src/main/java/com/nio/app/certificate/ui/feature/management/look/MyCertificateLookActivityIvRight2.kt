/*
 * Supplies the activity's iv_right ImageView as a function value: each call looks the view up and
 * attaches a click handler built from this object.
 */
package com.nio.app.certificate.ui.feature.management.look

import android.widget.ImageView
import com.nio.app.otd.R

/**
 * 内部类 iv_right ImageView
 */
internal class MyCertificateLookActivityIvRight2(private val activity: MyCertificateLookActivity) : () -> ImageView {

    // 查找 iv_right 并设置点击事件
    internal fun findIvRight(): ImageView {

        val iv_right =
            activity.findViewById<ImageView>(R.id.iv_right)
        // Repeated calls replace the earlier click listener rather than adding another one.
        iv_right.setOnClickListener(MyCertificateLookActivityIvRightClick(this))
        return iv_right
    }

    override fun invoke(): ImageView {
        return findIvRight()
    }
}
