/*
 * Holds one ConfigStore, built once when the class loads, for shared access.
 */
package app.store;

public final class InstanceHolder {

    private static final ConfigStore  instance = new ConfigStore((byte) 0);

    public static ConfigStore getInstance(){
        return instance;
    }
}
