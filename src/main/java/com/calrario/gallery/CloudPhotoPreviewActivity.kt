package com.calrario.gallery

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.calrario.R
import com.calrario.common.showToast
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit.nio.rx2.NRxHelper
import retrofit.nio.rx2.ioMain

/** A cloud photo of the car (extra key): shown from its download address; it can be saved to the album or deleted. */
class CloudPhotoPreviewActivity : AppCompatActivity() {
    private val viewModel: CloudPhotoPreviewViewModel by viewModels()
    private val disposables = CompositeDisposable()
    private var progress: ProgressDialog? = null
    private lateinit var key: String
    var photoUrl: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_photo_preview)
        key = intent.getStringExtra(EXTRA_KEY) ?: ""
        findViewById<ImageView>(R.id.delete).setOnClickListener { delete() }
        findViewById<ImageView>(R.id.save).setOnClickListener { save() }
        showProgress()
        val listener = DownloadUrlsListener(this)
        disposables.add(viewModel.getDownloadUrl(key).doFinally(CompleteAction(this))
            .`as`(NRxHelper.unifyServiceException())
            .subscribe(listener, NetworkErrorConsumer(listener), Consumer { showToast(getString(R.string.check_network)) }))
    }

    fun showPhoto(url: String) {
        photoUrl = url
        Glide.with(this).load(url).into(findViewById<ImageView>(R.id.photo))
    }

    private fun delete() {
        disposables.add(viewModel.deleteFile2(key).doOnSubscribe(ShowProgressConsumer(this))
            .doFinally { hideProgress() }
            .subscribe(DeleteSuccessConsumer, Consumer { showToast(getString(R.string.check_network)) }) { finish() })
    }

    /** Saves the downloaded photo into the album folder (Pictures/calrario). */
    private fun save() {
        val url = photoUrl ?: return
        val album = getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.resolve("calrario")?.path
        disposables.add(Observable.fromCallable {
            val file = Glide.with(applicationContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
            viewModel.saveImage(file, album, "$key.jpg")
        }.compose(ioMain()).subscribe({ showToast(getString(R.string.calrario_saved)) }, { showToast(getString(R.string.calrario_save_failed)) }))
    }

    fun showProgress() {
        if (progress?.isShowing != true) progress = ProgressDialog.show(this, null, null)
    }

    fun hideProgress() {
        progress?.dismiss()
    }

    override fun onDestroy() {
        disposables.clear()
        hideProgress()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_KEY = "key"
    }
}
