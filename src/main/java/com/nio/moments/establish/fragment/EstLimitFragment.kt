/*
 * Collects the limits for a new circle, namely chosen circle-type labels and a list of allowed
 * locations, each drawn as rows inside a flow layout. Taps on the two header texts are throttled
 * and passed to handlers built around this fragment. Picker results come back through
 * onActivityResult, where request 1027 carries a region JSON and 10002 carries the label list.
 * Each result updates in-memory state, then the matching render method clears its container and
 * rebuilds every row from that state. Views are bound in onViewCreated, so rendering relies on
 * that having run.
 */
package com.nio.moments.establish.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.evsano.account.area.model.bean.StructAreaBean
import cn.com.evsano.account.base.utils.GsonCore
import cn.com.evsano.common.widget.FlowLayout
import com.jakewharton.rxbinding2.view.RxView
import com.nio.channels.view.GlideImageView
import com.nio.moments.R
import com.nio.moments.entity.est.EstLabel
import com.nio.moments.entity.est.EstablishLocationBean
import com.nio.moments.establish.viewmodel.EstViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.TimeUnit

class EstLimitFragment : Fragment() {
    private lateinit var tvCircleType: TextView
    private lateinit var flCircleType: FlowLayout
    private lateinit var lineCircleType: View
    private lateinit var tvCircleLocation: TextView
    private lateinit var flCircleLocation: FlowLayout
    private lateinit var descView: TextView
    /**
     * Locations added from the region picker, kept in selection order; updateLocationLimit draws
     * one row per entry, and an entry equal to one already listed is never appended.
     */
    internal val limitLocations = ArrayList<EstablishLocationBean>()
    /**
     * Null until the type picker first returns. Each successful 10002 result replaces it wholesale
     * rather than merging.
     */
    internal var circleTypeLabels: ArrayList<EstLabel>? = null
    /**
     * Built on first access by invoking LimitViewModelFactory with this fragment.
     */
    internal val viewModel: EstViewModel by lazy(LimitViewModelFactory(this))

    companion object {}

    /**
     * Routes picker results by request code; any other code is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1027 -> handleLocationResult(resultCode, data)
            10002 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker sends the full selected list under group_label, so the old
                    // selection is discarded and the container redrawn from the new one.
                    circleTypeLabels = data.getSerializableExtra("group_label") as ArrayList<EstLabel>
                    renderCircleTypes(circleTypeLabels)
                }

            }
        }
    }

    /**
     * A parsed region becomes an EstablishLocationBean and is appended unless an equal one is
     * already listed. For example, picking the same region twice returns at the duplicate check
     * and leaves the rows untouched, while a cancelled pick or missing data skips the add but
     * still redraws.
     */
    private fun handleLocationResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val region = data.getStringExtra("region")
            val structAreaBean = GsonCore.fromJson(region, StructAreaBean::class.java)
            // A null parse result adds nothing but still falls through to the redraw.
            if (structAreaBean != null) {
                val locationBean = EstablishLocationBean().fromStructArea(structAreaBean)
                for (location in limitLocations) {
                    if (location == locationBean) {
                        // 选择的地址已存在,直接返回
                        return
                    }
                }
                limitLocations.add(locationBean)
            }
        }
        updateLocationLimit()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.moments_establish_limit_layout, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Binds views first, since both render methods and the click handlers depend on these fields.
     */
    private fun initView(view: View) {
        tvCircleType = view.findViewById(R.id.tv_circle_type)
        flCircleType = view.findViewById(R.id.fl_circle_type_container)
        lineCircleType = view.findViewById(R.id.line_circle_type)
        tvCircleLocation = view.findViewById(R.id.tv_circle_location_limit)
        flCircleLocation = view.findViewById(R.id.fl_circle_location_limit_info)
        descView = view.findViewById(R.id.create_circle_desc_view)
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens one picker; the second subscribe argument gives the stream an
        // error path.
        RxView.clicks(tvCircleType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(CircleTypeClickHandler(this), CircleTypeErrorHandler)
        RxView.clicks(tvCircleLocation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(LocationClickHandler(this), LocationErrorHandler)
    }

    /**
     * Clears the container before redrawing so repeated results do not stack rows.
     */
    private fun renderCircleTypes(circleTypeLabels: List<EstLabel>?) {
        flCircleType.removeAllViews()
        // With nothing selected, the header shows the tip text and the divider. With labels, the
        // text is cleared and the divider hidden.
        if (circleTypeLabels.isNullOrEmpty()) {
            tvCircleType.visibility = View.VISIBLE
            lineCircleType.visibility = View.VISIBLE
            tvCircleType.setText(R.string.moments_establish_circle_type_tips)
        } else {
            tvCircleType.text = ""
            lineCircleType.visibility = View.GONE
            for (circleTypeLabel in circleTypeLabels) {
                // Each label gets its own inflated item showing its name and an icon loaded from
                // the label's icon value.
                val item: View = LayoutInflater.from(context).inflate(R.layout.moments_view_label_item_type_layout,
                        flCircleType, false)
                val iconView: GlideImageView = item.findViewById(R.id.iv_circle_type_icon)
                val nameView: TextView = item.findViewById(R.id.tv_circle_type_name)
                nameView.text = circleTypeLabel.name
                iconView.load(circleTypeLabel.icon)
                flCircleType.addView(item)
            }
        }
    }

    /**
     * Rebuilds the location rows from limitLocations. It is internal, so code in this module
     * outside the fragment can call it after changing that list.
     */
    internal fun updateLocationLimit() {
        flCircleLocation.removeAllViews()
        // An empty list shows the tip and hides the container; otherwise the text is cleared and
        // the container shown.
        if (limitLocations.isEmpty()) {
            tvCircleLocation.setText(R.string.moments_establish_circle_location_limit_tips)
            flCircleLocation.visibility = View.GONE
        } else {
            tvCircleLocation.text = ""
            flCircleLocation.visibility = View.VISIBLE
            for (limitLocation in limitLocations) {
                val item: View = LayoutInflater.from(context).inflate(R.layout.moments_location_limit_layout,
                        flCircleLocation, false)
                val nameView: TextView = item.findViewById(R.id.tv_circle_location_limit_name)
                val deleteView: ImageView = item.findViewById(R.id.iv_circle_location_limit_delete)
                nameView.text = limitLocation.name
                // Tagging the row with its bean and handing the delete listener both this fragment
                // and that bean ties each delete icon to exactly one entry.
                item.tag = limitLocation
                deleteView.setOnClickListener(
                        LocationLimitDeleteListener(this ,limitLocation)
                )
                flCircleLocation.addView(item)
            }
        }
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }


}
