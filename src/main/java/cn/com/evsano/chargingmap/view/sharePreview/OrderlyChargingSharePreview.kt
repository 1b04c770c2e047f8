package cn.com.evsano.chargingmap.view.sharePreview

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The preview of an orderly-charging share: its text, a share button (system share sheet) and a close button. */
class OrderlyChargingSharePreview : AppCompatActivity() {
    lateinit var closeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getStringExtra(EXTRA_TEXT) ?: "我正在参与有序充电，错峰用电更省钱"
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        closeView = TextView(this).apply { this.text = "关闭" }
        val shareText = TextView(this).apply { this.text = text }
        val share = Button(this).apply { this.text = "分享" }
        layout.addView(closeView)
        layout.addView(shareText)
        layout.addView(share)
        setContentView(layout)
        closeView.setOnClickListener(OrderlyChargingSharePreviewClickListener(this))
        share.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, "分享到"))
        }
    }

    companion object {
        const val EXTRA_TEXT = "share_text"
    }
}
