package com.nio.debug.sdk.ui.dialog.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/** A dialog laid out from the builder's layout, placed by its gravity; the builder's listener binds its views. */
open class BaseDialogFragment : DialogFragment() {
    internal var builder: DialogBuilder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val current = builder ?: return null
        return inflater.inflate(current.layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        builder?.viewListener?.onViewCreated(view, this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setGravity(builder?.gravity ?: Gravity.NO_GRAVITY)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
