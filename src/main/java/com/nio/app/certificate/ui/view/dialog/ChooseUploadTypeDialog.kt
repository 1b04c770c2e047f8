/*
 * Dialog offering two upload choices and a cancel option, where each tap is forwarded to one
 * method of the listener set through setListener or mListener.
 */
package com.nio.app.certificate.ui.view.dialog

import android.view.LayoutInflater
import android.widget.TextView
import com.nio.app.otd.R
import com.nio.vomuicore.base.BDialog
import com.nio.vomuicore.view.picker.view.DialogBuilder

/**
 * 选择上传证件方式
 */
class ChooseUploadTypeDialog constructor(builder: DialogBuilder) : BDialog(builder) {

    // 外部传递进来的 监听
    var mListener: ClickInterface? = null
    /**
     * 第一个选项
     */
    private val tvFirst: TextView
    /**
     * 第二个选项
     */
    private val tvSecond: TextView

    /**
     * 取消按钮
     */
    private val tvCancel: TextView

    //点击事件的接口
    interface ClickInterface {
        fun scanCertificate()

        fun scanCertificate2(tvSecond: TextView)

        fun mOnFirstClick()
    }


    init {
        // Inflated into contentContainer before the lookups below, because their casts would fail
        // on a null view otherwise.
        LayoutInflater.from(context).inflate(R.layout.dlg_cer_choose_upload_type, contentContainer, true)
        tvFirst = findViewById(R.id.tv_first) as TextView
        tvSecond = findViewById(R.id.tv_second) as TextView
        tvCancel = findViewById(R.id.tv_cancel) as TextView


        tvFirst.setOnClickListener({
            mListener?.scanCertificate()
        })

        tvSecond.setOnClickListener({
            // The second option's view is handed over so the listener can read or change it.
            mListener?.scanCertificate2(tvSecond)
        })
        tvCancel.setOnClickListener({
            // Cancel reports through mOnFirstClick, and with no listener set every tap here is
            // ignored.
            mListener?.mOnFirstClick()
        })
    }


    /**
     * 设置内部监听
     * 实现点击哪个返回哪个逻辑
     */
    fun setListener(listener: ClickInterface) {
        this.mListener = listener
    }


}
