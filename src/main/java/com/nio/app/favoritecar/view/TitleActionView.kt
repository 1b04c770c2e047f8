package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** The title bar's action with a countdown: "text Ns", one second less each tick, until it ends. */
class TitleActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var seconds = 0L
    private var countDown: Disposable? = null

    fun startCountDown(text: String, seconds: Long) {
        countDown?.dispose()
        this.seconds = seconds + 1
        updateCountDown(text)
        countDown = Observable.interval(1, TimeUnit.SECONDS).take(seconds).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TitleActionCountDownConsumer(this, text))
    }

    fun updateCountDown(text: String) {
        seconds--
        setText("$text ${seconds}s")
    }

    override fun onDetachedFromWindow() {
        countDown?.dispose()
        super.onDetachedFromWindow()
    }
}
