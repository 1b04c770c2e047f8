package com.nio.lib.unlock.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.nio.lib.unlock.R
import com.nio.lib.unlock.tsp.VirtualKeyLogic
import com.nio.lib.unlock.tsp.apk.data.SyncRequest
import com.nio.lib.unlock.tsp.apk.host.HostLogic
import kotlinx.android.synthetic.main.activity_virtual_key_list.*

class VirtualKeyListActivity : UnlockBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_key_list)
        // Keys are read once, when the activity is created.
        val virtualKeys = VirtualKeyLogic.get().allVirtualKeys
        val adapter = VirtualKeyListAdapter(this)
        adapter.setData(virtualKeys)
        // A vertical list that is not reversed.
        rv_vk_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_vk_list.adapter = adapter
        // The keys go on to the gate app, which carries them as NFC cards (HostLogic logs the batch's result).
        HostLogic.get().sync(this, SyncRequest(virtualKeys) { _, _ -> })
    }
}
