package cn.com.evsano.annotation;

/** One module's table of H5 bridge actions: the action class's name for an action name, or null. */
public interface IActionProvider {
    String getAction(String action);
}
