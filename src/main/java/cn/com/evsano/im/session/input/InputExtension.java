package cn.com.evsano.im.session.input;

import cn.com.evsano.im.session.input.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.List;

/** The chat input's extension panel: the plugins it offers for the chat with targetId. */
public class InputExtension {
    private final String mTargetId;
    private final List<IPluginModule> mPluginModules = new ArrayList<>();

    public InputExtension(String targetId, List<IPluginModule> pluginModules) {
        mTargetId = targetId;
        mPluginModules.addAll(pluginModules);
    }

    public String getTargetId() {
        return mTargetId;
    }

    public List<IPluginModule> getPluginModules() {
        return mPluginModules;
    }

    public void removePlugin(IPluginModule pluginModule) {
        mPluginModules.remove(pluginModule);
    }
}
