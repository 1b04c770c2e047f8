/*
 * Opens the order detail screen for one order id taken from the launch intent. onCreate reads the
 * id first, because the view model factory captures it, then builds the view model and adds
 * BrOdFragment, which fetches the same view model instance through the activity. A blank id shows
 * a toast and finishes the activity before any view model exists.
 */
package com.nio.app.br.order.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.base.utils.IntentUtils
import cn.com.evsano.common.base.activity.TransBaseActivity
import com.nio.app.br.R
import timber.log.Timber

class BrOdActivity : TransBaseActivity() {

    private var orderId: String? = null

    private lateinit var viewModel: BrOdlViewModel

    companion object {
        fun start(context: Context, orderId: String?) {
            val intent = Intent(context, BrOdActivity::class.java)
            intent.putExtra("order_id", orderId)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private fun initViewModel() {
        if (orderId.isNullOrBlank()) {
            Toast.makeText(this, R.string.br_order_id_empty_tip, Toast.LENGTH_LONG).show()
            Timber.tag("battery_rental")
                .d("OrderDetailActivity initViewModel: order id is empty")
            finish()
            return
        }
        // The factory only runs the first time; after recreation the provider returns the existing
        // view model, so a new orderId would not reach it.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BrOdlViewModel(orderId) as T
            }
        }).get(BrOdlViewModel::class.java)
    }

    private fun initOrderId() {
        orderId = IntentUtils.getStringExtra(intent, "order_id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOrderId()
        setContentView(R.layout.br_activity_order_detail)
        initViewModel()
        // After recreation the fragment manager restores the old fragment, so only a first launch
        // adds one.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = BrOdFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }
}
