/*
 * A frame that inflates a list layout and shows a section's items as plain images through its
 * nested adapter. The view's section property forwards to that adapter, whose setter refreshes the
 * whole list. Taps go to ImageItemClickListener.
 */
package cn.com.evsano.icar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calrario.R

class ImageSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), SectionProvider {

    private val recyclerView: RecyclerView
    private var adapter: ImageSectionView.Adapter

    /**
     * Inflation has to come first, or the lookup below would find no list.
     */
    init {
        View.inflate(context, R.layout.widget_image_section, this)
        recyclerView = findViewById(R.id.list)
        adapter = Adapter()
        recyclerView.adapter = adapter
    }

    override var section: Section?
        get() = adapter.section
        set(value) {
            adapter.section = value
        }

    /** The image items of the section, one picture each; a tap runs the item's action. */
    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var section: Section? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Returns zero when the section or its items are null, so no position is bound in that
         * state.
         */
        override fun getItemCount() = section?.items?.size ?: 0

        /**
         * Each cell is a new ImageView built in code. An anonymous holder is enough because it
         * keeps no extra fields.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Relies on getItemCount: a position is only bound while section and its items are
            // non-null.
            val item = section!!.items!![position]
            (holder.itemView as ImageView).setImageResource(item.icon)
            holder.itemView.contentDescription = item.title
            // A new listener is set on every bind, so a recycled cell acts on the item it now
            // shows.
            holder.itemView.setOnClickListener(ImageItemClickListener(item))
        }
    }
}
