package com.nio.so.commonlib.feature.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.nio.so.commonlib.R

/**
 * Picks an address in a city (extras city_name, address): the user types the street address and the
 * detail (building, parking spot); the pick returns result 8193 with address, carAddressArea, city_name,
 * longitude and latitude (empty: no map here to place it).
 */
class PickAddressActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val address = EditText(this).apply { id = R.id.et_pick_address; setText(intent.getCharSequenceExtra("address")); setHint(R.string.so_pick_address_hint) }
        val area = EditText(this).apply { id = R.id.et_pick_address_area; setHint(R.string.so_pick_address_area_hint) }
        val confirm = Button(this).apply { id = R.id.btn_pick_address_confirm; setText(R.string.so_dialog_confirm) }
        listOf(address, area, confirm).forEach { root.addView(it) }
        setContentView(root)
        confirm.setOnClickListener {
            if (address.text.isBlank()) return@setOnClickListener
            setResult(8193, Intent()
                .putExtra("address", address.text.toString().trim())
                .putExtra("carAddressArea", area.text.toString().trim())
                .putExtra("city_name", intent.getStringExtra("city_name") ?: "")
                .putExtra("longitude", "")
                .putExtra("latitude", ""))
            finish()
        }
    }
}
