package com.nio.community.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.nio.community.R
import com.nio.community.api.CommunityApi
import com.nio.community.common.model.LocationItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Chooses the place a post names: typed text (or the search key) searches places, a click is the result. Without the
 * location permission a dialog offers the app's settings.
 */
class LocationFragment : Fragment(R.layout.community_location_fragment) {
    private val disposables = CompositeDisposable()
    private var search: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val edit = view.findViewById<EditText>(R.id.locationSearchEdit)
        disposables.add(RxTextView.afterTextChangeEvents(edit).skipInitialValue().subscribe(`LocationFragment$$Lambda$6`(this)))
        disposables.add(RxTextView.editorActionEvents(edit).subscribe(`LocationFragment$$Lambda$8`(this)))
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            CommonAlertDialog.Builder(activity).setMessage(getString(R.string.community_location_permission))
                .setOnConfirmListener(`LocationFragment$$Lambda$17`(activity)).create().show()
        }
    }

    fun onSearchTextChanged(event: TextViewAfterTextChangeEvent) {
        search(event.editable().toString())
    }

    fun onEditorAction(event: TextViewEditorActionEvent) {
        if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) search(event.view().text.toString())
    }

    private fun search(text: String) {
        search?.dispose()
        if (text.isBlank()) return showPlaces(emptyList())
        search = CommunityApi.get().searchLocations(text.trim()).compose(Rx2Helper.ioMain()).compose(Rx2Helper.filterResult())
            .subscribe({ showPlaces(it) }) { showPlaces(emptyList()) }
    }

    private fun showPlaces(places: List<LocationItem>) {
        val list = view?.findViewById<LinearLayout>(R.id.locationList) ?: return
        list.removeAllViews()
        places.forEach { place ->
            list.addView(TextView(list.context).apply {
                text = place.name
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LOCATION_NAME, place.name)
                        .putExtra(EXTRA_LOCATION_ADDRESS, place.address))
                    requireActivity().finish()
                }
            })
        }
    }

    override fun onDestroyView() {
        search?.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_LOCATION_NAME = "location_name"
        const val EXTRA_LOCATION_ADDRESS = "location_address"

        /** The permission dialog's confirm opens the app's settings page. */
        @JvmStatic
        fun onDialogClick(activity: Activity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}
