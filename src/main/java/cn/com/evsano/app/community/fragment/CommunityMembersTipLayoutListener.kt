/*
 * One-shot global-layout listener. Once contentView has laid out, it positions the fragment's tip
 * popup against targetView, then unregisters itself.
 */
package cn.com.evsano.app.community.fragment

import android.view.View
import android.view.ViewTreeObserver

class CommunityMembersTipLayoutListener(
        private val fragment: CommunityMembersBaseFragment,
        private val contentView: View,
        private val targetView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The fragment's popupWindow must be non-null by the time layout fires, or the !! throws.
        fragment.positionTipPopup(fragment.popupWindow()!!, contentView, targetView)
        // Removing itself here keeps the popup from being repositioned on every later layout pass.
        contentView.viewTreeObserver.removeGlobalOnLayoutListener(this)
    }
}
