/*
 * Static cache of React Native root views keyed by product id, from which a screen can fetch a
 * preloaded view and later detach it.
 */
package cn.com.valrenia.mall.preloadreact;

import android.util.ArrayMap;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.nio.core.log.Logger;

import java.util.Map;

public final class ReactNativePreLoader {
    private static final Map<String, ReactRootView> preLoadedViews = new ArrayMap<>();

    public static ReactRootView getPreLoadedView(String productId) {
        return preLoadedViews.get(productId);
    }

    public static void detachPreLoadedView(String productId) {
        // A missing id gives a null view, and the exception that follows is caught and logged. A
        // view must leave its old parent before it can be added to another.
        try {
            //获取预加载的view
            ReactRootView productView = getPreLoadedView(productId);
            //清理父控件
            ViewGroup parent = (ViewGroup) productView.getParent();
            if (parent != null) {
                parent.removeView(productView);
            }
        } catch (Exception e) {
            Logger.d("ReactNativePreLoader", e.getMessage());
        }
    }
}
