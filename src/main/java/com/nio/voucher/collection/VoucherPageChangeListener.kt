/*
 * Forwards the newly selected indicator page index to VoucherCollectionActivity and ignores the
 * previous position.
 */
package com.nio.voucher.collection

import cn.com.evsano.common.base.widget.indicator.IndicatorViewPager

class VoucherPageChangeListener(private val activity: VoucherCollectionActivity) : IndicatorViewPager.OnIndicatorPageChangeListener {

    override fun onPageSelected(preItemPosition: Int, currentItemPosition: Int) {
        activity.onPageChanged(currentItemPosition)
    }
}
