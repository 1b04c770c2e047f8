package cn.com.evsano.app.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The member search field. */
class CommunitySearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val editText = EditText(context).apply {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        isSingleLine = true
        hint = "搜索成员"
    }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Opens (or hides) the keyboard on the field. */
    fun setIsShowInputMethod(show: Boolean) {
        val ime = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) ime.showSoftInput(editText, 0) else ime.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) = editText.setOnEditorActionListener(listener)
}

/** A list that asks for more when it is scrolled to its end. */
class LoadMoreRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    fun interface OnLoadingListener {
        fun onLoadMore()
    }

    private var loadingListener: OnLoadingListener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadingListener?.onLoadMore()
            }
        })
    }

    fun setOnLoadingListener(listener: OnLoadingListener?) {
        loadingListener = listener
    }
}

/** One line of a community's summary: a label and its content. */
class CommunityInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context)
    val contentView = TextView(context)

    init {
        addView(label)
        addView(contentView)
        label.text = "成员"
        contentView.setPadding(16, 0, 0, 0)
    }

    fun setContent(content: String?) {
        contentView.text = content
    }
}
