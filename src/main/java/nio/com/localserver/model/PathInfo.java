/*
 * A mutable pair of a converted server URL and its storage root, which PathHandler's cache reuses
 * in place.
 */
package nio.com.localserver.model;

public final class PathInfo {
    private String path;
    private String root;

    public PathInfo(String path, String root) {
        this.path = path;
        this.root = root;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRoot(String root) {
        this.root = root;
    }
}
