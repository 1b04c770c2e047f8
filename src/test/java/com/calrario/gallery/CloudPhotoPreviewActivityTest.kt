package com.calrario.gallery

import android.app.Application
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.calrario.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CloudPhotoPreviewActivityTest {
    private lateinit var server: ServerStandIn
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open() = Robolectric.buildActivity(CloudPhotoPreviewActivity::class.java,
        Intent(app, CloudPhotoPreviewActivity::class.java).putExtra(CloudPhotoPreviewActivity.EXTRA_KEY, "photo1")).setup().get()

    @Test
    fun thePreviewAsksForThePhotosAddressAndDeletesIt() {
        val page = open()
        awaitMain { page.photoUrl != null }
        assertEquals("/files/photo.jpg", page.photoUrl)
        assertTrue(server.requests().any { it.path == "/api/1/media/download_url" && it.query == "key=photo1" })
        page.findViewById<View>(R.id.delete).performClick()
        awaitMain { page.isFinishing }
        assertTrue(server.requests().any { it.method == "DELETE" && it.path == "/api/1/media/file" && it.query == "key=photo1" })
    }

    @Test
    fun aRefusedAddressAsksToCheckTheNetwork() {
        server.put("/api/1/media/download_url", "{\"result_code\":\"resource_not_found\",\"message\":\"\"}")
        open()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savingCopiesThePhotoIntoTheAlbumAndRefusesWithoutOne() {
        val viewModel = CloudPhotoPreviewViewModel(app)
        val photo = File(app.cacheDir, "download").apply { writeBytes(ByteArray(10_000) { it.toByte() }) }
        val album = File(app.filesDir, "album/calrario")
        val saved = File(viewModel.saveImage(photo, album.path, "p.jpg"))
        assertEquals(photo.readBytes().toList(), saved.readBytes().toList())
        val refused = runCatching { viewModel.saveImage(photo, "", "p.jpg") }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }
}
