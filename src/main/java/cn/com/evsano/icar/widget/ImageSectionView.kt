package cn.com.evsano.icar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calrario.R

class ImageSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), SectionProvider {

    private val recyclerView: RecyclerView
    private var adapter: ImageSectionView.Adapter

    init {
        View.inflate(context, R.layout.widget_image_section, this)
        recyclerView = findViewById(R.id.list)
        // Adapter() here resolves to the nested ImageSectionView.Adapter, not the package-level
        // one taking a Context.
        adapter = Adapter()
        recyclerView.adapter = adapter
    }

    /**
     * The section lives only in the adapter; this view keeps no copy.
     */
    override var section: Section?
        get() = adapter.section
        set(value) {
            adapter.section = value
        }
}
