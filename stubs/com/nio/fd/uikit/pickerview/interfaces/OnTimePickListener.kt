// Stand-in for the in-house UI kit's time picker: the listener that gets the picked time.
package com.nio.fd.uikit.pickerview.interfaces

import android.view.View
import com.nio.fd.uikit.pickerview.model.PickerResult

interface OnTimePickListener {
    fun onTimePick(view: View, result: PickerResult)
}
