package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.UserLocation
import cn.com.evsano.chargingmap.data.MapResourceDetailData
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.ui.fragment.CommonProblemCardFragment
import cn.com.evsano.chargingpile.ChooseNaviDialog
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData
import cn.com.evsano.chargingpile.data.model.PowerSwapInfoDetail
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The detail page of a swap station (extra EXTRA_RESOURCE_ID): its card with navigation, the way there, its notice,
 * comments and common problems; the user can collect it.
 */
open class ChargingMapPowerSwapDetailActivity : AppCompatActivity() {

    var mNaviDialog: ChooseNaviDialog? = null
    var resourceDetailData: MapResourceDetailData? = null
        private set

    protected open val resourceType = ResourceType.POWER_SWAP

    private lateinit var detailView: MapSwapResourceDetailView
    private lateinit var notificationView: PEResourceNotificationView
    private lateinit var commentView: MapResourceDetailView
    private lateinit var tagsView: SimpleMapCardView
    private lateinit var collectView: TextView
    private val disposables = CompositeDisposable()
    private val api get() = NIONetwork.getInstance().create(MapUiApi::class.java)
    private val resourceId get() = intent.getStringExtra(EXTRA_RESOURCE_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingmap_activity_swap_detail)
        detailView = findViewById(R.id.swap_detail_view)
        notificationView = findViewById(R.id.swap_detail_notification)
        commentView = findViewById(R.id.swap_detail_comments)
        tagsView = findViewById(R.id.swap_detail_tags)
        collectView = findViewById(R.id.swap_detail_collect)
        mNaviDialog = ChooseNaviDialog(this)
        detailView.setNaviListener(naviListener())
        detailView.setRetryListener(object : ChargingMapLoadingView.OnRetryListener {
            override fun onRetry() = load()
        })
        notificationView.v2gLinkListener = object : PEResourceNotificationView.V2GLinkListener {
            override fun onLinkClicked() = PEChargingResourceNotificationActivity.start(
                this@ChargingMapPowerSwapDetailActivity, notificationView.linkUrl, notificationView.linkText, true)
        }
        collectView.setOnClickListener(OptListener(this))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.swap_detail_problems, CommonProblemCardFragment.newInstance(resourceType.name))
                .commit()
        }
        load()
    }

    protected open fun naviListener(): ChooseNaviDialog.OnNaviRequestListener = ChargingMapPowerSwapNaviListener(this)

    fun load() {
        detailView.showLoadingState()
        disposables.add(api.getPowerSwapDetail(resourceId)
            .compose(Rx2Helper.filterResult())
            .compose(Rx2Helper.ioMain())
            .subscribe({ show(it) }, {
                Timber.w(it, "swap detail not loaded")
                detailView.showLoadingError()
            }))
    }

    private fun show(detail: PowerSwapInfoDetail) {
        val data = MapResourceDetailData()
        data.swapDetail = detail
        data.simpleMapCardData = SimpleMapCardData().also {
            it.id = detail.id
            it.type = detail.type
            it.name = detail.name
            it.address = detail.address
            it.location = detail.location
        }
        data.resourceLocationData = MapResourceDetailData.ResourceLocationData().also {
            it.address = detail.address
            it.guide = detail.getAddressGuide()
            it.previewImage = detail.imageList
            it.originalImage = detail.imageList
        }
        resourceDetailData = data
        detailView.hideLoading()
        detailView.bindData(data, UserLocation.getLocation(this), 0)
        // a tip linking a web page is the notice's link; tips linking articles become tags
        val webTip = detail.tips?.firstOrNull { it?.linkContent?.startsWith("http") == true }
        notificationView.setNotification(detail.notification, webTip?.linkText, webTip?.linkContent, false)
        tagsView.bindTips(detail.tips)
        refreshCollectState()
        disposables.add(api.getComments(resourceId)
            .compose(Rx2Helper.filterResult())
            .compose(Rx2Helper.ioMain())
            .subscribe({
                data.resourceCommentData = it
                commentView.bindComments(it)
            }, { Timber.w(it, "comments not loaded") }))
    }

    /** Collects the resource on the server: (true, null) when done, else (false, the server's message). */
    fun collectResource(): LiveData<Pair<Boolean, String?>> {
        val result = MutableLiveData<Pair<Boolean, String?>>()
        disposables.add(api.collectResource(resourceId, resourceType.name)
            .compose(Rx2Helper.filterModel())
            .compose(Rx2Helper.ioMain())
            .subscribe({ result.value = Pair(true, null) }, { result.value = Pair(false, it.message) }))
        return result
    }

    fun refreshCollectState() {
        val collected = resourceDetailData?.isCollected == true
        collectView.setText(if (collected) R.string.chargingmap_collected else R.string.chargingmap_collect)
    }

    fun isCollectHintShown(): Boolean =
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_COLLECT_HINT, false)

    /** Tells the user once where collected resources are found. */
    fun showCollectHint() {
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_COLLECT_HINT, true).apply()
        cn.com.evsano.common.base.utils.ToastUtil.showToast(this, R.string.chargingmap_collect_hint)
    }

    override fun onDestroy() {
        disposables.dispose()
        mNaviDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RESOURCE_ID = "resource_id"
        private const val PREFERENCES = "chargingmap_collect"
        private const val KEY_COLLECT_HINT = "collect_hint_shown"
    }
}
