package cn.com.evsano.web.core;

import cn.com.evsano.annotation.IActionProvider;

import java.util.ArrayList;
import java.util.List;

/** The modules' action tables together: the first module that knows an action name answers. */
public class IActionProviderGroup implements IActionProvider {
    private final List<IActionProvider> providers = new ArrayList<>();

    public void addProvider(IActionProvider provider) {
        providers.add(provider);
    }

    @Override
    public String getAction(String action) {
        for (IActionProvider provider : providers) {
            String name = provider.getAction(action);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
