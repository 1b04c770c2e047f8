package app.network.util;

/** What a TaggedValue holds. */
public enum Kind {
    DEFAULT
}
