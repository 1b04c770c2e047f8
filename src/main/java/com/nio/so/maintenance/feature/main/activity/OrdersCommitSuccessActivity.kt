package com.nio.so.maintenance.feature.main.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.nio.so.maintenance.R
import com.nio.so.maintenance.data.OrdersTip

/** Tells the user that the order is made, with the server's tip (extra "tip"). */
class OrdersCommitSuccessActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tip = intent.getSerializableExtra("tip") as? OrdersTip
        setContentView(TextView(this).apply {
            id = R.id.tv_commit_success
            text = listOfNotNull(tip?.title ?: getString(R.string.maintenance_commit_success), tip?.content).joinToString("\n")
        })
    }
}
