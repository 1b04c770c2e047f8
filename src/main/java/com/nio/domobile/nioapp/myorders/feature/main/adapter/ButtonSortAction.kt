/*
 * Places two action buttons into the parent's first and second slots by comparing their numeric
 * sort strings; invoke only delegates to sortButtons.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse

internal class ButtonSortAction(
    private val parent: ItemViewState,
    private val buttonResponse: OrderActionButtonResponse,
    private val otherResponse: OrderActionButtonResponse)
       : Function2<String, String, Unit>
{
    override fun invoke(p1: String, p2: String) {
        sortButtons(p1, p2)
    }

    // 按 buttonSort 的大小决定两个按钮的先后顺序
    fun sortButtons(buttonSort0: String, buttonSort1: String){
        // Equal values take the else branch, so "2","2" and "3","1" both put otherResponse first.
        // Non-numeric strings throw NumberFormatException.
        if (buttonSort0.toInt() < buttonSort1.toInt()) {
            parent.first.element = buttonResponse
            parent.second.element = otherResponse
        } else {
            parent.first.element = otherResponse
            parent.second.element = buttonResponse
        }
    }
}
