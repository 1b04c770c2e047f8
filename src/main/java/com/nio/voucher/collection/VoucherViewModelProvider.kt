/*
 * A function object that returns the VoucherCollectionViewModel scoped to the given fragment.
 */
package com.nio.voucher.collection

import androidx.lifecycle.ViewModelProviders

/**
 * 用来提供Fragment的ViewModel实例
 */
class VoucherViewModelProvider(private val fragment: VoucherCollectionFragment) : () -> VoucherCollectionViewModel {

    /**
     * ViewModelProviders.of(fragment) keeps one instance per fragment, so repeated calls return
     * the same view model.
     */
    fun createViewModel() = ViewModelProviders.of(fragment).get(VoucherCollectionViewModel::class.java)

    override fun invoke(): VoucherCollectionViewModel = createViewModel()
}
