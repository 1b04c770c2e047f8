package com.calrario.setup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrario.R

/** The NFC key help page. */
class VehicleNFCHelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.calrario_nfc_help)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, VehicleNFCHelpFragment()).commit()
        }
    }
}
