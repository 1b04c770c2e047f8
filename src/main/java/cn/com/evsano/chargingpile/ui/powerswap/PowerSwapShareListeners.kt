package cn.com.evsano.chargingpile.ui.powerswap

import android.graphics.Bitmap
import android.util.Pair
import android.view.View
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingpile.data.model.PowerSwapShareInfo
import cn.com.evsano.chargingpile.statistics.PowerChangeProblemShareButtonClickTrackAction
import cn.com.evsano.chargingpile.utils.FileUtils
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.map.R
import cn.com.evsano.share.DefaultOnItemClickListener
import cn.com.evsano.share.ShareControllerHelper
import cn.com.evsano.share.data.ShareData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The share info of the order: the poster is made from it; without it the page shows the retry state. */
class InitDataObserver(private val activity: PowerSwapShareActivity) : Observer<BaseModel<PowerSwapShareInfo>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseModel<PowerSwapShareInfo>) {
        val info = t.data
        if (!t.isSuccess || info == null) {
            onError(IllegalStateException(t.message))
            return
        }
        activity.shareInfo = info
        activity.generateSharePreview()
    }

    override fun onError(e: Throwable) {
        activity.findViewById<LoadingView>(R.id.loading_view).setStatue(LoadingView.STATUS_FAILED)
        ToastUtils.show(activity, e.message)
    }

    override fun onComplete() {}
}

/** Retry: the share info is asked for again. */
class HeaderRefreshListener(private val activity: PowerSwapShareActivity) : LoadingView.OnRefreshListener {
    override fun refresh() {
        activity.findViewById<LoadingView>(R.id.loading_view).setStatue(LoadingView.STATUS_LOADING)
        activity.initData()
    }
}

/** Back closes the page. */
class HeaderBackListener(private val activity: PowerSwapShareActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}

/** "Continue": the poster goes to the share sheet, once it is made. */
class HeaderOptTextListener(private val activity: PowerSwapShareActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PowerChangeProblemShareButtonClickTrackAction(activity, activity).track()
        val bitmap = activity.shareBitmap ?: return
        activity.customShare(Pair(bitmap, bitmap))
    }
}

/** A channel of the share sheet: "save" puts the poster into the album, the others share it (saved to the album first). */
class ShareItemClickListener(private val activity: PowerSwapShareActivity, private val sharePNG: Pair<Bitmap, Bitmap>) :
    DefaultOnItemClickListener.OnItemClickListener {
    override fun onItemClick(channel: Int, shareData: ShareData) {
        if (channel == ShareControllerHelper.CHANNEL_SAVE) {
            activity.saveImageToAlbum()
        } else {
            val poster = FileUtils.saveImageToAlbum(activity, sharePNG.first)
            activity.startActivity(android.content.Intent.createChooser(android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("image/png").putExtra(android.content.Intent.EXTRA_STREAM, poster), null))
        }
    }
}
