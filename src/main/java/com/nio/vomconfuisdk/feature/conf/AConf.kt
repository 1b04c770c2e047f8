package com.nio.vomconfuisdk.feature.conf

import android.view.View
import com.nio.vomconfuisdk.feature.conf.option.OptionListFragment
import com.nio.vomconfuisdk.feature.dialog.IOnSureClick
import com.nio.vomconfuisdk.feature.dialog.KeyDialog
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel
import com.nio.vomuicore.view.picker.view.DialogBuilder
import io.reactivex.disposables.CompositeDisposable

/**
 * The configurator of a car type (extras carType, powerCode): its optional extras page, its summary page (with the
 * option dialog), and the key dialog to change the key; the key button works once the extras have come in.
 */
class AConf : BActivityMvp() {
    private val dialogDisposables = CompositeDisposable()
    private var carType = ""
    private var keyDialog: KeyDialog? = null
    private var optionsShown = false

    override fun getLayoutId() = R.layout.act_conf

    override fun initView() {
        findViewById<View>(R.id.btn_key).setOnClickListener { showKeyDialog() }
    }

    override fun initPresenter() {}

    override fun initData() {
        carType = intent.getStringExtra("carType") ?: "ES6"
        if (supportFragmentManager.findFragmentById(R.id.fl_options) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_options, OptionListFragment.newInstance(carType, PriceDetailModel(carType, null))).commitNow()
        }
        if (supportFragmentManager.findFragmentById(R.id.fl_conf) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_conf, ConfFragment().apply { arguments = android.os.Bundle().apply { putString("carType", this@AConf.carType) } })
                .commitNow()
        }
    }

    /** The options page's view exists once the screen has started: then its items animate in. */
    override fun onStart() {
        super.onStart()
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_options) as OptionListFragment
        if (!optionsShown) {
            optionsShown = true
            fragment.setOnAnimationInlistener(`AConf$$Lambda$3`(this))
            fragment.setStatus(AnimStatus.IN)
        }
    }

    fun onAnimationFinished() {
        findViewById<View>(R.id.btn_key).isEnabled = true
    }

    private fun showKeyDialog() {
        val dialog = keyDialog ?: KeyDialog(DialogBuilder.newDialog(this), IOnSureClick { changed ->
            if (changed) findViewById<android.widget.TextView>(R.id.tv_key_changed).setText(R.string.app_conf_key_changed)
        }, dialogDisposables).also { keyDialog = it }
        dialog.updateData(carType, HashMap(), intent.getStringExtra("powerCode"))
        dialog.show()
    }

    override fun onDestroy() {
        dialogDisposables.clear()
        super.onDestroy()
    }
}
