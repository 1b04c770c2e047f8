package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingmap.ui.fragment.PoiSearchResultFragment
import cn.com.evsano.chargingmap.view.MapActivity
import cn.com.evsano.chargingmap.viewmodel.PoiSearchResultViewModel
import cn.com.evsano.chargingpile.data.model.PoiSearchItemData
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.map.R

/**
 * Searches places by keywords: suggestions above, the places found in the result fragment below. Scrolling
 * either list hides the keyboard.
 */
class PoiSearchActivity : AppCompatActivity() {

    private lateinit var input: EditText
    private lateinit var suggestList: LinearLayout
    private val viewModel by lazy { ViewModelProviders.of(this).get(PoiSearchResultViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chargingmap_activity_poi_search)
        input = findViewById(R.id.poi_search_input)
        suggestList = findViewById(R.id.poi_search_suggest_list)
        findViewById<NestedScrollView>(R.id.poi_search_suggest_scroll).setOnScrollChangeListener(PoiSearchScrollListener(this))
        input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(v.text.toString())
            true
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.poi_search_result_container, PoiSearchResultFragment())
                .commitNow()
        }
        (supportFragmentManager.findFragmentById(R.id.poi_search_result_container) as? PoiSearchResultFragment)
            ?.searchResultCallback = PoiSearchResultListener(this)
        viewModel.getSuggestItems().observe(this) { showSuggestions(it) }
    }

    /** Asks the server for places matching the keywords; blank keywords ask nothing. */
    fun search(keywords: String) {
        if (keywords.isBlank()) return
        hideKeyboard()
        viewModel.getPoiSuggest(null, keywords.trim(), null, false, true).observe(this) { result ->
            when (result.status) {
                Result.Status.ERROR -> ToastUtil.showToast(this, R.string.chargingmap_poi_search_failed)
                Result.Status.EMPTY -> ToastUtil.showToast(this, R.string.chargingmap_poi_search_empty)
                else -> Unit
            }
        }
    }

    private fun showSuggestions(items: List<PoiSearchItemData?>?) {
        suggestList.removeAllViews()
        items.orEmpty().filterNotNull().forEach { item ->
            val row = layoutInflater.inflate(R.layout.chargingmap_poi_search_result_item, suggestList, false)
            row.findViewById<TextView>(R.id.poi_result_name).text = item.name
            row.findViewById<TextView>(R.id.poi_result_address).text = item.address
            row.setOnClickListener {
                input.setText(item.name)
                search(item.name.orEmpty())
            }
            suggestList.addView(row)
        }
    }

    /** Hands the chosen place (its coordinates) back to the map; a place without them is not taken. */
    fun choose(item: PoiSearchItemData) {
        val lat = item.latitude ?: return
        val lng = item.longitude ?: return
        setResult(RESULT_OK, Intent().putExtra(MapActivity.EXTRA_LATITUDE, lat).putExtra(MapActivity.EXTRA_LONGITUDE, lng))
        finish()
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
    }
}
