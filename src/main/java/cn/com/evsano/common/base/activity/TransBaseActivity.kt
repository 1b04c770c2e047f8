package cn.com.evsano.common.base.activity

import android.graphics.Color
import android.os.Bundle

/** A screen under a transparent status bar; its content stays below the app theme's action bar. */
open class TransBaseActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
