/*
 * Hosts two tabbed pages, tyre pressure and reminders, in a pager and opens on the tab named by
 * the launch arguments. onCreate reads the start page and vehicle id from the arguments, and
 * createPage hands that same bundle to each child page. The view model is scoped to the activity
 * and shared, and both tip clicks and error toasts go through it. The start page is applied in
 * onActivityCreated, after the view exists.
 */
package com.calrario.control.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.calrario.R
import com.calrario.widget.ViewPagerFragment

/**
 * vehicle main page for car tire status
 * */
internal class VehicleStatusViewPagerFragment : ViewPagerFragment() {
    private var pageIndex = 0
    private var vehicleId: String = ""
    private lateinit var vehicleStatusViewModel: VehicleStatusViewModel

    override val tabTitles: List<String> = listOf( "胎压", "提醒")

    /**
     * Both pages are created once with this fragment, and createPage returns these same instances.
     * Their order must match tabTitles.
     */
    private val fragments: List<Fragment> = listOf(VehicleTyreFragment(), VehicleStatusFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or lack vehiclePageId, this gives 0, the tyre tab.
        pageIndex = arguments?.getInt("vehiclePageId") ?: 0
        vehicleId = arguments?.getString("vehicleId") ?: ""
        // It is scoped to the activity, so the child pages can get this same view model instance.
        vehicleStatusViewModel = ViewModelProviders.of(requireActivity())[VehicleStatusViewModel::class.java]
        lifecycle.addObserver(LifecycleObserverImpl(this))
    }

    override fun getPageCount(): Int {
        // The page count follows tabTitles, so adding a title needs a matching entry in fragments,
        // or createPage goes out of range.
        return tabTitles.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lateinit field is only assigned here.
        tipViewGroup = view.findViewById(R.id.tipLayout)
        tipViewGroup.setOnClickListener { vehicleStatusViewModel.onTipClick(vehicleId) }
        vehicleStatusViewModel.error.observe(viewLifecycleOwner) { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
    }

    override fun createPage(position: Int): Fragment {
        val fragment = fragments[position]
        // Each page gets the host's own arguments bundle, so vehicleId and the other extras reach
        // both tabs.
        fragment.arguments = arguments
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_indicator_viewpager_vehicle_status, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A vehiclePageId above 1 has no page to select.
        viewPager.currentItem = pageIndex
        viewPager.addOnPageChangeListener(
                OnPageChangeListenerImpl(
                        this
                )
        )
    }

    private lateinit var tipViewGroup: ViewGroup

}
