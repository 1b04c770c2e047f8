package com.xiaomi.push;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): one tiny-data item (channel, name, counter, data). */
public class im {
    public final String channel;
    public final String name;
    public final long counter;
    public final String data;

    public im(String channel, String name, long counter, String data) {
        this.channel = channel;
        this.name = name;
        this.counter = counter;
        this.data = data;
    }

    public String m() {
        return channel + "/" + name;
    }
}
