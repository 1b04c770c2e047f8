// Stand-in for React Native's ReactNativeHost: one instance manager for the application.
package com.facebook.react;

public class ReactNativeHost {
    private final ReactInstanceManager manager = new ReactInstanceManager();

    public ReactInstanceManager getReactInstanceManager() {
        return manager;
    }
}
