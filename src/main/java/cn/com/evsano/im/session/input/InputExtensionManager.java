package cn.com.evsano.im.session.input;

import cn.com.evsano.im.session.input.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.List;

/** The extension modules registered at start, which give the chat input its plugins. */
public class InputExtensionManager {
    private static final InputExtensionManager INSTANCE = new InputExtensionManager();

    private final List<DefaultExtensionModule> mModules = new ArrayList<>();

    public static void init(android.content.Context context, String appKey) {
        INSTANCE.mModules.clear();
    }

    public static InputExtensionManager getInstance() {
        return INSTANCE;
    }

    public void registerExtensionModule(DefaultExtensionModule module) {
        mModules.add(module);
    }

    /** The plugins of all modules for a chat of this type, in the order the modules came. */
    public List<IPluginModule> getPluginModules(int conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        for (DefaultExtensionModule module : mModules) {
            plugins.addAll(module.getPluginModules(conversationType));
        }
        return plugins;
    }
}
