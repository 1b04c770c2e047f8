package cn.com.evsano.im.search

import android.view.View

/**
 * Closes the search screen when clicked.
 */
internal class FinishOnClickListener(private val activity: SearchMainActivity) :
    View.OnClickListener {
    /**
     * Any click finishes the activity; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        activity.finish()
    }
}
