/*
 * Runs one embedded static-file web server on a fixed port that serves the device's storage roots,
 * or the temp directory when none are found. start builds the server on first use and registers a
 * BroadcastMonitor with this manager as its callback. restart, the callback method, rebuilds the
 * server from freshly read roots. getServerUrl gives the base address that PathHandler puts in
 * front of file paths. destroy stops everything and clears PathHandler's cache.
 */
package nio.com.localserver.manager;

import android.content.Context;
import android.text.TextUtils;

import com.nio.core.utils.NetworkUtils;
import com.nio.core.utils.log.FDLog;

import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import nio.com.localserver.Interface.BroadcastCallback;

public final class LocalServerManager implements BroadcastCallback {

    private static final int PORT = 33024;

    /** The address the server listens on: a setting (system property evsano.localserver.host), loopback unless set. */
    private static final String HOST = System.getProperty("evsano.localserver.host", "127.0.0.1");

    private LocalServerManager() {
    }

    public static LocalServerManager getInstance() {
        return LocalServerHolder.instance;
    }

    private BroadcastMonitor monitor = null;
    private SimpleWebServer webServer = null;

    /**
     * 初始化服务器
     */
    private void initServer(Context context) {
        // Also stores the roots in PathHandler, which resolveUrl later strips from paths; the
        // returned list is never null.
        List<File> storages = PathHandler.getInstance().loadStorageRoots(context);
        if (storages.size() != 0) {
            FDLog.info("LocalServerManager:", "获取存储位置正常");
            // true turns on the server's quiet mode, and "*" allows cross-origin requests from any
            // origin.
            webServer = new SimpleWebServer(HOST, PORT, storages, true, "*");
        } else {
            //读取失败或者无可挂载的存储设备时,使用临时目录
            webServer = new SimpleWebServer(HOST, PORT,
                    new File(System.getProperty("java.io.tmpdir")), true, "*");
            FDLog.info("LocalServerManager:", "获取存储位置异常或无可挂载的存储设备");
        }
    }


    /**
     * 关闭已有的服务器,启动新的服务器
     */
    private void restartServer(Context context) {
        if (webServer != null && webServer.isAlive()) {
            webServer.stop();
        }
        // Nulling before initServer forces a fresh build, so roots mounted or removed since the
        // last start are picked up; start then skips its own init and keeps the existing monitor.
        webServer = null;
        initServer(context);
        start(context);
    }

    @Override
    public void restart(Context context) {
        restartServer(context);
    }

    /**
     * 获取本地服务器ip地址
     *
     * @return hostname
     */
    String getHost() {
        synchronized (this) {
            if (webServer != null) {
                // Falls back to the device's IP address when the server was built without a
                // hostname.
                if (TextUtils.isEmpty(webServer.getHostname())) {
                    return NetworkUtils.getIpAddress(true);
                }
                return webServer.getHostname();
            } else {
                return NetworkUtils.getIpAddress(true);
            }
        }
    }

    /**
     * 启动本地服务器
     */
    public void start(Context context) {
        // The server and monitor are created only when absent, so repeated calls neither rebuild
        // nor re-register.
        if (webServer == null) {
            initServer(context);
        }
        if (monitor == null) {
            monitor = new BroadcastMonitor(context, this);
        }
        try {
            if (!webServer.isAlive()) {
                webServer.start();
                FDLog.info("LocalServerManager:", "本地服务器启动成功:isAlive: " + webServer.isAlive());
            } else {
                FDLog.info("LocalServerManager:", "本地服务器已启动,无需再次启动:" + "isAlive: " + webServer.isAlive());
            }
        } catch (IOException e) {
            // A failed start is only logged; webServer stays set but not alive, so the next start
            // call tries again.
            FDLog.info("LocalServerManager:", "本地服务器启动失败");
            e.printStackTrace();
        }
    }

    /**
     * 获取本地服务器地址,形如 http://ip:33024
     * 注意,若想要访问路径文件，需在末尾加上存储设备路径
     *
     * @return serverUrl
     */
    public String getServerUrl() {
        return "http://" + getHost() + ":" + PORT;
    }

    /**
     * 关闭服务器，并销毁保存的路径缓存
     */
    public void destroy(Context context) {
        if (webServer != null && webServer.isAlive()) {
            webServer.stop();
        }
        if (monitor != null) {
            monitor.unregister(context);
        }
        // Clearing both lets the next start create a new server and register a new monitor.
        webServer = null;
        monitor = null;
        PathHandler.getInstance().clearCache();
        FDLog.info("LocalServerManager:", "本地服务器关闭并销毁成功");
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded, which the JVM does
     * once.
     */
    private static class LocalServerHolder {
        private static LocalServerManager instance = new LocalServerManager();
    }

}
