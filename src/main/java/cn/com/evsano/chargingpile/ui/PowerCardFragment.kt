/*
 * Shows one of three map resource cards (charger, battery swap, or swap clone) for a tapped
 * marker, and turns the card buttons into scans, reloads and page launches. The host calls
 * showResourceCard with marker data and a position, and that path leaves at most one card visible.
 * Each card is filled from a LiveData returned by the fragment-scoped view model and observed with
 * the fragment as lifecycle owner. The card listeners are attached in onResume and report close
 * and location clicks back through the public callback properties. Scanning and the V2G page first
 * go through the login check; scanning also needs the camera permission.
 */
package cn.com.evsano.chargingpile.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.service.model.ResourceType
import cn.com.evsano.chargingmap.statistics.ResourceCardEvent
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.chargingmap.view.common.PowerChargerCardView
import cn.com.evsano.chargingmap.view.common.PowerSwapCardView
import cn.com.evsano.chargingmap.view.common.PowerSwapCloneCardView
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.PowerSwapInfo
import cn.com.evsano.chargingpile.statistics.CsCardBackClickTrackAction
import cn.com.evsano.chargingpile.statistics.TrackEvent
import cn.com.evsano.chargingpile.ui.charging.SGCV2GActivity
import cn.com.evsano.chargingpile.ui.powerswap.ChargingPowerSwapActivity
import cn.com.evsano.chargingpile.utils.SgcH5TokenManager
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.map.R
import cn.com.evsano.map.databinding.PowerCardFragmentBinding
import cn.com.evsano.permission.IPermissionCallback
import cn.com.evsano.permission.NPermissions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.disposables.Disposable

/**
 * 能源卡片视图
 */
class PowerCardFragment : Fragment() {
    /**
     * Takes no arguments; a card gets its data later through showResourceCard.
     */
    companion object {
        fun newInstance() = PowerCardFragment()
    }

    private val cardOffset = 125

    //region public variables
    var onPowerChargerCardClosed: () -> Unit = {}
    /**
     * Like the charger callback, this runs only after hideAllCards has hidden every card, so the
     * host sees no card left visible.
     */
    var onPowerSwapCardClosed: () -> Unit = {}
    var onPowerSwapCloneCardClosed: () -> Unit = {}
    private var onViewPositionChanged: () -> Unit = {}
    /**
     * All three card listeners forward their location button to this property, so replacing it
     * changes the behaviour for every card; the default does nothing.
     */
    var onCurrentLocationClicked: () -> Unit = {}
        /**
         * Callers can read this callback and replace it.
         */
        set
    private var onFavoriteClicked: () -> Unit = {}
    //endregion

    private val powerChargerCardViewListener by lazy {
        // The close handler records the back-click event with the card's resource id before hiding
        // the cards, so the id is read while the card still holds it.
        object : PowerChargerCardView.Listener {
            override fun onClose() {
                CsCardBackClickTrackAction(ResourceCardEvent(resourcesId = binding.powerChargerCard.resourceId), context, context).track()
                hideAllCards()
                onPowerChargerCardClosed()
            }

            override fun onCurrentLocationClicked() {
                this@PowerCardFragment.onCurrentLocationClicked()
            }

            override fun onScanClicked() {
                scan()
            }

            override fun onV2GClicked() {
                goToV2GActivity()
            }
        }
    }
    private val powerSwapCardViewListener by lazy {
        // Callbacks for the battery swap card; favorite and retry both end up reloading the card
        // through the view model.
        object : PowerSwapCardView.Listener {
            override fun onClose() {
                hideAllCards()
                onPowerSwapCardClosed()
            }

            override fun onCurrentLocationClicked() {
                this@PowerCardFragment.onCurrentLocationClicked()
            }

            override fun onScanClicked(powerSwapInfo: PowerSwapInfo?) {
                TrackEvent.init(activity)
                TrackEvent.trackScanClick()
                // A true result from isLoggedIn means login is still required, so the scan stops
                // here; the click has already been tracked.
                if (isLoggedIn()) return
                startPowerSwapScan(powerSwapInfo?.swap_detail?.getId())
            }

            override fun onFavoriteClicked(powerSwapInfo: PowerSwapInfo?) {
                powerSwapInfo?.let {
                    val id = it.swap_detail?.getId()
                    id?.let { stationId ->
                        if (it.swap_detail?.getType() == null) return
                        // The loading overlay stays visible until the collect-state LiveData
                        // emits; a null emission hides it but skips the reload.
                        binding.loadingView.show()
                        viewModel.isSwapCollected(stationId, ResourceType.POWER_SWAP).observe(this@PowerCardFragment, Observer { result ->
                            binding.loadingView.hide()
                            // 收藏状态变化后重新加载卡片
                            if (result != null) {
                                // Reloads the card from the server so it shows the new favorite
                                // state, for example after the station is collected or
                                // uncollected.
                                onRetry(stationId)
                            }
                        })
                    }
                }
            }

            /**
             * A null id does nothing; otherwise the card shows its loading state and is refilled
             * with the position last given to showResourceCard.
             */
            override fun onRetry(id: String?) {
                id?.let {
                    binding.powerSwapCard.showLoading()
                    viewModel.getPowerSwap(it, latLng).observe(this@PowerCardFragment, Observer { result ->
                        binding.powerSwapCard.setData(result)
                    })
                }
            }
        }
    }
    private val powerSwapCloneCardViewListener by lazy {
        object : PowerSwapCloneCardView.Listener {
            override fun onClose() {
                hideAllCards()
                onPowerSwapCloneCardClosed()
            }

            override fun onCurrentLocationClicked() {
                this@PowerCardFragment.onCurrentLocationClicked()
            }
        }
    }

    /**
     * Position saved by showResourceCard and passed to every card load and retry; it stays null
     * until that call.
     */
    private var latLng: LatLng? = null

    /**
     * Scoped to this fragment, so the same view model instance is returned for as long as the
     * fragment lives.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(PowerCardViewModel::class.java) }
    /**
     * Assigned in onCreateView; any public method that touches the cards before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PowerCardFragmentBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.power_card_fragment, container, false)
        // Lets the layout's data-binding expressions observe the view model's LiveData with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Every card starts hidden until the host selects a resource.
        hideAllCardsOnInit()
        initPlaceholder()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the listeners are lazy, so each card gets the same listener
        // instance again.
        binding.powerSwapCard.setListener(powerSwapCardViewListener)
        binding.powerChargerCard.setListener(powerChargerCardViewListener)
        binding.powerSwapCloneCard.setListener(powerSwapCloneCardViewListener)
    }

    //region state handlers
    private fun showPowerSwapCloneCard(id: String?) {
        // Null or empty ids hide the card, but only a null id skips the loading below; an empty id
        // still sets the station and requests data.
        binding.powerSwapCloneCard.visibility = if (id.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.powerChargerCard.visibility = View.GONE
        binding.powerSwapCard.visibility = View.GONE
        id?.let {
            binding.powerSwapCloneCard.setStationId(it, true)
            binding.powerSwapCloneCard.showLoading()
            viewModel.getPowerSwap(it, latLng)?.observe(this, Observer { result ->
                binding.powerSwapCloneCard.setData(result)
            })
        }
    }

    private fun showPowerSwapCard(id: String?) {
        binding.powerSwapCard.visibility = if (id.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.powerSwapCloneCard.visibility = View.GONE
        binding.powerChargerCard.visibility = View.GONE
        id?.let {
            // Same hide-the-others pattern as the clone card, so showing one card always hides the
            // other two.
            binding.powerSwapCard.showLoading(true)
            binding.powerSwapCard.setStationId(it, true)
            viewModel.getPowerSwap(it, latLng)?.observe(this, Observer { result ->
                binding.powerSwapCard.setData(result)
            })
        }
    }

    /**
     * Charger data comes from a separate view model call from the swap cards, but the result is
     * handled the same way and goes to setData.
     */
    private fun showPowerChargerCard(id: String?) {
        binding.powerSwapCloneCard.visibility = View.GONE
        binding.powerSwapCard.visibility = View.GONE
        binding.powerChargerCard.visibility = if (id.isNullOrEmpty()) View.GONE else View.VISIBLE
        id?.let {
            binding.powerChargerCard.showLoading(true)
            binding.powerChargerCard.setStationId(it, true)
            viewModel.getPowerChargerTmap(it, latLng)?.observe(this, Observer { result ->
                binding.powerChargerCard.setData(result)
            })
        }
    }
    //endregion


    /************** functions **************/
    /**
     * 显示权限被拒绝的Dialog
     */
    private fun showDenyPermissionDialog(message: String) {
        // Reached only from the camera denial path; the positive button opens the system settings
        // page where the permission can be granted by hand.
        CommonAlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveListener(object : CommonAlertDialog.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // ACTION_APPLICATION_DETAILS_SETTINGS takes a "package:<name>" URI, which
                    // fromParts builds from the app's package name.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context?.packageName, null)))
                }
            })
            .create()
            .show()
    }

    private fun initPlaceholder() {
    }

    private fun hideAllCardsOnInit() {
        hideAllCards()
    }

    /**
     * 判断用户是否登录，并且启动二维码扫码
     */
    @SuppressLint("RestrictedApi")
    private fun scan() {
        // The scan click is tracked before the login and permission checks, so it is counted even
        // when no scanner opens.
        TrackEvent.init(context)
        TrackEvent.trackScanClick()

        if (isLoggedIn()) {
            return
        }

        // If the camera is already granted, the scanner opens without a prompt; otherwise the
        // permission request below decides.
        if (NPermissions.hasPermission(context, Manifest.permission.CAMERA)) {
            openScanner()
            return
        }

        // Only the camera is requested, so granting it opens the scanner and any denial shows the
        // settings dialog.
        NPermissions.with(this)
            .permissions(arrayOf(Manifest.permission.CAMERA))
            .rationale(true)
            .request(object : IPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    openScanner()
                }

                override fun onDenied(permissions: MutableList<String>?, denyAndNotAskAgain: Boolean) {
                    showDenyPermissionDialog(getString(R.string.power_card_camera_denied))
                }
            })
    }

    /**
     * 登录状态，true是需要登录
     */
    private fun isLoggedIn() = activity?.let { AccountManager.getInstance().checkLogin(it) } ?: false

    /**
     * 打开扫描二维码的页面
     */
    private fun openScanner() {
        // The stored H5 token is marked invalid and set to an empty string before each scan, so a
        // token from an earlier V2G session is not reused.
        SgcH5TokenManager.getInstance().setTokenValid(false)
        SgcH5TokenManager.getInstance().setToken("")
        ScanQRCodeActivity.start(context?.applicationContext)
    }


    /**
     * 需要登录后才可以请求SgcH5信息
     */
    private fun goToV2GActivity() {
        if (isLoggedIn()) return
        // On success, second.second is stored as the token and marked valid, and the V2G page opens. On failure the same
        // slot holds the error text, which is shown as a toast.
        startV2GSgcH5().observe(this, Observer { result ->
            if (result.first) {
                // The flag is set before the token and before the V2G page starts, so that page
                // finds a token marked valid.
                SgcH5TokenManager.getInstance().setTokenValid(true)
                SgcH5TokenManager.getInstance().setToken(result.second.second)
                startActivity(Intent(activity, SGCV2GActivity::class.java))
            } else {
                ToastUtils.show(activity, result.second.second)
            }
        })
    }
    //endregion


    /************** public APIs **************/
//region 父节点需要调配的API

    /**
     * 根据能源资源类型，显示相应的卡片
     */
    fun showResourceCard(data: MarkerManager.MarkerData, latLng: LatLng?) {
        // Saved before the card is chosen so the card's load and later retries use this position.
        this.latLng = latLng
        Log.i("tttt", "showResrouceCard: ${data.getPower()?.getResourceType()}")
        // A null power or any other type leaves the card visibility unchanged.
        when (data.getPower()?.getResourceType()) {
            ResourceType.POWER_CHARGER -> showPowerChargerCard(data.getPower()?.getId())
            ResourceType.POWER_SWAP -> showPowerSwapCard(data.getPower()?.getId())
            ResourceType.POWER_SWAP_CLONE -> showPowerSwapCloneCard(data.getPower()?.getId())
            else -> {}
        }
    }

    /**
     * With a null id nothing happens; otherwise the loading overlay stays up until the scan
     * LiveData emits.
     */
    fun startPowerSwapScan(id: String?) {
        id?.let {
            binding.loadingView.show()
            viewModel.getPowerSwapScan(it).observe(this, Observer { powerSwapScanData ->
                binding.loadingView.hide()

                run {
                    // A Success with null data only hides the overlay; any value that is neither
                    // Success nor Error also just hides it.
                    if (powerSwapScanData is Result.Success) {
                        run {
                            val data = powerSwapScanData.data
                            data?.let {
                                ChargingPowerSwapActivity.start(activity, data)
                            }
                        }
                    } else if (powerSwapScanData is Result.Error) {
                        // Shows the error's message as a toast; the return only leaves this
                        // observer callback.
                        ToastUtils.show(activity, powerSwapScanData.exception.message)
                        return@Observer
                    }
                }
            })
        }
    }

    /**
     * Used by every card's close handler and by onCreateView; it only changes visibility and
     * leaves the cards' loaded data in place.
     */
    fun hideAllCards() {
        binding.powerChargerCard.visibility = View.GONE
        binding.powerSwapCard.visibility = View.GONE
        binding.powerSwapCloneCard.visibility = View.GONE
    }

    /**
     * Returns the LiveData right away, and it is filled once the token request completes; until
     * then observers get nothing.
     */
    fun startV2GSgcH5(): LiveData<Pair<Boolean, Pair<String, String>>> {
        val liveData = MutableLiveData<Pair<Boolean, Pair<String, String>>>()
        PEApi.getSgcH5Token()
            .compose(Rx2Helper.ioMain())
            .compose(Rx2Helper.filterResult())
            .subscribe(object : io.reactivex.Observer<Pair<String, String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Pair<String, String>) {
                    // On success, the first flag is true and the pair from the API is passed on
                    // unchanged. setValue is used, which Android allows only on the main thread.
                    liveData.value = Pair(true, t)
                }

                override fun onError(e: Throwable) {
                    // On failure, the first flag is false and the inner pair is ("", message),
                    // with an empty string when the throwable has no message; goToV2GActivity
                    // shows that text in a toast.
                    liveData.value = Pair(false, Pair("", e.message.orEmpty()))
                }

                override fun onComplete() {
                }
            })
        return liveData
    }
//endregion

}
