/*
 * Creates the dialog fragment with its title and content stored in the arguments Bundle under
 * "title" and "content", so they are kept when the fragment is recreated.
 */
package cn.com.evsano.chargingmap.ui.fragment

import android.os.Bundle

import androidx.fragment.app.DialogFragment

class ChargeNoticeDialogFragment: DialogFragment() {

    companion object {

        fun newInstance(title: String, content: String): ChargeNoticeDialogFragment {
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            val fragment =
                ChargeNoticeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
