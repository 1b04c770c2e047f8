package nio.com.gallery.internal.entity;

import nio.com.gallery.engine.GlideEngine;
import nio.com.gallery.engine.ImageEngine;

/** The gallery's settings: the engine that loads pictures. */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public ImageEngine imageEngine = new GlideEngine();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
