/*
 * Forwards soft-keyboard show and hide events from the resizing layout to the owning payment
 * fragment. It posts a task to one of the fragment's views rather than acting inside the callback.
 */
package com.nio.paymentsdk.ui.fragment

import android.widget.Button
import android.widget.ScrollView
import com.nio.paymentsdk.Logger
import com.nio.paymentsdk.R
import com.nio.paymentsdk.ui.view.AdjustSizeLinearLayout.SoftkeyBoardListener

class KeyboardListener(val fragment:MultipartNioPayNewFragment)
	: SoftkeyBoardListener {
	override fun keyBoardInvisable(height: Int) {
		// Posting runs the task on the UI thread after the current message finishes, so the layout
		// change that fired this callback is finished first.
		fragment.requireView().findViewById<Button>(R.id.btn_pay)
						.post(KeyBoardInvisableTask(this))
	}

	override fun keyBoardVisable(height: Int) {
		Logger.log(fragment.TAG, "keyBoardHeight is $height")
		// The task receives the keyboard height reported by the layout.
		fragment.requireView().findViewById<ScrollView>(R.id.sv)
						.post(KeyBoardVisableTask(this, height))
	}
}
