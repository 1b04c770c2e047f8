/*
 * Shows one team member's talking state: avatar, display name, a countdown of seconds and a volume
 * icon. bindInfo fills the view from a member, restarts the countdown and stamps the view's tag
 * with the member's IM id. updateVolume later reacts only when its id matches that tag. The
 * countdown subscription is kept in disposable, so each new bind cancels the previous countdown
 * before starting its own.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.com.evsano.im.R
import cn.com.evsano.im.common.ui.widgets.HeadImageView
import cn.com.evsano.im.common.util.string.StringUtil
import cn.com.evsano.im.teamtravel.bean.MemberListResponse

import com.trello.rxlifecycle2.LifecycleTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class MicroPhoneStatusView : FrameLayout {

    companion object {
        private const val REQUEST_CODE_ASK_PERMISSIONS = 100
        private const val TAG = "TeamMemberScrollView"
    }

    private var mContext: Context? = null
    /**
     * Subscription of the running countdown, stored in onSubscribe and disposed at the start of
     * every bindInfo call.
     */
    var disposable: Disposable? = null
    private var memberInfo: MemberListResponse? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initView(context)
    }

    private fun initView(context: Context) {
        View.inflate(context, R.layout.teamup_item_micro_phone_message, this)
    }

    fun bindInfo(memberInfo: MemberListResponse?, bindToLifecycle: LifecycleTransformer<Long>?) {

        var rxDuration = 1L
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // A null member hides the view and resets the label to 60" without starting a countdown;
        // memberInfo keeps the previous member, so getBinderOwnerId still returns that member's
        // id.
        if (memberInfo == null) {
            findViewById<TextView>(R.id.teamup_mic_length_tv).text = String.format("%s\"", 60)
            visibility = View.GONE
            return
        }
        this.memberInfo = memberInfo
        visibility = View.VISIBLE

        // updateVolume compares against this tag; a member without imUser leaves it null, so every
        // volume update for this view is ignored.
        tag = memberInfo.imUser?.imId

        findViewById<HeadImageView>(R.id.teamup_mic_head_img).loadAvatar(
            memberInfo.headImageUrl,
            memberInfo.mediaImgUrl
        )
        // The team alias is used when it is non-empty, otherwise the IM nick.
        findViewById<TextView>(R.id.teamup_mic_name_tv).text =
            if (StringUtil.isEmpty(memberInfo.teamAlias)) memberInfo.imUser?.nick else memberInfo.teamAlias


        // remaining seconds shown on the countdown
        var remainDuration = 60L
        // Ticks once per second: take(61) with map 60 - n gives 60 after the first second, then 59
        // and so on down to 0 at 61 seconds, then completes. The lifecycle transformer ends it
        // early when the bound lifecycle ends.
        Observable.interval(rxDuration, TimeUnit.SECONDS)
            .take(remainDuration + 1)
            .map { remainDuration - it * rxDuration }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle)
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    findViewById<TextView>(R.id.teamup_mic_length_tv).text = String.format("%s\"", t)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun getBinderOwnerId() = memberInfo?.accountId

    /**
     * 更新音量
     */
    fun updateVolume(imId: String, vol: Int) {
        if (tag == null || tag != imId) {
            return
        }
        // The first matching branch wins, so 30 shows level 2 and 50 shows level 3; 0, negatives
        // and anything above 70 fall through to level 5.
        when (vol) {
            in 1..10 -> {
                findViewById<ImageView>(R.id.teamup_mic_animation_img).setImageResource(R.drawable.teamup_trtc_status_volume_1)
            }
            in 11..30 -> {
                findViewById<ImageView>(R.id.teamup_mic_animation_img).setImageResource(R.drawable.teamup_trtc_status_volume_2)
            }
            in 30..50 -> {
                findViewById<ImageView>(R.id.teamup_mic_animation_img).setImageResource(R.drawable.teamup_trtc_status_volume_3)
            }
            in 50..70 -> {
                findViewById<ImageView>(R.id.teamup_mic_animation_img).setImageResource(R.drawable.teamup_trtc_status_volume_4)
            }

            else -> {
                findViewById<ImageView>(R.id.teamup_mic_animation_img).setImageResource(R.drawable.teamup_trtc_status_volume_5)
            }
        }
    }
}
