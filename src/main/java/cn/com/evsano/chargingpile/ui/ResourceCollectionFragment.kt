package cn.com.evsano.chargingpile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.chargingpile.statistics.CollectionResourcesClickTrackAction
import cn.com.evsano.map.R

/** The user's collected resources; a tap (tracked) hands the resource back to the screen that asked. */
class ResourceCollectionFragment : Fragment(), ResourceCollectionHolder.OnItemClickListener {
    private lateinit var adapter: ResourceCollectionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.charging_pile_fragment_resource_collection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ResourceCollectionAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.collection_list).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val viewModel = ViewModelProviders.of(this).get(ResourceCollectionAdapter.ResourceCollectionViewModel::class.java)
        viewModel.resources.observe(viewLifecycleOwner, `ResourceCollectionFragment$$Lambda$0`(this, viewModel))
    }

    fun onResourcesChanged(viewModel: ResourceCollectionAdapter.ResourceCollectionViewModel, result: kotlin.Pair<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val resources = result.second as List<MarkerManager.MarkerData>
        adapter.setResources(resources)
        val empty = view?.findViewById<TextView>(R.id.collection_empty) ?: return
        empty.visibility = if (resources.isEmpty()) View.VISIBLE else View.GONE
        empty.setText(if (result.first == true) R.string.collection_empty else R.string.collection_failed)
    }

    override fun onItemClick(data: MarkerManager.MarkerData) {
        CollectionResourcesClickTrackAction(data.getPower()?.getId(), context, context).track()
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESOURCE, data))
            finish()
        }
    }

    companion object {
        const val EXTRA_RESOURCE = "resource"
    }
}
