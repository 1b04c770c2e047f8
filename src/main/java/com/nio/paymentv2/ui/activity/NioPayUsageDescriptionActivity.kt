/*
 * Shows a description text that its caller passes in. start stores the string under the
 * DESCRIPTION key and launches the page. initView reads the string back into tv_description and
 * makes the back button finish the page.
 */
package com.nio.paymentv2.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.Keep
import com.nio.paymentsdk.R
import com.nio.paymentsdk.base.BaseActivity

class NioPayUsageDescriptionActivity : BaseActivity() {

    @Keep
    companion object {
        val DESCRIPTION = "description"

        @Keep
        @JvmStatic
        fun start(context: Context, description: String) {
            val intent = Intent(context, NioPayUsageDescriptionActivity::class.java)
            intent.putExtra(DESCRIPTION, description)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_secret_usage_description)
        initView()
    }

    fun initView() {
        // A missing extra gives null, which leaves the TextView empty.
        val description = intent?.getStringExtra(DESCRIPTION)
        findViewById<ImageButton>(R.id.btn_pay_back)
            .setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_description).apply {
            text = description
        }
    }

}
