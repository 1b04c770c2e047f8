package nio.com.localserver.manager

import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment
import nio.com.localserver.utils.StorageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LocalServerManagerTest {
    @Test
    fun theServerThatTheAppStartsServesAMountedRootsFilesUnderTheirPathsWithoutTheRoot() {
        val context = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = StorageUtil.getStorageRoots(context).first()
        val file = File(root, "DCIM/clip.txt").apply { parentFile!!.mkdirs(); writeText("clip") }
        val manager = LocalServerManager.getInstance()
        // the App start started the server; a mounted storage restarts it on the new roots (as its storage monitor does)
        assertEquals(404, (URL("http://127.0.0.1:33024/none.txt").openConnection() as HttpURLConnection).responseCode)
        manager.restart(context)
        assertEquals("http://127.0.0.1:33024", manager.serverUrl)
        val url = PathHandler.getInstance().resolveUrl(file.absolutePath)
        assertTrue(url, url.startsWith(manager.serverUrl) && url.endsWith(":33024/DCIM/clip.txt"))
        // Read back through loopback only.
        assertEquals("clip", URL("http://127.0.0.1:33024/DCIM/clip.txt").readText())
        assertEquals(manager.serverUrl + "/elsewhere/a.txt", PathHandler.getInstance().resolveUrl("/elsewhere/a.txt"))
    }
}
