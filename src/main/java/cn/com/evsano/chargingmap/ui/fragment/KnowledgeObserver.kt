/*
 * Passes each non-null, non-empty list of knowledge results to the card fragment's showKnowledge;
 * a null or empty list changes nothing here.
 */
package cn.com.evsano.chargingmap.ui.fragment

import androidx.lifecycle.Observer

import cn.com.evsano.chargingpile.data.model.KnowledgeResult

class KnowledgeObserver(private val fragment: CommonProblemCardFragment) :
    Observer<List<KnowledgeResult>> {
    override fun onChanged(t: List<KnowledgeResult>?) {
        if (t != null) {
            if (t.isNotEmpty()) {
                fragment.showKnowledge(t)
            }
        }
    }

}
