package cn.com.evsano.widgets.indicatorviewpager

import org.robolectric.RuntimeEnvironment
import com.nio.datamodel.channel.ChannelBean
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class DynamicChannelUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tallChannelIsScaledDownKeepingItsShape() {
        assertArrayEquals(intArrayOf(200, 150), DynamicChannelUtil.computeChannelSize(context, ChannelBean(200, 150), 150))
    }

    @Test
    fun channelWithinTheHeightKeepsItsSizeAndMissingInputGivesNull() {
        assertArrayEquals(intArrayOf(100, 60), DynamicChannelUtil.computeChannelSize(context, ChannelBean(50, 30), 150))
        assertNull(DynamicChannelUtil.computeChannelSize(null, ChannelBean(50, 30), 150))
        assertNull(DynamicChannelUtil.computeChannelSize(context, null, 150))
    }
}
