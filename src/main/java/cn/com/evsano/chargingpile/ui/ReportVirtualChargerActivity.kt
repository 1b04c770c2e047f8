package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.map.R
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Reporting a private charger to share: its name, place, operator and pictures (a draft of the pictures is kept
 * until it is sent), with the sharing agreement one tap away.
 */
class ReportVirtualChargerActivity : AppCompatActivity() {
    @JvmField
    val pictureAdapter = PictureAdapter()
    private val operatorAdapter = OperatorAdapter()
    private val disposables = CompositeDisposable()
    private var name: String? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_report_virtual_charger)
        findViewById<RecyclerView>(R.id.report_pictures).apply {
            layoutManager = LinearLayoutManager(this@ReportVirtualChargerActivity, RecyclerView.HORIZONTAL, false)
            adapter = pictureAdapter
        }
        findViewById<RecyclerView>(R.id.report_operators).apply {
            layoutManager = LinearLayoutManager(this@ReportVirtualChargerActivity)
            adapter = operatorAdapter
        }
        val click = `ReportVirtualChargerActivity$$Lambda$6`(this)
        listOf(R.id.report_name, R.id.report_location, R.id.report_add_picture, R.id.report_help, R.id.report_submit)
            .forEach { findViewById<View>(it).setOnClickListener(click) }
        restoreDraft()
        disposables.add(PEApi.getOperators().compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ operatorAdapter.setOperators(it) }, { ToastUtils.show(this, getString(R.string.report_operators_failed)) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** The pictures of an unsent report come back from the draft. */
    private fun restoreDraft() {
        val json = getSharedPreferences(DRAFT, Context.MODE_PRIVATE).getString(KEY_PICTURES, null) ?: return
        val type = `ReportVirtualChargerActivity$5`(this).type
        disposables.add(Observable.fromCallable { Gson().fromJson<List<String>>(json, type) }
            .subscribe(`ReportVirtualChargerActivity$3`(this)))
    }

    private fun saveDraft() {
        getSharedPreferences(DRAFT, Context.MODE_PRIVATE).edit().putString(KEY_PICTURES, Gson().toJson(pictureAdapter.pictures)).apply()
    }

    fun handleClick(view: View) {
        when (view.id) {
            R.id.report_name -> startActivityForResult(Intent(this, NameEditActivity::class.java).putExtra(NameEditActivity.EXTRA_NAME, name), REQUEST_NAME)
            R.id.report_location -> startActivityForResult(Intent(this, LocationSelectionActivity::class.java), REQUEST_LOCATION)
            R.id.report_add_picture -> startActivityForResult(Intent(this, ImageSelectionActivity::class.java)
                .putStringArrayListExtra(ImageSelectionActivity.EXTRA_PICTURES, ArrayList(pictureAdapter.pictures)), REQUEST_PICTURES)
            R.id.report_help -> ReportVirtualChargerHelpActivity.start(this, 0)
            R.id.report_submit -> submit()
        }
    }

    private fun submit() {
        val reportName = name
        val lat = latitude
        val lng = longitude
        if (reportName.isNullOrEmpty() || lat == null || lng == null) {
            ToastUtils.show(this, getString(R.string.report_incomplete))
            return
        }
        disposables.add(PEApi.reportVirtualCharger(reportName, lat, lng, address, operatorAdapter.selected?.id,
            pictureAdapter.pictures.joinToString(","))
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterModel())
            .subscribe({
                getSharedPreferences(DRAFT, Context.MODE_PRIVATE).edit().clear().apply()
                ToastUtils.show(this, getString(R.string.report_sent))
                finish()
            }, { ToastUtils.show(this, it.message) }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_NAME -> {
                name = data.getStringExtra(NameEditActivity.EXTRA_NAME)
                findViewById<TextView>(R.id.report_name).text = name
            }
            REQUEST_LOCATION -> {
                latitude = data.getDoubleExtra(LocationSelectionActivity.EXTRA_LATITUDE, 0.0)
                longitude = data.getDoubleExtra(LocationSelectionActivity.EXTRA_LONGITUDE, 0.0)
                address = data.getStringExtra(LocationSelectionActivity.EXTRA_ADDRESS)
                findViewById<TextView>(R.id.report_location).text = address ?: "$latitude,$longitude"
            }
            REQUEST_PICTURES -> {
                pictureAdapter.setPictures(data.getStringArrayListExtra(ImageSelectionActivity.EXTRA_PICTURES).orEmpty())
                showPictures(this, pictureAdapter)
                saveDraft()
            }
        }
    }

    /** The picked pictures, one row each. */
    class PictureAdapter : RecyclerView.Adapter<PictureAdapter.Holder>() {
        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        var pictures: List<String> = emptyList()
            private set

        fun setPictures(pictures: List<String>?) {
            this.pictures = pictures.orEmpty()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = Holder(TextView(parent.context))
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.view.text = pictures[position]
        }

        override fun getItemCount() = pictures.size
    }

    companion object {
        private const val DRAFT = "report_virtual_charger_draft"
        private const val KEY_PICTURES = "pictures"
        private const val REQUEST_NAME = 1
        private const val REQUEST_LOCATION = 2
        private const val REQUEST_PICTURES = 3

        /** The picture list shows once there is a picture. */
        @JvmStatic
        fun showPictures(activity: ReportVirtualChargerActivity, adapter: PictureAdapter) {
            activity.findViewById<View>(R.id.report_pictures).visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        }
    }
}
