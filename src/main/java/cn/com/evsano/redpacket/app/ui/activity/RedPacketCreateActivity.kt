package cn.com.evsano.redpacket.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.redpacket.R
import cn.com.evsano.redpacket.app.presenter.RedPacketCreatePresenter
import cn.com.evsano.redpacket.app.presenter.RedPacketCreatePresenterImpl

/**
 * Sending a red packet of credits (count, credits, greeting; extras link, cover_url, title, subtitle); with the extra
 * red_packet_id it opens that red packet of the group group_id instead. Its bar's back button leaves.
 */
class RedPacketCreateActivity : TransBaseActivity() {
    private lateinit var presenter: RedPacketCreatePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.red_packet_create_activity)
        val bar = findViewById<CommonNavigationBarView>(R.id.navigation_bar)
        bar.setTitle(getString(R.string.red_packet_create_title))
        bar.setBackListener(`RedPacketCreateActivity$1`(this))
        presenter = RedPacketCreatePresenterImpl(this)
        findViewById<View>(R.id.red_packet_create_send).setOnClickListener {
            presenter.createRedPacket(number(R.id.red_packet_create_amount), number(R.id.red_packet_create_credit),
                intent.getStringExtra("link"), intent.getStringExtra("cover_url"), intent.getStringExtra("title"),
                intent.getStringExtra("subtitle"), findViewById<EditText>(R.id.red_packet_create_note).text.toString())
        }
        intent.getStringExtra("red_packet_id")?.let { presenter.loadRedPacket(it, intent.getStringExtra("group_id")) }
    }

    private fun number(id: Int) = findViewById<EditText>(id).text.toString().toIntOrNull() ?: 0

    /** The red packet was made: the caller gets its id. */
    fun onRedPacketCreated(id: String?) {
        setResult(RESULT_OK, Intent().putExtra("red_packet_id", id))
        finish()
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }
}
