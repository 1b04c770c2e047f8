package com.nio.vomorderuisdk.feature.inspection

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.utils.AppToast
import com.niohouse.orderuisdk.R

/** The images of a car's inspection (extras "orderNo", "vin"), one at a time; the shown one can be saved. */
class VehicleImagePreviewActivity : BActivityMvp() {
    private var bitmap: Bitmap? = null
    private var images: List<String> = emptyList()
    private var index = 0
    private lateinit var ivImage: ImageView
    private lateinit var tvIndex: TextView

    override fun getLayoutId() = R.layout.act_vehicle_image_preview

    override fun initPresenter() {}

    override fun initView() {
        ivImage = findViewById(R.id.iv_image)
        tvIndex = findViewById(R.id.tv_index)
        ivImage.setOnClickListener { if (images.isNotEmpty()) show((index + 1) % images.size) }
        findViewById<TextView>(R.id.tv_save).setOnClickListener { if (images.isNotEmpty()) DownloadImgCallback(this).download(images[index]) }
    }

    override fun initData() {
        addDisposable(OrderRepositoryImp.getInstance()!!.queryVehicleInspectionImages(intent.getStringExtra("orderNo") ?: "",
                intent.getStringExtra("vin") ?: "")
                .subscribe({ entry ->
                    images = entry.resultData?.images ?: emptyList()
                    if (images.isNotEmpty()) show(0)
                }, { e -> AppToast.show(e.message) }))
    }

    private fun show(position: Int) {
        index = position
        tvIndex.text = "${position + 1}/${images.size}"
        Glide.with(this).load(images[position]).into(ivImage)
    }

    companion object {
        @JvmStatic
        fun setBitmap(activity: VehicleImagePreviewActivity, bitmap: Bitmap?) {
            activity.bitmap = bitmap
        }

        @JvmStatic
        fun getBitmap(activity: VehicleImagePreviewActivity): Bitmap? = activity.bitmap
    }
}
