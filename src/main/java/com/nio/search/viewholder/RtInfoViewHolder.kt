/*
 * Binds one search result into one of two layouts in the same item view: one with a cover image,
 * or one with text only. The choice depends on whether the detail has a cover. Before either
 * layout is filled, the container is tagged under fixed integer keys with a click type, link,
 * result id and adapter position, so one shared click listener can tell items apart. Title and
 * summary are both passed through SearchSpanUtils with the detail's highlight ranges.
 */
package com.nio.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.nio.channels.view.GlideImageView
import com.nio.search.R
import com.nio.search.SearchClickType
import com.nio.search.SearchType
import com.nio.search.model.SearchResultData
import com.nio.search.utils.SearchSpanUtils

class RtInfoViewHolder(itemView: View) : SearchViewHolder(itemView)
{
    /**
     * This is the click target, and it carries all the tags the listener reads.
     */
    private val containerLayout: ConstraintLayout = itemView.findViewById(R.id.searchRtContainer)
    //-------------------------------------------------
    private val infoGroup: Group = itemView.findViewById(R.id.searchRtInfoGroup)
    private val playImage: ImageView = itemView.findViewById(R.id.searchRtInfoPlayImg)
    private val coverImage: GlideImageView = itemView.findViewById(R.id.searchRtInfoCoverImg)
    private val titleView: TextView = itemView.findViewById(R.id.searchRtInfoTitle)
    private val desView: TextView = itemView.findViewById(R.id.searchRtInfoDes)
    private val lineView: View = itemView.findViewById(R.id.searchRtLine)
    //-------------------------------------------------
    private val infoGroup1: Group = itemView.findViewById(R.id.searchRtInfoGroup1)
    private val titleView1: TextView = itemView.findViewById(R.id.searchRtInfoTitle1)
    private val desView1: TextView = itemView.findViewById(R.id.searchRtInfoDes1)
    private val lineView1: View = itemView.findViewById(R.id.searchRtLine1)

    override fun bind(position: Int, data: SearchResultData, listener: View.OnClickListener?)
    {
        // When detail is null, the method returns without touching any view or tag.
        data.detail?.apply {
            // Inside apply, these locals are highlight range lists and shadow the detail's own
            // fields; this.title and this.summary below are the actual texts.
            val title = highLight?.title
            val summary = highLight?.summary
            val coverStr = this.cover

            // Results whose type equals the ACTIVITY search type get the ACTIVITY click type;
            // every other type is tagged CONTENT.
            if (SearchType.ACTIVITY.type == data.type)
            {
                containerLayout.setTag(167772160, SearchClickType.ACTIVITY)
            }
            else
            {
                containerLayout.setTag(167772160, SearchClickType.CONTENT)
            }
            containerLayout.setTag(184549376, this.link)
            containerLayout.setTag(201326592, data.id)
            containerLayout.setTag(218103808, position)
            containerLayout.setOnClickListener(listener)
            // A non-null, non-empty cover selects the image layout and hides the text-only group.
            if (coverStr.isNullOrEmpty().not())
            {
                infoGroup.visibility = View.VISIBLE
                infoGroup1.visibility = View.GONE

                coverImage.loadImage(this.cover)
                titleView.text = SearchSpanUtils.buildHighlightText(itemView.context, this.title, title)
                desView.text = SearchSpanUtils.buildHighlightText(itemView.context, this.summary, summary)
                // INVISIBLE hides the divider but keeps its space, so the layout does not shift.
                lineView.visibility = if (this.noUnderLine) View.INVISIBLE else View.VISIBLE

                // The play icon appears only for playable results.
                playImage.visibility = if (this.playable) View.VISIBLE else View.GONE
            }
            else
            {
                // The text-only branch never touches playImage or coverImage, which sit in the
                // hidden group.
                infoGroup.visibility = View.GONE
                infoGroup1.visibility = View.VISIBLE

                titleView1.text = SearchSpanUtils.buildHighlightText(itemView.context, this.title, title)
                desView1.text = SearchSpanUtils.buildHighlightText(itemView.context, this.summary, summary)
                lineView1.visibility = if (this.noUnderLine) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
