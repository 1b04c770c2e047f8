/*
 * Turns a web action name into a BaseWebAction instance. getAction asks the cached provider for a
 * class name, instantiates that class reflectively and falls back to DefaultAction on any failure.
 * The provider is built once and kept in a static field: a group filled with one provider per
 * module, each loaded by class name from this package, with modules whose class cannot be loaded
 * left out.
 */
package cn.com.evsano.web.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.com.evsano.annotation.IActionProvider;

public class WebActionProvider {
    private final static String FINDER_IMPL_FILE_NAME = "ActionProviderImpl";
    public static final String SEPARATOR = "_";
    private static IActionProvider mIActionFinder;

    //web Ability
    private static String[] modules = {"voucher", "app", "web","chat"};

    public static BaseWebAction getAction(String action) {
        String activity = getProvider().getAction(action);
        try {
            Class c = Class.forName(activity);
            BaseWebAction baseWebAction = (BaseWebAction) c.newInstance();

            try {
                // getDeclaredMethod sees only methods declared on the class itself, so the flag is
                // set only when the concrete action overrides onActivityResult, not when it merely
                // inherits it.
                c.getDeclaredMethod("onActivityResult", Activity.class,
                        WebView.class, int.class, int.class, Intent.class);
                baseWebAction.isNeedOnActiviyResult = true;
            } catch (Exception e) {
                // the action declares no onActivityResult of its own
            }
            return baseWebAction;
        } catch (Exception e) {
            // Any failure here, including a null or unknown class name or a failed cast, yields
            // DefaultAction, so getAction never returns null.
            return new DefaultAction();
        }
    }

    public static IActionProvider getProvider() {
        if (mIActionFinder == null) {
            if (modules.length > 0) {
                IActionProviderGroup boxFinderProvider = new IActionProviderGroup();
                // The group is cached before it is filled, so it stays cached even if no module
                // provider loads.
                mIActionFinder = boxFinderProvider;
                for (String module : modules) {
                    IActionProvider provider = getProvider(module);
                    if (provider != null) {
                        boxFinderProvider.addProvider(provider);
                    }
                }
            } else {
                mIActionFinder = getProvider("");
            }
        }
        return mIActionFinder;
    }

    /**
     * "voucher" resolves to cn.com.evsano.web.core.ActionProviderImpl_voucher, and an empty
     * module drops the suffix. Returns null when the class cannot be loaded or instantiated.
     */
    public static IActionProvider getProvider(String module) {
        String packageName = WebActionProvider.class.getPackage().getName();
        String className = packageName + "." + FINDER_IMPL_FILE_NAME;
        if (!TextUtils.isEmpty(module)) {
            className += SEPARATOR + module;
        }

        Class providerClass;
        IActionProvider provider = null;
        try {
            providerClass = Class.forName(className);
            provider = (IActionProvider) providerClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return provider;
    }
}
