/*
 * Shows a title-less dialog whose content layout, gravity, cancelability and window animation come
 * from a DialogBuilder that must be set before the view is created. onCreateView inflates a shared
 * frame, puts the builder's content layout into its RelativeLayout and passes it to the builder's
 * create callback. onStart then stretches the window to full width and applies the builder's
 * gravity and animation. Dismissal is forwarded to an optional listener, and several lifecycle
 * callbacks also report to the Sensors Data auto-track helper.
 */
package com.nio.vomuicore.view.dialog.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.nio.vomuicore.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class BaseDialogFragment : DialogFragment() {

    /**
     * Set through setBuilder before the view is created. When it is null, the frame is shown empty
     * with the default gravity and cancelability.
     */
    private var builder: DialogBuilder? = null
    private var dismissListener: OnDialogDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.vom_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ll = inflater.inflate(R.layout.dlg_base_dlg_flag, container, false)
        val rlContent = ll.findViewById<RelativeLayout>(R.id.rl_content)
        builder?.let {
            // INVALID means no content layout was given, so nothing is inflated, no create
            // callback runs and no key listener is installed.
            if (it.contentResId!= DialogBuilder.INVALID) {
                // With attachToRoot set to true, LayoutInflater returns rlContent itself, so the
                // callback receives the container rather than the inflated layout's root.
                val contentView =inflater.inflate(it.contentResId, rlContent, true)
                it.onCreateViewListener?.onCreateView(contentView, this)
                // The !! throws if the fragment has no dialog at this point.
                dialog!!.setOnKeyListener(ContentKeyListener(this, inflater, rlContent))
            }
            rlContent.gravity = it.gravity
            this.isCancelable = it.isCancelable
        }
        return ll
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismiss()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Both !! throw if the fragment is started without a dialog or window.
        val window = dialog!!.window!!
        val lp = window.attributes
        // Full width and content height; the builder's gravity then decides where on screen the
        // window sits.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder?.let {
            lp.gravity = it.gravity
            window.setWindowAnimations(it.animInAndOut)
        }
        window.attributes = lp
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun setBuilder(builder: DialogBuilder) {
        this.builder = builder
    }

    fun setOnDialogDismissListener(listener: OnDialogDismissListener) {
        this.dismissListener = listener
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * If any fragment is already registered under the tag "dialog", this instance is only marked
     * shown on the transaction. Otherwise show adds it with that tag and commits.
     */
    fun showDialog(fm: FragmentManager) {
        val fragmentTransaction = fm.beginTransaction()
        val prev = fm.findFragmentByTag("dialog")
        if (prev != null) {
            fragmentTransaction.show(this)
        } else {
            show(fragmentTransaction, "dialog")
        }
    }


}
