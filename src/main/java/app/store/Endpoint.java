package app.store;

/** A named service address. */
public final class Endpoint {
    public final String name;
    public final String url;

    public Endpoint(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
