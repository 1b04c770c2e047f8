package com.nio.so.destination.feature.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.destination.data.CityData
import com.nio.so.destination.feature.main.DestinationHomeActivity
import com.nio.so.destination.feature.main.adapter.CityListAdapter

/** The served cities; a tap picks the city for the order. */
class CityListFragment : Fragment() {
    private var cities: MutableList<CityData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cities = (requireActivity() as DestinationHomeActivity).cities
        (view as RecyclerView).adapter = CityListAdapter().also {
            it.setData(cities)
            it.setOnItemClickListener(CityListItemClickListener(this))
        }
    }

    companion object {
        fun getCityList(fragment: CityListFragment) = fragment.cities

        fun getHomeActivity(fragment: CityListFragment) = fragment.activity as DestinationHomeActivity?
    }
}
