/*
 * Acts as a no-argument function, usable as a lazy initializer, that fetches the EstRuleViewModel
 * scoped to the given fragment from ViewModelProviders.
 */
package com.nio.moments.establish.fragment

import androidx.lifecycle.ViewModelProviders
import com.nio.moments.establish.viewmodel.EstRuleViewModel

class RuleViewModelFactory(private val fragment:EstIntroduceFragment) : () -> EstRuleViewModel {
    override fun invoke(): EstRuleViewModel {
        return ViewModelProviders.of(fragment).get(EstRuleViewModel::class.java)
    }
}
