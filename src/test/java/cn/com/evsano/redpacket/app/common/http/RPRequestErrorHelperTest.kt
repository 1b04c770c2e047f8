package cn.com.evsano.redpacket.app.common.http

import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.redpacket.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RPRequestErrorHelperTest {
    @Test
    fun theServerMessageThenTheNetworkTextThenTheDefault() {
        assertEquals("红包已过期", RPRequestErrorHelper.getErrorMessage(ServiceException(-4, "expired", "红包已过期", null), R.string.red_packet_no_integral))
        assertEquals("网络异常，请稍后重试", RPRequestErrorHelper.getErrorMessage(IOException("down"), R.string.red_packet_no_integral))
        assertEquals("红包已被抢完", RPRequestErrorHelper.getErrorMessage(ServiceException(-4, "x", "", null), R.string.red_packet_no_integral))
    }
}
