// Stand-in for React Native's ReactRootView (React Native needs its native JS engine, not had here): a plain view
// that, when an app is started on it, keeps the module name and launch properties and shows the module's name.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {
    private String moduleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        this.moduleName = moduleName;
        this.appProperties = initialProperties;
        manager.attachRootView(this);
        TextView label = new TextView(getContext());
        label.setText(moduleName);
        addView(label);
    }

    public void unmountReactApplication() {
        removeAllViews();
        moduleName = null;
    }

    public String getJSModuleName() {
        return moduleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }
}
