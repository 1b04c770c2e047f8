package com.xiaomi.push.service;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): a job on the online config (id and name). */
public abstract class ag$a {
    public final int id;
    public final String name;

    public ag$a(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected abstract void a();
}
