/*
 * Ignores the emitted value and updates the submit status only when a tag is selected.
 */
package cn.com.evsano.app.community.fragment

import io.reactivex.functions.Consumer

class CommunitySecondTagSubmitConsumer(private val fragment: CommunitySecondTagFragment) : Consumer<Any?> {
    override fun accept(t: Any?) {
        fragment.selectedTag()?.let { fragment.updateSubmitStatus(it) }
    }
}
