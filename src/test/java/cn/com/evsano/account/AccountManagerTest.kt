package cn.com.evsano.account

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    @Test
    fun nobodySignedInMeansLoginIsNeededAndTheUserIsTold() {
        val accounts = AccountManager.getInstance()
        assertFalse(accounts.isLogin)
        assertTrue(accounts.needLogin(RuntimeEnvironment.getApplication()))
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }
}
