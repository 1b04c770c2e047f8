/*
 * Shows a Section's items as icon-and-text cells in a RecyclerView. Setting section copies its
 * items into a private list and refreshes the whole list. Each bound cell runs its item's action
 * on tap and reports the click to the Sensors Data tracker. At most twelve items are ever shown.
 */
package cn.com.evsano.icar.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrario.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class Adapter constructor(context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The inflater is created on first access, not when the adapter is constructed.
     */
    private val layoutInflaterLazy = kotlin.lazy(LayoutInflaterInitializer(context))

    /**
     * A null section, or one whose items are null, keeps the items already shown rather than
     * clearing them.
     */
    var section: Section? = null
        set(value) {
            field = value
            val items = value?.items
            if (items != null) {
                setItems(items)
            }
        }


    private var items: MutableList<Item> = ArrayList()

    private var recyclerView: RecyclerView? = null


    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list stay
     * hidden until section is set again.
     */
    private fun setItems(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    protected val layoutInflater: LayoutInflater
        get() = layoutInflaterLazy.value

    fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast throws if the layout's root view is not an IconTextView.
        val view: IconTextView = layoutInflater.inflate(R.layout.icar_layout_icon_text, parent, false) as IconTextView
        return ViewHolder(view)
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener captures this item, and rebinding the holder to another position replaces
        // it.
        holder.itemView.setOnClickListener {
            item.action.invoke(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    override fun getItemCount(): Int {
        // Caps the count at 12. With 20 items, only positions 0 to 11 are created and bound.
        return minOf(items.size, 12)
    }

    /**
     * Only a reference is kept here, and it is cleared on detach when the same view detaches.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createHolder(parent, viewType)


    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
            if (this.recyclerView == null) {
            }
        }
    }

}
