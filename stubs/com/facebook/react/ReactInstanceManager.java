// Stand-in for React Native's ReactInstanceManager: keeps the root views that run an app on it.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final List<ReactRootView> rootViews = new ArrayList<>();

    void attachRootView(ReactRootView rootView) {
        rootViews.add(rootView);
    }

    public List<ReactRootView> getRootViews() {
        return rootViews;
    }
}
