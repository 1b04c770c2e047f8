package com.nio.app.br.home

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.permission.IPermissionCallback
import cn.com.evsano.permission.NPermissions
import cn.com.valrenia.app.kit.ILocation
import cn.com.valrenia.app.kit.INioLocationManager
import com.alibaba.android.arouter.launcher.ARouter
import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Battery rental home: loads the pick-up stations at the phone's place and hosts the order form. */
class BrHomeActivity : TransBaseActivity() {
    var lastLocation: ILocation? = null
    lateinit var viewModel: BrHomeViewModel
    var searchKey: String? = null
    val stationList = mutableListOf<PickupStationItemBean>()
    var currentFragment: Fragment? = null
    private var location: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.br_activity_home)
        viewModel = ViewModelProviders.of(this).get(BrHomeViewModel::class.java)
        viewModel.loadingPageEvent().observe(this, BrHomeActivityLoadingObserver(this))
        currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) ?: BrHomeFragment().also {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
        }
        NPermissions.with(this)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : IPermissionCallback {
                override fun onGranted(grantResults: IntArray?) = locate()
            })
    }

    private fun locate() {
        location = ARouter.getInstance().navigation(INioLocationManager::class.java).getLocation()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BrHomeActivityLocationConsumer(this), Consumer { it.printStackTrace() })
    }

    override fun onDestroy() {
        location?.dispose()
        super.onDestroy()
    }
}
