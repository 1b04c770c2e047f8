package app.config;

import app.props.PropertiesReader;

public final class CuccHost extends HostCarrier {
    public CuccHost(String name, int ordinal) {
        super(name, ordinal, null);
    }

    /**
     * Reads PRODUCE_DZH from cucc/host_cucc.properties on every call; nothing is cached.
     */
    public String getProduceDzh() {
        String host = PropertiesReader.read("cucc/host_cucc.properties", "PRODUCE_DZH");
        return host;
    }
}
