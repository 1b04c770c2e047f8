package com.xiaomi.push;

/** Stand-in for a piece of the MiPush client SDK (vendor jar, not served): the keys of the online config. */
public enum in {
    ab(10004);

    private final int key;

    in(int key) {
        this.key = key;
    }

    public int a() {
        return key;
    }
}
