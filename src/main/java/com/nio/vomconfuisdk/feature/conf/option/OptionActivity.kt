package com.nio.vomconfuisdk.feature.conf.option

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.nio.vomconfsdk.model.ConfigOption
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectUseCase
import com.nio.vomconfuisdk.feature.dialog.GOptionDialog
import com.nio.vomconfuisdk.feature.dialog.IOnSureClick
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.domain.bean.ConfigureMap
import com.nio.vomuicore.view.picker.view.DialogBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File

/**
 * One optional extra: its downloaded image, name, price and description, and whether the car model's configuration
 * has it selected.
 */
class OptionActivity : BActivityMvp() {
    private var option: ConfigOption? = null
    private val dialogDisposables = CompositeDisposable()

    override fun getLayoutId() = R.layout.act_option

    /** A tap on the description shows it in the option group's dialog. */
    override fun initView() {
        findViewById<TextView>(R.id.tv_content).setOnClickListener {
            GOptionDialog(DialogBuilder.newDialog(this), IOnSureClick { }, dialogDisposables, option?.content ?: "").show()
        }
    }

    override fun initPresenter() {}

    override fun initData() {
        option = intent.getParcelableExtra("option")
        findViewById<TextView>(R.id.tv_name).text = option?.name
        findViewById<TextView>(R.id.tv_price).text = option?.let { "¥" + it.price.toLong() }
        findViewById<TextView>(R.id.tv_content).text = option?.content
        intent.getStringExtra("path")?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(this).load(File(it)).into(findViewById<ImageView>(R.id.iv_img))
        }
        addDisposable(CarConfSelectUseCase(CarRepositoryImp.getInstance()).setParams(arrayOf(intent.getStringExtra("carModel") ?: ""))
            .execute()
            .doFinally(`OptionActivity$$Lambda$13`.INSTANCE)
            .subscribe(`OptionActivity$$Lambda$11`(this), Consumer { Log.w("OptionActivity", it.message ?: "") }))
    }

    override fun onDestroy() {
        dialogDisposables.clear()
        super.onDestroy()
    }

    fun onConfigureMapLoaded(map: ConfigureMap) {
        val selected = map.configureMap?.values?.any { it.id == option?.id } == true
        findViewById<TextView>(R.id.tv_selected).setText(if (selected) R.string.app_conf_option_selected else R.string.app_conf_option_unselected)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, option: ConfigOption, carModel: String?, path: String?, options: Bundle?,
                  list: ArrayList<ConfigOption>?, extras: Bundle?) {
            val intent = Intent(activity, OptionActivity::class.java)
                .putExtra("option", option).putExtra("carModel", carModel).putExtra("path", path)
                .putParcelableArrayListExtra("options", list)
            extras?.let { intent.putExtras(it) }
            activity.startActivity(intent, options)
        }

        @JvmStatic
        fun onRequestComplete() {
            Log.d("OptionActivity", "configure map request done")
        }
    }
}
