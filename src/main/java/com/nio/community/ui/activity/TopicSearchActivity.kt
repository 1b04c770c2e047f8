package com.nio.community.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding2.widget.RxTextView
import com.nio.community.R
import com.nio.community.ui.fragment.HotTopicSearchFragment
import com.nio.community.viewmodel.TopicSearchViewModel
import io.reactivex.disposables.Disposable

/** Chooses a topic: hot topics while the text is empty, else the topics found for it; the chosen one is the result. */
class TopicSearchActivity : AppCompatActivity() {
    lateinit var viewModel: TopicSearchViewModel
    private var textChanges: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_topic_search_activity)
        viewModel = ViewModelProvider(this).get(TopicSearchViewModel::class.java)
        viewModel.selectedTopic.observe(this) {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TOPIC_NAME, it.name).putExtra(EXTRA_TOPIC_ID, it.topicId))
            finish()
        }
        if (savedInstanceState == null) showFragment(HotTopicSearchFragment::class.java)
        textChanges = RxTextView.afterTextChangeEvents(findViewById<EditText>(R.id.topicSearchEdit)).skipInitialValue()
            .subscribe(TopicSearchTextChangeConsumer(this))
    }

    fun showFragment(fragmentClass: Class<out Fragment>) {
        val tag = fragmentClass.name
        if (supportFragmentManager.findFragmentByTag(tag)?.isVisible == true) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.topicSearchContainer, fragmentClass.newInstance(), tag).commitNow()
    }

    override fun onDestroy() {
        textChanges?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TOPIC_NAME = "topic_name"
        const val EXTRA_TOPIC_ID = "topic_id"
    }
}
