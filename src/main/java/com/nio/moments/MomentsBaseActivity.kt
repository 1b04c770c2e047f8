package com.nio.moments

import androidx.appcompat.app.AppCompatActivity

/** The base of the moments screens. */
open class MomentsBaseActivity : AppCompatActivity()
