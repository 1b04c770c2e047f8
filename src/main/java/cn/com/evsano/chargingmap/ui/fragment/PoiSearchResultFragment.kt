package cn.com.evsano.chargingmap.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.ui.PoiSearchActivity
import cn.com.evsano.chargingmap.viewmodel.PoiSearchResultViewModel
import cn.com.evsano.chargingpile.data.model.PoiSearchItemData
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.ChargingmapFragmentPoiSearchResultBinding

/**
 * The places found by the search of its activity, in two sections: places around and chargers. The tab of the
 * section in view is marked while the list scrolls.
 */
class PoiSearchResultFragment : Fragment() {

    interface PoiSearchResultCallback {
        fun onResultScroll()
    }

    var searchResultCallback: PoiSearchResultCallback? = null
    var binding: ChargingmapFragmentPoiSearchResultBinding? = null
    var currentType = aroundType
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ChargingmapFragmentPoiSearchResultBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
        b.aroundTab.isSelected = true
        ViewModelProviders.of(requireActivity()).get(PoiSearchResultViewModel::class.java)
            .getSearchItems().observe(viewLifecycleOwner) { showResults(it) }
    }

    fun showResults(items: List<PoiSearchItemData?>?) {
        val b = binding ?: return
        val found = items.orEmpty().filterNotNull()
        val chargers = found.filter { it.type == CHARGER }
        fill(b.aroundList, found.filterNot { it.type == CHARGER })
        fill(b.chasersList, chargers)
        b.rangeCount.text = getString(R.string.chargingmap_poi_search_charger_count, chargers.size)
    }

    private fun fill(list: LinearLayout, items: List<PoiSearchItemData>) {
        list.removeAllViews()
        items.forEach {
            val row = layoutInflater.inflate(R.layout.chargingmap_poi_search_result_item, list, false)
            row.findViewById<TextView>(R.id.poi_result_name).text = it.name
            row.findViewById<TextView>(R.id.poi_result_address).text = it.address
            row.setOnClickListener { _ -> (activity as? PoiSearchActivity)?.choose(it) }
            list.addView(row)
        }
    }

    fun onAroundVisible() = select(aroundType)

    fun onChasersVisible() = select(chasersType)

    private fun select(type: Int) {
        currentType = type
        binding?.aroundTab?.isSelected = type == aroundType
        binding?.chasersTab?.isSelected = type == chasersType
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val aroundType = 0
        const val chasersType = 1
        private const val CHARGER = "charger"
    }
}
