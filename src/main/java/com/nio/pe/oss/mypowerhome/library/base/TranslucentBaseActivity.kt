package com.nio.pe.oss.mypowerhome.library.base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A power-home screen drawn under a transparent status bar. */
open class TranslucentBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
