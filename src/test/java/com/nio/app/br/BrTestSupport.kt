package com.nio.app.br

import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.valrenia.app.kit.INioLocationManager
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.RuntimeEnvironment

/** The server stand-in for a battery-rental test, and waiting for its answers (awaitMain). */
class BrTestSupport {
    val server: ServerStandIn = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    init {
        // ARouter initialises once per process and keeps the first test's application; each test has its own
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        ARouter.getInstance().navigation(INioLocationManager::class.java).init(app)
    }

    fun requests(path: String) = server.requests().filter { it.path == "/api/br/v1/$path" }

    fun waitFor(condition: () -> Boolean) = awaitMain(condition)
}
