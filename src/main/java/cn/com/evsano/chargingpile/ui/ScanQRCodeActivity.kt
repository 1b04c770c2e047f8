package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.link.DeepLinkManager

/**
 * The QR code scanner. There is no camera decoder here: the code's text is typed in, and the link it holds is
 * opened as a scanned one would be.
 */
class ScanQRCodeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this)
        val open = Button(this).apply { text = "确定" }
        open.setOnClickListener { if (DeepLinkManager.open(this, code.text.toString())) finish() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(code)
            addView(open)
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, ScanQRCodeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
