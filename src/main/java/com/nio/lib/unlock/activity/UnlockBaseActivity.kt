package com.nio.lib.unlock.activity

import androidx.appcompat.app.AppCompatActivity

/** The digital key's screens. */
open class UnlockBaseActivity : AppCompatActivity()
