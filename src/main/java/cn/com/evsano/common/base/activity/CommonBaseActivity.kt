package cn.com.evsano.common.base.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens. */
open class CommonBaseActivity : AppCompatActivity()
