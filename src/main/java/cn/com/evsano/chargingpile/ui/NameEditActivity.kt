package cn.com.evsano.chargingpile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.map.R

/** Edits a name; saving hands it back to the screen that asked. */
class NameEditActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_name_edit)
        findViewById<EditText>(R.id.name_edit).setText(intent.getStringExtra(EXTRA_NAME))
        findViewById<View>(R.id.name_save).setOnClickListener(`NameEditActivity$$Lambda$0`(this))
    }

    fun handleClick(view: View) {
        if (view.id != R.id.name_save) return
        val name = findViewById<EditText>(R.id.name_edit).text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(this, getString(R.string.name_edit_empty))
            return
        }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_NAME, name))
        finish()
    }

    companion object {
        const val EXTRA_NAME = "name"
    }
}
