/*
 * A card-sized overlay that switches between an animated loading panel, a failure panel with a
 * retry action, and a hidden state. The constructors read optional layout ids from XML and inflate
 * both layouts into this RelativeLayout. onFinishInflate then looks the panels up by id, builds
 * the two looping icon slides and wires the clicks. Callers use showLoading, showError and
 * hideAll, which set this view's own visibility and call setStatus to choose the panel. Retry
 * clicks go to whatever OnRetryListener is set when the click happens.
 */
package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import cn.com.evsano.map.R

/**
 * These are the status codes for setStatus; any other value falls into its else branch and shows
 * the failure panel, as ERROR_PROGRESS does.
 */
private const val LOADING_PROGRESS = 0
private const val ERROR_PROGRESS = 1
private const val IDLE_PROGRESS = 2

class ChargingMapCardLoadingView : RelativeLayout {

  /**
   * An instance built in code is not inflated from XML, so the framework does not call
   * onFinishInflate for it; it is called here to finish setup.
   */
  constructor(context: Context) : super(context) {
    initViews(context)
    onFinishInflate()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // Attributes are read before initViews so that custom layout_fail or layout_loading ids are
    // the ones that get inflated.
    readAttributes(context, attrs)
    initViews(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    readAttributes(context, attrs)
    initViews(context)
  }

  var mLoadingView: View? = null
    private set
  private var failedView: View? = null
  private var retryView: View? = null
  var mRetryListener: OnRetryListener? = null
  @LayoutRes
  private var failLayoutId = R.layout.chargingmap_view_card_loading_fail
  @LayoutRes
  private var loadingLayoutId = R.layout.view_charging_map_loading

  private var leftIcon: ImageView? = null
  private var rightIcon: ImageView? = null

  private var leftAnimation: TranslateAnimation? = null
  private var rightAnimation: TranslateAnimation? = null


  @Suppress("DEPRECATION")
  private fun initViews(context: Context) {
    setBackgroundColor(resources.getColor(android.R.color.white))
    // With this as the root, both layouts are added as children; the panel fields are set again by
    // id lookup in onFinishInflate.
    mLoadingView = View.inflate(context, loadingLayoutId, this)
    failedView = View.inflate(context, failLayoutId, this)
  }

  private fun readAttributes(context: Context, attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.ChargingMapLoadingView
    )
    failLayoutId = typedArray.getResourceId(
      R.styleable.ChargingMapLoadingView_layout_fail,
      failLayoutId
    )
    loadingLayoutId = typedArray.getResourceId(
      R.styleable.ChargingMapLoadingView_layout_loading,
      loadingLayoutId
    )
    typedArray.recycle()
  }

  fun showLoading() {
    visibility = VISIBLE
    setStatus(LOADING_PROGRESS)
  }

  fun showError(errorMessage: String) {
    visibility = VISIBLE
    setStatus(ERROR_PROGRESS)
    try {
      // A failure layout without this id leaves the message unset, and any exception here is
      // ignored.
      findViewById<TextView?>(R.id.tv_loading_failed_tip)?.text = errorMessage
    } catch (ignore: Exception) {
    }
  }

  fun hideAll() {
    visibility = GONE
    setStatus(IDLE_PROGRESS)
  }

  fun setRetryListener(listener: OnRetryListener) {
    mRetryListener = listener
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    mLoadingView = findViewById(R.id.charging_map_loading)
    failedView = findViewById(R.id.loading_failed)
    retryView = failedView?.findViewById(R.id.tv_loading_failed_retry)
    // Empty listeners make both panels clickable, so taps on them are consumed instead of reaching
    // views beneath the card.
    mLoadingView?.setOnClickListener { }
    failedView?.setOnClickListener { }

    leftIcon = mLoadingView?.findViewById(R.id.iv_loading_left)
    rightIcon = mLoadingView?.findViewById(R.id.iv_loading_right)

    // The left icon slides right by charging_map_loading_tox and back; the right icon mirrors it.
    // Each leg takes 500 ms, and REVERSE with INFINITE repeats keeps it running.
    leftAnimation = TranslateAnimation(
      0f,
      context.resources.getDimension(R.dimen.charging_map_loading_tox),
      0f,
      0f
    )
    leftAnimation?.repeatMode = Animation.REVERSE
    leftAnimation?.duration = 500
    leftAnimation?.repeatCount = Animation.INFINITE


    rightAnimation = TranslateAnimation(
      0f,
      -context.resources.getDimension(R.dimen.charging_map_loading_tox),
      0f,
      0f
    )

    rightAnimation?.repeatMode = Animation.REVERSE
    rightAnimation?.duration = 500
    rightAnimation?.repeatCount = Animation.INFINITE

    failedView?.visibility = GONE
    mLoadingView?.visibility = VISIBLE

    leftIcon?.animation = leftAnimation
    rightIcon?.animation = rightAnimation
    leftIcon?.animation?.start()
    rightIcon?.animation?.start()
    (retryView ?: failedView)?.setOnClickListener { mRetryListener?.onRetry() }
    // Both panels fill this layout, so either one covers the whole card.
    mLoadingView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    failedView?.layoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
  }

  fun setStatus(status: Int) {
    when (status) {
      LOADING_PROGRESS -> {
        mLoadingView?.visibility = VISIBLE
        failedView?.visibility = GONE
        // The slides are reattached and restarted only when the left icon has no animation, so
        // repeated showLoading calls do not restart a loop that is already running.
        if(leftIcon?.animation == null){
          leftIcon?.animation = leftAnimation
          rightIcon?.animation = rightAnimation
          leftIcon?.animation?.start()
          rightIcon?.animation?.start()
        }
      }
      ERROR_PROGRESS -> {
        mLoadingView?.visibility = GONE
        failedView?.visibility = VISIBLE
      }
      IDLE_PROGRESS -> {
        mLoadingView?.visibility = GONE
        failedView?.visibility = GONE
      }
      else -> {
        mLoadingView?.visibility = GONE
        failedView?.visibility = VISIBLE
      }
    }
  }


  /**
   * Called by the click handler set in onFinishInflate.
   */
  interface OnRetryListener {
    fun onRetry()
  }

  companion object {

  }

}
