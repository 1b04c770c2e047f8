package app.config;

/**
 * Base of the carrier host entries: a named, ordered entry with an optional fixed host.
 */
public abstract class HostCarrier {
    public final String name;
    public final int ordinal;
    public final String host;

    protected HostCarrier(String name, int ordinal, String host) {
        this.name = name;
        this.ordinal = ordinal;
        this.host = host;
    }
}
