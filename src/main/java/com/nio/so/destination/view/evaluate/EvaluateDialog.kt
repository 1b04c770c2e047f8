package com.nio.so.destination.view.evaluate

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.view.evaluate.NioRatingBar
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.destination.R
import com.nio.so.destination.feature.main.mvp.DestinationApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Rates a finished destination travel order (stars and a comment) and tells how the commit went. */
class EvaluateDialog(activity: Activity, private val orderNo: String) : Dialog(activity) {
    val successMessage: String = activity.getString(R.string.destination_evaluate_success)
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val stars = NioRatingBar(context).apply { numStars = 5; stepSize = 1f }
        val comment = EditText(context).apply { id = R.id.etEvaluateComment }
        message = TextView(context).apply { id = R.id.tvEvaluateMessage }
        val commit = Button(context).apply { id = R.id.btnEvaluateCommit; setText(R.string.so_dialog_confirm) }
        commit.setOnClickListener {
            val body = ParamsUtils.getRequestBody(mapOf("orderNo" to orderNo, "score" to stars.rating.toInt(), "comment" to comment.text.toString()))
            RetrofitFactory.getInstanceV2().getService(DestinationApi::class.java).commitEvaluate(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommitEvaluateObserver(this, orderNo))
        }
        listOf(stars, comment, message, commit).forEach { root.addView(it) }
        setContentView(root)
    }

    fun showMessage(text: String?) {
        message.text = text
    }
}
