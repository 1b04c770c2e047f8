package cn.com.evsano.web.core;

import cn.com.evsano.annotation.IActionProvider;

/**
 * The web module's action table, as the build's processor of @WebAction writes it (written by hand here): one
 * entry a @WebAction class of the module.
 */
public class ActionProviderImpl_web implements IActionProvider {
    @Override
    public String getAction(String action) {
        if ("showShareViewV2".equals(action)) {
            return "cn.com.evsano.web.actions.ShowShareViewV2";
        }
        if ("authorize".equals(action)) {
            return "cn.com.evsano.web.actions.Authorize";
        }
        return null;
    }
}
