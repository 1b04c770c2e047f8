/*
 * Compound row view holding a title TextView and a content TextView, inflated from
 * report_detail_item_info_layout. When built from XML, it reads both strings from the
 * DetailItemInfoView styleable, inflates the layout, then binds the strings. When built in code,
 * it only inflates and leaves the inflated texts as they are. The title and content setters write
 * to both the backing field and the TextView, mapping null to an empty string.
 */
package com.nio.so.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nio.so.report.R

class ReportItemInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var titleText: String = ""
    private var contentText: String = ""

    init {
        if (attrs != null) {
            readAttributes(context, attrs)
            initView(context)
        } else
            LayoutInflater.from(context).inflate(R.layout.report_detail_item_info_layout, this, true)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, com.nio.so.commonlib.R.styleable.DetailItemInfoView)
        if (ta.hasValue(com.nio.so.commonlib.R.styleable.DetailItemInfoView_so_detail_item_left_tv_name)) {
            titleText = ta.getString(com.nio.so.commonlib.R.styleable.DetailItemInfoView_so_detail_item_left_tv_name)
        }
        if (ta.hasValue(com.nio.so.commonlib.R.styleable.DetailItemInfoView_so_detail_item_right_tv_content)) {
            contentText = ta.getString(
                com.nio.so.commonlib.R.styleable.DetailItemInfoView_so_detail_item_right_tv_content
            )
        }
        // recycle releases the TypedArray, so it must come after the last read.
        ta.recycle()
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.report_detail_item_info_layout, this, true)
        bindTexts()
    }

    var title: String?
        get() = titleText
        set(value) {
            titleText = value ?: ""
            findViewById<TextView>(R.id.tvTitle).text = value ?: ""
        }

    var content: String?
        set(value) {
            contentText = value ?: ""
            findViewById<TextView>(R.id.tvContent).text = value ?: ""
        }
        get() {
            // Unlike title, this getter reads the TextView rather than contentText and trims it:
            // content set to "  A1 " reads back as "A1".
            return findViewById<TextView>(R.id.tvContent).text.toString().trim()
        }

    private fun bindTexts() {
        findViewById<TextView>(R.id.tvTitle).text = titleText
        findViewById<TextView>(R.id.tvContent).text = contentText
    }


}
