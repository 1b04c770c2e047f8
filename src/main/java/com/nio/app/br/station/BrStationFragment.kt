/*
 * Base fragment for a pull-to-refresh, load-more list of stations, driven by a BrStationViewModel
 * scoped to the host activity. On view creation it binds the views, lets the subclass fill
 * content, subscribes to the view model's loading, progress and error LiveData, then asks for
 * location permission. Once permission is granted, one location fix is requested with a 15-second
 * timeout; if it is denied, a dialog offers the app settings. Subclasses supply initContent and
 * refreshData, which every refresh gesture, retry and load-more calls. The location subscription
 * and the progress dialog are released when the view is destroyed.
 */
package com.nio.app.br.station

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.valrenia.app.kit.ILocation
import cn.com.valrenia.app.kit.INioLocationManager
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.common.base.widget.NioProgressDialog
import cn.com.evsano.common.base.widget.recyclerview.CommonRecyclerView
import cn.com.evsano.permission.IPermissionCallback
import cn.com.evsano.permission.NPermissions

import com.alibaba.android.arouter.launcher.ARouter
import com.nio.app.br.R
import com.nio.app.br.comm.adapter.BrCommAdapter
import com.nio.app.br.comm.event.LoadingPageEvent
import com.nio.app.br.comm.vhm.ServicePhase
import com.nio.app.br.comm.event.ProgressLoadingEvent
import com.nio.app.br.stattistics.BrAnalytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import retrofit.nio.rx2.NNetworkErrorHelper
import retrofit.nio.rx2.NServiceException

abstract class BrStationFragment : Fragment() {

    companion object

    /**
     * Obtained in initViewModel from the activity scope, so fragments of the same activity share
     * one instance; it stays null if no activity was attached then.
     */
    protected var viewModel: BrStationViewModel? = null
        private set
    /**
     * Not assigned in this class, so a subclass must initialize it before anything reads it.
     */
    protected lateinit var adapter: BrCommAdapter
    /**
     * Holds the location subscription so onDestroyView can cancel it before the views its
     * consumers may touch are gone.
     */
    private val disposables = CompositeDisposable()
    protected var extraStringOne: String? = null
    protected var extraStringTwo: String? = null
    protected var extraStringThree: String? = null
    protected lateinit var recycleView: CommonRecyclerView
    /**
     * Created on first use by updateProgressDialog and reused after that; onDestroyView dismisses
     * it and drops the reference.
     */
    private var progressDialog: NioProgressDialog? = null
    private lateinit var loadView: LoadingView

    private lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Null until something sets it; BrReturnStationFragment compares it with LOOKUP_RETURN to
     * decide whether a tap returns a result.
     */
    var servicePhase: ServicePhase? = null

    /** The fix that the list was loaded at. */
    var location: ILocation? = null

    /**
     * Must run after initView, because the observers write to the lateinit loadView and
     * swipeRefresh. Observing with viewLifecycleOwner ties each observer to the current view, so
     * the observers are removed when the view is destroyed.
     */
    protected open fun initViewModel() {
        activity?.let { it ->
            viewModel = ViewModelProviders.of(it).get(BrStationViewModel::class.java)
        }
        viewModel?.let {
            it.loadingPageLiveData?.observe(viewLifecycleOwner, Observer<LoadingPageEvent> { event ->
                loadView.setStatue(when (event) {
                    LoadingPageEvent.SUCCESS -> LoadingView.STATUE_SUCCEED
                    LoadingPageEvent.LOADING -> LoadingView.STATUE_LOADING
                    else -> LoadingView.STATUE_FAILED
                })
                // The refresh spinner stops for every finished outcome and keeps running only
                // while loading.
                if (event != LoadingPageEvent.LOADING) {
                    swipeRefresh.isRefreshing = false
                }
            })
        }
        viewModel?.let {
            it.progressLiveData?.observe(viewLifecycleOwner, Observer<ProgressLoadingEvent> {
                // SHOW opens the progress dialog; any other event hides it.
                updateProgressDialog(it == ProgressLoadingEvent.SHOW)
            })
        }
        viewModel?.let {
            it.errorLiveData?.observe(viewLifecycleOwner, object : Observer<Throwable> {
                override fun onChanged(throwable: Throwable) {
                    // The page is marked succeeded even on error, so the full-page loader gives
                    // way to the alert or to whatever list content is already shown.
                    loadView.setStatue(LoadingView.STATUE_SUCCEED)
                    // The helper is given two handlers. The general one only hides the progress
                    // dialog. The NServiceException one stops the spinner and shows the message in
                    // an alert that closes the activity; a null message gives an empty alert.
                    NNetworkErrorHelper.handleError(throwable, Consumer<Throwable> {
                        updateProgressDialog(false)
                    }, Consumer<NServiceException> { e ->
                        swipeRefresh.isRefreshing = false
                        showAlert(e.message.orEmpty())
                    })
                }
            })
        }
    }

    /**
     * Must run before initViewModel, since the observers use these views. Pull-to-refresh and the
     * loading view's retry both call refreshData(true, true), while reaching the end of the list
     * calls refreshData(false, false).
     */
    protected open fun initView(view: View) {
        recycleView = view.findViewById(R.id.bsRecycler)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        swipeRefresh.setColorSchemeResources(R.color.public_nio)
        swipeRefresh.setOnRefreshListener { this@BrStationFragment.refreshData(true, true) }
        recycleView.run {
            layoutManager = LinearLayoutManager(this@BrStationFragment.context)
            setHasFixedSize(true)
            // Up to 20 off-screen item views are kept for reuse without rebinding.
            setItemViewCacheSize(20)
            // With nested scrolling off, the list does not forward its scroll deltas to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
            setOnLoadingListener(object : CommonRecyclerView.OnLoadingMoreListener {
                override fun onLoadMore() {
                    this@BrStationFragment.refreshData(false, false)
                }
            })
        }
        loadView = view.findViewById(R.id.loading_view)
        loadView.run {
            setRefreshListener(object : LoadingView.OnRefreshListener {
                override fun refresh() {
                    this@BrStationFragment.refreshData(true, true)
                }
            })
        }
    }

    protected abstract fun initContent()

    /**
     * refresh is true for a reload and false for load-more; visible is true from pull-to-refresh
     * and retry, and false from load-more and refresh(Boolean).
     */
    protected abstract fun refreshData(refresh: Boolean, visible: Boolean)

    /**
     * Sends a BatteryRentClick event with the name under action_name; nothing is sent while the
     * fragment has no context, and a null name is sent as a null value.
     */
    protected fun trackAction(actionName: String?) {
        context?.let {
            val params = HashMap<String, String?>()
            params["action_name"] = actionName
            BrAnalytics.trackEvent(it, "BatteryRentClick", params)
        }
    }

    /**
     * Tells the user that no battery service was found. Both the button and Back finish the
     * activity, and tapping outside does not close the dialog, so the screen always ends here.
     */
    protected open  fun showEmptyView() {
        val builder = CommonAlertDialog.Builder(context)

        val dialog = builder.setMessage(R.string.br_search_battery_service_not_found)
            .setSingleButton(R.string.br_alert_btn_i_know) { _, _ ->
                activity?.finish()
            }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs
        // after finish is requested.
        dialog.setOnKeyListener { dialogInterface, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                return@setOnKeyListener false
            }
            false
        }
        dialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.br_fragment_battery_service_station, container, false)
    }

    /**
     * Order matters: views first, then subclass content, then the LiveData observers that use
     * those views, then the permission request that starts the location lookup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initContent()
        initViewModel()
        initData()
    }

    /**
     * Clearing the disposables cancels a pending location request, so its consumers do not run
     * against a destroyed view. The dialog is dismissed and dropped so the next view creates a
     * fresh one.
     */
    override fun onDestroyView() {
        disposables.clear()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * Creates the dialog on first use, then shows it only if it is hidden and hides it only if it
     * is shown, so repeated events of the same kind change nothing. hide keeps the dialog for
     * reuse instead of dismissing it.
     */
    private fun updateProgressDialog(show: Boolean) {
        if (progressDialog == null) {
            progressDialog = NioProgressDialog(context)
        }
        progressDialog?.let { dialog ->
            if (!dialog.isShowing and show) {
                dialog.show()
            }
            if (!show and dialog.isShowing) {
                dialog.hide()
            }
        }

    }

    /**
     * Entry point for callers outside the fragment; it always passes visible as false.
     */
    fun refresh(isRefresh: Boolean) {
        refreshData(isRefresh, false)
    }

    /**
     * Shows a server message in a modal alert. The button and Back both finish the activity, so a
     * service error here ends the screen.
     */
    private fun showAlert(message: String) {
        val dialog = CommonAlertDialog.Builder(context).setMessageText(message)
            .setSingleButton(R.string.br_alert_btn_i_know) { dialogInterface, _ ->
                activity?.finish()
                dialogInterface.dismiss()
            }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { dialogInterface, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
                return@setOnKeyListener false
            }
            false
        }
        dialog.show()
    }

    @SuppressLint("RestrictedApi")
    private fun initData() {
        NPermissions.with(context)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : IPermissionCallback {
                override fun onGranted(grantedPermissions: IntArray?) {
                    getLocationInfo()
                }

                override fun onDenied(deniedPermissions: IntArray?) {
                    showNotHasLocationPermissions()
                }
            })
    }

    private fun showNotHasLocationPermissions() {
        val activity = activity
        // The prompt is skipped when no activity is attached or it is finishing or destroyed,
        // since a dialog needs a live window.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            // The negative button closes the screen; the positive one opens this app's system
            // settings page so the user can grant location.
            CommonAlertDialog
                .Builder(activity).setMessage(R.string.br_need_open_location)
                .setNegativeButton(NotHasLocationListener(activity))
                .setPositiveButton(
                    R.string.br_go_setting_permissions,
                    GoSettingsListener(this@BrStationFragment, activity)
                ).create().show()

        }
    }

    /**
     * Resolves the location manager through ARouter and takes only the first fix. It fails with a
     * timeout if no fix arrives within 15 seconds, and delivers either outcome on the main thread
     * to LocationInfoConsumer or LocationErrorConsumer.
     */
    private fun getLocationInfo() {
        // Does nothing while detached; the context value itself is not used.
        context?.let { _ ->
            disposables.add(ARouter.getInstance().navigation(INioLocationManager::class.java).getLocation()
                .take(1)
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LocationInfoConsumer(this@BrStationFragment),
                    LocationErrorConsumer(this@BrStationFragment)
                ))
        }
    }

    /**
     * Starts the settings page through the fragment and dismisses the dialog, leaving the screen
     * open for when the user comes back.
     */
    private class GoSettingsListener(val fragment: Fragment,private val activity: Activity) : CommonAlertDialog.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            dialog.dismiss()
        }

    }

    /**
     * Dismisses the dialog before finishing, so refusing to enable location closes the screen.
     */
    private class NotHasLocationListener(val activity: Activity) : CommonAlertDialog.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }

    }

}
