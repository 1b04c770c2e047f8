/*
 * Screen that builds a shareable power-swap poster for one order. start puts the order id in the
 * intent. onCreate sets up the header, and initData then fetches the share info and hands the
 * result to InitDataObserver. generateSharePreview needs shareInfo and the storage write
 * permission. It fills an offscreen layout and loads the QR code and then the share image with
 * Glide. After that, showSharePreview renders the layout into shareBitmap, which saveImageToAlbum
 * uses.
 */
package cn.com.evsano.chargingpile.ui.powerswap

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.utils.DisplayUtil
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.PowerSwapShareInfo
import cn.com.evsano.chargingpile.utils.DrawGeneratorUtil
import cn.com.evsano.chargingpile.utils.FileUtils
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.R
import cn.com.evsano.permission.IPermissionCallback
import cn.com.evsano.permission.NPermissions
import cn.com.evsano.share.DefaultOnItemClickListener
import cn.com.evsano.share.ShareControllerHelper
import cn.com.evsano.share.data.ShareData
import cn.com.evsano.share.iinterface.IShareCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

class PowerSwapShareActivity : TransBaseActivity() {

    /**
     * Read from the intent in initData; a missing or empty id closes the screen before any request
     * is made.
     */
    private var orderId: String? = null
    /**
     * The rendered poster, which stays null until showSharePreview runs, so saveImageToAlbum does
     * nothing before then.
     */
    var shareBitmap: Bitmap? = null
        private set
    /**
     * generateSharePreview reads every text and both image URLs from this field, and a view whose
     * value is null keeps its inflated content.
     */
    var shareInfo: PowerSwapShareInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_power_swap_share)
        initHeader()
        initData()
    }

    /**
     * Finishes directly instead of calling the base implementation.
     */
    override fun onBackPressed() {
        finish()
    }

    fun initData() {
        orderId = intent.getStringExtra(ORDER_ID_KEY)
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("没有订单信息")
            finish()
            // The transition is overridden right after finish so that the screen leaves with the
            // popup animations.
            val inAnim = R.anim.charging_pile_activity_popup_enter_in
            val outAnim = R.anim.charging_pile_activity_popup_enter_out
            overridePendingTransition(inAnim, outAnim)
            return
        }
        // The result goes to InitDataObserver, which receives this activity.
        PEApi.getPowerSwapShareInfo(orderId).compose(Rx2Helper.ioMain())
            .subscribe(InitDataObserver(this))
    }

    private fun initHeader() {
        findViewById<LoadingView>(R.id.loading_view).setRefreshListener(HeaderRefreshListener(this))
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).setBackIcon(R.drawable.icon_remove_pass_point)
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).setBackListener(HeaderBackListener(this))
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).setTitle("分享预览")
        // The navigation bar's option text is shown, and its clicks go to HeaderOptTextListener.
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).setOptText("继续")
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).setOptTextVisibility(true)
        findViewById<CommonNavigationBarView>(R.id.navigation_bar).setOptTextListener(HeaderOptTextListener(this))
    }

    fun generateSharePreview() {
        // Checked on each call. When the permission is missing, the else branch requests it and
        // calls this method again on grant, so the body below runs only with the permission held.
        if (NPermissions.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.charging_pile_view_powerswap_share_es8, null, false)
            val tvNickName = view.findViewById<TextView>(R.id.tv_nick_name)
            tvNickName.text = shareInfo?.nickName
            // The hold-days line is filled only when both a non-empty model type and a day count
            // exist, and the day count is passed to the string resource as text.
            if (shareInfo?.modelType?.isNotEmpty() == true && shareInfo?.holdCarDays != null) {
                val text = getString(R.string.charging_pile_days_with_nio,
                    shareInfo?.modelType, shareInfo?.holdCarDays?.toString())
                view.findViewById<TextView>(R.id.tv_hold_car_days).text = text
            }
            shareInfo?.resourceName?.let { view.findViewById<TextView>(R.id.tv_resource_name).text = it }
            val swapShareContent = shareInfo?.swapShareContent
            swapShareContent?.let { view.findViewById<TextView>(R.id.tv_power_swap_times).text = it }
            val swapFreeMoneyContent = shareInfo?.swapFreeMoneyContent
            swapFreeMoneyContent?.let { view.findViewById<TextView>(R.id.tv_saved_money).text = it }
            shareInfo?.swapShareDesc?.let { view.findViewById<TextView>(R.id.swap_share_desc).text = it }

            if (swapFreeMoneyContent.isNullOrEmpty()) {
                // 没有赠送金额时隐藏换电次数，改在节省金额处显示换电文案
                view.findViewById<TextView>(R.id.tv_power_swap_times).visibility = View.GONE
                swapShareContent?.let { view.findViewById<TextView>(R.id.tv_saved_money).text = it }
            }

            val ivQRCode = view.findViewById<ImageView>(R.id.iv_qr_code)


            // The loads run in sequence: the QR code first, and only after it is set, the share
            // image. The preview is drawn only when both succeed.
            Glide.with(this).load(shareInfo?.inviteQrCode).asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        ivQRCode.setImageBitmap(resource)

                        val imageTarget: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                                // Hides the loading view, then renders the inflated layout, with
                                // its QR code set, into the preview.
                                findViewById<View>(R.id.loading_view).visibility = View.GONE
                                showSharePreview(view)
                            }

                            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                                findViewById<View>(R.id.loading_view).visibility = View.GONE
                                ToastUtils.show("生成预览图失败，请完成所有的权限获取")
                            }
                        }
                        Glide.with(this@PowerSwapShareActivity).load(shareInfo?.swapShareImage).asBitmap().into(imageTarget)
                    }

                    // A QR code failure closes the screen, while a share-image failure only hides
                    // the loading view and leaves the screen open.
                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        ToastUtils.show("下载二维码信息失败，请重试")
                        finish()
                    }
                })
        } else {
            // The request is made with setForce(true). A grant rebuilds the preview, and a denial
            // shows a toast and closes the screen.
            NPermissions.with(this)
                .request(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
                .setForce(true)
                .setCallback(object : IPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                        generateSharePreview()
                    }

                    override fun onDenied(permissions: MutableList<String>?, denyAndNotAskAgain: Boolean) {
                        ToastUtils.show("获取权限失败，无法生成预览图")
                        finish()
                    }
                })
        }
    }

    /**
     * Does nothing until shareBitmap is set. Any exception from FileUtils becomes a failure toast
     * instead of propagating.
     */
    fun saveImageToAlbum() {
        shareBitmap?.let {
            try {
                FileUtils.saveImageToAlbum(this, it)
                ToastUtils.show("图片已保存到相册")
            } catch (e: Exception) {
                ToastUtils.show("保存图片失败")
            }
        }
    }

    /**
     * Only the first bitmap of the pair goes into ShareData, while the whole pair goes to
     * ShareItemClickListener, which handles item clicks.
     */
    fun customShare(sharePNG: Pair<Bitmap, Bitmap>) {
        val shareData = ShareData()
        shareData.mBitmaps = arrayListOf(sharePNG.first)
        shareData.function = "share_image"
        // The empty IShareCallback relies on the interface's default methods, and
        // setNeedCallback(false) is set on the listener.
        val defaultOnItemClickListener = DefaultOnItemClickListener(this, object : IShareCallback {})
        defaultOnItemClickListener.setNeedCallback(false)
        defaultOnItemClickListener.setOnItemClickListener(ShareItemClickListener(this, sharePNG))

        ShareControllerHelper.ShareAtBottomBuilderV2(this)
            .addShareData(1055, shareData)
            .setItemClickListener(defaultOnItemClickListener).build()
    }

    fun showSharePreview(view: View) {
        // 375 x 667 dp is converted to pixels for the screen density, so at density 2.0 the poster
        // is 750 x 1334 px.
        val width = DisplayUtil.dp2px(resources, 375f).toInt()
        val height = DisplayUtil.dp2px(resources, 667f).toInt()
        // Replaces any earlier bitmap, so saving uses the latest render.
        shareBitmap = DrawGeneratorUtil.generate(this, view, width, height)
        findViewById<ImageView>(R.id.iv_share_preview).setImageBitmap(shareBitmap)
    }

    companion object {
        /**
         * Extra key shared by start and initData.
         */
        private val ORDER_ID_KEY = "order_id"

        fun start(context: Context, orderId: String) {
            val intent = Intent(context, PowerSwapShareActivity::class.java)
            intent.putExtra(ORDER_ID_KEY, orderId)
            context.startActivity(intent)
        }
    }

}
