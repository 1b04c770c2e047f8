package cn.com.evsano.chargingpile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.chargingpile.data.model.NaviParaOption

/** Lists the installed navigation apps; a tap opens the chosen one with a route to the destination. */
class ChooseNaviDialog(context: Context) : Dialog(context) {

    interface OnNaviRequestListener {
        fun onNaviRequest(naviInfo: NaviParaOption)
    }

    /** A navigation app: its package, its name and its route link (GCJ-02 coordinates). */
    enum class NaviApp(val packageName: String, val label: String) {
        AMAP("com.autonavi.minimap", "高德地图") {
            override fun uri(lat: Double, lng: Double, name: String) =
                "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=$name&dev=0&t=0"
        },
        BAIDU("com.baidu.BaiduMap", "百度地图") {
            override fun uri(lat: Double, lng: Double, name: String) =
                "baidumap://map/direction?destination=name:$name|latlng:$lat,$lng&coord_type=gcj02&mode=driving"
        },
        TENCENT("com.tencent.map", "腾讯地图") {
            override fun uri(lat: Double, lng: Double, name: String) =
                "qqmap://map/routeplan?type=drive&to=$name&tocoord=$lat,$lng"
        };

        abstract fun uri(lat: Double, lng: Double, name: String): String
    }

    private var naviApps: List<NaviApp> = emptyList()
    private var option: NaviParaOption? = null

    /** Whether a navigation app is installed; refresh looks at the installed packages again. */
    fun hasNaviApps(refresh: Boolean): Boolean {
        if (refresh || naviApps.isEmpty()) {
            naviApps = NaviApp.values().filter { isInstalled(it.packageName) }
        }
        return naviApps.isNotEmpty()
    }

    fun setNaviParaOption(option: NaviParaOption) {
        this.option = option
    }

    override fun show() {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        naviApps.forEach { app ->
            val item = TextView(context)
            item.text = app.label
            item.setPadding(padding, padding, padding, padding)
            item.setOnClickListener {
                navigate(app)
                dismiss()
            }
            list.addView(item)
        }
        setContentView(list)
        super.show()
    }

    /** Opens the app with a route to the destination; false without a destination point. */
    fun navigate(app: NaviApp): Boolean {
        val end = option?.mEndPoint ?: return false
        val name = Uri.encode(option?.mEndName ?: option?.mAddress ?: "")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.uri(end.latitude, end.longitude, name)))
        intent.setPackage(app.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
