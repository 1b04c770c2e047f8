package com.nio.vomorderuisdk.feature.cartab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomorderuisdk.domain.bean.lovecar.NioCenterBean
import com.nio.vomorderuisdk.feature.dialog.TestDriveDialog
import com.nio.vomorderuisdk.utils.NavigationUtils
import com.niohouse.orderuisdk.R

/** The NIO centre nearest the user: a tap navigates there; test drive offers its drives. */
class NioCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val tvName: TextView
    private val tvAddress: TextView
    private val tvTestDrive: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_nio_center, this)
        tvName = findViewById(R.id.tv_name)
        tvAddress = findViewById(R.id.tv_address)
        tvTestDrive = findViewById(R.id.tv_test_drive)
        visibility = GONE
    }

    fun initNioCenter(longitude: String?, latitude: String?) {
        OrderRepositoryImp.getInstance()!!.queryNioCenter(longitude, latitude).subscribe(NioCenterObserver(this))
    }

    private fun show(bean: NioCenterBean?) {
        if (bean == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        tvName.text = bean.name
        tvAddress.text = bean.address
        setOnClickListener(NioCenterItemClickListener(this, bean))
        updateTestDrive(bean.centreTestDriveLinks ?: ArrayList(), bean.homeTestDriveLinks ?: ArrayList(), bean.name)
    }

    private fun updateTestDrive(centre: ArrayList<String>, home: ArrayList<String>, tag: String?) {
        tvTestDrive.visibility = if (centre.isEmpty() && home.isEmpty()) GONE else VISIBLE
        tvTestDrive.setOnClickListener(NioCenterTestDriveClickListener(this, centre, home, tag))
    }

    fun onCenterClick(bean: NioCenterBean, v: View) {
        NavigationUtils.openMapNavigation(context, bean.address)
    }

    @Suppress("UNCHECKED_CAST")
    fun onTestDriveClick(centre: ArrayList<*>, home: ArrayList<*>, tag: String?, v: View) {
        val activity = context as? FragmentActivity ?: return
        TestDriveDialog.newInstance(centre as ArrayList<String>, home as ArrayList<String>).show(activity.supportFragmentManager, tag)
    }

    companion object {
        @JvmStatic
        fun `_access$100`(view: NioCenterView, bean: NioCenterBean?) {
            view.show(bean)
        }
    }
}
