package com.nio.lib.share.core

import android.graphics.Bitmap
import cn.com.evsano.base.awaitMain
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.lib.share.core.image.NSImageHelper
import com.nio.lib.share.core.sharedata.NSImage
import com.nio.lib.share.core.sharedata.ShareDataImage
import com.nio.lib.share.core.sharedata.ShareDataImages
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SingleEventActionTest {
    private val events = mutableListOf<String>()
    private val action = object : SingleEventAction() {
        override fun handleImage(data: ShareDataImage) {
            events += "image " + data.image.file.parent
        }

        override fun onFailed() {
            events += "failed"
        }
    }

    @Test
    fun aLargeBitmapIsSavedIntoTheShareFolderBeforeTheChannelGetsIt() {
        action.share(RuntimeEnvironment.getApplication(), "wechat", ShareDataImage(NSImage(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))))
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf("image " + NSConfiguration.getInstance().storageDir), events)
    }

    @Test
    fun anImageTheServerDoesNotHaveFailsTheShareAlsoAmongSeveral() {
        val server = ServerStandIn.start()
        try {
            action.share(RuntimeEnvironment.getApplication(), "wechat", ShareDataImage(NSImage(server.baseUrl() + "/no/such.png")))
            awaitMain { events.isNotEmpty() }
            assertEquals(listOf("failed"), events)
            // one of several images missing fails the share too
            action.share(RuntimeEnvironment.getApplication(), "wechat", ShareDataImages(listOf(
                NSImage(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)), NSImage(server.baseUrl() + "/no/other.png"))))
            awaitMain { events.size == 2 }
            assertEquals(listOf("failed", "failed"), events)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theThumbnailKeepsTheAspectRatioWithin200AndAnImageWithoutPixelsGivesNoBytes() {
        NSConfiguration.getInstance().init(RuntimeEnvironment.getApplication())
        val helper = NSImageHelper { events += "failed" }
        val bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)
        val thumb = helper.buildThumbnail(NSImage(bitmap))
        assertTrue(thumb.isNotEmpty() && thumb.size <= 30720)
        val decoded = android.graphics.BitmapFactory.decodeByteArray(thumb, 0, thumb.size)
        assertEquals(200 to 160, decoded.width to decoded.height)
        assertArrayEquals(ByteArray(0), helper.buildThumbnail(NSImage("https://img.example/not-downloaded.png")))
    }
}
