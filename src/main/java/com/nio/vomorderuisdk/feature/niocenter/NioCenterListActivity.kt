package com.nio.vomorderuisdk.feature.niocenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.lovecar.NioCenterBean
import com.nio.vomorderuisdk.utils.NavigationUtils
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R

/** The NIO centres around the user (nearest first, when the location may be used); a tap navigates to one. */
class NioCenterListActivity : BActivityMvp() {
    private lateinit var llCenters: LinearLayout
    private val permissionCallback = NioCenterPermissionCallback(this)

    override fun getLayoutId() = R.layout.act_nio_center_list

    override fun initPresenter() {}

    override fun initView() {
        llCenters = findViewById(R.id.ll_centers)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener(NioCenterBackClickListener(this))
    }

    override fun initData() {
        if (ContextCompat.checkSelfPermission(this, LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onGranted(mutableListOf(LOCATION), true)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(LOCATION), REQUEST_LOCATION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            permissionCallback.onGranted(permissions.toMutableList(), true)
        } else {
            permissionCallback.onDenied(permissions.toMutableList(), !ActivityCompat.shouldShowRequestPermissionRationale(this, LOCATION))
        }
    }

    private fun show(centers: List<NioCenterBean>) {
        llCenters.removeAllViews()
        centers.forEach { center ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_nio_center, llCenters, false)
            row.findViewById<TextView>(R.id.tv_name).text = center.name
            row.findViewById<TextView>(R.id.tv_address).text = center.address
            row.setOnClickListener { NavigationUtils.openMapNavigation(this, center.address) }
            llCenters.addView(row)
        }
    }

    companion object {
        private const val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val REQUEST_LOCATION = 1

        /** Loads the centres around the device's last known place. */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun loadData(activity: NioCenterListActivity) {
            val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val last = lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.firstOrNull()
            loadData(activity, last?.longitude?.toString(), last?.latitude?.toString())
        }

        /** Loads the centres around this place; without one the server lists them in its own order. */
        @JvmStatic
        fun loadData(activity: NioCenterListActivity, longitude: String?, latitude: String?) {
            activity.showLoading()
            activity.addDisposable(OrderRepositoryImp.getInstance()!!.queryNioCenterList(longitude, latitude)
                    .doFinally { activity.hideLoading() }
                    .subscribe({ entry ->
                        if (entry.isSuccess()) activity.show(entry.resultData?.list ?: emptyList()) else AppToast.show(entry.resultDesc)
                    }, { e -> AppToast.show(e.message) }))
        }
    }
}
