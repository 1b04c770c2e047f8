package cn.com.evsano.chargingpile.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.map.R

/** The pictures of a report: add one from the system's picker, tap one to remove it; done hands them back. */
class ImageSelectionActivity : AppCompatActivity() {
    private val pictures = ArrayList<String>()
    private var pending: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity_image_selection)
        (savedInstanceState?.getStringArrayList(EXTRA_PICTURES) ?: intent.getStringArrayListExtra(EXTRA_PICTURES))?.let { pictures.addAll(it) }
        findViewById<View>(R.id.image_add).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
        }
        findViewById<View>(R.id.image_done).setOnClickListener {
            setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_PICTURES, pictures))
            finish()
        }
        showPictures()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(EXTRA_PICTURES, pictures)
    }

    private fun showPictures() {
        val list = findViewById<LinearLayout>(R.id.image_list)
        list.removeAllViews()
        pictures.forEach { picture ->
            list.addView(TextView(this).apply {
                text = picture
                setOnClickListener { askRemove(picture) }
            })
        }
    }

    private fun askRemove(picture: String) {
        pending = picture
        CommonAlertDialog.Builder(this)
            .setMessage(getString(R.string.image_remove))
            .setPositiveButton(getString(R.string.image_remove_confirm), `ImageSelectionActivity$$Lambda$4`(this))
            .setNegativeButton(getString(R.string.image_remove_cancel), null)
            .create()
            .show()
    }

    fun onDialogClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            pictures.remove(pending)
            showPictures()
        }
        pending = null
        dialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && uri != null) {
            pictures.add(uri.toString())
            showPictures()
        }
    }

    companion object {
        const val EXTRA_PICTURES = "pictures"
        private const val REQUEST_PICK = 1
    }
}
