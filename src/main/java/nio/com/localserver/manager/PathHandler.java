/*
 * Turns local file paths into URLs on the local server by replacing a matching storage root with
 * the server's base address. Each root-matched result is recorded in a bounded in-memory cache.
 * The roots come from loadStorageRoots, which LocalServerManager calls while building its server;
 * until then resolveUrl only adds the server address in front of the path. clearCache empties the
 * cache when the server is torn down.
 */
package nio.com.localserver.manager;

import android.content.Context;
import android.text.TextUtils;

import com.nio.core.utils.log.FDLog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import nio.com.localserver.model.PathInfo;
import nio.com.localserver.utils.StorageUtil;

/**
 * 1.将路径转换为ip+port形式
 * 2.支持缓存
 */
public final class PathHandler {
    /**
     * 默认cache大小
     */
    private final static int THRESHOLD = 20;

    /**
     * Static and shared by every caller, guarded by synchronizing on itself; holds at most
     * THRESHOLD entries in insertion order.
     */
    private final static List<PathInfo> cache = new LinkedList<>();

    private List<File> roots = null;


    private PathHandler() {
    }

    public static PathHandler getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 去除存储根目录并添加本地服务器地址
     *
     * @param path 要转换的路径
     * @return 若找到对应SD卡路径, 返回替换后的地址
     * 若没找到,返回加前缀后的路径; 为空返回null
     */
    public String resolveUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            FDLog.d("PathHandler:", "path 为null");
            return null;
        }

        String serverUrl = LocalServerManager.getInstance().getServerUrl();

        if (roots != null) {
            for (File file : roots) {
                String root = file.getAbsolutePath();
                if (!TextUtils.isEmpty(root) && path.startsWith(root)) {
                    String url = serverUrl + path.replaceFirst(root, "");
                    addToCache(url, root);
                    return url;
                }
            }
        }

        FDLog.d("PathHandler:", "路径未包含sd卡根目录" + path);
        // With no matching root, or before roots are loaded, the whole path is appended and
        // nothing is cached.
        return serverUrl + path;
    }


    /**
     * 添加path到cache
     *
     * @param url  转换后的url
     * @param root url对应的存储根目录
     */
    @SuppressWarnings("WeakerAccess")
    private void addToCache(String url, String root) {
        synchronized (cache) {
            // A full cache acts as a FIFO: the oldest entry is taken from the head, refilled and
            // appended at the tail, so the size stays at 20.
            if (cache.size() < THRESHOLD) {
                PathInfo info = new PathInfo(url, root);
                cache.add(info);
            } else {
                PathInfo info = cache.remove(0);
                info.setPath(url);
                info.setRoot(root);
                cache.add(info);
            }
            FDLog.info("PathHandler:", "默认缓存: " + THRESHOLD + " 当前: " + cache.size());
        }
    }

    /**
     * 获取支持的本地存储目录
     *
     * @param context 上下文
     * @return 可挂载的存储根目录
     */
    @SuppressWarnings("WeakerAccess")
    List<File> loadStorageRoots(Context context) {
        roots = StorageUtil.getStorageRoots(context.getApplicationContext());
        // Keeps the raw result, possibly null, for resolveUrl, but never returns null to the
        // caller.
        return roots != null ? roots : new ArrayList<File>();
    }


    /**
     * 清除内存缓存的路径
     */
    void clearCache() {
        synchronized (cache) {
            cache.clear();
            FDLog.info("PathHandler:", "清除缓存 " + "当前: " + cache.size());
        }
    }

    private static class SingletonHolder {
        private static PathHandler instance = new PathHandler();
    }
}
