package cn.com.evsano.im.search.viewholder

import android.view.View

import cn.com.evsano.im.search.model.SearchResultData

/**
 * Holder for the empty state; position, data and listener are ignored.
 */
class EmptyViewHolder(item: View) : SearchViewHolder(item) {
    override fun bindData(
        position: Int,
        blocks: SearchResultData,
        listener: View.OnClickListener?
    ) {
        // The empty state has nothing to bind.
    }
}
