package com.nio.vomuicore.exception

import com.nio.vomcore.base.BaseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServiceExceptionTest {
    private fun toastFor(code: String, message: String): String? {
        ShadowToast.reset()
        ServiceException(BaseError(code, message))
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun serviceCodesShowTheServerMessageAndOthersTheNoDataMessage() {
        assertEquals("订单已锁定", toastFor("VOM-0006", "订单已锁定"))
        assertEquals("网络异常，请稍后重试", toastFor("-100000", "x"))
        assertEquals("暂无数据，请稍后重试", toastFor("500", "x"))
        assertNull(toastFor("0007", "x"))
    }
}
